package tech.dg.telravik.ui.todo;

/**
 * A choice of a bottom list dialog: the value sent with a request and the text shown.
 */
public class DialogBean {
    private final String type;
    private final String str;

    public DialogBean(String type, String str) {
        this.type = type;
        this.str = str;
    }

    public String getType() {
        return type;
    }

    public String getStr() {
        return str;
    }
}

package tech.dg.telravik.ui.adapter;

/**
 * A shortcut tile: a drawable resource and its label.
 */
public class FastItem {
    private final int icon;
    private final String name;

    public FastItem(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}

package tech.dg.telravik.ui.todo.bean;

/**
 * One to-do row: title, number of people, icon resource, whether it has been followed up, and
 * its type.
 */
public class TodoBean {
    public String title;
    public String peopleNum;
    public int res;
    public boolean followUpStatus;
    public int type;

    public TodoBean(String title, String peopleNum, int res, boolean followUpStatus, int type) {
        this.title = title;
        this.peopleNum = peopleNum;
        this.res = res;
        this.followUpStatus = followUpStatus;
        this.type = type;
    }
}

package tech.dg.telravik.ui.todo.bean;

/**
 * One attendance total: its label, the number of people, and which total it is.
 */
public class AttendanceBean {
    public String name;
    public String peopleNum;
    public int type;

    public AttendanceBean(String name, String peopleNum, int type) {
        this.name = name;
        this.peopleNum = peopleNum;
        this.type = type;
    }
}

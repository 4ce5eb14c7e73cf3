/*
 * Serializable holder of one new task's fields: project, name, times, duration, description, plus
 * lists of the selected work type, team and video ids.
 */
package tech.dg.telravik.ui.creat_task;

import java.io.Serializable;
import java.util.List;

public class ReqCreateTask implements Serializable {

    public String projectId;
    public String taskName;
    public String taskStartTime;
    public String taskEndTime;
    public int taskDuration;
    public String taskDesc;
    public List<Integer> workTypeIds;//工种id
    public List<Integer> teamIds;//班组id
    public List<Integer> videoIds;//已选视频id列表

}

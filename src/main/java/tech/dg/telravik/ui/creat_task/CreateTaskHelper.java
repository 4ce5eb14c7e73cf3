package tech.dg.telravik.ui.creat_task;

import com.orhanobut.hawk.Hawk;

public class CreateTaskHelper {
    static ReqCreateTask reqCreateTask;

    public static ReqCreateTask getReqCreateTask() {
        // Reads the "create_task" entry from Hawk on every call and overwrites the static field,
        // so callers always get the stored value rather than an earlier cached one; an empty task
        // before any is stored (a template made before any task form was filled).
        reqCreateTask = Hawk.get("create_task");
        return reqCreateTask == null ? new ReqCreateTask() : reqCreateTask;
    }
}

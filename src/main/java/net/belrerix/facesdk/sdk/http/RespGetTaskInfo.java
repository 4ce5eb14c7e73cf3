/*
 * Models the task-info query reply: its contents hold a list of TaskInfo entries. Each entry has
 * an interface name, a task_id and nested contents, which carry their own task_id and an id_info
 * of type IDInfo. Unlike the other typed responses here, setContents keeps the value only in this
 * class's contents field and does not call super.setContents.
 */
package net.belrerix.facesdk.sdk.http;

import app.facesdk.config.BaseResponse;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class RespGetTaskInfo extends BaseResponse implements Serializable {

    public Contents contents;

    @Override
    public Contents getContents() {
        return contents;
    }

    public void setContents(Contents contents) {
        this.contents = contents;
    }

    public static class Contents extends BaseResponseContents {

        /**
         * Stays null if never set, so callers iterating it must handle that case.
         */
        public List<TaskInfo> task_infos;

        public List<TaskInfo> getTask_infos() {
            return task_infos;
        }

        public void setTask_infos(List<TaskInfo> task_infos) {
            this.task_infos = task_infos;
        }


    }

    public static class BaseResponseTaskInfo {

        /**
         * interface is a Java keyword, so this fastjson annotation maps the JSON key interface
         * onto interface_name.
         */
        @JSONField(name = "interface")
        public String interface_name;

        public String task_id;

        public String getInterface_name() {
            return interface_name;
        }

        public void setInterface_name(String interface_name) {
            this.interface_name = interface_name;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }
    }

    public static class TaskInfo extends BaseResponseTaskInfo {

        public InternalContents contents;

        public InternalContents getContents() {
            return contents;
        }

        public void setContents(InternalContents contents) {
            this.contents = contents;
        }
    }

    public static class BaseInternalContents extends BaseResponseContents {

        /**
         * This is separate from BaseResponseTaskInfo.task_id: a TaskInfo has one task_id at its
         * own level and another inside its contents.
         */
        public String task_id;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }
    }

    public static class InternalContents extends BaseInternalContents {

        public IDInfo id_info;

        public IDInfo getId_info() {
            return id_info;
        }

        public void setId_info(IDInfo id_info) {
            this.id_info = id_info;
        }
    }
}

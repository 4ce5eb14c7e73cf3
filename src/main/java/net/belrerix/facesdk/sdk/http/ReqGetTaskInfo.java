package net.belrerix.facesdk.sdk.http;

import java.util.List;

/**
 * Asks for the results of the listed tasks; the id list is sent as one JSON string part.
 */
public class ReqGetTaskInfo extends BaseRequest {

    public final String SOURCE_PATH = "netcafaceservice/api/get_task_info";

    public List<String> task_id;

    public List<String> getTask_id() {
        return task_id;
    }

    public void setTask_id(List<String> task_id) {
        this.task_id = task_id;
    }

    @Override
    public String getResourcePath() {
        return SOURCE_PATH;
    }
}

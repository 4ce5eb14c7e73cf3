/*
 * Carries one log text, the request's only parameter, for the log-add path that getResourcePath
 * returns.
 */
package net.belrerix.facesdk.sdk.http;

public class ReqExternalLogAdd extends BaseRequest {

    public final String SOURCE_PATH = "netcafaceservice/api/external/log/add";

    public String log_content;

    public String getLog_content() {
        return log_content;
    }

    public void setLog_content(String log_content) {
        this.log_content = log_content;
    }

    @Override
    public String getResourcePath() {
        return SOURCE_PATH;
    }

}

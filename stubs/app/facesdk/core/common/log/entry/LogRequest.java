// Stand-in for the face SDK's log entry: the fields of one uploaded log record.
package app.facesdk.core.common.log.entry;

public class LogRequest {
    public String payload;
    public String level;
    public String message;
    public String tag;
    public String extra;
    public String version;

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

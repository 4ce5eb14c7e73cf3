// Stand-in for the face SDK's response base: the HTTP code, status, message and contents of a reply.
package app.facesdk.config;

import java.io.Serializable;

import net.belrerix.facesdk.sdk.http.BaseResponseContents;

public class BaseResponse implements Serializable {
    private Integer httpCode;
    private Integer status;
    private String message;
    private BaseResponseContents contents;

    public Integer getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(Integer httpCode) {
        this.httpCode = httpCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BaseResponseContents getContents() {
        return contents;
    }

    public void setContents(BaseResponseContents contents) {
        this.contents = contents;
    }
}

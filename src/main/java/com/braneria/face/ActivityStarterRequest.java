/*
 * Immutable serializable pair of a nullable Integer request code and a String result-data key,
 * both set once in the constructor and read through getters.
 */
package com.braneria.face;

import java.io.Serializable;

public class ActivityStarterRequest implements Serializable {
    private final Integer requestCode;
    private final String resultDataKey;

    public ActivityStarterRequest(Integer requestCode, String resultDataKey){
        this.requestCode = requestCode;
        this.resultDataKey = resultDataKey;
    }

    public Integer getRequestCode() {
        return requestCode;
    }

    public String getResultDataKey() {
        return resultDataKey;
    }
}

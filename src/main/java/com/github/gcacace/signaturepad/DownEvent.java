package com.github.gcacace.signaturepad;

/**
 * isSuccess is public and mutable, so a receiver can change it.
 */
public class DownEvent {


    public boolean isSuccess;

    /** The url of the file whose download this event reports. */
    public String url;


    public DownEvent(boolean isSuccess, String url) {
        this.isSuccess = isSuccess;
        this.url = url;
    }
}

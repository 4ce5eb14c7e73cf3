package com.github.gcacace.signaturepad;

/**
 * isSuccess is public and mutable, so a receiver can change it.
 */
public class DownEvent {


    public boolean isSuccess;


    public DownEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}

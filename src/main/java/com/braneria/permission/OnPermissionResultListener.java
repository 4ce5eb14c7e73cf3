package com.braneria.permission;

import java.util.ArrayList;

public interface OnPermissionResultListener {

    void allGranted(ArrayList<PermissionResult> permissions);

    /**
     * deniedAndPreDenied holds those refused now and those the system refused without asking.
     */
    void denied(ArrayList<PermissionResult> granted, ArrayList<PermissionResult> deniedAndPreDenied);
}

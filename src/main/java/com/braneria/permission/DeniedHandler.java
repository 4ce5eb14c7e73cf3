package com.braneria.permission;

import android.app.Activity;

import java.util.ArrayList;

/**
 * App-wide reaction to refused permissions, run before the request's own listener.
 */
public interface DeniedHandler {
    void onHandler(Activity activity, ArrayList<PermissionResult> results);
}

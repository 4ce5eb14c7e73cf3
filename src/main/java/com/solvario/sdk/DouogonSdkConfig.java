package com.solvario.sdk;

/**
 * Settings passed to TelravikSdk.init.
 */
public class DouogonSdkConfig {
}

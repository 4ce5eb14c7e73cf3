package com.braneria.speechsdk;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int voicer_cloud_values = 2130903052;

        private array() {
        }
    }
}

/*
 * Holds a single boolean that is set in the constructor and can be changed later through
 * setFinish.
 */
package com.solvario.sdk;

public class FinishEvent {
    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    boolean isFinish;

    public FinishEvent(boolean isFinish) {
        this.isFinish = isFinish;
    }
}

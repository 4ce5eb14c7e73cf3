/*
 * Serializable type for actions that report whether they are main. Empty always answers false.
 */
package com.solvario.sdk.task;

import java.io.Serializable;

public interface IAction extends Serializable {
    boolean isMain();

    class Empty implements IAction {

        public Empty() {
        }

        @Override
        public boolean isMain() {
            return false;
        }
    }
}

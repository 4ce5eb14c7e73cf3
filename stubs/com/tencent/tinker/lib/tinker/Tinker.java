// Stand-in for Tinker: hot patching needs its own loader, which is not installed here.
package com.tencent.tinker.lib.tinker;

public class Tinker {
    public static boolean isTinkerInstalled() {
        return false;
    }
}

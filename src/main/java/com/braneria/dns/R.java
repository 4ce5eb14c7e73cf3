package com.braneria.dns;

public final class R {
    private R() { }
}

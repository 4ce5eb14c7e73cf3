/*
 * Resolves host names for OkHttp through DnsServiceWrapper first and the system resolver second.
 */
package com.braneria.dns;

import com.braneria.android.logger.AppLogger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * 优先使用应用内DNS解析，失败或无结果时回退到系统DNS
 */
public class AppDns implements Dns {

    private static final String TAG = "AppDns";

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> addrs = null;
        try {
            addrs = DnsServiceWrapper.INSTANCE.getAddrsByName(hostname);
        } catch (Exception e) {
            // Errors are logged and swallowed, so lookup falls through to the system resolver
            // instead of propagating them.
            AppLogger.e(TAG, e);
        }
        if (addrs == null || addrs.isEmpty()) {

            return Dns.SYSTEM.lookup(hostname);
        }

        return addrs;
    }


}

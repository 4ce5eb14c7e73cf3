/*
 * Builds a DnsConfig from the given ids and starts DnsService with it.
 */
package com.braneria.dns;

import android.content.Context;

import com.tencent.msdk.dns.DnsConfig;
import com.tencent.msdk.dns.DnsService;

public class DnsInit {
    /**
     * 腾讯DNS初始化
     * @param context
     * @param appId
     * @param dnsId
     */
    public static void init(Context context,String appId, String dnsId){
        // The timeout is given in milliseconds: 5 * 1000 is five seconds.
        DnsConfig dnsConfig = new DnsConfig.Builder()
                .appId(appId)
                .initBuiltInReporters()
                .dnsId(dnsId)
                .timeoutMills(5 * 1000)
                .build();
        // Passes the application context instead of the caller's context.
        DnsService.init(context.getApplicationContext(), dnsConfig);
    }
}

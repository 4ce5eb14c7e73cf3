// Stand-in for Tencent Cloud HTTPDNS: a service, so lookups stay with the system resolver.
package com.tencent.msdk.dns;

import android.content.Context;

public class DnsService {
    public static void init(Context context, DnsConfig dnsConfig) {
    }
}

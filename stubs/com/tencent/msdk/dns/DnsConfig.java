// Stand-in for Tencent Cloud HTTPDNS settings.
package com.tencent.msdk.dns;

public class DnsConfig {
    /**
     * Every setting is ignored, so the built DnsConfig carries none of them, unlike the real
     * builder.
     */
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder dnsId(String dnsId) {
            return this;
        }

        public Builder timeoutMills(int timeoutMills) {
            return this;
        }

        public Builder initBuiltInReporters() {
            return this;
        }

        public DnsConfig build() {
            return new DnsConfig();
        }
    }
}

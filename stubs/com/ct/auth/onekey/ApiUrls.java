// Stand-in for the one-key login SDK's endpoint list (never contacted: the stand-in sender fails at once).
package com.ct.auth.onekey;

public class ApiUrls {
    public static final String authLoginUrl = "http://ct-auth.example/auth/loginUrl";
    public static final String accessCodeDailyUrl = "http://ct-auth.example/auth/accessCodeDaily";
}

/*
 * Makes a single GET to api/init on the V1 host and parses the reply straight into AuthResult
 * rather than a response envelope.
 */
package com.telravik.server.data.rx.auth;

import com.telravik.server.data.rx.ApiBuild;

import io.reactivex.Single;

import retrofit2.http.GET;

public class AuthAPi {


    public interface Service {
        /**
         * The leading ./ resolves against the base URL's path, which ends in a slash.
         */
        @GET("./api/init")
        Single<AuthResult> apiInit();
    }

    public static synchronized Service getInstance() {
        return ApiBuild.createApi(ApiBuild.V1_HOST + "/", ApiBuild.getClient(), Service.class);
    }

}

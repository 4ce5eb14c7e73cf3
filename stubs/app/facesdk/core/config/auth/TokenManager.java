// Stand-in for the face SDK's token holder: answers the user id the SDK has stored.
package app.facesdk.core.config.auth;

import app.face.core.internal.util.PrefsHelper;

public class TokenManager {
    private static final TokenManager instance = new TokenManager();

    public static TokenManager getInstance() {
        return instance;
    }

    public String getToken() {
        return PrefsHelper.getInstance().getString(PrefsHelper.USER_ID_KEY);
    }
}

/*
 * Supplies a user id to a callback. It tries the in-memory value first, then the value stored
 * under PrefsHelper.USER_ID_KEY, and only then a network request whose reply reaches
 * UserIdHandler. A successful reply is kept in memory and in preferences before the callback is
 * answered. Only one callback is held, so a second call before the reply replaces the first.
 * PrefsHelper.init must have run beforehand.
 */
package app.face.core.internal.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.letter.LetterClient;
import app.letter.LetterManager;

import net.belrerix.facesdk.sdk.http.BelrerixFaceHttpManager;
import net.belrerix.facesdk.sdk.http.RespExternalUserIdGet;

public class UserIdManager {

    public static UserIdManager instance = null;
    public final Integer what = 0;
    /**
     * A Handler built without a Looper binds to the thread that first calls getInstance, so that
     * thread must have a Looper.
     */
    public final Handler handler = new UserIdHandler();
    public String userId;
    public BitmapUtils callback;

    public static UserIdManager getInstance() {
        if (instance == null) {
            synchronized (UserIdManager.class) {
                if (instance == null) {
                    instance = new UserIdManager();
                }
            }
        }
        return instance;
    }

    public void fetchUserId(String imageHash, BitmapUtils userIdCallback) {
        callback = userIdCallback;

        // Use the cached or stored id when available, otherwise request it.
        if (TextUtils.isEmpty(userId)) {
            userId = PrefsHelper.getInstance().getString(PrefsHelper.USER_ID_KEY);
            if (!TextUtils.isEmpty(userId)) {
                callback.onResult(userId);
                return;
            }
        } else {
            callback.onResult(userId);
            return;
        }

        // If setting up or sending the request throws, the callback receives an empty string.
        try {
            BelrerixFaceHttpManager belrerixFaceHttpManager = new BelrerixFaceHttpManager();
            LetterClient<RespExternalUserIdGet> letter = new LetterClient<>();
            letter.start(what, handler);
            belrerixFaceHttpManager.ex_user_id_get(imageHash, letter);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult("");
        }
    }

    public class UserIdHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == what) {
                RespExternalUserIdGet response = (RespExternalUserIdGet) LetterManager.getInstance().getObject(msg);
                // Code 1 is the only case that updates userId. An empty returned id falls back to
                // ImageHash.hmac, which stays empty until a key is set.
                if (response.getContents().getCode() == 1) {
                    userId = response.getContents().getUser_id();
                    if (TextUtils.isEmpty(userId)) {
                        userId = ImageHash.hmac();
                    }
                    PrefsHelper.getInstance().putString(PrefsHelper.USER_ID_KEY, userId);
                }
            }

            // Runs for every message, including other codes and failures, and passes whatever
            // userId holds, which may be null.
            if (callback != null)
                callback.onResult(userId);
        }
    }

    public interface BitmapUtils {
        void onResult(String userId);
    }
}

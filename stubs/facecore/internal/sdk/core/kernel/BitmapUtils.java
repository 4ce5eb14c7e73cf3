// Stand-in for the face SDK's client-certificate store: keeps the certificate file through KeyStoreManager.
package facecore.internal.sdk.core.kernel;

import android.content.Context;

import java.io.InputStream;

import sdk.face.impl.module.config.KeyStoreManager;

public class BitmapUtils {
    private static final BitmapUtils instance = new BitmapUtils();
    private InputStream certificate;

    public static void init(Context context) {
        KeyStoreManager.init(context);
    }

    public static BitmapUtils getInstance() {
        return instance;
    }

    public byte[] getStoredHash() {
        return KeyStoreManager.getInstance().getKeyStoreHash();
    }

    public void load(InputStream certificate) {
        this.certificate = certificate;
    }

    public void save() {
        KeyStoreManager.getInstance().saveKeyStore(certificate);
    }
}

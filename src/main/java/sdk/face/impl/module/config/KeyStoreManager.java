/*
 * Holds the SDK signing key. sign() reads a PKCS12 file at keyStorePath, under the app's external
 * documents directory, and returns a Base64 SHA1withRSA signature. importKeyStore copies a key
 * entry from PKCS12 bytes into the AndroidKeyStore under a fixed alias, protected by a password
 * derived from the package. init must run before getInstance returns anything but null, and
 * SdkConfig's key password must be set before sign or importKeyStore is called.
 */
package sdk.face.impl.module.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;

import net.belrerix.utils.CommonUtils;

import sdk.face.util.FileUtils;

public class KeyStoreManager {
	public final String keyAlias = "BELRERIX_FACE_CERT";
	public KeyStore keyStore;
	public String keyStorePath;
	public final String relativeKeyStorePath = "/belrerix/face/info/keystore";
	public String packageName;
	public PackageManager packageManager;
	/**
	 * Assigned only by init. Later init calls keep the first instance and ignore their Context.
	 */
	public static KeyStoreManager instance;

	public static KeyStoreManager getInstance() {
		return instance;
	}

	public KeyStoreManager(Context context) {
		try {
			keyStore = KeyStore.getInstance("AndroidKeyStore");
			// The AndroidKeyStore has to be loaded with a null parameter before entries can be
			// read or written. If any step here throws, the fields after it stay null.
			keyStore.load(null);
			keyStorePath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath()
					+ relativeKeyStorePath;
			packageName = context.getPackageName();
			packageManager = context.getPackageManager();
		} catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
			e.printStackTrace();
		}
	}

	public boolean isAvailable() {
		return true;
	}

	public static void init(Context context) {
		if (instance == null) {
			instance = new KeyStoreManager(context);
		}
	}

	public String sign(byte[] data) {
		try {
			// Each call reloads the PKCS12 file from disk and does not use the AndroidKeyStore
			// field. The entry is looked up under the fixed keyAlias constant, not the alias held
			// in SdkConfig.
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			try (FileInputStream keyStoreInput = new FileInputStream(keyStorePath)) {
				keyStore.load(keyStoreInput,
						SdkConfig.getInstance().getKeyPassword().toCharArray());
			}
			PrivateKey key = (PrivateKey) keyStore.getKey(keyAlias,
					SdkConfig.getInstance().getKeyPassword().toCharArray());
			if (key == null) {
				// A missing key becomes an InvalidKeyException, which the catch below also
				// swallows, so every failure path returns null.
				throw new InvalidKeyException("未能找到对应的私钥");
			}
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(key);
			signature.update(data);
			byte[] signedData = signature.sign();
			// NO_WRAP produces a single line with no newline characters.
			return Base64.encodeToString(signedData, Base64.NO_WRAP);
		} catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException | SignatureException
				| CertificateException | IOException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void saveKeyStore(InputStream source) {
		File destination = new File(keyStorePath);
		try {
			// Parent directories are created first so the copy can open the destination. The
			// result of mkdirs is not checked.
			if (!destination.getParentFile().exists()) {
				destination.getParentFile().mkdirs();
			}
			FileUtils.copyToFile(source, destination);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The source entry is read with the alias and password from SdkConfig, and it is stored under
	 * this class's fixed alias. The method throws if the certificate chain or the private key is
	 * missing, and loading fails on a wrong password or malformed bytes.
	 */
	public void importKeyStore(byte[] keyStoreBytes) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		String keyPassword = SdkConfig.getInstance().getKeyPassword();
		String keyAlias = SdkConfig.getInstance().getKeyAlias();
		ks.load(new ByteArrayInputStream(keyStoreBytes), keyPassword.toCharArray());
		final Certificate[] certificates = ks.getCertificateChain(keyAlias);
		if (certificates == null) {
			throw new Exception("未能找到信任链");
		}
		final Key privateKey = ks.getKey(keyAlias, keyPassword.toCharArray());
		if (privateKey == null) {
			throw new Exception("不存在可用的私钥");
		}
		keyStore.setKeyEntry(this.keyAlias, privateKey, getPassword(), certificates);
	}

	// Entry password: SHA-256 of the package name plus the low byte of the first install time
	public char[] getPassword() {
		char[] password = null;
		try {
			long installTime = packageManager.getPackageInfo(packageName, 0).firstInstallTime;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			baos.write(packageName.getBytes(StandardCharsets.UTF_8));
			// byteValue keeps only the low 8 bits of the install time. For example, 0x1234
			// contributes the single byte 0x34.
			baos.write(Long.valueOf(installTime).byteValue());
			byte[] bytePassword = MessageDigest.getInstance("SHA-256").digest(baos.toByteArray());
			password = new char[bytePassword.length];
			for (int i = 0; i < bytePassword.length; i++) {
				password[i] = (char) bytePassword[i];
			}
		} catch (PackageManager.NameNotFoundException | IOException | NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Returns null if the package lookup or the digest fails.
		return password;
	}

	public byte[] getKeyStoreHash() {
		File keystore = new File(keyStorePath);
		// Returns null when no key store file exists. Otherwise it returns the SHA-256 of the
		// file's bytes.
		if (!keystore.exists()) {
			return null;
		}
		return CommonUtils.getSha256Hash(FileUtils.readFile(keystore));
	}
}

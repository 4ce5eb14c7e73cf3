/*
 * Process-wide settings object holding the server endpoint (host, port, HTTPS flag, path,
 * timeouts), the key store password and alias that KeyStoreManager reads, and result callbacks.
 * getInstance and init both create the single instance lazily. Callbacks can be registered under
 * string keys, alongside one deprecated unkeyed callback.
 */
package sdk.face.impl.module.config;

import java.util.HashMap;
import java.util.Map;

import net.belrerix.facesdk.BelrerixFaceSDKCallback;

public class SdkConfig {
	public String host;

	public int port;

	public String serverPath;

	public String keyPassword;

	public String keyAlias;

	public int readTimeout;

	public BelrerixFaceSDKCallback<?> callback;

	/**
	 * A put with an existing key replaces that key's callback, and a lookup with an unknown key
	 * returns null.
	 */
	public Map<String, BelrerixFaceSDKCallback<?>> callbacks = new HashMap<>();

	public int connectTimeout;

	public static SdkConfig instance;

	public boolean https;
	public static final int MAX_RETRY = 5;

	public static SdkConfig getInstance() {
		if (instance == null) {
			instance = new SdkConfig();
		}
		return instance;
	}

	public static void init() {
		if (instance == null) {
			instance = new SdkConfig();
		}
	}

	public SdkConfig() {
	}

	@Deprecated
	public <T> BelrerixFaceSDKCallback<T> getCallback() {
		// The cast is unchecked, so a mismatched T only fails with a ClassCastException where the
		// result is used.
		return (BelrerixFaceSDKCallback<T>) callback;
	}

	public <T> BelrerixFaceSDKCallback<T> getCallback(String key) {
		return (BelrerixFaceSDKCallback<T>) callbacks.get(key);
	}

	@Deprecated
	public void setCallback(BelrerixFaceSDKCallback<?> callback) {
		this.callback = callback;
	}

	public void putCallback(BelrerixFaceSDKCallback<?> callback, String key) {
		callbacks.put(key, callback);
	}

	public void removeCallback(String key) {
		callbacks.remove(key);
	}

	public String getKeyPassword() {
		return keyPassword;
	}

	public boolean isHttps() {
		return https;
	}

	public void setHttps(boolean https) {
		this.https = https;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setKeyPassword(String keyPassword) {
		this.keyPassword = keyPassword;
	}

	public String getKeyAlias() {
		return keyAlias;
	}

	public void setKeyAlias(String keyAlias) {
		this.keyAlias = keyAlias;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	// Scheme + host, the port only when it is not the scheme's default, always ending with '/'
	public String getBaseUrl() {
		StringBuilder builder = new StringBuilder();
		builder.append(host);
		if (https) {
			if (port != 443) {
				builder.append(":").append(port);
			}
			builder.insert(0, "https://");
		}else {
			if (port != 80) {
				builder.append(":").append(port);
			}
			builder.insert(0, "http://");
		}
		String baseUrl = builder.toString();
		// The slash is appended only when the built string does not already end with one.
		if (!baseUrl.endsWith("/")) {
			baseUrl = baseUrl + '/';
		}
		return baseUrl;
	}

	public String getServerPath() {
		return serverPath;
	}

	public void setServerPath(String serverPath) {
		this.serverPath = serverPath;
	}

	public int getReadTimeout() {
		return readTimeout;
	}

	public void setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}
}

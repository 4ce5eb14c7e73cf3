/*
 * Builds a DeviceInfo holding the model, brand, an OS version label and the API level. The label
 * becomes a HarmonyOS label when a vendor build class reports the "Harmony" brand, and otherwise
 * uses the Android release. Both vendor lookups use reflection and return a fallback value instead
 * of throwing.
 */
package sdk.face.impl.module.config;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

import sdk.face.impl.module.model.device.DeviceInfo;

public class DeviceInfoFactory {


	public static DeviceInfo createDeviceInfo() {
		DeviceInfo deviceInfo = new DeviceInfo();
		deviceInfo.setModel(android.os.Build.MODEL);
		deviceInfo.setBrand(android.os.Build.BRAND);
		// On a stock device with release "13" this gives "Android 13". On HarmonyOS, if the
		// version property is unset, the label ends in a trailing space because the fallback is
		// "".
		String systemVersion = isHarmonyOs() ? "鸿蒙系统 " + getHarmonyVersion() : "Android " + android.os.Build.VERSION.RELEASE;
		deviceInfo.setSystemVersion(systemVersion);
		deviceInfo.setSdkVersion("SDK:" + android.os.Build.VERSION.SDK_INT);
		return deviceInfo;
	}

	// Reads a system property via reflection, falling back to defaultValue when empty or unavailable
	public static String getSystemProperty(String property, String defaultValue) {
		try {
			Class<?> clz = Class.forName("android.os.SystemProperties");
			Method getMethod = clz.getDeclaredMethod("get", String.class);
			// get is a static method, so the receiver passed to invoke is ignored.
			String value = (String) getMethod.invoke(clz, property);
			if (TextUtils.isEmpty(value)) {
				value = defaultValue;
			}
			return value;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

	public static String getHarmonyVersion() {
		return getSystemProperty("hw_sc.build.platform.version", "");
	}

	public static boolean isHarmonyOs() {
		try {
			Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
			Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
			// Every failure gives false, including an absent class, an absent method or a null
			// brand, since the NullPointerException is caught as a Throwable.
			return "Harmony".equalsIgnoreCase(osBrand.toString());
		} catch (Throwable e) {
			return false;
		}
	}
}

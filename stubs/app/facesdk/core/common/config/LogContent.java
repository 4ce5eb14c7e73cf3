// Stand-in for the face SDK's log payload: a snapshot of the device details.
package app.facesdk.core.common.config;

import sdk.face.impl.module.config.DeviceInfoFactory;
import sdk.face.impl.module.model.device.DeviceInfo;

public class LogContent {
    public static DeviceInfo build() {
        return DeviceInfoFactory.createDeviceInfo();
    }
}

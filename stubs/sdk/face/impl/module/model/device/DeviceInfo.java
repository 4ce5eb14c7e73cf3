// Stand-in for the face SDK's device details record.
package sdk.face.impl.module.model.device;

public class DeviceInfo {
    public String model;
    public String brand;
    public String systemVersion;
    public String sdkVersion;

    public void setModel(String model) {
        this.model = model;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}

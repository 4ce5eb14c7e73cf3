// Stand-in for the Tencent Huiyan OCR SDK's ID-card result.
package com.tencent.cloud.huiyansdkocr.net;

public class EXIDCardResult {
    public String cardNum;
    public String name;
    public String sex;
    public String address;
    public String nation;
    public String birth;
    public String validDate;
    public String frontFullImageSrc;
    public String backFullImageSrc;
}

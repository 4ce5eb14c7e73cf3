package cn.telravik.libauthsdk

/**
 * Only orderNo, appId, nonce, userId and sign must be supplied; version, clientIp, gps, title bar
 * and watermark fields have defaults.
 */
data class OrcInputData(
    val orderNo: String,        //订单号
    val appId: String,      //应用id
    val version: String = "1.0.0",        //接口版本号
    val nonce: String,          //随机字符串
    val userId: String,         //用户USER_ID
    val sign: String,       //签名
    val clientIp: String = "ip=",         //客户端ip加密字符串（格式: ip={“ip”}
    val gps: String = "lgt=113.9537;lat=22.5044",            //精确维度gps加密字符串(格式：lat={"lat"};lgt={"lgt"})
    val titleBarColor: String = "#ffffff",          //插件标题栏颜色配置（RGB, 如:#ffffff）
    val titleBarTitle: String = "身份证识别",         //插件标题栏title
    val writeMarkText: String = "仅供本次业务使用"          //水印文字
)

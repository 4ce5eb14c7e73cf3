/*
 * Gathers the SDK's integer codes and fixed strings in one place and turns some of them into
 * Chinese display text. Three static lookups do the translation: GetActionString for liveness
 * actions, GetErrorMsg for liveness detection results and getOperateStatusMessage for operation
 * status codes. Each one is a switch on exact values with a default message for anything
 * unmatched. Combined, new or out-of-group values never throw; they come back as an unknown
 * message. Nothing here holds state, and the factory reads VERSION_NAME through getVersionName.
 */
package net.belrerix.facesdk;

/**
 * Codes are grouped by prefix, and the groups reuse the same numbers. A value only has meaning
 * together with the group it came from. For example, 0 is KERNEL_CODE_FAIL, BELRERIX_FACE_CODE_FAIL,
 * OPERATE_STATUS_CODE_FAIL and also BELRERIX_LIVENESS_DETECTION_SUCCESS.
 */
public class BelrerixFaceSDKConstant {
    /**
     * Reported to callers by BelrerixFaceSDKFactory.getVersionName; changing it changes what that
     * method returns.
     */
    public static final String VERSION_NAME = "2.4.8";

    /**
     * -1 here is the same number as BELRERIX_FACE_CODE_USER_EXIT,
     * OPERATE_STATUS_CODE_RESPONSE_STATUS_ERROR and AUTH_STATUS_UNKNOWN.
     */
    public static final int KERNEL_CODE_SIGN_TASK_NOT_READY = -1;

    /**
     * The KERNEL group follows one pattern: 1 is success and 0 is a plain failure. Each negative
     * value from -1 to -7 names a specific cause, and -999 sits far away for operations that are
     * not implemented.
     */
    public static final int KERNEL_CODE_FAIL = 0;
    public static final int KERNEL_CODE_SUCCESS = 1;
    public static final int KERNEL_CODE_ILLEGAL_NETWORK_SETTING = -2;
    public static final int KERNEL_CODE_REQUIRED_PERMISSION_AUDIO_RECORD = -3;
    public static final int KERNEL_CODE_REQUIRED_PERMISSION_CAMERA = -4;
    public static final int KERNEL_CODE_REQUIRED_PERMISSION_EXTERNAL_STORE_WRITE = -5;
    public static final int KERNEL_CODE_ILLEGAL_PARAM = -6;
    public static final int KERNEL_CODE_ILLEGAL_NETWORK_OPERATE = -7;
    public static final int KERNEL_CODE_NOT_IMPLEMENTED = -999;

    /**
     * Its positive twin 997 is OPERATE_TYPE_BACK_PRESS, so the sign is what separates a back-press
     * result or status from the back-press operation type.
     */
    public static final int ACTIVITY_RESULT_USER_BACK_PRESS = -997;

    /**
     * This group shares 0 and 1 with the KERNEL and OPERATE_STATUS groups, but its negatives mean
     * different things. Here -2 is a remote error, while KERNEL -2 is an illegal network setting
     * and OPERATE_STATUS -2 is an OCR failure.
     */
    public static final int BELRERIX_FACE_CODE_FAIL = 0;
    public static final int BELRERIX_FACE_CODE_SUCCESS = 1;
    public static final int BELRERIX_FACE_CODE_USER_EXIT = -1;
    public static final int BELRERIX_FACE_CODE_REMOTE_ERROR = -2;
    public static final int BELRERIX_FACE_CODE_ILLEGAL_FUNCTION = -3;
    public static final int BELRERIX_FACE_CODE_GET_TASK_INFO_TIMEOUT = -4;
    public static final int BELRERIX_FACE_CODE_EXIT = -5;

    public static final int OPERATE_STATUS_CODE_FAIL = 0;
    public static final int OPERATE_STATUS_CODE_SUCCESS = 1;
    public static final int OPERATE_STATUS_CODE_RESPONSE_STATUS_ERROR = -1;
    public static final int OPERATE_STATUS_CODE_OCR_FAIL = -2;
    public static final int OPERATE_STATUS_CODE_LINESS_VERIFY_FAIL = -3;
    public static final int OPERATE_STATUS_CODE_SUBMIT_ID_INFO_FAIL = -4;

    /**
     * 666 is the only positive status besides success. getOperateStatusMessage has no case for it
     * or for -1 to -4, so all of these come back as "未知状态码".
     */
    public static final int OPERATE_STATUS_CODE_SHOW_DEMO = 666;
    public static final int OPERATE_STATUS_CODE_BACK_PRESS = -997;
    public static final int OPERATE_STATUS_CODE_SERVER_RESPONSE_ERROR = -998;
    public static final int OPERATE_STATUS_CODE_ERROR_OCCUR = -999;

    /**
     * Operation types are positive and not contiguous. 2 and 4 are unused, the numbered types run
     * from 1 to 11, and the special types 996, 997 and 999 sit well above them.
     */
    public static final int OPERATE_TYPE_QR_SCAN = 1;
    public static final int OPERATE_TYPE_GET_AUTH_STATUS = 3;
    public static final int OPERATE_TYPE_OCR_IDCARD = 5;
    public static final int OPERATE_TYPE_FACE_VERIFY = 6;
    public static final int OPERATE_TYPE_FACE_AND_AUDIO =7;
    public static final int OPERATE_TYPE_AUDIO_LIVENESS = 8;
    public static final int OPERATE_TYPE_LIVENESS = 9;
    public static final int OPERATE_TYPE_IDENTITY_AUTH = 10;
    public static final int OPERATE_TYPE_RTMP_CAMERA = 11;
    public static final int OPERATE_TYPE_BACK_PRESS = 997;
    public static final int OPERATE_TYPE_HTTP_REQUEST = 996;
    public static final int OPERATE_TYPE_UNKNOWN = 999;

    /**
     * Verify modes run from 1 to 6 with no zero, so a 0 read from an unset int field matches none
     * of them.
     */
    public static final int IDENTITY_VERIFY_MODE_VIDEO_ONLY = 1;
    public static final int IDENTITY_VERIFY_MODE_VIDEO_AUDIO = 2;
    public static final int IDENTITY_VERIFY_MODE_FACE_CMP = 3;
    public static final int IDENTITY_VERIFY_MODE_FACE_CMP_AUDIO = 4;
    public static final int IDENTITY_VERIFY_MODE_IDENTITY_REGISTER = 5;
    public static final int IDENTITY_VERIFY_MODE_STATIC_FACE_CMP = 6;

    public static final int ID_TYPE_RESIDENT_IDENTITY_CARD = 1;
    public static final int ID_TYPE_MILITARY_OFFICER_ID = 2;
    public static final int ID_TYPE_PASSPORT = 3;
    public static final int ID_TYPE_WORK_PERMIT = 4;
    public static final int ID_TYPE_HOMECOMING_PERMIT = 5;
    public static final int ID_TYPE_ACCOUNT_BOOK = 6;
    public static final int ID_TYPE_OTHER_ID = 7;

    /**
     * AUTH_STATUS_DNOE is 1, NOT_AUTH is 0 and UNKNOWN is -1, so the three states can be told
     * apart by sign alone.
     */
    public static final int AUTH_STATUS_DNOE = 1;
    public static final int AUTH_STATUS_NOT_AUTH = 0;
    public static final int AUTH_STATUS_UNKNOWN = -1;

    /**
     * Scan direction and card side use the same numbering, front 1 and back 0, so a side value
     * equals the matching scan value without conversion.
     */
    public static final int ID_CARD_SCAN_FRONT = 1;
    public static final int ID_CARD_SCAN_BACK = 0;

    public static final int ID_CARD_SIDE_FRONT = 1;
    public static final int ID_CARD_SIDE_BACK = 0;

    public static final String ID_CARD_HMAC_KEY = "1234567890";

    /**
     * The literal text of an empty JSON object, two characters long; it parses as an object with
     * no members.
     */
    public static final String EMPTY_JSON_OBJ = "{}";

    public static final String JS_INTERFACE_NAME = "BelrerixInformedConsentAPP";

    public static final int REQUEST_NONCE_LEN = 6;


    /**
     * 侦测成功
     */
    public static final int BELRERIX_LIVENESS_DETECTION_SUCCESS = 0;
    /**
     * 无效视频路径
     */
    public static final int BELRERIX_LIVENESS_DETECTION_ERROR_INVALID_VIDEO_PATH = 1;
    /**
     * 视频加载失败
     */
    public static final int BELRERIX_LIVENESS_DETECTION_ERROR_LOAD_VIDEO_FAILED = 2;
    /**
     * 空视频
     */
    public static final int BELRERIX_LIVENESS_DETECTION_ERROR_EMPTY_VIDEO = 3;
    /**
     * 无效检测区域
     */
    public static final int BELRERIX_LIVENESS_DETECTION_ERROR_INVALID_AREA = 4;
    /**
     * 无效句柄
     */
    public static final int BELRERIX_LIVENESS_DETECTION_ERROR_INVALID_HANDLE = 5;
    /**
     * 检测不到人脸
     */
    public static final int BELRERIX_LIVENESS_DETECTION_ERROR_NO_FACE = 6;
    /**
     * 人脸不在有效检测范围
     */
    public static final int BELRERIX_LIVENESS_DETECTION_ERROR_NOT_IN_AREA = 7;
    /**
     * 无效动作集合
     */
    public static final int BELRERIX_LIVENESS_DETECTION_ERROR_INVALID_ACTIONS = 8;
    /**
     * 动作错误
     */
    public static final int BELRERIX_LIVENESS_DETECTION_ERROR_INCORRECT_ACTION = 9;
    /**
     * 无效动作值
     */
    public static final int BELRERIX_LIVENESS_DETECTION_ERROR_INVALID_ACTION_VALUE = 10;
    /**
     * 加载模型失败
     */
    public static final int BELRERIX_LIVENESS_DETECTION_ERROR_LOAD_MODEL_FAILED = 11;
    /**
     * 未知模型种类
     */
    public static final int BELRERIX_LIVENESS_DETECTION_ERROR_UNKNOW_MODEL_TYPE = 12;
    /**
     * 未设置数据模型
     */
    public static final int BELRERIX_LIVENESS_DETECTION_ERROR_NO_MODEL = 13;
    /**
     * 无效参数
     */
    public static final int BELRERIX_LIVENESS_DETECTION_ERROR_INVALID_PARAM = 14;

    /**
     * 获取正面照失败
     */
    public static final int BELRERIX_LIVENESS_DETECTION_ERROR_GET_FRONT_FACE_FAILED = 15;
    /**
     * 未知错误
     */
    public static final int BELRERIX_LIVENESS_DETECTION_ERROR_UNKNOW = 0xFFFF;

    /**
     * 点头
     */
    public static final int LIVENESS_DETECTION_ACTION_NOD = 0x00000008;
    /**
     * 摇头
     */
    public static final int LIVENESS_DETECTION_ACTION_SHAKE = 0x00000003;
    /**
     * 抬头
     */
    public static final int LIVENESS_DETECTION_ACTION_UP = 0x00000004;
    /**
     * 头部向左
     */
    public static final int LIVENESS_DETECTION_ACTION_LEFT = 0x00000002;
    /**
     * 头部向右
     */
    public static final int LIVENESS_DETECTION_ACTION_RIGHT = 0x00000001;
    /**
     * 张嘴动作
     */
    public static final int LIVENESS_DETECTION_ACTION_MOUTH = 0x00000020;
    /**
     * 眨眼动作
     */
    public static final int LIVENESS_DETECTION_ACTION_BLINK = 0x00000010;
    /**
     * 拍照动作
     */
    public static final int LIVENESS_DETECTION_ACTION_TACK_PICTURE = 0x00000000;

    /**
     * webSocket 无人脸连接状态
     */
    public static final int LIVENESS_WS_FACE_COUNT_CHANGE_CODE_EMPTY = 0;
    /**
     * webSocket 单人脸连接状态
     */
    public static final int LIVENESS_WS_FACE_COUNT_CHANGE_CODE_OK = 1;
    /**
     * webSocket 多人脸连接状态
     */
    public static final int LIVENESS_WS_FACE_COUNT_CHANGE_CODE_TOO_MUCH = 2;

    /**
     * 操作动作数量消息
     */
    public static final int LIVENESS_WS_OPERATE_AMOUNT_ACTION_COUNT = 3;
    /**
     * 操作显示动作信息
     */
    public static final int LIVENESS_WS_OPERATE_CODE_SHOW_ACTION = 2;
    /**
     * 操作设置动作失败消息
     */
    public static final int LIVENESS_WS_OPERATE_CODE_SET_ACTION_FAIL = 1;
    /**
     * 操作验证动作结果消息
     */
    public static final int LIVENESS_WS_OPERATE_CODE_VERIFY_ACTION_RESULT = 3;
    /**
     * 操作活体侦测结果消息
     */
    public static final int LIVENESS_WS_OPERATE_CODE_LIVENESS_DETECT_RESULT = 4;
    /**
     * 操作人脸数量变化消息
     */
    public static final int LIVENESS_WS_OPERATE_CODE_FACE_COUNT_CHANGE = 5;
    /**
     * 请求重置消息
     */
    public static final int LIVENESS_WS_OPERATE_CODE_REQUEST_RESET = 6;
    /**
     * webSocket 静默模式
     */
    public static final int LIVENESS_WS_MODE_MOTION_SILENT = 0;
    /**
     * webSocket 动作模式
     */
    public static final int LIVENESS_WS_MODE_MOTION_ACTION = 1;

    /**
     * Matches the action value exactly, not by bits. Seven actions have cases;
     * LIVENESS_DETECTION_ACTION_TACK_PICTURE (0) has none and returns "未知动作". A combined mask also
     * misses: LEFT | BLINK is 0x02 | 0x10 = 18, which no case matches. SHAKE is 3, the same number
     * as LEFT | RIGHT, so a value of 3 always reads as the shake message.
     */
    public static final String GetActionString(int action) {
        String str;
        switch (action) {
            case LIVENESS_DETECTION_ACTION_NOD:
                str = "检测点头动作";
                break;
            case LIVENESS_DETECTION_ACTION_SHAKE:
                str = "检测摇头动作";
                break;
            case LIVENESS_DETECTION_ACTION_UP:
                str = "检测抬头动作";
                break;
            case LIVENESS_DETECTION_ACTION_LEFT:
                str = "检测头部向左动作";
                break;
            case LIVENESS_DETECTION_ACTION_RIGHT:
                str = "检测头部向右动作";
                break;
            case LIVENESS_DETECTION_ACTION_MOUTH:
                str = "检测张嘴动作";
                break;
            case LIVENESS_DETECTION_ACTION_BLINK:
                str = "检测眨眼动作";
                break;
            // Reached for 0, for any combined mask and for any value not declared above; the
            // caller gets text, never an exception.
            default:
                str = "未知动作";
                break;
        }
        return str;
    }

    /**
     * Expects the BELRERIX_LIVENESS_DETECTION_* codes 0 to 15 plus 0xFFFF. This group uses 0 for
     * success, so passing a KERNEL or OPERATE_STATUS failure code of 0 returns "成功". The switch
     * picks a base message, then a second step appends a log hint to the unknown-error text.
     */
    public static final String GetErrorMsg(int err) {
        String str;
        switch (err) {
            case BELRERIX_LIVENESS_DETECTION_SUCCESS:
                str = "成功";
                break;
            case BELRERIX_LIVENESS_DETECTION_ERROR_INVALID_VIDEO_PATH:
                str = "无效视频路径";
                break;
            case BELRERIX_LIVENESS_DETECTION_ERROR_LOAD_VIDEO_FAILED:
                str = "读取视频失败";
                break;
            case BELRERIX_LIVENESS_DETECTION_ERROR_EMPTY_VIDEO:
                str = "空视频";
                break;
            case BELRERIX_LIVENESS_DETECTION_ERROR_INVALID_AREA:
                str = "无效检测区域";
                break;
            case BELRERIX_LIVENESS_DETECTION_ERROR_INVALID_HANDLE:
                str = "无效句柄";
                break;
            case BELRERIX_LIVENESS_DETECTION_ERROR_NO_FACE:
                str = "检测不到人脸";
                break;
            case BELRERIX_LIVENESS_DETECTION_ERROR_NOT_IN_AREA:
                str = "人脸不在有效检测范围";
                break;
            case BELRERIX_LIVENESS_DETECTION_ERROR_INVALID_ACTIONS:
                str = "无效动作集合";
                break;
            case BELRERIX_LIVENESS_DETECTION_ERROR_INCORRECT_ACTION:
                str = "动作错误";
                break;
            case BELRERIX_LIVENESS_DETECTION_ERROR_INVALID_ACTION_VALUE:
                str = "无效动作值";
                break;
            case BELRERIX_LIVENESS_DETECTION_ERROR_LOAD_MODEL_FAILED :
                str = "加载特征模型失败";
                break;
            case BELRERIX_LIVENESS_DETECTION_ERROR_UNKNOW_MODEL_TYPE:
                str = "未知模型种类";
                break;
            case BELRERIX_LIVENESS_DETECTION_ERROR_NO_MODEL:
                str = "未设置数据模型";
                break;
            case BELRERIX_LIVENESS_DETECTION_ERROR_INVALID_PARAM:
                str = "无效参数";
                break;
            case BELRERIX_LIVENESS_DETECTION_ERROR_GET_FRONT_FACE_FAILED:
                str = "获取正面照失败";
                break;
            case BELRERIX_LIVENESS_DETECTION_ERROR_UNKNOW:
                str = "未知错误";
                break;
            // The default text ends in a full-width exclamation mark, so it differs from the
            // 0xFFFF message and skips the suffix: err = 16 returns "未知错误！" unchanged.
            default:
                str = "未知错误！";
                break;
        }
        // This is an exact string match. Only BELRERIX_LIVENESS_DETECTION_ERROR_UNKNOW reaches it,
        // and that code returns "未知错误，详情查看日志".
        if (str.equals("未知错误")) {
            str = str + "，详情查看日志";
        }
        return str;
    }

    /**
     * Uses literal 0 and 1, the same numbers as OPERATE_STATUS_CODE_FAIL and
     * OPERATE_STATUS_CODE_SUCCESS. It has cases for only three of the named negative statuses:
     * -997, -998 and -999. For example, OPERATE_STATUS_CODE_OCR_FAIL (-2) falls to the default and
     * yields "未知状态码".
     */
    public static String getOperateStatusMessage(int statusCode) {
        String statusMsg;
        switch (statusCode) {
            case 0:
                statusMsg = "操作失败";
                break;

            case 1:
                statusMsg = "操作成功";
                break;

            case OPERATE_STATUS_CODE_ERROR_OCCUR:
                statusMsg = "发生错误情况";
                break;

            // -998 is kept apart from OPERATE_STATUS_CODE_RESPONSE_STATUS_ERROR (-1), which has no
            // case here and so reads as an unknown status.
            case OPERATE_STATUS_CODE_SERVER_RESPONSE_ERROR:
                statusMsg = "服务端发生错误情况，HTTP状态码错误";
                break;

            // ACTIVITY_RESULT_USER_BACK_PRESS has the same value, so an activity's back-press
            // result also maps to this message.
            case OPERATE_STATUS_CODE_BACK_PRESS:
                statusMsg = "用户点击回退键";
                break;

            // As the last branch it needs no break; every value not listed, including 666 and -1
            // to -4, lands here.
            default:
                statusMsg = "未知状态码";
        }
        return statusMsg;
    }

}

/*
 * Validates 15- and 18-digit identity numbers and derives a keyed hash from a stored key.
 * isValidId and isValidOrEmpty run the same chain in order: format regex, two-digit region prefix,
 * embedded birth date, then the trailing check character. The region and date steps parse
 * substrings and read regex groups, so they depend on the format check having passed first. The
 * key set through setKey is static state read by hmac, and the region table is static and built on
 * the first checkRegion call.
 */
package app.face.core.internal.util;

import android.text.TextUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.belrerix.facesdk.BelrerixFaceSDKConstant;
import net.belrerix.utils.CommonUtils;

public class ImageHash {


    /**
     * Read by hmac, which returns an empty string while this is null.
     */
    public static String key;
    /**
     * Maps each accepted two-digit prefix to a name. It stays null until checkRegion first fills
     * it, and is reused after that.
     */
    public static Map<Integer, String> regionCodes;


    /**
     * Returns the generateHmac256 result for the stored key and the bytes of the id-card constant.
     * If no key is set or either checked exception is thrown, it returns an empty string instead.
     */
    public static String hmac() {
        String hmac = "";
        if (key != null) {
            try {
                hmac = CommonUtils.generateHmac256(key, BelrerixFaceSDKConstant.ID_CARD_HMAC_KEY.getBytes());
            } catch (InvalidKeyException keyException) {
                keyException.printStackTrace();
            } catch (NoSuchAlgorithmException algorithmException) {
                algorithmException.printStackTrace();
            }
        }
        return hmac;

    }

    /**
     * Comparing the fields catches dates that the lenient Calendar rolled over. For example, month
     * 2, day 30 in a non-leap year becomes 2 March, so DATE reads 2 and the check fails.
     */
    public static boolean isBirthDateValid(int year, int month, int day, Date date) {
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        Calendar birthDate = Calendar.getInstance();
        birthDate.setTime(date);

        int curYear = today.get(Calendar.YEAR);

        if (birthDate.get(Calendar.YEAR) != year
                || birthDate.get(Calendar.MONTH) + 1 != month
                || birthDate.get(Calendar.DATE) != day)
            return false;

        // Only years are compared. If the current year is Y, birth years Y-100 through Y-3 pass.
        if (curYear - year < 3 || curYear - year > 100)
            return false;

        return true;
    }

    /**
     * Reads the birth date from fixed positions: characters 7-8 plus 1900 for a 15-digit id (85
     * gives 1985), or characters 7-10 for an 18-digit id. Any other length returns false. The id
     * must already match the format, because the groups are read without checking what find
     * returned.
     */
    public static boolean checkBirthDate(String id) {
        int year, month, day;
        Calendar birthDate;

        if (id.length() == 15) {
            Pattern pattern = Pattern.compile("^(\\d{6})(\\d{2})(\\d{2})(\\d{2})(\\d{3})$");
            Matcher matcher = pattern.matcher(id);
            matcher.find();

            year = 1900 + Integer.parseInt(matcher.group(2));
            month = Integer.parseInt(matcher.group(3));
            day = Integer.parseInt(matcher.group(4));
            birthDate = Calendar.getInstance();

            // Calendar months are zero-based, hence month - 1. Out-of-range values are left for
            // isBirthDateValid to detect.
            birthDate.set(year, month - 1, day);

            return isBirthDateValid(year, month, day, birthDate.getTime());
        }

        if (id.length() == 18) {
            Pattern pattern = Pattern.compile("^(\\d{6})(\\d{4})(\\d{2})(\\d{2})(\\d{3})([0-9]|X|x)$");
            Matcher matcher = pattern.matcher(id);
            matcher.find();

            year = Integer.parseInt(matcher.group(2));
            month = Integer.parseInt(matcher.group(3));
            day = Integer.parseInt(matcher.group(4));
            birthDate = Calendar.getInstance();

            birthDate.set(year, month - 1, day);

            return isBirthDateValid(year, month, day, birthDate.getTime());
        }

        return false;
    }

    /**
     * matchesFormat must pass before checkRegion and checkBirthDate, which would otherwise throw
     * on non-digit or wrong-length input.
     */
    public static boolean isValidId(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }

        if (!matchesFormat(id)) {
            return false;
        }

        if (!checkRegion(id)) {
            return false;
        }

        if (!checkBirthDate(id)) {
            return false;
        }

        if (!checkChecksum(id)) {
            return false;
        }

        return true;
    }

    /**
     * Runs the same chain as isValidId, but a null or empty id counts as valid.
     */
    public static boolean isValidOrEmpty(String id) {
        if (TextUtils.isEmpty(id)) {
            return true;
        }

        if (!matchesFormat(id)) {
            return false;
        }

        if (!checkRegion(id)) {
            return false;
        }

        if (!checkBirthDate(id)) {
            return false;
        }

        if (!checkChecksum(id)) {
            return false;
        }

        return true;
    }

    /**
     * For 18 digits, each of the first 17 digits is multiplied by its weight, and the sum modulo
     * 11 indexes parity. The uppercased last character must equal that entry. For example, a sum
     * of 189 leaves 2, so the id must end in X or x. A 15-digit id has no check character and
     * passes; any other length fails.
     */
    public static boolean checkChecksum(String id) {
        boolean ret = true;

        if (id.length() == 15) {
            // do nothing;
        } else if (id.length() == 18) {
            int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2,};
            char[] parity = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2',};
            int p = 0;

            for (int i = 0; i < 17; i++) {
                p += Integer.parseInt(id.substring(i, i + 1)) * w[i];
            }

            char c = parity[p % 11];
            char m = id.substring(17, 18).toUpperCase().charAt(0);

            if (c != m) {
                ret = false;
            }
        } else {
            ret = false;
        }

        return ret;
    }

    public static boolean checkRegion(String id) {
        boolean ret = false;
        // A non-digit prefix would throw NumberFormatException here.
        int p = Integer.parseInt(id.substring(0, 2));

        if (regionCodes == null) {
            regionCodes = new HashMap<>();

            // 行政区划代码（证件号前两位）
            regionCodes.put(11, "北京");
            regionCodes.put(12, "天津");
            regionCodes.put(13, "河北");
            regionCodes.put(14, "山西");
            regionCodes.put(15, "内蒙古");

            regionCodes.put(21, "辽宁");
            regionCodes.put(22, "吉林");
            regionCodes.put(23, "黑龙江");

            regionCodes.put(31, "上海");
            regionCodes.put(32, "江苏");
            regionCodes.put(33, "浙江");
            regionCodes.put(34, "安徽");
            regionCodes.put(35, "福建");
            regionCodes.put(36, "江西");
            regionCodes.put(37, "山东");

            regionCodes.put(41, "河南");
            regionCodes.put(42, "湖北");
            regionCodes.put(43, "湖南");
            regionCodes.put(44, "广东");
            regionCodes.put(45, "广西");
            regionCodes.put(46, "海南");

            regionCodes.put(50, "重庆");
            regionCodes.put(51, "四川");
            regionCodes.put(52, "贵州");
            regionCodes.put(53, "云南");
            regionCodes.put(54, "西藏");

            regionCodes.put(61, "陕西");
            regionCodes.put(62, "甘肃");
            regionCodes.put(63, "青海");
            regionCodes.put(64, "宁夏");
            regionCodes.put(65, "新疆");

            regionCodes.put(71, "台湾");

            regionCodes.put(81, "香港");
            regionCodes.put(82, "澳门");

            regionCodes.put(91, "国外");

        }

        String region = regionCodes.get(p);

        if (region != null)
            ret = true;

        return ret;
    }

    /**
     * Returns null for an invalid id. Otherwise the 17th digit (15th for a 15-digit id) decides
     * the result: odd gives 0, even gives 1.
     */
    public static Long getGender(String id) {
        Long gender = null;

        if (!isValidId(id)) {
            return gender;
        }

        // These are zero-based indexes: 14 is the 15th character and 16 the 17th.
        int idx = id.length() == 15 ? 14 : 16;
        int p = Integer.parseInt(id.substring(idx, idx + 1));
        return p % 2 == 0 ? 1L : 0L;
    }

    public static boolean matchesFormat(String id) {
        // Accepts exactly 15 digits, or 17 digits followed by a digit, X or x. The pattern is
        // compiled on every call.
        return Pattern.compile("(^\\d{15}$)|(^\\d{17}(\\d|X|x)$)").matcher(id).matches();
    }

    public static void setKey(String key) {
        ImageHash.key = key;
    }
}

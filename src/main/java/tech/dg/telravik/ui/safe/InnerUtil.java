/*
 * Builds a string of n random hexadecimal digits, one digit per loop pass, uppercased at the end;
 * n of zero or less gives an empty string.
 */
package tech.dg.telravik.ui.safe;

import java.util.Random;

public class InnerUtil {

    //生成指定个16进制数字字符串
    public static String randomHexStr(int n) {
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < n; i++) {
                sb.append(Integer.toHexString(new Random().nextInt(16)));
            }
            // Uppercasing after the loop turns, for example, "a0f" into "A0F".
            return sb.toString().toUpperCase();
        }catch (Exception e){
            System.out.println("获取16进制字符串异常，返回默认...");
            return "00CCCC";
        }
    }

}

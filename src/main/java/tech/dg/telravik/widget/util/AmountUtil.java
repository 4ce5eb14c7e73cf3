package tech.dg.telravik.widget.util;

import java.math.BigDecimal;

/**
 * Money amounts between fen (the server's unit) and yuan.
 */
public class AmountUtil {

    /**
     * 1234 fen gives "12.34".
     */
    public static String changeF2Y(Long amount) {
        return BigDecimal.valueOf(amount).movePointLeft(2).setScale(2).toString();
    }

    /**
     * "12.3" yuan gives "1230"; fractions of a fen are dropped.
     */
    public static String changeY2F(String amount) {
        return new BigDecimal(amount).movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN).toString();
    }
}

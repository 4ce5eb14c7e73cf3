/*
 * Static helpers for hashing and device details. byteArrayToHEX renders bytes as lowercase hex,
 * and generateHmac256 uses it to return an HMAC-SHA256 of a UTF-8 string. getSha256Hash hashes
 * bytes through one shared MessageDigest that the static block sets up. The other helpers read the
 * ANDROID_ID setting and build fields, make random strings from alphabet, and read a stream fully
 * into memory.
 */
package net.belrerix.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtils {
    /**
     * Digits 1-9 and the lowercase Latin letters, 35 characters in all; getRandStr picks from them
     * with equal odds.
     */
    public static char[] alphabet = "123456789qwertyuiopasdfghjklzxcvbnm".toCharArray();

    /**
     * Stays null if SHA-256 is unavailable, and then getSha256Hash throws NullPointerException.
     */
    public static MessageDigest digest;

    static {
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }


    /**
     * Each byte becomes two lowercase hex digits, read as unsigned, so -1 gives "ff" and 10 gives
     * "0a"; an empty array gives "".
     */
    public static String byteArrayToHEX(byte[] bArray) {
        StringBuilder strBufr = new StringBuilder();
        for (byte b : bArray) {
            strBufr.append(String.format("%02X", b).toLowerCase());
        }
        return strBufr.toString();
    }

    /**
     * The 32-byte MAC comes back as a 64-character lowercase hex string.
     */
    public static String generateHmac256(String codestr, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException
    {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        byte []macbuf=mac.doFinal(codestr.getBytes(StandardCharsets.UTF_8));
        return byteArrayToHEX(macbuf);
    }

    public static String getDeviceSSAID(Context context) {return Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);}

    public static String getPhoneDetail(){return String.format("%s %s %s",Build.BRAND,Build.MODEL,Build.DEVICE);}

    /**
     * The result has len characters, and upper-casing changes only letters, so "a9k" becomes
     * "A9K". A negative len makes the StringBuffer constructor throw.
     */
    public static String getRandStr(int len) {
        Random random = new Random();
        StringBuffer sb = new StringBuffer(len);
        int index;
        char randchar;

        for (int i = 0; i < len; i++) {
            index = random.nextInt(alphabet.length);
            randchar = alphabet[index];
            sb.append(randchar);
        }
        return sb.toString().toUpperCase();
    }

    public static byte[] getSha256Hash(byte[] input) {
        digest.reset();
        return digest.digest(input);
    }

    public static byte[] inputStreamToByteArray(InputStream is) {
        if (is == null)
            return null;
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        try {
            // Reads in 20 KiB chunks; a null stream returns null and an empty stream returns an
            // empty array.
            byte[] bytBuf = new byte[20 * 1024];
            int count = 0;
            // Reading stops at end of stream (-1) or on a zero-length read. Any exception ends the
            // read and returns null. The stream is not closed here.
            while ((count = is.read(bytBuf)) > 0) {
                byteArrayOS.write(bytBuf, 0, count);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return byteArrayOS.toByteArray();
    }
}

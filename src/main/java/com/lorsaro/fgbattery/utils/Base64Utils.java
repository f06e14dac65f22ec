/*
 * Converts text to and from Base64 through its UTF-8 bytes.
 */
package com.lorsaro.fgbattery.utils;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;

public class Base64Utils {
    /**
     * Base64.DEFAULT breaks long output into lines and ends it with a newline; a null argument
     * throws NullPointerException.
     */
    public static String encodeToString(String wods) {
        try {
            return Base64.encodeToString(wods.getBytes("UTF-8"),Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String setDecrypt(String words){
        try {
            // Malformed Base64 makes decode throw IllegalArgumentException, which the catch below
            // does not handle; the decoded text is logged before it is returned.
            String neworlds=new String(Base64.decode(words,Base64.NO_WRAP),"utf-8");
            Log.i("Tag","decode wrods = "+neworlds);
            return neworlds;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

}

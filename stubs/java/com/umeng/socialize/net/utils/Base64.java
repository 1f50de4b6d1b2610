// Stand-in for UMeng share's Base64: only the members this app calls, on android.util.Base64.
package com.umeng.socialize.net.utils;

public class Base64 {
    public static byte[] decodeBase64(String s) {
        return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
    }

    /** One line with no breaks; null for null. */
    public static String encodeBase64String(byte[] data) {
        return data == null ? null : android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}

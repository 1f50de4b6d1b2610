// Stand-in for JPush's JPushInterface: only the members this app calls. No push service is
// reached; the state they set is kept in the SharedPreferences "jpush" (keys "stopped", "alias").
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
    }

    private static android.content.SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}

// Stand-in for UMeng share's UMShareAPI: only the members this app calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** No platform app is ever started (see ShareAction), so no result comes back to hand on. */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}

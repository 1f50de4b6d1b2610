// Stand-in for ARouter's ARouter: only the members this app calls.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Resolves a path through its group: "/main/X" is in com.alibaba.android.arouter.routes.ARouter$$Group$$main,
 * which is loaded by name the first time a path of that group is asked for.
 */
public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();
    private static Context sContext;
    private final Map<String, RouteMeta> mRoutes = new HashMap<>();
    private final Set<String> mLoadedGroups = new HashSet<>();

    private ARouter() {
    }

    /** The application starts routes navigated to without a context. */
    public static void init(Application application) {
        sContext = application;
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Starts the activity of the postcard's path; an unknown path is logged and skipped. */
    public Object navigation(Context context, Postcard postcard) {
        RouteMeta meta = find(postcard.getPath());
        if (meta == null) {
            Log.w(TAG, "No route found for " + postcard.getPath());
            return null;
        }
        Context from = context != null ? context : sContext;
        Intent intent = new Intent(from, meta.getDestination());
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
        return null;
    }

    private synchronized RouteMeta find(String path) {
        int end = path.indexOf('/', 1);
        if (!path.startsWith("/") || end < 0) return null;
        String group = path.substring(1, end);
        if (mLoadedGroups.add(group)) {
            try {
                ((IRouteGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group)
                        .newInstance()).loadInto(mRoutes);
            } catch (Exception e) {
                Log.w(TAG, "No route group " + group, e);
            }
        }
        return mRoutes.get(path);
    }
}

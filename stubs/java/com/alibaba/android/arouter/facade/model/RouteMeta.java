// Stand-in for ARouter's RouteMeta: only the members this app calls.
package com.alibaba.android.arouter.facade.model;

import com.alibaba.android.arouter.facade.enums.RouteType;

import java.util.Map;

public class RouteMeta {
    private final Class<?> destination;

    private RouteMeta(Class<?> destination) {
        this.destination = destination;
    }

    /** Only the destination is kept: every route of this app is an activity without parameters. */
    public static RouteMeta build(RouteType type, Class<?> destination, String path, String group,
                                  Map<String, Integer> paramsType, int priority, int extra) {
        return new RouteMeta(destination);
    }

    public Class<?> getDestination() {
        return destination;
    }
}

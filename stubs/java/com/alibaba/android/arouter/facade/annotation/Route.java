// Stand-in for ARouter's @Route: only the members this app calls.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks an activity's route path; the route tables are the ARouter$$Group$$ classes in the source. */
@Target(ElementType.TYPE)
public @interface Route {
    String path();
}

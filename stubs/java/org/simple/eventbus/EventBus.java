// Stand-in for AndroidEventBus's EventBus: only the members this app calls. The app posts no
// event and has no subscriber methods, so registering only records the object.
package org.simple.eventbus;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final Set<Object> subscribers = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}

/*
 * Wraps the default EventBus in static calls, so callers need no reference to the bus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one EventBus. register skips an object already registered; unregister skips one
 * that is not.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            // EventBus.register throws for an object that is already registered; the check above
            // avoids that.
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void postSticky(Object event) {
        // A sticky event stays on the bus, so a subscriber that registers later still receives the
        // latest one of its type until it is removed.
        EventBus.getDefault().postSticky(event);
    }

    public static void removeStickyEvent(Object event) {
        // Removes the event only if it equals the current sticky event of its type. The class
        // overload below removes whatever is stored for that type.
        EventBus.getDefault().removeStickyEvent(event);
    }

    public static <T> void removeStickyEventOfType(Class<T> eventType) {
        EventBus.getDefault().removeStickyEvent(eventType);
    }
}

/*
 * Looks up event-bus subscriber metadata for a given class.
 */
package unnamed;

import org.greenrobot.eventbus.meta.SubscriberInfo;

public interface TypeResolver {
    SubscriberInfo resolve(Class<?> type);
}

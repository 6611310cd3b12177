/*
 * A Gson object constructor that returns a new empty ConcurrentSkipListMap, a sorted concurrent
 * map, on every construct call; the owner is stored but unused.
 */
package unnamed;

import java.util.concurrent.ConcurrentSkipListMap;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.ConstructorConstructor;

public class SkipListMapFactory implements ObjectConstructor {
    public final ConstructorConstructor owner;

    public SkipListMapFactory(ConstructorConstructor owner) {
        this.owner = owner;
    }

    @Override
    public Object construct() {
        return new ConcurrentSkipListMap<>();
    }
}

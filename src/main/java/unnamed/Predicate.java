/*
 * A single boolean test on one object; what true means is left to each implementation.
 */
package unnamed;

public interface Predicate<T> {
    boolean execute(T obj);
}

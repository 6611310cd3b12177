/*
 * A contract for supplying the dependencies of a given instance.
 */
package unnamed;

public interface Injector<T> {
	void inject(T instance);
}

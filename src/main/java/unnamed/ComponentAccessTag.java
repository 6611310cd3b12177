package unnamed;

/**
 * Marks the constructors a component builder alone may call.
 */
public final class ComponentAccessTag {
}

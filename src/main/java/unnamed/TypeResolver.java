package unnamed;

/**
 * Maps a runtime class to the handler used for values of that type.
 */
public interface TypeResolver {
    TypeHandler resolve(Class<?> type);
}

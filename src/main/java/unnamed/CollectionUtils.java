package unnamed;

import java.util.Collection;

public class CollectionUtils
{

    /**
     * Null-safe. A null or already-empty collection is left alone, so clear() is called only on
     * non-empty ones.
     */
    public static void clearIfNotEmpty( Collection<?> coll )
    {
        if ( isNotEmpty( coll ) )
        {
            coll.clear();
        }
    }

    /**
     * Nullsafe variant of {@code coll.size()}.
     *
     * @param coll
     *            The collection to check
     * @return The collection size or 0 if the given collection is {@code null}.
     */
    public static int sizeOf( Collection<?> coll )
    {
        return isNotEmpty( coll ) ? coll.size() : 0;
    }

    /**
     * Null-safe check if the specified collection is not empty.
     * <p>
     * Null returns false.
     *
     * @param coll
     *            the collection to check, may be null.
     * @return true if non-null and size > 0.
     */
    public static boolean isNotEmpty( Collection<?> coll )
    {
        return !( coll == null || coll.isEmpty() );
    }
}

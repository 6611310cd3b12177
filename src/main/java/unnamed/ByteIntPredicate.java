package unnamed;

/**
 * Two-argument predicate on a byte and an int, with no boxing.
 */
public interface ByteIntPredicate
{

    /**
     * Tests the specified values.
     *
     * @param value1
     *            The first value to test.
     * @param value2
     *            The second value to test.
     * @return <code>true</code> if the values match the criteria, otherwise
     *         <code>false</code>.
     */
    boolean test( byte value1, int value2 );
}

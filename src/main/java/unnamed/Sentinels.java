package unnamed;

/**
 * Sentinel values for indices.
 */
public class Sentinels {
    /**
     * Negative, so it can never be mistaken for a real array index.
     */
    public final static int NOT_FOUND = -1;

}

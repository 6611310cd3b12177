package unnamed;

/**
 * Interface for procedures with two arguments: a byte and a float.
 */
public interface FloatByteFilter {
    /**
     * Called once per key and value; the boolean tells the caller whether to accept the pair.
     */
    public boolean accept(byte key, float value);
}

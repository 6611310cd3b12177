package unnamed;

/**
 * Maps one long to another on primitives, so no boxing is involved.
 */
public interface LongTransform {
    long apply(long value);
}

/*
 * A test that takes two floats and answers true or false.
 */
package unnamed;

public interface FloatPairPredicate {

    boolean accept(float a, float b);

}

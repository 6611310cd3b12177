package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * CLASS retention keeps it in class files but hides it from runtime reflection.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Option {

    /**
     * Defaults to TWO, which is 2.
     */
    int otherwise() default TWO;

    int TWO = 2;

    int THREE = 3;

    int FOUR = 4;

    int FIVE = 5;

}

/*
 * Annotation with an int setting that defaults to PRIVATE. CLASS retention keeps it in class files
 * but out of runtime reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Option {

    /**
     * Defaults to PRIVATE.
     */
    int otherwise() default PRIVATE;

    int PRIVATE = 2;

    int PACKAGE_PRIVATE = 3;

    int PROTECTED = 4;

    int NONE = 5;

}

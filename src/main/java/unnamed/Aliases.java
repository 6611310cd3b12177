/*
 * Method-only annotation holding alias strings, empty when none are given.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface Aliases
{
    String[] value() default {};
}

/*
 * Runtime-retained annotations for types. DependencyGraph lists dependency and module classes,
 * both empty by default. The two nested annotations declare no elements, so they can only tag a
 * type.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DependencyGraph {

    Class<?>[] dependencies() default {};

    Class<?>[] modules() default {};

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface ComponentMarker {

    }

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface ScopeMarker {

    }
}

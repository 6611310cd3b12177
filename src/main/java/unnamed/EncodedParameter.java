/*
 * Runtime-visible parameter annotation with an encoded flag, false by default, which reflective
 * code can read for each parameter.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 是否编码
 * EncodedParameter
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedParameter {
  boolean encoded() default false;
}

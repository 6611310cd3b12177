package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Marks a method as an event subscriber.
 *
 * @see ThreadMode
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
	/**
	 * Thread in which the subscriber method will be called. Default: {@link ThreadMode#POSTING}.
	 */
	ThreadMode threadMode() default ThreadMode.POSTING;

	/**
	 * Whether the subscriber receives sticky events. Default: false.
	 */
	boolean sticky() default false;

	/**
	 * Subscriber priority. The default priority is 0.
	 */
	int priority() default 0;
}

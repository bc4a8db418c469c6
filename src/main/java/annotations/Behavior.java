package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a method that changes the behaviour or state of its object.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Behavior {
}

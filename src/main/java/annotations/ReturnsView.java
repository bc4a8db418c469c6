package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a method that returns a view.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ReturnsView {
}

package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that holds a colour resource id.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ColorRes {
}

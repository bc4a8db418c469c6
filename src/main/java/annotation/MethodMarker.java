package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a method that is part of a class's callable surface (hooks and entry points).
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface MethodMarker {
}

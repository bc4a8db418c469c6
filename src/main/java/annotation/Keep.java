package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class or member that must be kept as it is (read by reflection or from JSON).
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Keep {
}

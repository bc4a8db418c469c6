package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a static method that builds an instance.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface FactoryMethod {
}

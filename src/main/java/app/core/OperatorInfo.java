package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes an infix operator of the calculator like {@link OperatorSpec}: a higher precedence
 * binds tighter.
 */
@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface OperatorInfo {
    int precedence();

    boolean leftAssociative() default true;
}

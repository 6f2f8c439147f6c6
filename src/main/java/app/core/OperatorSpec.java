/*
 * Runtime-visible annotation for types that gives a precedence, which is required, and
 * left-associative (default true) and lazy-operand (default false) flags.
 */
package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface OperatorSpec {
    int precedence();

    boolean leftAssociative() default true;

    boolean operandsLazy() default false;
}

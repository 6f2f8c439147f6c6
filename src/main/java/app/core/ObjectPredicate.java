package app.core;

import java.util.function.Predicate;

/** A test on any object (java.util.function.Predicate). */
public interface ObjectPredicate extends Predicate<Object> {
}

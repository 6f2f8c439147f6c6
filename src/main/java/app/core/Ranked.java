/*
 * A Comparable interface adding a rank getter and two ordering checks.
 */
package app.core;

public interface Ranked extends Comparable {
    int getRank();

    boolean isAfter(Object obj);

    boolean isBefore(Object obj);
}

/*
 * Three grouping choices, declared in order INDIVIDUAL, CATEGORY, FALLBACK.
 */
package app.core;

public enum ButtonGrouping {
    INDIVIDUAL,
    CATEGORY,
    FALLBACK;
}

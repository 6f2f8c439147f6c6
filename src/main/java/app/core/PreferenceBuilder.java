/*
 * Fluent setter contract in which each call returns a builder, so calls can be chained.
 */
package app.core;

public interface PreferenceBuilder {
    PreferenceBuilder setEnabled(boolean enabled);

    PreferenceBuilder setTitle(String title);
}

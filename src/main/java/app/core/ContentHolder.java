/*
 * Holds a single ButtonFactory, fixed at construction, for code that needs it.
 */
package app.core;

public final class ContentHolder {
    public final ButtonFactory factory;

    public ContentHolder(ButtonFactory factory) {
        this.factory = factory;
    }
}

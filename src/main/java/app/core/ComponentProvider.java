/*
 * Looks up components by class: a presence check and a fetch.
 */
package app.core;

public interface ComponentProvider {
    boolean hasComponent(Class cls);

    ComponentInstance getComponent(Class cls);
}

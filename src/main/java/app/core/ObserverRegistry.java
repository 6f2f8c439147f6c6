/*
 * Keeps observers in insertion order, each stored once however often it is added.
 */
package app.core;

import java.util.LinkedHashSet;

public abstract class ObserverRegistry extends ObserverBase {

    public final LinkedHashSet observers = new LinkedHashSet();

}

/*
 * Holds process-wide static integration state: an enabled flag that starts true, a sorted pending
 * set and a nullable completion callback.
 */
package app.core;

import java.util.TreeSet;

import ninja.sesame.lib.bridge.v1.IntegrationOnComplete;

public abstract class IntegrationState {
    public static boolean enabled = true;
    public static final TreeSet pending = new TreeSet<>();
    public static IntegrationOnComplete onComplete = null;
}

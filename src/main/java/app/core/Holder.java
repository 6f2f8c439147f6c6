/*
 * Carries one LauncherContext2 reference, fixed at construction.
 */
package app.core;

public final class Holder {

    public final LauncherContext2 value;

    public Holder(LauncherContext2 value) {
        this.value = value;
    }
}

/*
 * Exposes the shared ActionsCompanion singleton as a constant on the interface.
 */
package app.core;

public interface LauncherActions {
  ActionsCompanion Companion = ActionsCompanion.INSTANCE;
}

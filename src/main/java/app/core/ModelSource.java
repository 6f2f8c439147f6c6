package app.core;

/** The item model the widget binder stores the added widgets in (LauncherModel2). */
public interface ModelSource {
}

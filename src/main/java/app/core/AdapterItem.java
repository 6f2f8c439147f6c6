package app.core;

/** An item of a list adapter that the widget binder resolves against the stored widgets. */
public interface AdapterItem {
}

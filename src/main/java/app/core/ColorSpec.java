package app.core;

/** A colour given to a row (ResourcePair's second part, the preferences in the module; an app row's override). */
public interface ColorSpec {
}

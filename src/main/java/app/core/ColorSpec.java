package app.core;

/** A colour given to a row (ResourcePair, an app row's override). */
public interface ColorSpec {
}

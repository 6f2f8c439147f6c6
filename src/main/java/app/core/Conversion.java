package app.core;

/** What a row's button runs with the context it is tapped in. */
public interface Conversion extends Function1Like {
}

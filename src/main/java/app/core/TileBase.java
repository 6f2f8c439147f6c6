/*
 * Abstract subclass of ErrorReporter that declares nothing of its own.
 */
package app.core;

import shared.ErrorReporter;

public abstract class TileBase extends ErrorReporter {
}

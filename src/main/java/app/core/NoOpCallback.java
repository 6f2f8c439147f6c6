/*
 * Implements DialogListener2 while declaring no members of its own.
 */
package app.core;

public final class NoOpCallback implements DialogListener2 {
}

/*
 * Declares an interface that joins the NamedContent and ContentReceiver contracts and adds no
 * members of its own.
 */
package app.core;

public interface ContentSource extends NamedContent, ContentReceiver {
}

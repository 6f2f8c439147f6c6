package app.core;

import com.google.firebase.components.ComponentContainer;

/**
 * The container a Lookup resolves its value from (firebase-components' ComponentContainer).
 */
public interface LookupKey extends ComponentContainer {
}

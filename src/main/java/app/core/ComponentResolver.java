package app.core;

import com.google.firebase.components.ComponentContainer;

/** Builds one component from the others that Firebase's component container holds. */
public interface ComponentResolver {

    Object resolve(ComponentContainer container);
}

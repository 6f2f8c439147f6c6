package app.core;

import com.google.firebase.components.ComponentFactory;

/** Firebase's {@link ComponentFactory}, here making executor-backed components. */
public interface ExecutorFactory extends ComponentFactory<Object> {
}

package app.core;

/** The store of screens' contents; part of TransitionParams and ScreenDependencies. */
public interface ScreenRepository {
}

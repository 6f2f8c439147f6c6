package app.core;

/** The object a LazyLogger locks on while it creates its logger. */
public final class LockHolder {
}

/*
 * Gives subclasses checked access to one SessionSource's iterator, handle and cursor. Each getter
 * passes the field to SessionSource.checkInitialized before returning it.
 */
package app.core;

public abstract class SessionHolder extends ViewPropertyAccessor {
  public final SessionSource source;

  public SessionHolder(SessionSource source) {
    // source must be non-null, because its owner is read before the field is set.
    super(source.owner);
    this.source = source;
  }

  public final SessionIterator getSession() {
    SessionIterator iterator = source.iterator;
    SessionSource.checkInitialized(iterator);
    return iterator;
  }

  public final SessionHandle getHandle() {
    SessionHandle handle = source.handle;
    SessionSource.checkInitialized(handle);
    return handle;
  }

  public final SessionCursor getCursor() {
    SessionCursor cursor = source.cursor;
    SessionSource.checkInitialized(cursor);
    return cursor;
  }
}

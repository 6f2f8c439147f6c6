/*
 * Guards one lazily opened Session behind a single lock object. acquire creates the session
 * through the factory on first use, and close marks the holder closed and closes any session
 * already opened. acquire or getDefaultValue after close fail with IllegalStateException. All
 * three methods touch closed and session only while holding lock, so when close races an acquire,
 * either close sees the new session or acquire refuses to create one.
 */
package app.core;

import java.io.Closeable;

public final class CloseableHolder implements HolderApi {
    public final HolderOwner owner;
    public final Factory factory;
    public final Object lock;
    public boolean closed;
    public Session session;

    public CloseableHolder(Session session, Factory factory, HolderOwner owner) {
        this.factory = factory;
        this.owner = owner;
        this.lock = new Object();
        this.session = session;
    }

    @Override
    public final HolderOwner getOwner() {
        return this.owner;
    }

    @Override
    public final Factory getFactory() {
        return this.factory;
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            this.closed = true;
            Closeable session = this.session;
            if (session != null) {
                // Unchecked exceptions from closing reach the caller, checked ones are dropped,
                // and closed stays true either way.
                try {
                    session.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final Session acquire() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            Session current = this.session;
            if (current == null) {
                // Opened lazily on first use
                Factory factory = this.factory;
                // The new source is wrapped in a SessionImpl and cached in session, so each later
                // acquire returns that same instance.
                SessionSource source = factory.create(null);
                Session session = new SessionImpl(source);
                this.session = session;
                return session;
            }
            return current;
        }
    }

    @Override
    public final SourceMetadata getDefaultValue() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        }
        // Once the closed check passes, the answer is always null.
        return null;
    }
}

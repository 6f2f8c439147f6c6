/*
 * Loads a result for a URI: load resets the source's byte count, runs a LoadTask's loader with the
 * listener, then asks fetcher for the result of the source URI and stores it in the volatile
 * result field so other threads can read it. The task is closed in finally, whether loading
 * succeeds or throws.
 */
package app.core;

import android.net.Uri;

import java.io.IOException;
import java.util.Objects;

public final class MediaLoadable implements Loadable {

  public MediaLoadable(
      UriSource uriSource,
      LoadListener listener,
      int priority,
      UriFetcher fetcher) {
    this.source = new DataSpecHolder(uriSource);
    this.listener = listener;
    this.priority = priority;
    this.fetcher = fetcher;
    // Each instance takes the next value of the shared counter.
    this.sequenceId = UriRequest.nextId.getAndIncrement();
  }

  @Override
  public final void cancelLoad() {
    // Intentionally empty.
  }

  @Override
  public final void load() throws IOException {
    // Opens the source and fetches the result.
    DataSpecHolder source = this.source;
    source.bytesLoaded = 0L;

    LoadTask task = new LoadTask(source, this.listener);
    try {
      task.loader.load(task.listener);
      task.loaded = true;
      Uri uri = source.spec.getUri();
      Objects.requireNonNull(uri);
      Object result = this.fetcher.fetch(uri, task);

      this.result = result;
    } finally {
      TaskCloser.close(task);
    }
  }

  public final DataSpecHolder source;
  public final LoadListener listener;
  public final int priority;
  public final UriFetcher fetcher;
  public final long sequenceId;

  public volatile Object result;

}

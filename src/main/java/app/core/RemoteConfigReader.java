/*
 * Takes its store from the dependency container. fetch builds a fetch chain and hands success to
 * FetchResultHandler on a background executor. getValue looks a key up first in the remote
 * snapshot, telling each registered listener when it is found there, then in the local snapshot.
 * It returns only remotely sourced values (type 2), so local-only or missing keys yield null. The
 * typed getters convert that value, logging conversion errors and returning null instead of
 * throwing.
 */
package app.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import com.google.android.gms.tasks.Task;

import org.json.JSONException;

/**
 * Reads values from the remote configuration store,
 * and provides a convenient API.
 */
public final class RemoteConfigReader {

  public static final RemoteConfigCompanion Companion = new RemoteConfigCompanion();
  public final JsonCodec settingsSource;
  public final ListenerList cache;
  public final RemoteConfigStore store;

  public RemoteConfigReader(JsonCodec settingsSource) {
    this.settingsSource = settingsSource;
    this.store = ((ConfigDependency) CompositeDependency.getContainer().get(ConfigDependency.class))
        .getStore();
    this.cache = new ListenerList();
  }

  public final void fetch(boolean cachePolicy) {
    // A true cachePolicy sets the minimum fetch interval to 0, and false sets it to 43200. The
    // value goes to FetchContinuation with the headers.
    long minimumInterval = cachePolicy ? 0L : 43200L;
    FetchHandler fetchHandler = this.store.fetchHandler;
    // Copying the custom headers keeps the added fetch-type header out of fetchHandler's own map.
    HashMap headers = new HashMap<>(fetchHandler.customHeaders);
    headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
    Task cached = fetchHandler.fetchedCache.load();
    FetchContinuation continuation = new FetchContinuation(fetchHandler, minimumInterval, headers);
    Task fetched = cached.continueWithTask(fetchHandler.executor, continuation)
        .onSuccessTask(DirectExecutor.INSTANCE, new IndexedCallback(25));
    DispatcherBase defaultDispatcher = DispatcherDefaults.DEFAULT;
    fetched.onSuccessTask(ErrorReporter.toExecutor(SharedDispatchers.background),
        new FetchResultHandler(this));
  }

  public final Long getLong(String key) {
    Long ret = null;
    ConfigValue value = this.getValue(key);
    if (value != null) {
      try {
        int type = value.type;
        long parsed;
        if (type == 0) {
          parsed = 0L;
        } else {
          // The text is trimmed before parsing, so " 42 " gives 42. Text like "abc" is rethrown as
          // IllegalArgumentException, then logged, and null is returned.
          String trimmed = (type == 0 ? "" : value.value).trim();
          try {
            parsed = Long.valueOf(trimmed);
          } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + trimmed + "] cannot be converted to a long.", e);
          }
        }
        ret = parsed;
      } catch (IllegalArgumentException e) {
        ErrorReporter.logThrowable(e);
      }
    }
    return ret;
  }

  public final List getList(String key) {
    // A missing key gives null, an empty string gives the shared empty list, and "a,b" splits on
    // commas into "a" and "b".
    String it = this.getString(key);
    return it != null ?
        it.length() != 0 ? TextSplitter.split(it, new String[]{","}) :
            EmptyLists.EMPTY :
        null;
  }

  public final String getString(String key) {
    ConfigValue value = this.getValue(key);
    if (value != null) {
      if (value.type == 0) {
        return "";
      }
      return value.value;
    }
    return null;
  }

  public final ConfigValue getValue(String key) {
    ConfigGetHandler source = this.store.source;
    ConfigCache remoteSnapshot = source.remote.getSnapshot();
    String str;
    // A JSONException, such as for an absent key, is treated as no remote value.
    if (remoteSnapshot != null) {
      try {
        str = remoteSnapshot.json.getString(key);
      } catch (JSONException e) {
        str = null;
      }
    } else {
      str = null;
    }
    ConfigValue result;
    if (str != null) {
      ConfigCache snapshot = source.remote.getSnapshot();
      if (snapshot != null) {
        HashSet listeners = source.listeners;
        // The listener set is walked under its own lock, but each notification runs later on the
        // executor. Every successful remote read notifies again.
        synchronized (listeners) {
          for (ConfigListener listener : (HashSet<ConfigListener>) source.listeners) {
            source.executor.execute(new ListenerNotifier(listener, key, snapshot, 1));
          }
        }
      }
      result = new ConfigValue(str, 2);
    } else {
      ConfigCache localSnapshot = source.local.getSnapshot();
      String value;
      if (localSnapshot != null) {
        try {
          value = localSnapshot.json.getString(key);
        } catch (JSONException e) {
          value = null;
        }
      } else {
        value = null;
      }

      if (value != null) {
        result = new ConfigValue(value, 1);
      } else {
        result = new ConfigValue("", 0);
      }
    }

    // Local and default results are dropped here, so only type 2 values reach the getters.
    return result.type == 2 ? result : null;
  }

  public final Boolean getBoolean(String key) {
    Boolean ret = null;
    ConfigValue value = this.getValue(key);
    if (value != null) {
      try {
        // A conversion failure raised as IllegalArgumentException is logged, and null is returned.
        ret = Boolean.valueOf(value.asBoolean());
      } catch (IllegalArgumentException e) {
        ErrorReporter.logThrowable(e);
      }
    }
    return ret;
  }

  public final Integer getInt(String key) {
    Integer result;
    Long longValue = this.getLong(key);
    if (longValue != null) {
      // The narrowing cast keeps the low 32 bits, so 4294967297 becomes 1.
      result = (int) longValue.longValue();
    } else {
      result = null;
    }

    return result;
  }
}

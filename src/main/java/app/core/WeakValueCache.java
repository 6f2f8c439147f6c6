/*
 * Two-tier cache guarded by one lock: a strong LRU cache is checked first, then per-key lists of
 * weak references. A hit from either tier whose value reports itself invalid is evicted from both
 * tiers but still returned. size and trimToSize act only on the LRU tier, while remove2 and clear2
 * empty both.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class WeakValueCache {
  public final LruCache lruCache;
  public final WeakReferenceMap weakReferences;
  public final Object lock;

  public WeakValueCache(LruCache lruCache, WeakReferenceMap weakReferences) {
    this.lruCache = lruCache;
    this.weakReferences = weakReferences;
    this.lock = new Object();
  }

  public final long size() {
    synchronized (lock) {
      return lruCache.size();
    }
  }

  public final void remove2(CacheKey key) {
    synchronized (lock) {
      lruCache.remove(key);
      ((LinkedHashMap) weakReferences.entries).remove(key);
    }
  }

  public final CacheResult get2(CacheKey key) {
    CacheResult result;
    synchronized (lock) {
      CacheResult value = lruCache.get(key);
      if (value != null) {
        result = value;
      } else {
        result = null;
        WeakReferenceMap weakReferences = this.weakReferences;
        ArrayList entries = (ArrayList) ((LinkedHashMap) weakReferences.entries).get(key);
        if (entries != null) {
          int size = entries.size();
          // first entry whose referent is still alive wins
          for (int i = 0; i < size; i++) {
            WeakEntry entry = (WeakEntry) entries.get(i);
            CachedImage cached = (CachedImage) entry.reference.get();
            // A cleared reference gives null and the scan moves on to the next entry.
            CacheResult weakValue = cached != null ? new CacheResult(cached, entry.extras) : null;
            if (weakValue != null) {
              result = weakValue;
              break;
            }
          }
          // Runs whenever the key had a weak list, whether or not a live entry was found.
          weakReferences.cleanUpIfNeeded();
        }
      }
      if (result != null) {
        if (!result.value.isValid()) {
          // remove2 re-enters the same lock, which Java monitors allow.
          remove2(key);
        }
      }
    }
    return result;
  }

  public final void clear2() {
    synchronized (lock) {
      lruCache.clear();
      WeakReferenceMap weakReferences = this.weakReferences;
      // The weak map's operation counter is reset together with its entries.
      weakReferences.operationCount = 0;
      ((LinkedHashMap) weakReferences.entries).clear();
    }
  }

  public final void trimToSize(long size) {
    synchronized (lock) {
      // Only the LRU tier is trimmed; weak entries are left as they are.
      lruCache.trimToSize(size);
    }
  }
}

/*
 * Runnable that performs one deferred delivery, chosen by type, using target, index and payload
 * fixed at construction. Type 0 hands a launcher value to a result registry by request id. Type 1
 * reports a send-intent failure to the registry as an activity result. Type 2 forwards a
 * serializable payload to a dispatcher. Any other type notifies each non-cancelled record in a
 * callback set.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchTask3 implements Runnable {
    public final int type;
    public final Object target;
    public final int index;
    public final Object payload;

    public DispatchTask3(int index, int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                Object value = ((LauncherWrapper)this.payload).value;
                ResultRegistry registry = (ResultRegistry)this.target;
                int id = this.index;

                // A request id with no registered key is dropped without any effect.
                String key = (String) registry.requestToKey.get(id);
                if (key != null) {
                    RegistryEntry entry = (RegistryEntry) registry.keyToEntry.get(key);
                    ResultCallback callback = entry != null ? entry.callback : null;

                    // With no live callback, the value is stored under the key and the key is
                    // removed from pending results. With a callback, the value is delivered only
                    // if the key was still pending, so a repeated delivery for the same key is
                    // skipped unless the key is added again.
                    if (callback == null) {
                        registry.pendingResults.remove(key);
                        registry.keyValues.put(key, value);
                    } else {
                        // callback != null
                        ResultCallback cb = callback;
                        if (registry.pendingKeys.remove(key)) {
                            cb.onResult(value);
                        }
                    }
                }
                break;
            }
            // The result code 0 passed below is Activity.RESULT_CANCELED, and the exception
            // travels as an Intent extra.
            case 1: {
                // Create Intent with ACTION_INTENT_SENDER_REQUEST and extra SEND_INTENT_EXCEPTION
                Intent intent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                                (IntentSender.SendIntentException) this.payload);
                ((ResultRegistry)this.target).onActivityResult(this.index, 0, intent);
                break;
            }
            case 2: {
                ((ResultDispatcher)((ServiceHolder2)this.target).dispatcher)
                        .dispatch(this.index, (Serializable)this.payload);
                break;
            }
            default: {
                // A copy-on-write set iterates over a snapshot, so records added or removed during
                // this loop do not affect this pass.
                CopyOnWriteArraySet<CallbackRecord> records = (CopyOnWriteArraySet<CallbackRecord>) this.target;
                for (CallbackRecord record : records) {
                    if (!record.cancelled) {
                        // An index of -1 skips only the index callback; the record is still marked
                        // dispatched and its listener still invoked.
                        if (this.index != -1) {
                            record.callback.onIndex(this.index);
                        }
                        record.dispatched = true;
                        ((CallbackInvoker)this.payload).invoke(record.listener);
                    }
                }
                break;
            }
        }
    }
}

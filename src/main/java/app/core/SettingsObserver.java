/*
 * A ContentObserver with two modes chosen by constructor. Mode 1 holds a GradientSink and a
 * ContentResolver; each change re-reads the value through GradientSink.readValue into the sink's
 * cachedValue. Mode 0 holds a SettingsWatcher and runs on the main looper. Each change cancels the
 * job stored in owner and launches a fresh RefreshTask in the watcher's scope, so after a burst of
 * changes only the latest job is left uncancelled. The two onChange overloads route into each
 * other depending on mode.
 */
package app.core;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public final class SettingsObserver extends ContentObserver {
    // 0: relaunches the watcher's refresh task; 1: re-reads the sink's value.
    public final int mode;
    /**
     * In mode 0 this field starts null and later holds the last launched job; in mode 1 it holds
     * the sink.
     */
    public Object owner;
    public final Object source;

    public SettingsObserver(GradientSink sink, ContentResolver contentResolver, Handler handler) {
        super(handler);
        this.mode = 1;
        this.owner = sink;
        this.source = contentResolver;
    }

    public SettingsObserver(SettingsWatcher watcher) {
        super(new Handler(Looper.getMainLooper()));
        this.mode = 0;
        this.source = watcher;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        switch (this.mode) {
            case 0:
                // The one-argument callback joins the Uri overload so both callback forms restart
                // the refresh.
                onChange(z, null);
                return;
            default:
                ContentResolver contentResolver = (ContentResolver) this.source;
                GradientSink sink = (GradientSink) this.owner;
                sink.cachedValue = GradientSink.readValue(contentResolver);
                return;
        }
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean z, Uri uri) {
        switch (this.mode) {
            case 0:
                JobHandle job = (JobHandle) this.owner;
                // This check handles the first change, when no job has been launched yet.
                if (job != null) {
                    job.cancel(null);
                }
                SettingsWatcher watcher = (SettingsWatcher) this.source;
                this.owner = CoroutineLauncher.launch(watcher.scope, null, new RefreshTask(watcher, null), 3);
                return;
            default:
                // ContentObserver's default forwards to onChange(boolean), which in mode 1
                // re-reads the value.
                super.onChange(z, uri);
                return;
        }
    }
}

/*
 * A Handler whose behaviour is chosen by the kind number given at construction. Kind 0 handles
 * completion messages for asynchronous loads, and any other kind falls back to the default Handler
 * dispatch. For what == 1 it either drops the result, when the loader was cancelled or is stale,
 * or passes it to the manager's listener. In both cases it releases the loader's latch and then
 * sets its state to 3.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

public class ResourceLoadHandler extends Handler {
	public final int ResourceLoadHandler;

	public ResourceLoadHandler(Looper looper, int kind) {
		super(looper);
		this.ResourceLoadHandler = kind;
		Looper.getMainLooper();
	}

	public ResourceLoadHandler(Looper looper, int kind, boolean marker) {
		super(looper);
		this.ResourceLoadHandler = kind;
	}

	public ResourceLoadHandler(Looper looper, Callback callback, int kind) {
		super(looper, callback);
		this.ResourceLoadHandler = kind;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (this.ResourceLoadHandler) {
			case 0: {
				TaskResult wrapper = (TaskResult) msg.obj;
				int what = msg.what;
				// For what == 2 the only work is the null check that getClass performs on the
				// loader.
				if (what != 1) {
					if (what == 2) {
						wrapper.loader.getClass();
					}
				} else {
					AsyncLoadTask loader = wrapper.loader;
					Object result = wrapper.args[0];
					// If a cancelled loader is still the manager's current one, current is cleared
					// and drain runs so that queued work can go on.
					if (loader.cancelled.get()) {
						CountDownLatch latch = loader.latch;
						try {
							TaskLoader loadManager = loader.manager;
							if (loadManager.current == loader) {
								SystemClock.uptimeMillis();
								loadManager.current = null;
								loadManager.drain();
							}
						} finally {
							// countDown sits in finally, so threads waiting on the latch are
							// released even if drain throws.
							latch.countDown();
						}
					} else {
						try {
							TaskLoader loadManager = loader.manager;
							// A loader that isn't the pending one is handled like a cancelled one.
							// The pending loader passes its result to the listener only while the
							// manager isn't paused; when paused, the result is dropped and pending
							// stays set.
							if (loadManager.pending != loader) {
								if (loadManager.current == loader) {
									SystemClock.uptimeMillis();
									loadManager.current = null;
									loadManager.drain();
								}
							} else if (!loadManager.paused) {
								SystemClock.uptimeMillis();
								loadManager.pending = null;
								LoadCompleteListener listener = loadManager.listener;
								if (listener != null) {
									listener.onLoadComplete(loadManager, result);
								}
							}
						} finally {
							loader.latch.countDown();
						}
					}
					loader.state = 3;
				}
				return;
			}
			default:
				super.handleMessage(msg);
				return;
		}
	}
}

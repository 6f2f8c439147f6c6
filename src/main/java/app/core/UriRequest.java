/*
 * Declares a request type with a shared static AtomicLong that starts at zero and two
 * constructors, one taking a load listener.
 */
package app.core;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class UriRequest
{
	public static final AtomicLong nextId = new AtomicLong();

	/**
	 * A null owner throws NullPointerException, since its uri field is read.
	 */
	public UriRequest(LoadListener owner) {
		Uri uri = owner.uri;
		Map emptyMap = Collections.emptyMap();
	}

	public UriRequest() {
	}
}

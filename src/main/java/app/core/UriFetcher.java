/*
 * Loads the content at a URI for a task, possibly throwing IOException.
 */
package app.core;

import android.net.Uri;

import java.io.IOException;

public interface UriFetcher {
    Object fetch(Uri uri, LoadTask task) throws IOException;
}

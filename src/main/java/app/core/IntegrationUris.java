/*
 * Holds a content URI for a config provider's integration path, plus a mutable static text field
 * shared across the process.
 */
package app.core;

import android.net.Uri;

public abstract class IntegrationUris {
    
    public static final Uri CONTENT_URI = new Uri.Builder().scheme("content").authority("ninja.sesame.app.provider.config").path("integration").build();
    
    public static String sharedText;
}

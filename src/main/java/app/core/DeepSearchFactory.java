/*
 * Builds a DeepSearchEngine from a key, title resource, URL template, component and icon factory,
 * turning the title resource into text through the held context.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;

/** Makes DeepSearchEngines, with their titles read from the context's resources. */
public final class DeepSearchFactory {
    public final Context context;

    public DeepSearchFactory(Context context) {
        this.context = context;
    }

    public final DeepSearchEngine create(String key, int titleRes, String urlTemplate, ComponentName component, Callback2 iconFactory) {
        // The title text is read once, when the engine is made.
        return new DeepSearchEngine(key, this.context.getString(titleRes), urlTemplate, component, iconFactory);
    }
}

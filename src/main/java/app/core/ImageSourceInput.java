package app.core;

import android.content.res.AssetFileDescriptor;

import java.util.concurrent.Callable;

/**
 * Opens the asset file descriptor an ImageDecoder source reads from, each time it is called.
 */
public interface ImageSourceInput extends Callable<AssetFileDescriptor> {
}

package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import dralalio.launcher.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the wallpaper collection's images into their views: each image is downloaded and decoded
 * off the main thread, then shown if the view still waits for that address (a recycled view may
 * have been bound to another wallpaper meanwhile). A failed download leaves the view as it was.
 */
public final class WallpaperImages {
    private static final int TIMEOUT_MILLIS = 10_000;
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    /** The view tag that holds the address a view waits for. */
    private static final int R_TAG = R.id.wallpaper_image_url;

    private WallpaperImages() {
    }

    /**
     * Shows the image at the address in the view, then runs onLoaded (if given) on the main thread;
     * the view keeps the load's result (Analytics2.getLoadResult) once it shows.
     */
    public static void load(ImageView view, String url, Runnable onLoaded) {
        view.setTag(R_TAG, url);
        view.setTag(R.id.image_load_result, null);
        LOADER.execute(() -> {
            Bitmap bitmap = download(url);
            if (bitmap == null) {
                return;
            }
            view.post(() -> {
                if (url.equals(view.getTag(R_TAG))) {
                    view.setImageBitmap(bitmap);
                    view.setTag(R.id.image_load_result, new SuccessEvent(resources -> new BitmapDrawable(resources, bitmap)));
                    if (onLoaded != null) {
                        onLoaded.run();
                    }
                }
            });
        });
    }

    private static Bitmap download(String address) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            AppHelpers.logError(e, "Wallpaper image not loaded: " + address);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

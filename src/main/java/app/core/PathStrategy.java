package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Environment;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * The shared directories of a file provider: each root's name with its directory, as the
 * provider's {@code android.support.FILE_PROVIDER_PATHS} meta-data declares them.
 */
public final class PathStrategy {
    private static final String META_DATA = "android.support.FILE_PROVIDER_PATHS";

    public final String authority;
    /** Each root's name with its directory (a File). */
    public final HashMap roots = new HashMap();

    public PathStrategy(String authority) {
        this.authority = authority;
    }

    /** Reads the roots of the app's provider with this authority. */
    public static PathStrategy forAuthority(Context context, String authority) {
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo info = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("No provider with authority " + authority);
        }
        PathStrategy strategy = new PathStrategy(authority);
        XmlResourceParser parser = info.loadXmlMetaData(packageManager, META_DATA);
        if (parser == null) {
            throw new IllegalArgumentException("The provider " + authority + " has no " + META_DATA + " meta-data");
        }
        try {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                File base = baseDirectory(context, parser.getName());
                if (base == null) {
                    continue;
                }
                String path = parser.getAttributeValue(null, "path");
                File root = path == null || path.isEmpty() ? base : new File(base, path);
                strategy.roots.put(parser.getAttributeValue(null, "name"), root.getCanonicalFile());
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("The " + META_DATA + " meta-data of " + authority + " can't be read", e);
        } finally {
            parser.close();
        }
        return strategy;
    }

    /** The directory a root element of the meta-data stands on; null for an element that is no root. */
    private static File baseDirectory(Context context, String element) {
        switch (element) {
            case "root-path":
                return new File("/");
            case "files-path":
                return context.getFilesDir();
            case "cache-path":
                return context.getCacheDir();
            case "external-path":
                return Environment.getExternalStorageDirectory();
            case "external-files-path":
                return context.getExternalFilesDir(null);
            case "external-cache-path":
                return context.getExternalCacheDir();
            default:
                return null;
        }
    }

    /** Whether the path is the root itself or lies below it. */
    public static boolean isInside(String path, String root) {
        String prefix = root.endsWith("/") ? root : root + "/";
        return path.equals(root) || path.startsWith(prefix);
    }
}

/*
 * Produces one value on demand, picked by an integer id fixed at construction, from the single
 * payload object that the chosen branch casts to the type it expects. Branches build system
 * services, intents, flags, decoded images, memory caches, database helpers and repositories, or
 * run a side effect and return UnitValue.INSTANCE. Every throwable from a branch, checked ones
 * included, leaves invoke unchanged through sneakyThrow. loadIcon stands apart: it fills a
 * caller-owned map the first time each app's icon is asked for and reads from it afterwards.
 */
package app.core;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Person;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.analytics.RevenueTracker;
import dralalio.launcher.backend.weather.model.DailyTemperatures;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$Sticker$ColorPalette;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.ui.HomeActivity;

import java.io.File;
import java.util.Collections;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

/**
 * The id and payload must agree, because each case casts payload to its own type and a mismatch
 * only fails, with ClassCastException, when invoke runs; any id outside 0 to 28, negative ones
 * included, falls to the default branch.
 */
public final class SwitchingProvider implements PendingValue3 {
    /**
     * Input for the chosen branch; its runtime type depends on switchId, for example
     * SharedPreferences for 9 and a Bundle for 18.
     */
    public final Object payload;
    /**
     * Both fields are final, so an instance runs the same branch on every call.
     */
    public final int switchId;

    /**
     * Argument order is id first, then payload.
     */
    public SwitchingProvider(int i, Object obj) {
        this.switchId = i;
        this.payload = obj;
    }

    /**
     * Nothing is memoized: each call repeats the branch, building a fresh object or repeating the
     * side effect.
     */
    @Override
    public final Object invoke() {
        // One try covers the whole switch so that checked exceptions thrown inside, such as the
        // source errors rethrown in case 8, escape without being wrapped.
        try {
            switch (this.switchId) {
                case 0:
                    return (AlarmManager) ((AlarmScheduler) this.payload).context.getSystemService("alarm");
                case 1:
                    return (AnyconPreview) ((AnyconPreviewHolder) this.payload).preview;
                case 2:
                    return (Drawable) this.payload;
                case 3: {
                    // True only when a key is stored and parses to an ActiveSelection; a null key
                    // or a null parse result yields false.
                    String selectedKey = ((SelectionPreferences) ((SelectionViewModel) this.payload).preferences)
                            .getSelectedKey();
                    boolean z = false;
                    if (selectedKey != null) {
                        SelectionHolder selectionHolder = SelectionParser.parse(selectedKey);
                        if (selectionHolder != null) {
                            z = selectionHolder instanceof ActiveSelection;
                        }
                    }
                    return Boolean.valueOf(z);
                }
                case 4: {
                    // A new intent targeting the item's component is built on every call.
                    AppVoteItem item = (AppVoteItem) this.payload;
                    // The usual flags for launching an app from a launcher.
                    return new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setComponent(item.app.componentName).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                }
                case 5: {
                    Object obj3 = this.payload;
                    // The payload must be an Object[]; an array of a primitive type fails this
                    // cast.
                    return new ArraySequence(1, (Object[]) obj3);
                }
                case 6:
                    return (InputMethodManager) ((ResourceText) this.payload).getSystemService("input_method");
                case 7: {
                    int stability = BatchedNotificationsActivity.stability;
                    BatchedNotificationsActivity activity = (BatchedNotificationsActivity) this.payload;
                    // The guard avoids a second finish on an activity that is already finishing;
                    // unit is returned either way.
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                    return UnitValue.INSTANCE;
                }
                case 8: {
                    // Reads the image in one pass over a single buffered source: bounds through
                    // one peek, EXIF orientation through a second peek, then the real decode, with
                    // any flip or rotation drawn afterwards.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Metadata metadata = (Metadata) this.payload;
                    ByteSource source = metadata.asset.openSource();
                    // Errors from the underlying source are recorded on this wrapper, and the code
                    // checks errorTrackingSource.exception after each read phase and rethrows it,
                    // since decodeStream can return without surfacing a read error.
                    ErrorTrackingSource errorTrackingSource = new ErrorTrackingSource(source);
                    BufferedByteSource bufferedSource = new BufferedByteSource(errorTrackingSource);
                    // With inJustDecodeBounds set, this decode only fills outWidth, outHeight and
                    // outMimeType; reading through a peek leaves bufferedSource at its start for
                    // the later reads.
                    options.inJustDecodeBounds = true;
                    BufferedByteSource bufferedSource2 = bufferedSource.peek();
                    BitmapFactory.decodeStream(new SourceInputStream(bufferedSource2, 1), null, options);
                    Exception thrownBySource = (Exception) errorTrackingSource.exception;
                    if (thrownBySource != null) {
                        throw thrownBySource;
                    }
                    // Must be cleared before the full decode at the end, or that decode would also
                    // return no pixels.
                    options.inJustDecodeBounds = false;
                    Paint DRAWABLE_DESTINATION_PAINT = DecodePaints.PAINT;
                    String str = options.outMimeType;
                    boolean readExif;
                    // Mode 0 reads EXIF only for the listed MIME types, and a null MIME type reads
                    // nothing; any other mode reads it for every image.
                    switch (metadata.exifPolicy.mode) {
                        case 0:
                            // Only these formats carry an EXIF orientation worth reading under this policy
                            readExif = str != null && (str.equals("image/jpeg") || str.equals("image/webp")
                                    || str.equals("image/heic") || str.equals("image/heif"));
                            break;
                        default:
                            readExif = true;
                            break;
                    }
                    ImageOrientation READER_OPTIONS_DEFAULT;
                    if (readExif) {
                        boolean debug = ExifReader.DEBUG;
                        BufferedByteSource bufferedSource3 = bufferedSource.peek();
                        SourceInputStream forwardingSource = new SourceInputStream(bufferedSource3, 1);
                        ExifStream source2 = new ExifStream(forwardingSource);
                        ExifReader exifReader = new ExifReader(source2);
                        ExifEntry orientationEntry = exifReader.findAttribute("Orientation");
                        int orientation;
                        if (orientationEntry != null) {
                            try {
                                orientation = orientationEntry.intValue(exifReader.byteOrder);
                            } catch (NumberFormatException e) {
                                orientation = 1;
                            }
                        } else {
                            orientation = 1;
                        }
                        // Orientations 2, 4, 5 and 7 are the mirrored ones; 1 is used when the tag
                        // is absent or not a valid integer.
                        boolean flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                        // The tag is looked up again for rotation, and the same fallback to 1
                        // applies, so both lookups see the same value.
                        ExifEntry rotationEntry = exifReader.findAttribute("Orientation");
                        int rotationOrientation;
                        if (rotationEntry != null) {
                            try {
                                rotationOrientation = rotationEntry.intValue(exifReader.byteOrder);
                            } catch (NumberFormatException e) {
                                rotationOrientation = 1;
                            }
                        } else {
                            rotationOrientation = 1;
                        }
                        int degrees;
                        // Maps orientation to clockwise degrees: 3 and 4 give 180, 6 and 7 give
                        // 90, 5 and 8 give 270, anything else 0; orientation 7, for example,
                        // yields flipped true with 90 degrees.
                        switch (rotationOrientation) {
                            case 3:
                            case 4:
                                degrees = 180;
                                break;
                            case 5:
                            case 8:
                                degrees = 270;
                                break;
                            case 6:
                            case 7:
                                degrees = 90;
                                break;
                            default:
                                degrees = 0;
                                break;
                        }
                        READER_OPTIONS_DEFAULT = new ImageOrientation(flipped, degrees);
                    } else {
                        READER_OPTIONS_DEFAULT = ImageOrientation.NONE;
                    }
                    // The EXIF peek read from the same source, so its errors are checked before
                    // any options are committed.
                    Exception thrownAfterExif = (Exception) errorTrackingSource.exception;
                    if (thrownAfterExif != null) {
                        throw thrownAfterExif;
                    }
                    options.inMutable = false;
                    int sdkInt = Build.VERSION.SDK_INT;
                    DecodeOptions decodeOptions = metadata.options;
                    // Preferred color space is only available from API 26, and is set only when
                    // the option converts to a non-null color space.
                    if (sdkInt >= 26) {
                        DecodeKey DISALLOW_HARDWARE_CONFIG = DecodeKeys.COLOR_SPACE;
                        if (ColorSpaces.asColorSpace(OptionLookup.get(decodeOptions, DISALLOW_HARDWARE_CONFIG)) != null) {
                            BitmapOptionsHelper.setPreferredColorSpace(options,
                                    ColorSpaces.asColorSpace(OptionLookup.get(decodeOptions, DISALLOW_HARDWARE_CONFIG)));
                        }
                    }
                    options.inPremultiplied = (Boolean) OptionLookup.get(decodeOptions, DecodeKeys.PREMULTIPLIED_ALPHA);
                    Bitmap.Config config = (Bitmap.Config) OptionLookup.get(decodeOptions, DecodeKeys.BITMAP_CONFIG);
                    int rotation = READER_OPTIONS_DEFAULT.rotation;
                    boolean prohibitToUseHardware = READER_OPTIONS_DEFAULT.flipped;
                    // A flip or rotation is later drawn onto a new bitmap through a Canvas, so a
                    // null or hardware config is replaced by ARGB_8888 to get a software bitmap.
                    if ((prohibitToUseHardware || rotation > 0) && (config == null || DecodeUtils.isHardware(config))) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // RGB_565 has no alpha channel, so it is used only for JPEG, only when
                    // allowed, and only in place of ARGB_8888.
                    if ((Boolean) OptionLookup.get(decodeOptions, DecodeKeys.ALLOW_RGB_565) && config == Bitmap.Config.ARGB_8888 && Checks.equal(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    // On API 26+, when the bounds pass reported RGBA_F16 and the target isn't
                    // HARDWARE, F16 is kept instead of narrowing to the chosen config.
                    options.inPreferredConfig = sdkInt >= 26
                            && BitmapOptionsHelper.getOutConfig(options) == Bitmap.Config.RGBA_F16
                            && config != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16 : config;
                    // Unknown bounds, zero or negative, skip sampling and scaling and decode at
                    // full size.
                    if (options.outWidth <= 0 || options.outHeight <= 0) {
                        options.inSampleSize = 1;
                        options.inScaled = false;
                    } else {
                        int srcWidth = options.outWidth;
                        int srcHeight = options.outHeight;
                        // The target size applies to the image as shown, so for 90 or 270 the
                        // source sides are swapped; a 4000x3000 file with rotation 90 is treated
                        // as 3000 wide and 4000 high.
                        if (rotation == 90 || rotation == 270) {
                            srcWidth = srcHeight;
                        }
                        if (rotation == 90 || rotation == 270) {
                            srcHeight = options.outWidth;
                        }
                        TargetSize maxSize = (TargetSize) OptionLookup.get(decodeOptions, SizeKeys.MAX_SIZE);
                        TargetSize requestedSize = decodeOptions.size;
                        int scale = decodeOptions.scale;
                        // The result packs the target width in the high 32 bits and the height in
                        // the low 32 bits.
                        long packedSize = DecodeUtils.computeTargetSize(srcWidth, srcHeight, requestedSize, scale, maxSize);
                        int dstWidth = (int) (packedSize >> 32);
                        int dstHeight = (int) (packedSize & 0xFFFFFFFFL);
                        // Each ratio is rounded down to a power of two; with source 4000x3000 and
                        // target 1000x1000 the ratios 4 and 3 become 4 and 2, and ordinal 0 takes
                        // the minimum 2 while ordinal 1 takes the maximum 4.
                        int widthSample = Integer.highestOneBit(srcWidth / dstWidth);
                        int heightSample = Integer.highestOneBit(srcHeight / dstHeight);
                        int scaleOrdinal = ArrayFactory.ordinalOf(scale);
                        int sampleSize;
                        if (scaleOrdinal != 0) {
                            if (scaleOrdinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            sampleSize = Math.max(widthSample, heightSample);
                        } else {
                            sampleSize = Math.min(widthSample, heightSample);
                        }
                        // When the target exceeds the source, the integer ratio is 0 and
                        // highestOneBit(0) is 0, so the floor of 1 decodes without sampling.
                        if (sampleSize < 1) {
                            sampleSize = 1;
                        }
                        options.inSampleSize = sampleSize;
                        // Scale still needed after sampling; in the example with sample 2 and
                        // ordinal 0, widthRatio is 1000/2000 = 0.5, heightRatio is 1000/1500 ≈
                        // 0.667, and the maximum 0.667 is taken.
                        double sampled = sampleSize;
                        double widthRatio = dstWidth / (srcWidth / sampled);
                        double heightRatio = dstHeight / (srcHeight / sampled);
                        int scaleOrdinal2 = ArrayFactory.ordinalOf(scale);
                        double d;
                        if (scaleOrdinal2 != 0) {
                            if (scaleOrdinal2 != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            d = Math.min(widthRatio, heightRatio);
                        } else {
                            d = Math.max(widthRatio, heightRatio);
                        }
                        // Precision mode 2 caps the factor at 1, so the image is never enlarged in
                        // that mode.
                        if (decodeOptions.precision == 2 && d > 1.0d) {
                            d = 1.0d;
                        }
                        boolean unscaled = d == 1.0d;
                        options.inScaled = !unscaled;
                        // BitmapFactory scales by inTargetDensity divided by inDensity, so one
                        // side is pinned at Integer.MAX_VALUE and the other rounded to encode d
                        // finely; for d ≈ 0.667, inTargetDensity becomes about 0.667 times
                        // MAX_VALUE.
                        if (!unscaled) {
                            if (d > 1.0d) {
                                options.inDensity = BitmapCache.round(Integer.MAX_VALUE / d);
                                options.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                options.inDensity = Integer.MAX_VALUE;
                                options.inTargetDensity = BitmapCache.round(Integer.MAX_VALUE * d);
                            }
                        }
                    }
                    Bitmap decodeStream;
                    // This decode consumes bufferedSource itself rather than a peek; if it throws,
                    // the source is closed with the throwable attached before it is rethrown.
                    try {
                        decodeStream = BitmapFactory.decodeStream(new SourceInputStream(bufferedSource, 1), null, options);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            ToastHelper.closeWithCause(bufferedSource, th);
                        }
                    }
                    // Closed here on success; the failure path closes it in the finally above.
                    bufferedSource.close();
                    Exception thrownAfterDecode = (Exception) errorTrackingSource.exception;
                    if (thrownAfterDecode != null) {
                        throw thrownAfterDecode;
                    }
                    if (decodeStream == null) {
                        throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    }
                    Context context = decodeOptions.context;
                    // Giving the bitmap the screen's density makes the BitmapDrawable built below
                    // report the bitmap's pixel size as its intrinsic size.
                    decodeStream.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                    if (prohibitToUseHardware || rotation > 0) {
                        // Mirrors horizontally about the centre, then rotates about the centre;
                        // the mapped rectangle can start at negative coordinates, so the matrix is
                        // shifted back to the origin before drawing.
                        Matrix matrix = new Matrix();
                        float width = decodeStream.getWidth() / 2.0f;
                        float height = decodeStream.getHeight() / 2.0f;
                        if (prohibitToUseHardware) {
                            matrix.postScale(-1.0f, 1.0f, width, height);
                        }
                        if (rotation > 0) {
                            matrix.postRotate((float) rotation, width, height);
                        }
                        RectF rectF = new RectF(0.0f, 0.0f, (float) decodeStream.getWidth(), (float) decodeStream.getHeight());
                        matrix.mapRect(rectF);
                        if (!(rectF.left == 0.0f && rectF.top == 0.0f)) {
                            matrix.postTranslate(-rectF.left, -rectF.top);
                        }
                        Bitmap transformed;
                        // For 90 and 270 the output swaps width and height; a missing source
                        // config falls back to ARGB_8888.
                        if (rotation == 90 || rotation == 270) {
                            Bitmap.Config sourceConfig = decodeStream.getConfig();
                            transformed = Bitmap.createBitmap(decodeStream.getHeight(), decodeStream.getWidth(), sourceConfig == null ? Bitmap.Config.ARGB_8888 : sourceConfig);
                        } else {
                            Bitmap.Config sourceConfig = decodeStream.getConfig();
                            transformed = Bitmap.createBitmap(decodeStream.getWidth(), decodeStream.getHeight(), sourceConfig == null ? Bitmap.Config.ARGB_8888 : sourceConfig);
                        }
                        Canvas canvas = new Canvas(transformed);
                        canvas.drawBitmap(decodeStream, matrix, DecodePaints.PAINT);
                        // The decoded bitmap is recycled once drawn, and only the transformed copy
                        // is returned.
                        decodeStream.recycle();
                        decodeStream = transformed;
                    }
                    // True when the result is smaller or scaled relative to the source file,
                    // either by sampling or by density scaling.
                    boolean sampledOrScaled = options.inSampleSize > 1 || options.inScaled;
                    return new DecodedImage(Browser.wrap(new BitmapDrawable(context.getResources(), decodeStream)), sampledOrScaled);
                }
                case 9:
                    // Writes false under this tip-hide key in the given preferences.
                    ConcatHelper.putBoolean((SharedPreferences) this.payload, "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS", false);
                    return UnitValue.INSTANCE;
                case 10:
                    // A new iterator from the payload on every call.
                    return ((Iterable) this.payload).iterator();
                case 11:
                    // A one-element list holding the payload, which cannot be added to or removed
                    // from.
                    return Collections.singletonList((MigrationDatabase) this.payload);
                case 12:
                    // ":memory:" is the name SQLite reserves for a database kept in memory rather
                    // than in a file.
                    return ((DatabaseDriver) this.payload).open(":memory:");
                case 13: {
                    DailyTemperatures output = ((DailyWeatherDataPoint) this.payload).temperatures;
                    // All six daily values pass through the same conversion into a new
                    // DailyTemperatures object.
                    DailyTemperatures dailyTemperatures = new DailyTemperatures(TemperatureUnits.convert(output.day), TemperatureUnits.convert(output.min), TemperatureUnits.convert(output.max), TemperatureUnits.convert(output.night), TemperatureUnits.convert(output.evening), TemperatureUnits.convert(output.morning));
                    return dailyTemperatures;
                }
                case 14: {
                    DeepSearchDefaults deepSearchDefaults = (DeepSearchDefaults) this.payload;
                    // Builds five search engines, each from a short key, a label resource, a URL
                    // template whose %s takes the query, the component of an app for it, and a
                    // MigrationAction with its own number.
                    ComponentName componentName = new ComponentName("com.google.android.youtube", "com.google.android.youtube.app.honeycomb.Shell$HomeActivity");
                    MigrationAction migrationAction = new MigrationAction(15);
                    DeepSearchFactory factory = deepSearchDefaults.factory;
                    return CollectionMapper.mapBy((Iterable) Executors2.listOf(new DeepSearchEngine[]{factory.create("yt", R.string.deep_search_youtube, "https://www.youtube.com/results?search_query=%s", componentName, migrationAction), factory.create("t", R.string.deep_search_google_translate, "https://translate.google.com/?source=osdd#auto|auto|%s", new ComponentName("com.google.android.apps.translate", "com.google.android.apps.translate.TranslateActivity"), new MigrationAction(16)), factory.create("w", R.string.deep_search_wolfram_alpha, "https://www.wolframalpha.com/input?i=%s", new ComponentName("com.wolfram.android.alpha", "com.wolfram.android.alphalibrary.activity.SplashScreenActivity"), new MigrationAction(17)), factory.create("kb", R.string.deep_search_niagara_help, "https://help.app.example/search?query=%s", new ComponentName("dralalio.launcher", "dralalio.launcher.ui.HomeActivity"), new MigrationAction(18)), factory.create("i", R.string.deep_search_niagara_issues, "https://tracker.app.example/issues?q=is:issue+is:open+%s", new ComponentName("dralalio.launcher", "dralalio.launcher.ui.HomeActivity"), new MigrationAction(19))}), new KeySelector(12));
                }
                case 15: {
                    ProFeatureNotice d2 = (ProFeatureNotice) this.payload;
                    // Builds a search-category tip announcing a discovered pro feature, whose
                    // action carries the notice itself.
                    return ShortcutStore.buildTip(d2.context, R.string.pro_feature_discovered, null, 0, 0, null, R.drawable.ic_ip_act_niagara_pro, null, null, true, TipCategory.SEARCH, 0L, new TipAction(3, d2), 2494);
                }
                case 16: {
                    TileController controller = (TileController) this.payload;
                    // Starts the refresh on the controller's scope and returns at once, without
                    // waiting for it.
                    CoroutineLauncher.launch(controller.scope, null, new TileRefreshTask(controller, null), 3);
                    return UnitValue.INSTANCE;
                }
                case 17:
                    ((PendingValue3) this.payload).invoke();
                    return UnitValue.INSTANCE;
                case 18: {
                    // Reads the messaging user from notification extras: on API 28+ as a Person,
                    // read through the typed call on API 33+; before that from the self display
                    // name only. Null is returned when neither is present.
                    boolean atLeastP = DebugFlags.AT_LEAST_P;
                    Bundle bundle = (Bundle) this.payload;
                    Object user = null;
                    if (atLeastP) {
                        Person person = (Person) (DebugFlags.AT_LEAST_T
                                ? (Parcelable) LauncherWrapper.readParcelable(bundle, ApiCompat.personClass())
                                : bundle.getParcelable("android.messagingUser"));
                        if (person != null) {
                            user = AndroidCompat3.fromAndroidPerson(person);
                        }
                    } else {
                        CharSequence displayName = bundle.getCharSequence("android.selfDisplayName");
                        if (displayName != null) {
                            // Only the name is known on this path, so icon, uri and key stay null
                            // and both flags false.
                            AvatarData hostRole = new AvatarData();
                            hostRole.name = displayName;
                            hostRole.icon = null;
                            hostRole.uri = null;
                            hostRole.key = null;
                            hostRole.bot = false;
                            hostRole.important = false;
                            user = hostRole;
                        }
                    }
                    return user;
                }
                case 19: {
                    boolean hasHingeSensor = false;
                    if (DebugFlags.AT_LEAST_R) {
                        // A null SensorManager throws instead of answering false; below API 30 the
                        // result is always false.
                        Object sensorManager = IntentLauncher.getSystemService(((SensorSupport) this.payload).context, SensorManager.class);
                        if (sensorManager == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        // 36 is the hinge angle sensor type
                        if (((SensorManager) sensorManager).getDefaultSensor(36) != null) {
                            hasHingeSensor = true;
                        }
                    }
                    return Boolean.valueOf(hasHingeSensor);
                }
                case 20: {
                    SQLiteOpenHelper sQLiteOpenHelper;
                    DatabaseConfig databaseConfig = (DatabaseConfig) this.payload;
                    // The no-backup directory is used only on API 23+, for a named database, when
                    // requested; otherwise the name, even null, is passed through unchanged.
                    if (Build.VERSION.SDK_INT < 23 || databaseConfig.name == null || !databaseConfig.useNoBackupDirectory) {
                        sQLiteOpenHelper = new DatabaseOpenHelper(databaseConfig.context, databaseConfig.name, new DatabaseRef(21), databaseConfig.callback, databaseConfig.allowDataLossOnRecovery);
                    } else {
                        String path = new File(databaseConfig.context.getNoBackupFilesDir(), databaseConfig.name).getAbsolutePath();
                        sQLiteOpenHelper = new DatabaseOpenHelper(databaseConfig.context, path, new DatabaseRef(21), databaseConfig.callback, databaseConfig.allowDataLossOnRecovery);
                    }
                    // Write-ahead logging is set on the helper before it is returned, before any
                    // database is opened through it.
                    sQLiteOpenHelper.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLoggingEnabled);
                    return sQLiteOpenHelper;
                }
                case 21: {
                    HomeActivityCompanion homeActivityCompanion = HomeActivity.Companion;
                    // A new navigator for the payload activity is built on every call.
                    HomeNavigator homeNavigator = new HomeNavigator((HomeActivity) this.payload);
                    return homeNavigator;
                }
                case 22: {
                    Context context = (Context) ((ImageLoaderSetup) this.payload).context;
                    // The memory cache takes 20% of the app's memory class, or 15% on low-RAM
                    // devices; a failed query keeps 20%.
                    double d = 0.2;
                    try {
                        if (((ActivityManager) IntentLauncher.getSystemService(context, ActivityManager.class)).isLowRamDevice()) {
                            d = 0.15;
                        }
                    } catch (Exception unused) {
                    }
                    // The fraction must lie within 0 and 1; outside that range the branch throws
                    // below.
                    if (0.0d <= d && d <= 1.0d) {
                        CacheTracker cacheMetrics = new CacheTracker(11, (byte) 0);
                        // A memory class of 256 MB is the fallback if ActivityManager fails.
                        // FLAG_LARGE_HEAP selects the large memory class.
                        int memoryClass = 256;
                        try {
                            ActivityManager activityManager = (ActivityManager) IntentLauncher.getSystemService(context, ActivityManager.class);
                            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                                memoryClass = activityManager.getLargeMemoryClass();
                            } else {
                                memoryClass = activityManager.getMemoryClass();
                            }
                        } catch (Exception unused2) {
                        }
                        // MB is turned into bytes before scaling: with 256 and 0.2 this is 0.2 ×
                        // 268435456 = 53687091 bytes, and with 0.15 it is 40265318.
                        long maxSize = (long) (d * (memoryClass * 1048576L));
                        // A size of zero or less gets an EmptyCache instead of an LRU one.
                        StrongCache strongCache = maxSize > 0 ? new LruStrongCache(maxSize, cacheMetrics) : new EmptyCache(16, cacheMetrics);
                        // Both levels report to the same CacheTracker.
                        TwoLevelCache twoLevelCache = new TwoLevelCache(strongCache, cacheMetrics);
                        return twoLevelCache;
                    }
                    throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
                }
                case 23:
                    return (ConnectivityManager) ((BackgroundWorker) this.payload).context.getSystemService("connectivity");
                case 24: {
                    // A missing entry yields null; a SerializationException is captured as a
                    // FailureValue rather than propagated, and FailureResult.valueOrNull then
                    // unwraps the result.
                    JsonPreferenceStore store = ((RevenueTracker) this.payload).store;
                    KSerializer serializer = (KSerializer) KeyEventRevenueMap.Companion.serializer();
                    String stored = store.getString("key_event_revenue_values");
                    Object result = null;
                    if (stored != null) {
                        try {
                            result = store.json.decode(stored, serializer);
                        } catch (SerializationException e) {
                            result = new FailureValue(e);
                        }
                    }
                    KeyEventRevenueMap rect = (KeyEventRevenueMap) FailureResult.valueOrNull(result);
                    return rect;
                }
                case 25:
                    // Reads the lazily held repository from the module's dependencies.
                    return (SettingsRepository) ((SettingsModule) this.payload).dependencies.settingsRepository.getValue();
                case 26: {
                    // The client is fetched from the factory on each call, so each repository gets
                    // whatever the factory returns then.
                    ServiceClient serviceClient = (ServiceClient) ((ProviderFactory) this.payload).get();
                    ServiceRepository serviceRepository = new ServiceRepository(serviceClient);
                    return serviceRepository;
                }
                case 27: {
                    Context context = ((AppModule) this.payload).context;
                    // The application context is preferred so that storage holds no shorter-lived
                    // context; the given context is used only when that is null.
                    Context application = context.getApplicationContext();
                    if (application == null) {
                        application = context;
                    }
                    ContextStorage contextStorage = new ContextStorage(application);
                    StorageRepository storageRepository = new StorageRepository(contextStorage);
                    return storageRepository;
                }
                case 28: {
                    ResultsPanel resultsPanel = (ResultsPanel) this.payload;
                    // The adapter and the recycled view pool are both cleared so that no old item
                    // views stay held.
                    resultsPanel.emptyView.setVisibility(View.INVISIBLE);
                    resultsPanel.adapter.setItems(null);
                    RecyclerView recyclerView = resultsPanel.recyclerView;
                    // Detaching the adapter first recycles the current item views into the pool,
                    // so the clear that follows drops them too.
                    recyclerView.setAdapter(null);
                    recyclerView.getRecycledViewPool().clear();
                    return UnitValue.INSTANCE;
                }
                default: {
                    // Every id not listed above lands here, so its payload must be a
                    // CardRepository; each call builds a new preview with the OPAL palette.
                    AnyconsConfig$Sticker$ColorPalette palette = AnyconsConfig$Sticker$ColorPalette.OPAL;
                    AnyconPreview anyconPreview = new AnyconPreview(new StickerStyle(palette), (CardRepository) this.payload, null, 0, null, 0, 60);
                    return anyconPreview;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line be
            // written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on get()
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased to Throwable, so this cast checks nothing and the original throwable
        // propagates as is.
        throw (T) thrown;
    }

    /**
     * The icon of app as its tile shows it (the icon pack's, else its own), kept in cache so that a
     * slideshow's next round finds it there.
     */
    public android.graphics.drawable.Drawable loadIcon(AppScope scope, java.util.LinkedHashMap<AppId, android.graphics.drawable.Drawable> cache, AppId app) {
        // Only a miss looks up the Context from Koin and loads the icon; a null icon stored in the
        // map reads like a miss and is loaded again.
        android.graphics.drawable.Drawable icon = cache.get(app);
        if (icon == null) {
            android.content.Context context = (android.content.Context) org.koin.java.KoinJavaComponent.get(android.content.Context.class);
            icon = new AppTileItem(new AppEntry(app.getComponent(), app.getUser(), app.getTitle(), 0L)).loadIcon(context);
            // On a miss the app is appended to the map's insertion order; a cached icon is
            // returned without touching the map.
            cache.put(app, icon);
        }
        return icon;
    }
}

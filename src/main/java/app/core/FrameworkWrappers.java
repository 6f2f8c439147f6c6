/*
 * Static one-line wrappers around Android framework calls for precomputed text parameters, text
 * classification, image decoding, job scheduling and the process name, each forwarding its
 * arguments to a single platform method and returning that method's result. Builder wrappers
 * return what the builder's setter returns, so calls can be chained. The only extra logic is in
 * decodeBitmap, which rethrows any throwable without declaring it, and in newRequestBuilder, which
 * fixes the start index at zero.
 */
package app.core;

import android.app.Application;
import android.app.job.JobInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.graphics.Typeface;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.view.textclassifier.TextClassification;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class FrameworkWrappers {
    public static String getId(TextClassification tc) {
        return tc.getId();
    }

    public static TypefaceSpan createMonospaceSpan() {
        return new TypefaceSpan(Typeface.MONOSPACE);
    }

    public static void applyTargetColorSpace(ImageDecoder d, ColorSpace sr) {
        d.setTargetColorSpace(sr);
    }

    /**
     * The built Params object is discarded; only the build call on the builder happens.
     */
    public static void build(PrecomputedText.Params.Builder b) {
        b.build();
    }

    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint tp) {
        return new PrecomputedText.Params.Builder(tp);
    }

    public static PrecomputedText.Params.Builder withTextDirection(PrecomputedText.Params.Builder b, TextDirectionHeuristic td) {
        return b.setTextDirection(td);
    }

    public static TextPaint getTextPaint(PrecomputedText.Params p) {
        return p.getTextPaint();
    }

    public static void setAllocator(ImageDecoder d, int ac) {
        d.setAllocator(ac);
    }

    public static int getHyphenationFrequency(PrecomputedText.Params p) {
        return p.getHyphenationFrequency();
    }

    public static PrecomputedText.Params.Builder withBreakStrategy(PrecomputedText.Params.Builder b, int strategy) {
        return b.setBreakStrategy(strategy);
    }

    public static int getBreakStrategy(PrecomputedText.Params p) {
        return p.getBreakStrategy();
    }

    /**
     * Always passes true, so this wrapper can only set the flag, never clear it.
     */
    public static void setImportantWhileForeground(JobInfo.Builder j) {
        j.setImportantWhileForeground(true);
    }

    public static void requireNetwork(JobInfo.Builder j, NetworkRequest r) {
        j.setRequiredNetwork(r);
    }

    /**
     * Argument order differs from the platform builder: the end index comes first and the text
     * second, and the range always starts at 0, so end 5 on "hello world" classifies "hello".
     */
    public static TextClassification.Request.Builder newRequestBuilder(int end, CharSequence text) {
        return new TextClassification.Request.Builder(text, 0, end);
    }

    public static List getActions(TextClassification tc) {
        return tc.getActions();
    }

    public static ImageDecoder.Source createSourceFromBuffer(ByteBuffer buffer) {
        return ImageDecoder.createSource(buffer);
    }

    public static ImageDecoder.Source createSourceFromResource(Resources res, int id) {
        return ImageDecoder.createSource(res, id);
    }

    public static ImageDecoder.Source createSourceFromAssets(AssetManager am, String fullName) {
        return ImageDecoder.createSource(am, fullName);
    }

    public static ImageDecoder.Source createSourceFromFile(File file) {
        return ImageDecoder.createSource(file);
    }

    public static Bitmap decodeBitmap(ImageDecoder.Source s, ImageDecoder.OnHeaderDecodedListener listener) {
        try {
            // ImageDecoder.decodeBitmap declares IOException; catching Throwable and passing it to
            // sneakyThrow lets this method rethrow that same exception without a throws clause, so
            // callers get it unwrapped.
            return ImageDecoder.decodeBitmap(s, listener);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void setMemorySizePolicy(ImageDecoder d, int policy) {
        d.setMemorySizePolicy(policy);
    }

    public static void setUnpremultipliedRequired(ImageDecoder d, boolean required) {
        d.setUnpremultipliedRequired(required);
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }

    public static void noOp() {
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}

/*
 * Gives Java callers static entry points to Kotlin string functions and to parcel field writers.
 * Each method forwards to a single call; only isNullOrEmpty checks the value itself. The three
 * equality names all forward to Intrinsics.areEqual, which treats two nulls as equal and otherwise
 * calls equals on the first argument.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * String helpers of the Kotlin standard library ({@link StringsKt}), null-safe equality, and the
 * SafeParcelable field writers (see {@link Objects2}) for Java callers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** The store of that file name (see {@link DataStoreDelegate}), holding what the serializer reads. */
    public static DataStoreDelegate createDataStore(String fileName, SessionConfigsSerializer serializer) {
        return new DataStoreDelegate(fileName, serializer);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        // Null counts as empty, so both null and a zero-length text give true; a text made only of
        // spaces gives false (see isBlank).
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        // True for an empty text or for one made only of whitespace characters.
        return StringsKt.isBlank(text);
    }

    public static Character firstCharacter(CharSequence text) {
        // Returns a boxed Character, which is null when text is empty.
        return StringsKt.firstOrNull(text);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    /** Splits at any of the delimiters, with no limit on the number of parts. */
    public static List<String> split(CharSequence text, char[] delimiters) {
        // The false argument is ignoreCase, so delimiters match exactly. Adjacent delimiters
        // produce empty parts: splitting "a,,b" on ',' gives [a, , b].
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * The returned int is what finishHeader later takes as start, so the two calls pair up around
     * the fields written in between.
     */
    public static int beginHeader(Parcel parcel, int id) {
        return Objects2.beginObjectHeader(parcel, id);
    }

    public static void finishHeader(Parcel parcel, int start) {
        Objects2.finishObjectHeader(parcel, start);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        Objects2.writeHeader(parcel, id, size);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        Objects2.writeString(parcel, id, value);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        Objects2.writeBundle(parcel, id, value);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        Objects2.writeParcelable(parcel, id, value, flags);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        // Unlike the other writers, this one calls SafeParcelWriter directly. Passing false means
        // a null array writes no field at all, rather than a null entry.
        SafeParcelWriter.writeByteArray(parcel, id, value, false);
    }
}

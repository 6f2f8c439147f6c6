/*
 * Static helpers for unrelated jobs: turning Java values and entity trees into JSON values,
 * reading HTTP Vary headers, building motion tracks and easing interpolators, a SHA-512
 * proof-of-work token, hashing, awaiting futures from coroutines, index checks, copying
 * collections to arrays, and pooling query objects. Nearly every method stands alone and takes its
 * inputs as parameters, so calls can come in any order. The shared state is the API_FEATURES table
 * built once in the static initializer and the PooledQuery pool, which acquireQuery reads and
 * changes only while holding its lock. The two abstract methods let subclasses read and write a
 * float on some object.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException;

import dralalio.launcher.R;

import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutionException;

import kotlin.KotlinNullPointerException;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class CommonUtils {
	/**
	 * Returned by toObjectArray for empty input; a zero-length array has no slots, so one instance
	 * can be handed to every caller.
	 */
	public static final Object[] EMPTY_OBJECTS = {};
	public static final ApiFeature SAVE_PASSWORD;
	public static final ApiFeature GET_SIGN_IN_INTENT;
	public static final ApiFeature[] API_FEATURES;

    static {
        // SAVE_PASSWORD and GET_SIGN_IN_INTENT are placed in API_FEATURES by reference, so the
        // fields and the array entries are the same objects.
        final ApiFeature auth_api_credentials_begin_sign_in = new ApiFeature("auth_api_credentials_begin_sign_in", 9L);
        final ApiFeature auth_api_credentials_sign_out = new ApiFeature("auth_api_credentials_sign_out", 2L);
        final ApiFeature auth_api_credentials_authorize = new ApiFeature("auth_api_credentials_authorize", 1L);
        final ApiFeature auth_api_credentials_revoke_access = new ApiFeature("auth_api_credentials_revoke_access", 1L);
        SAVE_PASSWORD = new ApiFeature("auth_api_credentials_save_password", 4L);
        GET_SIGN_IN_INTENT = new ApiFeature("auth_api_credentials_get_sign_in_intent", 6L);
        API_FEATURES = new ApiFeature[] { auth_api_credentials_begin_sign_in, auth_api_credentials_sign_out, auth_api_credentials_authorize, auth_api_credentials_revoke_access, SAVE_PASSWORD, GET_SIGN_IN_INTENT, new ApiFeature("auth_api_credentials_save_account_linking_token", 3L), new ApiFeature("auth_api_credentials_get_phone_number_hint_intent", 3L) };
    }

	/**
	 * Converts recursively: Integer and Long become doubles, so a Long above 2^53 loses precision;
	 * any other type, such as Float or an array, throws.
	 */
	public static JsonValue2 toJsonValue(Object obj) {
		if (obj == null) {
			return JsonValue2.NULL;
		}
		if (obj instanceof String) {
			return new JsonString((String) obj);
		}
		if (obj instanceof Double) {
			return new JsonNumber((Double) obj);
		}
		if (obj instanceof Long) {
			return new JsonNumber(((Long) obj).doubleValue());
		}
		if (obj instanceof Integer) {
			return new JsonNumber(((Integer) obj).doubleValue());
		}
		if (obj instanceof Boolean) {
			return new JsonBoolean((Boolean) obj);
		}
		if (obj instanceof Map) {
			JsonObject jsonObject = new JsonObject();
			Map<?, ?> map = (Map<?, ?>) obj;
			for (Object key : map.keySet()) {
				Object value = map.get(key);
				// The value is converted before the null-key check, so an unsupported value stored
				// under a null key still throws even though the entry is skipped.
				JsonValue2 jsonValue = toJsonValue(value);
				if (key == null) {
					continue;
				}
				String keyStr;
				// Non-string keys use toString, so an Integer key 5 becomes the JSON key "5".
				if (!(key instanceof String)) {
					keyStr = key.toString();
				} else {
					keyStr = (String) key;
				}
				jsonObject.put(keyStr, jsonValue);
			}
			return jsonObject;
		}
		if (obj instanceof List) {
			JsonArray jsonArray = new JsonArray();
			for (Object element : (List<?>) obj) {
				jsonArray.add(toJsonValue(element));
			}
			return jsonArray;
		}
		throw new IllegalArgumentException("Invalid value type");
	}

	// Collects the field names listed in all "Vary" headers, case-insensitively.
	public static Set varyFields(final HttpHeaders headers) {
		final int size = headers.size();
		Set set = null;
		for (int i = 0; i < size; i++) {
			if ("Vary".equalsIgnoreCase(headers.name(i))) {
				final String value = headers.value(i);
				if (set == null) {
					// A case-insensitive TreeSet makes "Accept" and "accept" count once and keeps
					// the first spelling seen.
					set = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
				}
				for (String field : (List<String>) StringUtils.split(value, new char[] { ',' })) {
					set.add(StringUtils.trim(field).toString());
				}
			}
		}
		// Without any Vary header the shared empty set is returned.
		if (set == null) {
			return EmptyCollections.EMPTY_SET;
		}
		return set;
	}

	// Merges the key positions of both keyframes so that start and end carry values at the same positions.
	public static MotionSpec createMergedTrack(final MotionTarget motionTarget, final MotionDescriptor motionDescriptor, final int n) {
		// The parser is built with capacity 4 and given the caller's type code before the track is
		// created with scale 1.0.
		final TrackValueParser lruCache2 = new TrackValueParser(4);
		lruCache2.type = n;
		final ArrayList track = TrackParser.createTrack(motionTarget, motionDescriptor, 1.0f, lruCache2, false);
		for (int i = 0; i < track.size(); ++i) {
			PropertyPair propertyPair = (PropertyPair) track.get(i);
			final FloatKeyframes begin = (FloatKeyframes) propertyPair.begin;
			final FloatKeyframes end = (FloatKeyframes) propertyPair.end;
			// Only pairs whose key arrays differ in length are rebuilt; equal-length pairs are
			// written back unchanged.
			if (begin != null && end != null && begin.values.length != end.values.length) {
				final int length = begin.values.length + end.values.length;
				final float[] context = new float[length];
				System.arraycopy(begin.values, 0, context, 0, begin.values.length);
				System.arraycopy(end.values, 0, context, begin.values.length, end.values.length);
				// Sorting and then dropping repeats gives the union of keys: begin {0, 0.5, 1} and
				// end {0, 1} give {0, 0, 0.5, 1, 1}, then {0, 0.5, 1}.
				Arrays.sort(context);
				// NaN compares unequal to every float, so the first sorted value always passes the
				// test below.
				float nan = Float.NaN;
				int n2 = 0;
				for (int j = 0; j < length; ++j) {
					final float a2 = context[j];
					if (a2 != nan) {
						context[n2] = a2;
						nan = context[n2];
						++n2;
					}
				}
				final float[] copyOfRange = Arrays.copyOfRange(context, 0, n2);
				propertyPair = new PropertyPair(begin.withKeys(copyOfRange), end.withKeys(copyOfRange));
			}
			track.set(i, propertyPair);
		}
		return new MotionSpec(1, track);
	}

	/**
	 * The flag chooses the scale: the ScaleUtils default when true, 1.0 when false.
	 */
	public static FloatMotionSpec createFloatTrack(final TrackInput lg, final MotionDescriptor motionDescriptor, final boolean b) {
		return new FloatMotionSpec(1, TrackParser.createTrack(lg, motionDescriptor, b ? ScaleUtils.getDefaultFloat() : 1.0f, ValueParsers.TYPE_FIVE, false));
	}

	public static MotionSpec createMotionSpec(final MotionTarget motionTarget, final MotionDescriptor motionDescriptor) {
		return new MotionSpec(3, TrackParser.createTrack(motionTarget, motionDescriptor, ScaleUtils.getDefaultFloat(), ValueParsers.TYPE_SEVEN, true));
	}

	public static MotionSpec createScaleTrack(final TrackInput lg, final MotionDescriptor motionDescriptor) {
		return new MotionSpec(2, TrackParser.createTrack(lg, motionDescriptor, 1.0f, LoggingUtils.SCALE, false));
	}

	/**
	 * Reads one control point and requires it to lie in [0, 1]: "0.4" passes, "1.2" throws; text
	 * that is not a number fails in parseFloat.
	 */
	public static float parseControlPoint(final int n, final String[] array) {
		final float float1 = Float.parseFloat(array[n]);
		if (float1 < 0.0f || float1 > 1.0f) {
			throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + float1);
		}
		return float1;
	}

	// Searches for a nonce whose SHA-512 digest over (data + timestamp + nonce) starts with at least 19 zero bits.
	public static ProofToken generateProofToken(final byte[] array) {
		try {
			final long currentTimeMillis = System.currentTimeMillis();
			// The timestamp is appended once as decimal text; each attempt then appends only the
			// nonce's decimal text.
			final byte[] bytes = String.valueOf(currentTimeMillis).getBytes(Encodings.CHARSET);
			final byte[] copy = Arrays.copyOf(array, array.length + bytes.length);
			System.arraycopy(bytes, 0, copy, array.length, bytes.length);
			final MessageDigest instance = MessageDigest.getInstance("sha512");
			long n = 0L;
			while (true) {
				final byte[] nonce = String.valueOf(n).getBytes(Encodings.CHARSET);
				final byte[] candidate = Arrays.copyOf(copy, copy.length + nonce.length);
				System.arraycopy(nonce, 0, candidate, copy.length, nonce.length);
				// digest() resets the MessageDigest, so the same instance serves every attempt.
				final byte[] digest = instance.digest(candidate);
				int n2 = 0;
				for (byte value : digest) {
					// Leading zeros of the masked byte in 32 bits minus 24 gives the zeros within
					// the 8-bit byte: 0x00 gives 8 and counting goes on, 0x1F gives 27 - 24 = 3
					// and counting stops, so digest bytes 00 00 1F total 19.
					final int n3 = Integer.numberOfLeadingZeros(value & 0xFF) - 24;
					n2 += n3;
					if (n3 != 8) {
						break;
					}
				}
				// A digest qualifies with probability about one in 524,288, so the loop has no
				// bound and runs about that many attempts on average.
				if (n2 >= 19) {
					final ProofToken proofToken = new ProofToken(n, currentTimeMillis);
					Tracer.DEFAULT.log("creating token took: " + (System.currentTimeMillis() - currentTimeMillis) + "ms");
					return proofToken;
				}
				++n;
			}
		} catch (NoSuchAlgorithmException e) {
			// The checked exception leaves undeclared through rethrow.
			throw rethrow(e);
		}
	}

	public static String md5Hex(final HashInput hashInput) throws NoSuchAlgorithmException {
		Charset charset = Encodings.CHARSET;
		// Hashes the value's bytes in Encodings.CHARSET and returns the digest as hex text.
		byte[] bytes = hashInput.value.getBytes(charset);
		MessageDigest md = MessageDigest.getInstance("MD5");
		md.update(bytes, 0, bytes.length);
		byte[] digest = md.digest();
		HexEncoder hexEncoder = new HexEncoder(digest);
		return hexEncoder.toHex();
	}

	/**
	 * Returns the new exception, built from the error code and message, without throwing it.
	 */
	public static final Exception newDomException(final DomErrorCode domErrorCode, final String s, final GetPublicKeyCredentialDomException getPublicKeyCredentialDomException) {
		return new GetPublicKeyCredentialDomException(domErrorCode, s);
	}

	// Throws any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
		// The cast is erased at runtime, so any throwable passes through; callers write "throw
		// rethrow(e)" so the compiler sees that control ends.
		throw (T) t;
	}

	public static final Object awaitResult(final CancellableTask listenableFuture, final CoroutineContinuation continuation) {
		try {
			// When the future is already complete, its result is returned directly with no
			// suspension.
			if (listenableFuture.isDone()) {
				return Results.getResult(listenableFuture);
			}
		}
		catch (ExecutionException ex) {
			final Throwable cause = ex.getCause();
			// A failure without a cause is reported as a KotlinNullPointerException with its stack
			// trace trimmed; otherwise the cause itself is thrown.
			if (cause == null) {
				final KotlinNullPointerException ex2 = new KotlinNullPointerException();
				Objects2.sanitizeStackTrace(ex2, Objects2.class.getName());
				throw ex2;
			}
			throw rethrow(cause);
		}
		// Otherwise the intercepted continuation is wrapped in a waiter, and a listener run on the
		// inline executor is attached to the future to resume it.
		final CancellableWaiter cancellableContinuation = new CancellableWaiter(1, IntrinsicsHelper.intercepted(continuation));
		listenableFuture.addListener(new ListenerRunnable(listenableFuture, cancellableContinuation, 1), InlineExecutor.INSTANCE);
		// A cancellation handler tied to the future is registered before getResult, which yields
		// the waiter's result.
		cancellableContinuation.invokeOnCancellation(new CancelHandler(3, listenableFuture));
		return cancellableContinuation.getResult();
	}

	public static int getIntAttribute(Context context, int attrId, int value) {
	    TypedValue typedValue = IntrinsicsHelper.getTypedValue(context, attrId);
	    // Type 16 is TypedValue.TYPE_INT_DEC; any other type, such as a hex integer, falls back to
	    // the given default.
	    if (typedValue != null && typedValue.type == 16) {
	        return typedValue.data;
	    }
	    return value;
	}

	public static final Object[] toObjectArray(Collection collection) {
		// The collection's size is only a first guess: the loop grows or trims the array to match
		// what the iterator really yields.
		int size = collection.size();
		if (size != 0) {
			Iterator it = collection.iterator();
			if (it.hasNext()) {
				Object[] elementData = new Object[size];
				int index = 0;
				while (true) {
					int nextIndex = index + 1;
					elementData[index] = it.next();
					if (nextIndex >= elementData.length) {
						if (!it.hasNext()) {
							return elementData;
						}
						// grow by roughly one half, capped just below the maximum array size
						int grownCapacity = ((nextIndex * 3) + 1) >>> 1;
						if (grownCapacity <= nextIndex) {
							grownCapacity = Integer.MAX_VALUE - 2;
							if (nextIndex >= grownCapacity) {
								throw new OutOfMemoryError();
							}
						}
						elementData = Arrays.copyOf(elementData, grownCapacity);
					} else if (!it.hasNext()) {
						// Fewer elements than size were seen, so the array is cut down: size 3
						// with 2 elements returns length 2.
						return Arrays.copyOf(elementData, nextIndex);
					}
					index = nextIndex;
				}
			}
		}
		return EMPTY_OBJECTS;
	}

	public static final void requireAttribute(TypedArray typedArray, int attribute) {
		if (!typedArray.hasValue(attribute)) {
			throw new IllegalArgumentException("Attribute not defined in set.");
		}
	}

	/**
	 * The first tag read is outside the lock so the common case takes no lock; the second read
	 * inside the lock stops two threads from both creating a manager.
	 */
	public static final RequestManager getRequestManager(View view) {
		Object tag = view.getTag(R.id.coil3_request_manager);
		RequestManager requestManager = tag instanceof RequestManager ? (RequestManager) tag : null;
		if (requestManager == null) {
			synchronized (view) {
				Object currentTag = view.getTag(R.id.coil3_request_manager);
				requestManager = currentTag instanceof RequestManager ? (RequestManager) currentTag : null;
				if (requestManager == null) {
					requestManager = new RequestManager();
					// The listener is added and the tag set together inside the lock, so each view
					// gets one manager as listener.
					view.addOnAttachStateChangeListener(requestManager);
					view.setTag(R.id.coil3_request_manager, requestManager);
				}
			}
		}
		return requestManager;
	}

	/**
	 * index may equal size, the position after the last element: size 3 accepts 3 and rejects 4.
	 */
	public static void checkPositionIndex(int index, int size) {
		if (index < 0 || index > size) {
			throw new IndexOutOfBoundsException(badPositionIndex("index", index, size));
		}
	}

	/**
	 * Shows the tile icon preview carousel layout with an action built from the adapter and
	 * receiver.
	 */
	public static final void showTileIconPreview(final ChoiceSheet cs, final CustomIconAdapter ca, final ThemeChangeReceiver tc) {
		cs.show(R.layout.dialog_tile_icon_preview_carousel, new IconPreviewAction(ca, 2, tc));
	}

	public static int readStrictInt(final ByteReader bufferedSource) {
		try {
			try {
				// At least one byte must be present before scanning.
				bufferedSource.require(1L);
				long n2 = 0L;
				SourceBuffer buffer;

				// Scans the prefix made of ASCII digits with an optional leading '-', requesting
				// one more byte each step and stopping at the first other byte or at end of input.
				while (true) {
					final long n3 = n2 + 1L;
					final boolean request = bufferedSource.request(n3);
					buffer = bufferedSource.buffer;
					if (!request) {
						break;
					}
					final byte byte1 = buffer.getByte(n2);
					if ((byte1 < 48 || byte1 > 57) && (n2 != 0L || byte1 != 45)) {
						// A first byte that is neither digit nor '-' is reported with its hex
						// value; a later one just ends the number.
						if (n2 == 0L) {
							FormattingShared.checkRadix(16);
							throw new NumberFormatException("Expected a digit or '-' but was 0x" + Integer.toString(byte1, 16));
						}
						break;
					}
					else {
						n2 = n3;
					}
				}
				final long value = buffer.readDecimalLong();
				// All remaining input is read; any leftover text, a negative value or a value
				// above Integer.MAX_VALUE fails: "42" gives 42, "42x" and "-1" throw IOException.
				final String utf8 = bufferedSource.readUtf8(Long.MAX_VALUE);
				if (value < 0L || value > 2147483647L || utf8.length() > 0) {
					throw new IOException("expected an int but was \"" + value + utf8 + '\"');
				}
				return (int) value;
			}
			catch (NumberFormatException ex) {
				// Parse errors become IOException, and every throwable then leaves through rethrow
				// without being declared.
				final String message = ex.getMessage();
				throw new IOException(message);
			}
		}
		catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public static MotionSpec buildMotionSpec(final MotionTarget motionTarget, final MotionDescriptor motionDescriptor) {
		return new MotionSpec(0, TrackParser.createTrack(motionTarget, motionDescriptor, 1.0f, PositionValues.POSITION, false));
	}

	/**
	 * "path(M 0 0)" matches the name "path"; the text must also end with ')'.
	 */
	public static boolean isFunctionCall(final String s, final String s2) {
		return s.startsWith(s2.concat("(")) && s.endsWith(")");
	}

	public static String badPositionIndex(final String str, final int i, final int n) {
		// A negative index is reported first; a negative size is treated as a caller error.
		if (i < 0) {
			return ShaderConfigLookup.format("%s (%s) must not be negative", new Object[] { str, i });
		}
		if (n < 0) {
			throw new IllegalArgumentException("negative size: " + n);
		}
		return ShaderConfigLookup.format("%s (%s) must not be greater than size (%s)", new Object[] { str, i, n });
	}

	/**
	 * Follows nested DescriptorWrapper delegates recursively.
	 */
	public static final Sentinel unwrapDescriptor(final SerialDescriptor serialDescriptor) {
		if (serialDescriptor instanceof DescriptorWrapper) {
			return unwrapDescriptor(((DescriptorWrapper) serialDescriptor).delegate);
		}
		return null;
	}

	public static void checkFromToIndex(final int i, final int i2, final int n) {
		if (i < 0 || i2 < i || i2 > n) {
			// The message names the first problem found: start outside [0, n], then end outside
			// [0, n], else end before start; n 5, start 3, end 2 gives the last message.
			throw new IndexOutOfBoundsException((i < 0 || i > n) ? badPositionIndex("start index", i, n) : ((i2 < 0 || i2 > n) ? badPositionIndex("end index", i2, n) : ShaderConfigLookup.format("end index (%s) must not be less than start index (%s)", new Object[] { i2, i })));
		}
	}

	public static void checkElementIndex(final int n, final int n2) {
		String str;
		// Unlike checkPositionIndex, index equal to size is rejected here, since it names no
		// element.
		if (n < 0 || n >= n2) {
			if (n < 0) {
				str = ShaderConfigLookup.format("%s (%s) must not be negative", new Object[] { "index", n });
			}
			else {
				if (n2 < 0) {
					throw new IllegalArgumentException("negative size: " + n2);
				}
				str = ShaderConfigLookup.format("%s (%s) must be less than size (%s)", new Object[] { "index", n, n2 });
			}
			throw new IndexOutOfBoundsException(str);
		}
	}

	public static TimeInterpolator resolveInterpolator(final Context context, final int n, final Interpolator interpolator) {
		final TypedValue typedValue = new TypedValue();
		if (!context.getTheme().resolveAttribute(n, typedValue, true)) {
			return interpolator;
		}
		// Type 3 is TypedValue.TYPE_STRING; other resolved types are rejected.
		if (typedValue.type != 3) {
			throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
		}
		final String s = String.valueOf(typedValue.string);
		if (isFunctionCall(s, "cubic-bezier") || isFunctionCall(s, "path")) {
			if (isFunctionCall(s, "cubic-bezier")) {
				// Offset 13 is the length of "cubic-bezier(": "cubic-bezier(0.2, 0, 0, 1)" splits
				// into four parts, and parseFloat ignores the spaces.
				final String[] split = s.substring(13, s.length() - 1).split(",");
				if (split.length != 4) {
					throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + split.length);
				}
				return new PathInterpolator(parseControlPoint(0, split), parseControlPoint(1, split), parseControlPoint(2, split), parseControlPoint(3, split));
			}
			if (isFunctionCall(s, "path")) {
				// Offset 5 skips "path(" and the closing ')' is dropped before the path text is
				// parsed.
				final Path path = QueueUtils.parsePath(s.substring(5, s.length() - 1));
				return new PathInterpolator(path);
			}
			throw new IllegalArgumentException("Invalid motion easing type: " + s);
		}
		else {
			// Any other string is treated as a resource and loaded by its resource id.
			return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
		}
	}

	public static final Object[] toTypedArray(final Collection collection, final Object[] array) {
		final int size = collection.size();
		// Like Collection.toArray(T[]): for an empty collection a null is placed after the last
		// element, here slot 0, when the array has room.
		if (size == 0) {
			if (array.length > 0) {
				array[0] = null;
			}
			return array;
		}
		final Iterator iterator = collection.iterator();
		if (!iterator.hasNext()) {
			if (array.length > 0) {
				array[0] = null;
			}
			return array;
		}
		Object[] array2;
		if (size <= array.length) {
			array2 = array;
		}
		else {
			// A new array of the same component type is made only when the given one is too small.
			array2 = (Object[])Array.newInstance(array.getClass().getComponentType(), size);
		}
		int i = 0;
		while (true) {
			final int n = i + 1;
			array2[i] = iterator.next();
			if (n >= array2.length) {
				if (!iterator.hasNext()) {
					break;
				}
				int n2;
				if ((n2 = (n * 3 + 1 >>> 1)) <= n) {
					n2 = 2147483645;
					if (n >= 2147483645) {
						throw new OutOfMemoryError();
					}
				}
				array2 = Arrays.copyOf(array2, n2);
			}
			else {
				if (!iterator.hasNext()) {
					// If the iterator ended early, a new array is trimmed to the count; the
					// caller's array instead gets a null after the last element.
					if (array2 != array) {
						return Arrays.copyOf(array2, n);
					}
					array[n] = null;
					return array;
				}
			}
			i = n;
		}
		return array2;
	}

	public static PooledQuery acquireQuery(final String query, final int argCount) {
		final TreeMap<Integer, PooledQuery> pool = PooledQuery.POOL;
		synchronized (pool) {
			// Picks the smallest pooled object whose key is at least argCount: pool keys {4, 10}
			// and argCount 5 give 10.
			final Map.Entry<Integer, PooledQuery> entry = pool.ceilingEntry(argCount);
			if (entry != null) {
				// Removing the entry while locked keeps two threads from getting the same object.
				pool.remove(entry.getKey());
				final PooledQuery pooled = entry.getValue();
				pooled.query = query;
				pooled.argCount = argCount;
				return pooled;
			}
		}
		// With no fit, a new object is built outside the lock.
		final PooledQuery created = new PooledQuery(argCount);
		created.query = query;
		created.argCount = argCount;
		return created;
	}

	// Alternates the characters of both strings; the first may be at most one character longer.
	public static String interleave(final String s, final String s2) {
		// Lengths must differ by 0 or 1: "ace" and "bd" give "abcde", while "ab" and "abc" throw.
		final int diff = s.length() - s2.length();
		if (diff < 0 || diff > 1) {
			throw new IllegalArgumentException("Invalid input received");
		}
		final StringBuilder sb = new StringBuilder(s.length() + s2.length());
		for (int i = 0; i < s.length(); ++i) {
			sb.append(s.charAt(i));
			if (s2.length() > i) {
				sb.append(s2.charAt(i));
			}
		}
		return sb.toString();
	}

	public static JsonValue2 toJsonElement(final EntityRef ho) {
		if (ho == null) {
			// A null entity gives UNDEFINED, not the JSON null value.
			return JsonValue2.UNDEFINED;
		}
		// The entity kind is turned into a case number through KIND_MAPPING.
		switch (WhenMappings.KIND_MAPPING[EntityKinds.indexOf(ho.getKind())]) {
			case 2: {
				if (ho.hasNumber()) {
					return new JsonNumber(ho.getNumber());
				}
				// A missing number or boolean yields a JSON value holding null, while a missing
				// string yields EMPTY_STRING.
				return new JsonNumber((Double) null);
			}
			case 3: {
				if (ho.hasBoolean()) {
					return new JsonBoolean(ho.getBoolean());
				}
				return new JsonBoolean((Boolean) null);
			}
			case 4: {
				// Children are converted recursively and kept in order under the entity's name.
				final List children = ho.getChildren();
				final ArrayList plist = new ArrayList<>();
				final Iterator iterator = children.iterator();
				while (iterator.hasNext()) {
					plist.add(toJsonElement((EntityRef) iterator.next()));
				}
				return new JsonEntity(ho.getName(), plist);
			}
			case 1: {
				if (ho.hasString()) {
					return new JsonString(ho.getString());
				}
				return JsonValue2.EMPTY_STRING;
			}
			case 5: {
				throw new IllegalArgumentException("Unknown type found. Cannot convert entity");
			}
			default: {
				throw new IllegalStateException("Invalid entity: " + ho);
			}
		}
	}

	/**
	 * Subclasses read and write a float property on the given object.
	 */
	public abstract float getFloatValue(Object object);

	public abstract void setFloatValue(Object object, float value);
}

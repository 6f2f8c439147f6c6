/*
 * Gathers unrelated helpers behind many interfaces: resolving a dispatcher from a lookup
 * container, building sample calendar events, calling View methods through reflection or compat
 * APIs, encoding and decoding byte strings (Base64, hex, UTF-8, length-prefixed protocol names)
 * and flattening exception chains into text. The only state is static: cached reflection handles
 * and support flags that every instance shares, so a failed lookup or a NoSuchMethodError seen
 * once changes behaviour for all later callers. encodeStrings relies on protocolNames to filter
 * and convert the protocol list before writing.
 */
package app.core;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;

import dralalio.launcher.R;

import com.google.firebase.components.ComponentRegistrar;

import java.io.EOFException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.concurrent.Executor;

public class Logger2 implements Lookup, Interceptor, Provider, Serializer, Mapper, Decoder, Registry, BindingKey2 {
    /**
     * Nine shared instances; since every field in the class is static, they carry no state of
     * their own and behave the same.
     */
    public static final Logger2 instanceA = new Logger2();
    public static final Logger2 instanceB = new Logger2();
    public static final Logger2 instanceC = new Logger2();
    public static final Logger2 instanceD = new Logger2();
    public static final Logger2 instanceE = new Logger2();
    public static final Logger2 instanceF = new Logger2();
    public static final Logger2 instanceG = new Logger2();
    public static final Logger2 instanceH = new Logger2();
    public static final Logger2 instanceI = new Logger2();
    @Override
    public Object resolve(LookupRequest container) {
        // Asks the container for the Executor keyed by the Browser/Executor wrapper, then adapts
        // it to a coroutine dispatcher.
        Executor executor = (Executor) container.map(new Wrapper(Browser.class, Executor.class));
        return ErrorReporter.asCoroutineDispatcher(executor);
    }

    public void logMessage(String message) {
        // The message argument is not used; only a fixed record call is made.
        Diagnostics.record(5, 1);
    }

    public List buildCalendarPreviewEvents(Context context) {
        String birthdayTitle = context.getString(R.string.calendar_preview_event_birthday);
        String dialogContent = context.getString(R.string.calendar_preview_event_movie_night);
        String tripTitle = context.getString(R.string.calendar_preview_event_niagara_trip);
        String pickUpTitle = context.getString(R.string.calendar_preview_event_niagara_trip_pick_up);
        Calendar currentCalendar = Calendar.getInstance();
        int currentDay = CalendarDays.getDayOfYear(currentCalendar);
        long nowInMillis = currentCalendar.getTimeInMillis();
        TimeZone localTimezone = TimeZone.getDefault();
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and MINUTE, so this sets today's 22:30 for the
        // second event's start.
        currentCalendar.set(11, 22);
        currentCalendar.set(12, 30);
        long dinnerTimeInMillis = currentCalendar.getTimeInMillis();
        // With a lenient calendar, hour 24 rolls over to 00:00 of the next day, which becomes the
        // second event's end time.
        currentCalendar.set(11, 24);
        currentCalendar.set(12, 0);
        long nightTimeInMillis = currentCalendar.getTimeInMillis();
        // Field 6 is DAY_OF_YEAR; counting from the rolled-over midnight, the trip lands three
        // days after today.
        currentCalendar.add(6, 2);
        int targetDay = CalendarDays.getDayOfYear(currentCalendar);
        long targetDayTimeInMillis = currentCalendar.getTimeInMillis();
        // Five more days moves the pick-up to eight days after today, at 10:00 to 10:15.
        currentCalendar.add(6, 5);
        int pickupDay = CalendarDays.getDayOfYear(currentCalendar);
        currentCalendar.set(11, 10);
        currentCalendar.set(12, 0);
        long startPickupTimeInMillis = currentCalendar.getTimeInMillis();
        currentCalendar.set(11, 10);
        currentCalendar.set(12, 15);
        long endPickupTimeInMillis = currentCalendar.getTimeInMillis();
        int springColor = IntentLauncher.create(context, R.color.niagara_spring);
        int color2 = IntentLauncher.create(context, R.color.niagara_river);

        // Returns four events with ids 0 to 3: an all-day event now, an evening event today, an
        // all-day trip with a location, and a timed pick-up.
        return ArrayUtils2.of(new CalendarEvent[]{new CalendarEvent(0, birthdayTitle, nowInMillis, nowInMillis, currentDay, currentDay, true, 0, localTimezone, "", springColor, 1, false),
                new CalendarEvent(1L, dialogContent, dinnerTimeInMillis, nightTimeInMillis, currentDay, currentDay, false, 0, localTimezone, "", color2, 1, false),
                new CalendarEvent(2L, tripTitle, targetDayTimeInMillis, targetDayTimeInMillis, targetDay, targetDay, true, 0, localTimezone, context.getString(R.string.calendar_preview_event_niagara_trip_location), color2, 1, false),
                new CalendarEvent(3L, pickUpTitle, startPickupTimeInMillis, endPickupTimeInMillis, pickupDay, pickupDay, false, 0, localTimezone, "", color2, 1, false)});
    }

    @Override
    public Object scaleByFactor(ValueReader reader, float scale) {
        // Math.round on a float gives an int, which is boxed; for example a measure of 10 and a
        // scale of 1.25 give 12.5, which rounds to 13.
        return Math.round(ScaleFactors.measure(reader) * scale);
    }

    @Override
    public PendingResult parseMessagingBundle(Object result) {
        Bundle bundle = (Bundle) result;
        int ignored = RpcState.value;
        // a bundle carrying "google.messenger" yields an empty result
        if (bundle != null && bundle.containsKey("google.messenger")) {
            // A null bundle skips this branch and is also wrapped as null below.
            return ByteStrings.wrap(null);
        }
        return ByteStrings.wrap(bundle);
    }

    @Override
    public int getPlatformVersion(Context context) {
        // Always reports version 1, whatever the context.
        return 1;
    }

    public List collectComponents(ComponentRegistrar registrar) {
        ArrayList result = new ArrayList();
        for (Component component : (List<Component>) registrar.getComponents()) {
            String name = component.name;
            if(name != null) {
                // Named components are rebuilt with the same fields, but their factory is replaced
                // by a ComponentFactory holding the name and the original component; unnamed ones
                // pass through unchanged, and the list order is kept.
                Component wrapped = new Component(name, component.provided, component.required, component.instantiation, component.type, new ComponentFactory(name, 0, component), component.publishes);
                result.add(wrapped);
            } else
                result.add(component);
        }
        return result;
    }

    @Override
    public ValueHolder newDefaultInstance() {
        // The default value is a holder set to false.
        return new FlagHolder(false);
    }

    /**
     * These flags start true and only ever turn false, after a NoSuchMethodError; the compat
     * methods below then skip the failing API for good.
     */
    public static boolean setMatrixSupported = true;
    public static boolean transformMatrixSupported = true;
    public static boolean setAlphaSupported = true;
    /**
     * Guard the one-time reflective lookups of View.setFrame and mViewFlags.
     */
    public static boolean viewFlagsLookedUp;
    public static boolean setFrameLookedUp;

    public void setFrameCompat(View view, int i, int i2, int i3, int i4) {
        // the hidden View.setFrame is looked up only once
        if(!Logger2.setFrameLookedUp) {
            try {
                // If the method is missing, setFrameMethod stays null and every later call does
                // nothing.
                Logger2.setFrameMethod = View.class.getDeclaredMethod("setFrame", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                Logger2.setFrameMethod.setAccessible(true);
            }
            catch(NoSuchMethodException ignored) {
            }
            Logger2.setFrameLookedUp = true;
        }

        if(Logger2.setFrameMethod != null)
            try {
                Logger2.setFrameMethod.invoke(view, i, i2, i3, i4);
            }
            catch(IllegalAccessException ex) {
            }
            catch(InvocationTargetException ex2) {
                // Errors thrown inside setFrame surface as a RuntimeException wrapping the
                // original cause; access errors are swallowed.
                throw new RuntimeException(ex2.getCause());
            }
    }

    public static Method setFrameMethod;
    public static Field viewFlagsField;

    public void setViewFlags(View target, int flags) {
        if(!Logger2.viewFlagsLookedUp)
            try {
                Logger2.viewFlagsField = View.class.getDeclaredField("mViewFlags");
                Logger2.viewFlagsField.setAccessible(true);
            }
            catch(NoSuchFieldException ignored) {
            }

        // Set even if the field lookup failed, so a missing field is not searched for again.
        Logger2.viewFlagsLookedUp = true;
        if(Logger2.viewFlagsField != null)
            try {
                int current = Logger2.viewFlagsField.getInt(target);
                // clears bits 0xc of mViewFlags, then sets the given flags
                Logger2.viewFlagsField.setInt(target, flags | current & ~0xc);
            }
            catch(IllegalAccessException ex) {
            }
    }

    @Override
    public Object createTreeSet() {
        // A TreeSet with no comparator, so its elements are ordered by natural ordering.
        return new TreeSet();
    }

    public void setMatrixCompat(View view, Matrix matrix) {
        if(Logger2.setMatrixSupported)
            try {
                MatrixApi.setMatrix(view, matrix);
            }
            catch(NoSuchMethodError noSuchMethodError) {
                // No fallback here: after the first NoSuchMethodError the matrix is silently left
                // unchanged.
                Logger2.setMatrixSupported = false;
            }
    }

    public void transformMatrixCompat(View view, Matrix matrix) {
        if(Logger2.transformMatrixSupported)
            try {
                MatrixApi.transformMatrix(view, matrix);
            }
            catch(NoSuchMethodError noSuchMethodError) {
                Logger2.transformMatrixSupported = false;
            }
    }

    public void setAlphaCompat(View view, float f) {
        if(Logger2.setAlphaSupported)
            try {
                // Returns early so the plain View.setAlpha fallback runs only when the compat path
                // is disabled or fails.
                AlphaApi.setAlpha(view, f);
                return;
            }
            catch(NoSuchMethodError ignored) {
                Logger2.setAlphaSupported = false;
            }

        view.setAlpha(f);
    }

    public float getAlphaCompat(View view) {
        if(Logger2.setAlphaSupported)
            try {
                return AlphaApi.getAlpha(view);
            }
            catch(NoSuchMethodError ignored) {
            // Shares setAlphaSupported with setAlphaCompat, so a failure in either one switches
            // both to the plain View methods.
            Logger2.setAlphaSupported = false;
        }

        return view.getAlpha();
    }

    public static byte[] encodeStrings(List list) throws EOFException {
        // HTTP_1_0 entries are dropped before encoding.
        List protocolStrings = protocolNames(list);
        ReadBuffer buffer = new ReadBuffer();
        Iterator iterator = protocolStrings.iterator();

        // each name is written as its length followed by its characters
        while(iterator.hasNext()) {
            String name = (String)iterator.next();
            buffer.reserve(name.length());
            buffer.writeString(name, 0, name.length());
        }

        return buffer.toByteArray(buffer.length);
    }

    public static ByteString ofBytesCopy(byte[] bytes) {
        int size = bytes.length;
        ByteStrings.checkOffsetAndCount(bytes.length, 0, size);
        Checks.create(size, bytes.length);
        // Copies the bytes, so later changes to the caller's array do not reach the ByteString.
        byte[] copy = Arrays.copyOfRange(bytes, 0, size);
        return new ByteString(copy);
    }

    public static ByteString encodeUtf8(String str) {
        byte[] bytes = str.getBytes(TextCharsets.UTF_8);
        ByteString byteString = new ByteString(bytes);
        // Keeps the source string alongside its UTF-8 bytes in field s.
        byteString.s = str;
        return byteString;
    }

    public static ByteString decodeBase64(String str) {
        byte[] alphabet = Base64Alphabet.STANDARD;
        int lastIndex = str.length();
        // skip trailing padding and whitespace
        while(lastIndex > 0) {
            char charAt = str.charAt(lastIndex - 1);
            if(charAt != '=' && charAt != '\n' && charAt != '\r' && charAt != ' ' && charAt != '\t') {
                break;
            }
            --lastIndex;
        }
        // Upper bound of six bits per remaining character; for example 3 characters give 18 bits,
        // so 2 bytes.
        int outLength = (int)(((long)lastIndex) * 6L / 8L);
        byte[] out = new byte[outLength];
        int inCount = 0;
        int word = 0;
        int outCount = 0;
        for(int pos = 0; pos < lastIndex; ++pos) {
            int charAt2 = (int)str.charAt(pos);
            int bits;
            if('A' <= charAt2 && charAt2 <= 'Z') {
                // Maps A-Z to 0-25, a-z to 26-51 and 0-9 to 52-61; both '+'/'-' and '/'/'_' are
                // accepted, so the standard and URL-safe alphabets both decode.
                bits = charAt2 - 65;
            } else if('a' <= charAt2 && charAt2 <= 'z') {
                bits = charAt2 - 71;
            } else if('0' <= charAt2 && charAt2 <= '9') {
                bits = charAt2 + 4;
            } else if(charAt2 == 43 || charAt2 == 45) {
                bits = 62;
            } else if(charAt2 == 47 || charAt2 == 95) {
                bits = 63;
            } else if(charAt2 == 10 || charAt2 == 13 || charAt2 == 32 || charAt2 == 9) {
                continue;
            } else {
                // Any other character makes the whole decode fail with null.
                return null;
            }
            word = bits | word << 6;
            // Each group of four characters holds 24 bits, which are written out as three bytes.
            if((++inCount) % 4 == 0) {
                out[outCount++] = ((byte)(word >> 16));
                out[outCount++] = ((byte)(word >> 8));
                out[outCount++] = ((byte)word);
            }
        }
        int tail = inCount % 4;
        if(tail == 1) {
            // One leftover character is only 6 bits, too few for a byte, so the input is rejected.
            return null;
        }
        if(tail == 2) {
            // Two leftover characters give 12 bits; shifting left 12 then right 16 keeps their top
            // 8 bits as a single byte.
            out[outCount++] = ((byte)((word << 12) >> 16));
        }
        else if(tail == 3) {
            // Three leftover characters give 18 bits; shifting by 6 aligns them to 24 so the top
            // two bytes can be taken.
            word <<= 6;
            out[outCount++] = ((byte)(word >> 16));
            out[outCount++] = ((byte)(word >> 8));
        }
        if(outCount != outLength) {
            // Whitespace inside the input is skipped, so fewer bytes than the bound may be
            // written, and the array is trimmed.
            out = Arrays.copyOf(out, outCount);
        }
        return new ByteString(out);
    }

    public static ByteString decodeHex(String str) {
        if(str.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: " + str);
        }
        int byteCount = str.length() / 2;
        byte[] bytes = new byte[byteCount];
        int index = 0;
        while(index < byteCount) {
            int charIndex = index * 2;
            int high = ErrorReporter.hexDigitValue(str.charAt(charIndex)) << 4;
            // Each byte is the high digit's value shifted left 4 plus the low digit's value, read
            // from characters 2i and 2i+1.
            bytes[index] = ((byte)(high + ErrorReporter.hexDigitValue(str.charAt(charIndex + 1))));
            ++index;
        }
        return new ByteString(bytes);
    }

    // flag 2 starts a new builder, flag 4 prefixes the exception's class name
    public static StringBuilder appendExceptionChain(Exception genericType, StringBuilder sb, int w) {
        String message;
        if((w & 2) != 0) {
            sb = new StringBuilder();
        }
        // A plain RuntimeException is shown by its message alone, even when flag 4 is set.
        if((w & 4) != 0 && genericType.getClass() != RuntimeException.class) {
            sb.append(genericType.getClass().getSimpleName());
            sb.append('(');
            message = genericType.getMessage();
            if(message == null) {
                message = "w/o msg";
            }
            sb.append(message);
            sb.append(')');
        }
        else {
            message = genericType.getMessage();
            if(message == null) {
                message = "w/o msg";
            }
            sb.append(message);
        }
        Throwable cause = genericType.getCause();
        if((cause instanceof Exception)) {
            sb.append("; Cause: ");
            // The cause is appended to the same builder with flag 4 only, so every deeper link
            // shows its class name; an IOException cause with message "x" adds "; Cause:
            // IOException(x)".
            Logger2.appendExceptionChain(((Exception)cause), sb, 4);
        }

        return sb;
    }

    public static boolean isAndroidRuntime() {
        // A null property compares unequal, so this returns false.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    public static ResultHolder buildBuffer(Callback2 map) {
        ActionDispatcher queue = new ActionDispatcher(new DispatchHandler(0));
        // The callback fills the dispatcher before it is built, so building must come after
        // mapping.
        map.map(queue);
        return new ResultHolder(Checks.build(queue));
    }

    public static ArrayList protocolNames(List list) {
        Iterable iterable = (Iterable)list;
        ArrayList destination = new ArrayList();
        for(Object next : iterable) {
            if((Protocol)next != Protocol.HTTP_1_0) {
                destination.add(next);
            }
        }
        ArrayList dest2 = new ArrayList(CollectionsUtil.collectionSizeOrDefault(destination, 10));
        for(Protocol proto : (ArrayList<Protocol>)destination) {
            // The second pass turns each kept Protocol into its protocol string, keeping the input
            // order.
            dest2.add(proto.protocol);
        }
        return dest2;
    }
}

/*
 * Sixteen shared instances each carry a fixed index, and invoke switches on that index to produce
 * one value: a random int, a shared holder, an input-method cleaner found by reflection, date,
 * time and offset formats, two fixed messages, values built from action queues, or a window layout
 * backend. Nothing is cached here, so most branches build a new object on every call. Callers pick
 * a slot and call invoke when they need its value; the default branch can return null.
 */
package app.core;

import android.view.inputmethod.InputMethodManager;

import androidx.window.extensions.layout.WindowLayoutComponent;

import java.lang.reflect.Field;

import kotlin.random.Random;

public final class DeferredValue extends IntIdentity implements PendingValue3 {
    public static final DeferredValue SLOT_0;
    public static final DeferredValue SLOT_1;
    public static final DeferredValue SLOT_2;
    public static final DeferredValue SLOT_3;
    public static final DeferredValue SLOT_4;
    public static final DeferredValue SLOT_5;
    public static final DeferredValue SLOT_6;
    public static final DeferredValue SLOT_7;
    public static final DeferredValue SLOT_8;
    public static final DeferredValue SLOT_9;
    public static final DeferredValue SLOT_10;
    public static final DeferredValue SLOT_11;
    public static final DeferredValue SLOT_12;
    public static final DeferredValue SLOT_13;
    public static final DeferredValue SLOT_14;
    public static final DeferredValue SLOT_15;
    /**
     * Selects the branch of invoke; indexes 0 to 14 have their own case and anything else,
     * including 15, takes the default branch.
     */
    public final int index;

    /**
     * Every slot passes 0 as the first argument, so slots differ only in index.
     */
    public DeferredValue(int i, int i2) {
        super(i);
        this.index = i2;
    }

    @Override // app.core.PendingValue3
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The result lies between 65536 and Integer.MAX_VALUE: nextInt yields at most
                // 2147418111, and adding 65536 gives 2147483647, so the sum cannot overflow.
                return Random.Default.nextInt(2147418112) + 65536;
            case 1:
                return DefaultHolder.INSTANCE;
            case 2:
                ServedViewCleaner cleaner;
                // If any of the three InputMethodManager fields is absent, the lookup throws
                // NoSuchFieldException and a no-op cleaner is returned.
                try {
                    Field declaredField = InputMethodManager.class.getDeclaredField("mServedView");
                    declaredField.setAccessible(true);
                    Field declaredField2 = InputMethodManager.class.getDeclaredField("mNextServedView");
                    declaredField2.setAccessible(true);
                    Field declaredField3 = InputMethodManager.class.getDeclaredField("mH");
                    declaredField3.setAccessible(true);
                    // The constructor takes mH first and the two served-view fields after it,
                    // which is not the order in which they were looked up.
                    cleaner = new ReflectiveServedViewCleaner(declaredField3, declaredField, declaredField2);
                } catch (NoSuchFieldException unused) {
                    cleaner = NoOpServedViewCleaner.INSTANCE;
                }
                return cleaner;
            case 3:
                // Builds a year-month-day pattern with a '-' between each pair of fields.
                DateFormatBuilder n = new DateFormatBuilder(new ActionQueue(0));
                n.year();
                QueueUtils.appendChar(n, '-');
                n.monthNumber();
                QueueUtils.appendChar(n, '-');
                n.dayOfMonth();
                return new DatePattern(CacheFactory.build(n));
            case 4:
                // The same three date fields as case 3, but with no separators between them.
                DateFormatBuilder n2 = new DateFormatBuilder(new ActionQueue(0));
                n2.year();
                n2.monthNumber();
                n2.dayOfMonth();
                return new DatePattern(CacheFactory.build(n2));
            case 5:
                // Two fields joined by ':', then a choice between FormatSteps.TIME_PRIMARY and the
                // TIME_ALTERNATIVE step.
                TimeFormatBuilder n3 = new TimeFormatBuilder(new ActionQueue(0));
                n3.append(new RequestAction(new RetryAction()));
                QueueUtils.appendChar(n3, ':');
                n3.append(new RequestAction(new CountKey()));
                QueueUtils.alternatives(n3, new Callback2[]{FormatSteps.TIME_ALTERNATIVE}, FormatSteps.TIME_PRIMARY);
                return new TimePattern(CacheFactory.build(n3));
            case 6:
                // Cases 6 and 7 return fixed message text, not built objects.
                return "There is more input to consume";
            case 7:
                return "A screen with key 'root' cannot be added as a sub-screen!\nIf you are trying to add a sub-screen to your preferences model,\nuse the `subScreen {}` function.";
            case 8:
                return new ValueFactory(null).produce();
            case 9:
                // A two-item queue whose first action is wrapped in a StopEvent; its items become
                // an ActionSequence.
                ActionQueue queue = new ActionQueue(0);
                queue.add(new StopEvent(new RequestAction(new StopAction())));
                queue.add(new RequestAction(new CancelAction()));
                return new PrefValue(new ActionSequence(queue.items));
            case 10:
                // Cases 10 and 11 build offset formats that differ only in which primary and
                // alternative steps they offer.
                OffsetFormatBuilder offsetBuilder = new OffsetFormatBuilder(new ActionQueue(0));
                QueueUtils.alternatives(offsetBuilder, new Callback2[]{FormatSteps.OFFSET_ALTERNATIVE}, FormatSteps.OFFSET_PRIMARY);
                return new PrefValue(CacheFactory.build(offsetBuilder));
            case 11:
                OffsetFormatBuilder offsetBuilder2 = new OffsetFormatBuilder(new ActionQueue(0));
                QueueUtils.alternatives(offsetBuilder2, new Callback2[]{FormatSteps.BASIC_OFFSET_ALTERNATIVE}, OffsetSteps.BASIC_PRIMARY);
                return new PrefValue(CacheFactory.build(offsetBuilder2));
            case 12:
                // Cases 12 to 14 each build a case-insensitive formatter, for date, time and
                // offset fields respectively.
                return DateTimeFormats.appendDateFields(DateTimeFormats.newBuilder().parseCaseInsensitive()).toFormatter();
            case 13:
                return DateTimeFormats.appendTimeFields(DateTimeFormats.newBuilder().parseCaseInsensitive()).toFormatter();
            case 14:
                return DateTimeFormats.appendOffsetFields(DateTimeFormats.newBuilder().parseCaseInsensitive()).toFormatter();
            default:
                // Stays null unless a window layout component is found; any Throwable while
                // probing also leaves it null.
                Object backend = null;
                try {
                    ClassLoader classLoader = WindowTracker.class.getClassLoader();
                    LayoutComponentProvider provider;
                    if (classLoader != null) {
                        // A null class loader means no provider, and so no backend.
                        provider = new LayoutComponentProvider(classLoader, new LoaderAdapter(10, classLoader));
                    } else {
                        provider = null;
                    }
                    if (provider != null) {
                        WindowLayoutComponent component = provider.getLayoutComponent();
                        if (component != null) {
                            LoaderAdapter adapter = new LoaderAdapter(10, classLoader);
                            // Level 2 or above picks the V2 backend, exactly 1 picks V1 with the
                            // loader adapter, and any lower level picks V0.
                            int apiLevel = ExtensionsVersion.vendorApiLevel();
                            backend = apiLevel >= 2 ? new LayoutBackendV2(component)
                                    : apiLevel == 1 ? new LayoutBackendV1(component, adapter)
                                    : new LayoutBackendV0();
                        }
                    }
                } catch (Throwable unused2) {
                    // Window extensions unavailable: no backend is returned
                    ExtensionsLog log = ExtensionsLog.INSTANCE;
                }
                // Callers of the default slot must handle a null result.
                return backend;
        }
    }

    static {
        // Slot n is built with index n, so SLOT_15 falls to the default branch.
        SLOT_0 = new DeferredValue(0, 0);
        SLOT_1 = new DeferredValue(0, 1);
        SLOT_2 = new DeferredValue(0, 2);
        SLOT_3 = new DeferredValue(0, 3);
        SLOT_4 = new DeferredValue(0, 4);
        SLOT_5 = new DeferredValue(0, 5);
        SLOT_6 = new DeferredValue(0, 6);
        SLOT_7 = new DeferredValue(0, 7);
        SLOT_8 = new DeferredValue(0, 8);
        SLOT_9 = new DeferredValue(0, 9);
        SLOT_10 = new DeferredValue(0, 10);
        SLOT_11 = new DeferredValue(0, 11);
        SLOT_12 = new DeferredValue(0, 12);
        SLOT_13 = new DeferredValue(0, 13);
        SLOT_14 = new DeferredValue(0, 14);
        SLOT_15 = new DeferredValue(0, 15);
    }
}

/*
 * Static one-line wrappers around Android platform calls: ICU date formatting, JobScheduler,
 * UserManager, storage and display density. It also holds helpers that build java.util stream
 * pieces such as spliterators, collectors and priority queues. Each method only forwards its
 * arguments and keeps no state.
 */
package app.core;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.os.UserHandle;
import android.os.UserManager;
import android.util.DisplayMetrics;

import java.util.Comparator;
import java.util.Locale;
import java.util.PriorityQueue;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;
import java.util.stream.Collector;

public abstract class PlatformCompat {

    public static void setCapitalizationStandalone(DateFormat formatter) {
        // The context makes formatted names use the capitalization meant for text standing alone,
        // not text in the middle of a sentence.
        formatter.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
    }

    public static DateFormat getSkeletonFormat(String fmt, Locale loc) {
        // ICU picks the pattern that best fits the skeleton's fields for the given locale, so
        // field order and separators follow the locale.
        return DateFormat.getInstanceForSkeleton(fmt, loc);
    }

    public static DisplayContext getStandaloneCapitalization() {
        return DisplayContext.CAPITALIZATION_FOR_STANDALONE;
    }

    public static JobInfo getPendingJob(JobScheduler scheduler, int id) {
        // Returns null when no job with this id is pending.
        return scheduler.getPendingJob(id);
    }

    public static boolean isQuietModeEnabled(UserManager manager, UserHandle profile) {
        // True when the given profile is in quiet mode, that is, turned off.
        return manager.isQuietModeEnabled(profile);
    }

    public static boolean isDeviceProtected(Context ctx) {
        // True when the context reads and writes device-protected storage, which is available
        // before the user unlocks.
        return ctx.isDeviceProtectedStorage();
    }

    public static boolean isUserUnlocked(UserManager userManager) {
        // False while credential-encrypted storage is still locked after boot.
        return userManager.isUserUnlocked();
    }

    public static TimeZone getUtcZone() {
        // ICU returns its UTC zone for this ID.
        return TimeZone.getTimeZone("UTC");
    }

    public static void setTimeZone(DateFormat formatter, TimeZone tz) {
        formatter.setTimeZone(tz);
    }

    public static int getDeviceDensity() {
        // Stable density of the device display, which does not follow density changes made by the
        // user or by display size settings.
        return DisplayMetrics.DENSITY_DEVICE_STABLE;
    }

    public static void collectInto(CollectorSupplier supplier,
                                   CollectorAccumulator accumulator,
                                   CollectorCombiner combiner,
                                   CollectorFinisher finisher,
                                   Collector.Characteristics[] characteristics) {
        Collector.of(supplier, accumulator, combiner, finisher, characteristics);
    }

    public static Spliterator spliteratorOf(ReadOnlyList container) {
        // The spliterator is also SIZED from the container's size.
        return Spliterators.spliterator(container, Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED);
    }

    public static Spliterator spliteratorOfCollection(ReadOnlyCollection container) {
        return Spliterators.spliterator(container, 1296);
    }

    public static void acceptItem(Consumer consumer, ConsumerItem element) {
        consumer.accept(element);
    }

    public static PriorityQueue newPriorityQueue(Comparator comparator) {
        // Default initial capacity. A null comparator makes the queue use natural ordering.
        return new PriorityQueue<>(comparator);
    }

    public static Collector newCollector(CollectorSupplier supplier,
                                         CollectorAccumulator accumulator,
                                         CollectorCombiner combiner,
                                         CollectorFinisher finisher,
                                         Collector.Characteristics[] characteristics) {
        // Returns a Collector that runs supplier, accumulator, combiner and finisher with the
        // given characteristics.
        return Collector.of(supplier, accumulator, combiner, finisher, characteristics);
    }

    public static void makeCollector(CollectorSupplier supplier,
                                     CollectorAccumulator accumulator,
                                     CollectorCombiner combiner,
                                     CollectorFinisher finisher,
                                     Collector.Characteristics[] characteristics) {
        Collector.of(supplier, accumulator, combiner, finisher, characteristics);
    }

    public static Spliterator spliteratorOfIterable(ReadOnlySet iterable) {
        return Spliterators.spliterator(iterable, 1296);
    }

}

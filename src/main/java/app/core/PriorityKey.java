package app.core;

import androidx.media3.common.Format;

import dralalio.launcher.util.SwitchCaseException;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * The comparators of several classes in one; kind picks which:
 * 0 track formats by falling bitrate, 2 subtitle cues by falling priority; launcher items
 * ({@link BaseIconLoader}) 15 by falling use (launches in the last four weeks), 16 by section then label (the app drawer's smart sort), 17 by label
 * alone, 18 by item id.
 */
public final class PriorityKey implements Comparator {
    public final int kind;

    public PriorityKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return ((Format) second).bitrate - ((Format) first).bitrate;
            case 2:
                return Integer.compare(((TextLayoutWrapper) second).extras, ((TextLayoutWrapper) first).extras);
            case 15:
                return Integer.compare(launches((BaseIconLoader) second), launches((BaseIconLoader) first));
            case 16: {
                int bySection = ((BaseIconLoader) first).cacheProvider.compareTo(((BaseIconLoader) second).cacheProvider);
                return bySection != 0 ? bySection : compareLabels((BaseIconLoader) first, (BaseIconLoader) second);
            }
            case 17:
                return compareLabels((BaseIconLoader) first, (BaseIconLoader) second);
            case 18:
                return Integer.compare(((BaseIconLoader) first).itemKey.id, ((BaseIconLoader) second).itemKey.id);
            default:
                throw new SwitchCaseException(this.kind);
        }
    }

    /** The launches of each app in the last four weeks, read at most once a second. */
    private static Map<String, Integer> usage = new HashMap<>();
    private static long usageRead;

    private static synchronized int launches(BaseIconLoader item) {
        long now = System.currentTimeMillis();
        if (now - usageRead > 1000L) {
            usage = new HashMap<>();
            for (UsageEstimate estimate : new SchoolYearData(item.appContext).estimates(now - 28L * 86_400_000L, now)) {
                usage.put(estimate.packageName, estimate.launches);
            }
            usageRead = now;
        }
        Integer count = usage.get(item.itemInfo.packageName);
        return count != null ? count : 0;
    }

    /** Labels without regard to case; an item without a label comes first. */
    private static int compareLabels(BaseIconLoader first, BaseIconLoader second) {
        String a = first.label != null ? first.label : "";
        String b = second.label != null ? second.label : "";
        return String.CASE_INSENSITIVE_ORDER.compare(a, b);
    }
}

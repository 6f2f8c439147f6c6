/*
 * Ranks items by recent use. It loads usage entries from the last 14 days and weights each by
 * where its timestamp falls in that window, looked up on a sampled curve. It sums the weights per
 * component and runs the (component, weight) pairs through a flow, a scan and a combine with a
 * source filter. All output is collected into results inside the constructor. It also resolves an
 * item for the first entry when that entry is under 15 minutes old.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UsageHistoryRanker
{
    public static final RankerHelpers Companion = new RankerHelpers();
    public static final SwitchTask2 weightCurve;

    static
    {
        // Built once and shared by every ranker as the weighting curve.
        weightCurve = new SwitchTask2(7);
    }


    public final BaseIconLoader latestEntry;
    public final ArrayList results = new ArrayList();

    public UsageHistoryRanker(Database database, ItemSource source)
    {
        // Constants
        final long dayInMillis = 1000 * 60 * 60 * 24;
        final long currentTime = System.currentTimeMillis();
        final long span = dayInMillis * 14;
        // Start and end time
        final long start = currentTime - span;
        final long end = currentTime;
        UsageDao dao = database.getDao();
        List entries = ArrayUtils.asList((UsageEntry[]) QueryRunner.run(dao.db, true, false, new TimeRangeQuery(8, start, end)));
        // Yields null for an empty result, which leaves latestEntry null below.
        UsageEntry latest = (UsageEntry) CollectionUtils2.firstOrNull(entries);

        // The entry must be strictly newer than end minus 900,000 ms (15 minutes).
        if (latest != null && latest.timestamp > end - 1000 * 60 * 15)
        {
            // The source must also be an ItemRepository, or this cast fails.
            this.latestEntry = ((ItemRepository) source).resolveItem(latest.component, true);
        }
        else
        {
            this.latestEntry = null;
        }

        long totalDuration = end - start;
        Map usageTimePerItem = new LinkedHashMap();

        CurveSampler sampler = new CurveSampler(56, weightCurve);

        Iterator entriesIterator = entries.iterator();
        while (entriesIterator.hasNext())
        {
            UsageEntry entry = (UsageEntry) entriesIterator.next();

            // Gives 0 at the window start and 1 at its end; an entry 7 days old gives 0.5, halfway
            // along the curve.
            double relativeTimeFactor = (double)(entry.timestamp - start) / totalDuration;

            // Look up the weight for this point in time, clamped to the curve's range
            double[] curve = sampler.samples;
            int index = (int) (relativeTimeFactor * curve.length);
            double weightMultiplier;
            // Entries older than start give a negative index and take the first sample.
            if (index < 0)
            {
                weightMultiplier = curve[0];
            }
            else
            {
                int lastIndex = sampler.lastIndex;
                // Indexes at or past lastIndex take the last sample, which covers a factor of
                // exactly 1.
                weightMultiplier = index >= lastIndex ? curve[lastIndex] : curve[index];
            }

            IconSize key = entry.component;
            Double v = (Double) usageTimePerItem.get(key);
            double value = v != null ? v.doubleValue() : 0;
            // The LinkedHashMap keeps components in first-seen order while their weights
            // accumulate.
            usageTimePerItem.put(key, value + weightMultiplier);
        }

        // Turn the per-item weights into a list of (item, weight) pairs
        List pairs = EmptyCollections.LIST;
        // With no entries, pairs stays the shared empty list.
        if (usageTimePerItem.size() != 0)
        {
            Iterator mapIterator = usageTimePerItem.entrySet().iterator();
            if (mapIterator.hasNext())
            {
                Map.Entry first = (Map.Entry) mapIterator.next();
                if (!mapIterator.hasNext())
                {
                    // A lone component gets an immutable single-element list instead of an
                    // ArrayList.
                    pairs = Collections.singletonList(new NumberHolder(first.getKey(), first.getValue()));
                }
                else
                {
                    ArrayList list = new ArrayList(usageTimePerItem.size());
                    list.add(new NumberHolder(first.getKey(), first.getValue()));
                    do
                    {
                        Map.Entry next = (Map.Entry) mapIterator.next();
                        list.add(new NumberHolder(next.getKey(), next.getValue()));
                    }
                    while (mapIterator.hasNext());
                    pairs = list;
                }
            }
        }
        Iterable aggregated = (Iterable) pairs;
        IterableSource pairSource = new IterableSource(0, aggregated);
        SwitchTask2 task = new SwitchTask2(6);

        Flow flow;
        flow = new Flow(pairSource, true, task);
        Reducer reducer = new Reducer(2);

        Scan scan;
        scan = new Scan(flow, 4, reducer);
        SourceFilter filter = new SourceFilter(8, source);

        Flow merge;
        merge = Flows.combine(scan, filter);

        FlattenIterator result = new FlattenIterator(merge);
        // The whole pipeline is drained here, so results is complete once construction returns.
        while (result.hasNext())
        {
            results.add(result.next());
        }
    }
}

/*
 * Keeps evaluation results by metric name in a TreeMap ordered by String.CASE_INSENSITIVE_ORDER,
 * so names differing only in letter case, such as "Fps" and "FPS", share one entry.
 */
package app.core;

import java.util.Map;
import java.util.TreeMap;

public class CaseInsensitiveMetricsStore implements MetricsStore {

    private final Map<String, EvalResult> metricsMap;

    public CaseInsensitiveMetricsStore() {
        // The comparator cannot handle null, so a null metric name throws on put or get; a later
        // put under any casing replaces the earlier value.
        this.metricsMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    }

    @Override
    public void putValue(String metricName, EvalResult value) {
        metricsMap.put(metricName, value);
    }

    @Override
    public EvalResult getValue(String metricName) {
        return metricsMap.get(metricName);
    }
}

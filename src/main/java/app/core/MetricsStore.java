package app.core;

/**
 * Named values of the calculator, looked up by name.
 */
public interface MetricsStore {
    void putValue(String metricName, EvalResult value);

    EvalResult getValue(String metricName);
}

package app.core;

/**
 * The provider a {@link FieldItemSource} hands out; {@link TimeRangeWithStep} is one.
 */
public interface DataProvider {
}

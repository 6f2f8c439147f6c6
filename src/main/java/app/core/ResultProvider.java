package app.core;

/**
 * Supplies a single ResultValue on demand.
 */
public interface ResultProvider
{
  public abstract ResultValue getResult();
}

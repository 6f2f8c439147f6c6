package app.core;

import java.util.function.Supplier;

/** Makes the container of a Collector. */
public interface CollectorSupplier extends Supplier {
}

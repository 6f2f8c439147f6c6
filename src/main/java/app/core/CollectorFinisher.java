package app.core;

import java.util.function.Function;

/** Turns a Collector's container into its result. */
public interface CollectorFinisher extends Function {
}

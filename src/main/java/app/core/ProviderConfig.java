package app.core;

/** The configuration of a widget's provider that a {@link BaseFilter} is made with. */
public interface ProviderConfig {
}

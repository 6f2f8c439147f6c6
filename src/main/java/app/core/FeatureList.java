package app.core;

import java.util.List;

/**
 * The preferred route features handed to a RouteDiscoveryPreference.Builder.
 */
public interface FeatureList extends List<String> {
}

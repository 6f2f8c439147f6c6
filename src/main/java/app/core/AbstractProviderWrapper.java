/*
 * Adapts a time-range provider to the field-item source interface. The provider is fixed at
 * construction and returned as the data provider. Its source and step form the single entry that
 * collectItems returns.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public abstract class AbstractProviderWrapper implements FieldItemSource {
    public final TimeRangeWithStep provider;

    public AbstractProviderWrapper(TimeRangeWithStep provider, List list) {
        this.provider = provider;
    }

    @Override
    public final DataProvider getProvider() {
        return this.provider;
    }

    @Override
    public final ItemCollection collectItems() {
        TimeRangeWithStep timeRangeWithStep = this.provider;
        ItemEntry itemEntry = new ItemEntry(timeRangeWithStep.source, timeRangeWithStep.step);
        // The result holds exactly one group containing one entry, and its second part is always
        // the empty list.
        return new ItemCollection(Collections.singletonList(new ItemGroup(Collections.singletonList(itemEntry))), EmptyList.INSTANCE);
    }

    @Override
    public final ProviderScope getScope() {
        TimeRangeSource timeRangeSource = this.provider.source;
        // A new ProviderScope is built on every call.
        return new ProviderScope();
    }
}

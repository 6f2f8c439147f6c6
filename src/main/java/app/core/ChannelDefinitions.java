/*
 * Exposes a fixed array of channel definitions as a read-only List, with AbstractList building
 * iteration and searching on get and size alone.
 */
package app.core;

import java.util.AbstractList;

/** The fixed list of the app's {@link ChannelDefinition}s. */
public final class ChannelDefinitions extends AbstractList<ChannelDefinition> {
    private final ChannelDefinition[] definitions;

    public ChannelDefinitions(ChannelDefinition[] definitions) {
        this.definitions = definitions;
    }

    @Override
    public ChannelDefinition get(int index) {
        // An index outside 0 to size minus one throws ArrayIndexOutOfBoundsException.
        return definitions[index];
    }

    @Override
    public int size() {
        return definitions.length;
    }
}

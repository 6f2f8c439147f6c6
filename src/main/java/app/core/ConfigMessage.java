/*
 * A generated-style message type with presence bits, a copy-on-write item list and an optional
 * options sub-message. A single shared default instance is registered statically and serves as the
 * prototype for builders. dynamicMethod dispatches framework requests by mapping an id to an
 * ordinal, creating instances, builders, schema info or a lazily created parser. The static
 * setters modify a message in place.
 */
package app.core;

public final class ConfigMessage extends Message2 {
    /**
     * Volatile so that the double-checked lazy creation in dynamicMethod publishes a fully built
     * parser to other threads.
     */
    private static volatile Parser parser;
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    static {
        Message2.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static void setItem(ConfigMessage message, int i, Item item) {
        ItemList itemList = message.items;
        if (!((ManagedList) itemList).mutable) {
            // The list is copy-on-write: an immutable list is replaced by a mutable copy with room
            // for twice its size, so 3 items give capacity 6, before the set.
            message.items = itemList.mutableCopy(itemList.size() << 1);
        }
        message.items.set(i, item);
    }
    public static void setLabel(ConfigMessage message, String str) {
        // Bit 2 marks the label as explicitly set.
        message.bitField0_ |= 2;
        message.label_ = str;
    }

    /**
     * Presence bits as read here: 1 for version, 2 for label, 8 for retention, and 64 for size
     * limit.
     */
    private int bitField0_;
    private boolean enabled;
    private String label_ = "";
    private boolean ready;
    private ItemList items = ItemLists.EMPTY_LIST;
    private int version;
    private Options options;
    private boolean visible;
    private boolean initialized;

    public final boolean hasSizeLimit() {
        return (bitField0_ & 64) != 0;
    }

    public final Options getOptions() {
        Options options = this.options;
        // A missing options value reads as the shared default rather than null.
        return options == null ? Options.getDefaultInstance() : options;
    }

    public final boolean hasVersion() {
        return (bitField0_ & 1) != 0;
    }

    public final int getVersion() {
        return version;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final int getItemCount() {
        return items.size();
    }

    public final Item getItem(int i) {
        return (Item)items.get(i);
    }

    public final boolean isReady() {
        return ready;
    }

    public final ItemList getItems() {
        return items;
    }

    public final String getLabel() {
        return label_;
    }

    public final boolean hasRetention() {
        return (bitField0_ & 8) != 0;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The incoming id is 1-based, so i - 1 is used to index ORDINALS.
        int i2 = MethodSwitchMap.ORDINALS[i - 1];
        if (i2 == 1) {
            return new ConfigMessage();
        }
        if (i2 == 2) {
            return new ConfigBuilder(DEFAULT_INSTANCE);
        }
        if (i2 == 3) {
            Object[] names = new Object[]{"", "", "", "", Item.class, "", "", "", "", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", names);
        } else if (i2 == 4) {
            return DEFAULT_INSTANCE;
        } else {
            if (i2 == 5) {
                Parser parser2 = parser;
                // Double-checked locking: the lock is taken only while no parser exists, and the
                // field is checked again inside it so only one parser is created.
                if (parser2 == null) {
                    Parser parser3;
                    synchronized (ConfigMessage.class) {
                        parser3 = parser;
                        if (parser3 == null) {
                            parser3 = new ValueSupplier(20);
                            parser = parser3;
                        }
                    }
                    return parser3;
                }
                return parser2;
            } else if (i2 != 6) {
                // Throwing null raises a NullPointerException for any ordinal that is not handled.
                throw null;
            } else {
                return (byte) 1;
            }
        }
    }

    public static ConfigBuilder newBuilder() {
        // Builders are created from the default instance, so they start with all fields unset.
        return (ConfigBuilder)DEFAULT_INSTANCE.newMutableInstance();
    }
}

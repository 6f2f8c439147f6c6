package dralalio.launcher.icon.icon_pack.anycons;

/** One selectable variant of an Anycons style, stored under its serialized name. */
public interface AnyconsConfig$AnyconsVariant {
    String getSerialized();
}

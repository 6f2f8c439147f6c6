package shared;

/**
 * The kind of collection a collection screen shows.
 */
public enum CollectionType {
    NIAGARA_WALLPAPERS
}

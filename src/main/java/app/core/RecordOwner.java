package app.core;

/**
 * The owner a RequestRecord belongs to.
 */
public interface RecordOwner {
}

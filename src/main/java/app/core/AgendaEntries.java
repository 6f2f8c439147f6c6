package app.core;

/**
 * Marks the agenda entries that an AgendaSource supplies.
 */
public interface AgendaEntries {
}

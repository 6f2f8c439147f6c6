package app.core;

/**
 * What the dependency graph hands out as the command handler (DeepLinkHandler, ScheduledTask,
 * the yearly usage card); the holders only keep it and pass it on.
 */
public interface CommandHandler {
}

package app.core;

/**
 * A request to log events; BatchedLogRequest carries several of them at once.
 */
public abstract class LogRequest {
}

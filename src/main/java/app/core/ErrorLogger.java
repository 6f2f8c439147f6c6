package app.core;

/** Logs the errors of the item options sheet's actions; HomeController holds it. */
public interface ErrorLogger {
}

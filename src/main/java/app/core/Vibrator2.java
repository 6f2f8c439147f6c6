package app.core;

/**
 * The device services the dependency module hands to the parts that reach past the app (the web
 * search engines, the stopwatch dialog, the background worker); each user casts it to what it needs.
 */
public interface Vibrator2 {
}

package app.core;

/** What a message type hands out as its parser (dynamicMethod(7)). */
public interface Parser {
}

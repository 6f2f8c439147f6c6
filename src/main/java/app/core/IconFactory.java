package app.core;

/** Makes the icons of shortcuts shown for a user ({@link DefaultIconFactory} is the one). */
public interface IconFactory {
}

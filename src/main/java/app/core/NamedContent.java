package app.core;

/** Content that has a name (ContentSource). */
public interface NamedContent {
}

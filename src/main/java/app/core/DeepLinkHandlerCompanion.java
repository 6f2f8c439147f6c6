package app.core;

/** DeepLinkHandler's Kotlin companion object; its callers reach nothing through it. */
public final class DeepLinkHandlerCompanion {
}

package app.core;

/** DragAwareLayout's companion object (Kotlin's Companion); it holds nothing callers read yet. */
public final class CompanionObject {
}

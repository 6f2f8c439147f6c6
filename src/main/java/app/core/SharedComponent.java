package app.core;

/** The component that SharedLazies.component makes once and hands to every caller. */
public final class SharedComponent {
}

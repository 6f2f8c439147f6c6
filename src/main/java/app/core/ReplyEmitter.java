package app.core;

/** The emitter of replies (the module's definition, built once its dependencies are resolved). */
public final class ReplyEmitter {
}

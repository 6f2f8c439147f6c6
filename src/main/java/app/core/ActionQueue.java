package app.core;

/** Takes sheet actions (a WriteAction) to run them in its order (UiActionLambda's id 10). */
public interface ActionQueue {
    void submit(WriteAction action);
}

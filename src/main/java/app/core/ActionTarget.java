package app.core;

/** What a presenter's row acts on: it performs the row's action with the argument handed on. */
public interface ActionTarget {

    void perform(Object argument);
}

package app.core;

/** An app of the model whose App row can be copied to write a change of it. */
public interface Item {
    AppInfo3 copy();
}

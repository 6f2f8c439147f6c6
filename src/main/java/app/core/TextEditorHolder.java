package app.core;

/** Holds the editor of a text field that a button writes into (MultiActionHandler's kind 1). */
public final class TextEditorHolder {
    public final TextEditor editor;

    public TextEditorHolder(TextEditor editor) {
        this.editor = editor;
    }
}

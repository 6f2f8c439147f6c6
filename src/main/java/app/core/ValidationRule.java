package app.core;

/** Checks the text typed into an input field. */
public interface ValidationRule {
    /** The error to show for text, or null when text is valid. */
    CharSequence validate(String text);
}

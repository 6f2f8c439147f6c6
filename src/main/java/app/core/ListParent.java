package app.core;

/** The owner of keyed lists whose sub-lists are handed out as views ({@link AbstractSubList}). */
public interface ListParent {
}

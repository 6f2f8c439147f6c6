package app.core;

/** The dialog callback that loads the dialog's small image. */
public interface SmallImageLoader extends DialogCallback {
}

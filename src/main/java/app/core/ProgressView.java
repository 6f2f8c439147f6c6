package app.core;

/** A view whose progress can be set directly (as a motion layout's is). */
public interface ProgressView {
    void setProgress(float progress);
}

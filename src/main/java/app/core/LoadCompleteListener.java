package app.core;

/** Told when a {@link TaskLoader} delivers a load result. */
public interface LoadCompleteListener {
    void onLoadComplete(TaskLoader loader, Object result);
}

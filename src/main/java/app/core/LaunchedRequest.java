package app.core;

/**
 * An activity launched for a result on behalf of a fragment: the fragment's id (who) and its
 * request code.
 */
public final class LaunchedRequest {
    public final String who;
    public final int requestCode;

    public LaunchedRequest(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}

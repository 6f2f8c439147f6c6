package app.core;

import java.io.Serializable;

/** Hands a result, under its request code, to whoever waits for it. */
public interface ResultDispatcher {

    void dispatch(int code, Serializable result);
}

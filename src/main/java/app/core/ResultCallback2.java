/*
 * Callback that receives a Resource together with a boolean flag.
 */
package app.core;

public interface ResultCallback2 {

    void onResult(Resource resource, boolean todo);
}

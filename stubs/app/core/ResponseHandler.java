// Stand-in for firebase-config's last fetch step (served by no registry): once the values are cached, the fetch's answer.
package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Kind 3: gives the fetch response once the step before succeeded (its failure passes on). */
public final class ResponseHandler implements Continuation<Object, Object> {
    public final int kind;
    public final FetchResponse response;

    public ResponseHandler(int kind, FetchResponse response) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public Object then(Task<Object> previous) {
        if (kind != 3) {
            throw new IllegalStateException("No step " + kind);
        }
        // Throws the step's failure, which fails this task too.
        previous.getResult();
        return response;
    }
}

package app.core;

import com.google.firebase.concurrent.FirebaseExecutors;

import java.util.concurrent.Executor;

/** Executors that run their tasks one at a time, in order, on another executor (Firebase's). */
public final class SerialExecutors {
    private SerialExecutors() {
    }

    public static Executor wrap(Executor executor) {
        return FirebaseExecutors.newSequentialExecutor(executor);
    }
}

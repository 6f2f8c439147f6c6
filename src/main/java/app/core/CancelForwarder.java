package app.core;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;

/** Tells a cancellation listener when the task that stands for the cancellation completes. */
public final class CancelForwarder implements OnSuccessListener<Object> {
    public final OnTokenCanceledListener listener;

    public CancelForwarder(OnTokenCanceledListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        listener.onCanceled();
    }
}

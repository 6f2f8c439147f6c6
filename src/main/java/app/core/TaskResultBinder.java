package app.core;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * The binder a one-way request's result comes back through: its first call carries the status
 * and the result bundle, which complete the task ({@link #kind} tells the requests apart).
 */
public final class TaskResultBinder extends Binder {
    public final TaskCompletion completion;
    public final int kind;

    public TaskResultBinder(TaskCompletion completion, int kind) {
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != FIRST_CALL_TRANSACTION) {
            return false;
        }
        Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
        Bundle result = data.readInt() == 0 ? null : data.readBundle(TaskResultBinder.class.getClassLoader());
        if (status == null || status.isSuccess()) {
            completion.trySetResult(result);
        } else {
            completion.trySetException(new ApiException(status));
        }
        return true;
    }
}

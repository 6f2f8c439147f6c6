package app.core;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * The binder a service answers a query through: its first call carries the outcome's status
 * (a null status or a success completes the task without a value, any other status fails it).
 */
public final class ResultCallbackBinder extends Binder {
    public final TaskCompletion completion;

    public ResultCallbackBinder(TaskCompletion completion) {
        this.completion = completion;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != FIRST_CALL_TRANSACTION) {
            return false;
        }
        Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
        if (status == null || status.isSuccess()) {
            completion.trySetResult(null);
        } else {
            completion.trySetException(new ApiException(status));
        }
        return true;
    }
}

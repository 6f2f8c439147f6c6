package app.core;

import androidx.work.impl.WorkManagerImpl;

/** Holds the WorkManager whose work is cancelled (SwitchTask 17). */
public final class WorkManagerHolder {
    public final WorkManagerImpl value;

    public WorkManagerHolder(WorkManagerImpl value) {
        this.value = value;
    }
}

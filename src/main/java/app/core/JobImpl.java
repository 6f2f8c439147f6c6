package app.core;

/**
 * Base of the jobs that keep a handle to their parent (kotlinx's JobSupport): the emission check
 * walks from a job up these handles.
 */
public abstract class JobImpl implements Job {
    /** The ParentHandle to the parent job, or null at the top; read through JobStateFields. */
    volatile Object parentHandle;
}

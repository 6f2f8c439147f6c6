package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TripleSwitchFunctionTest {
    /** A holder whose wait is cancelled gives the lock back, so the next locker is not stuck. */
    @Test
    public void cancelledHolderReleasesTheLock() {
        OwnedMutex mutex = new OwnedMutex();
        Object holder = new Object();
        assertTrue(mutex.mutex.tryLock(null));
        mutex.owner = holder;

        new TripleSwitchFunction(mutex, 1, null).invoke(new CancellationException(), UnitValue.INSTANCE, null);

        assertNull(mutex.owner);
        assertFalse(mutex.mutex.isLocked());
    }
}

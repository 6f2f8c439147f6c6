/*
 * Builds a ProfileManager over a config store backed by a ListenerList and checks how it treats
 * the current user. The own user is PRIMARY, and its serial number maps back to the same handle. A
 * null handle gives -1, and construction adds the manager to the store's listeners.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.os.UserHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileManagerTest {

    @Test
    public void ownProfileIsPrimaryAndFoundBySerialNumber() {
        ListenerList registry = new ListenerList();
        // ConfigStore given as a lambda returning the registry that the last assertion reads.
        ConfigStore configStore = () -> registry;
        ProfileManager manager = new ProfileManager(
                RuntimeEnvironment.getApplication(), configStore, new LazyProvider(() -> "tracker"));
        UserHandle me = Process.myUserHandle();

        assertEquals(ProfileType.PRIMARY, manager.getProfileType(me));
        assertEquals(me, manager.getUserHandle(manager.getSerialNumber(me)));
        assertEquals(-1L, manager.getSerialNumber(null));
        // Profile broadcasts reach the manager through the config store's listeners.
        assertTrue(registry.items.contains(manager));
    }
}

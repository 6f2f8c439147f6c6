/*
 * Keeps an index of this user's profiles, mapping each handle to its serial number and each serial
 * number back to its handle, and works out each profile's type on demand. refreshProfiles rebuilds
 * both serial maps under the instance lock, and every reader of them takes the same lock. Profile
 * add and remove broadcasts arrive through onReceive, which rebuilds the maps and drops the cached
 * types. Quiet mode is switched for all profiles of one type at a time.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import android.util.ArrayMap
import dralalio.launcher.item_info.SetQuietModeException
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Caches the profiles of this user together with their serial numbers and profile types.
 */
class ProfileManager(
    context: Context,
    configStore: ConfigStore,
    private val changeTracker: Lazy<Any>,
) : ThemeProvider, UserProfiles, ProfileResolver {
    private val userManager: UserManager =
        IntentLauncher.getSystemService(context, UserManager::class.java)
    private val packageManager: PackageManager = context.packageManager
    private val myHandle: UserHandle = Process.myUserHandle()
    private val handleIndex: Long =
        userManager.getSerialNumberForUser(myHandle)
    /**
     * Both lateinit maps are first assigned by refreshProfiles, which init runs, and are replaced
     * only while holding the instance lock.
     */
    private lateinit var typeCache: TypeCache
    private lateinit var serialByHandle: ArrayMap<UserHandle, Long>

    // Profile type per handle, filled on demand.
    private val cache = ConcurrentHashMap<UserHandle, ProfileType>()

    /**
     * The maps are filled before the listener is registered, so a broadcast reaching onReceive
     * never finds the lateinit fields unset.
     */
    init {
        refreshProfiles()
        configStore.listenerRegistry.register(this)
    }

    /**
     * The own handle is always PRIMARY. Without private space support, every other handle is
     * reported as WORK without a lookup, so the type cache is only used when that flag is set.
     */
    override fun getProfileType(handle: UserHandle): ProfileType {
        if (handle == myHandle) {
            return ProfileType.PRIMARY
        } else if (!DebugFlags.hasPrivateSpace) {
            return ProfileType.WORK
        }
        // compute keeps an existing entry and calls profileTypeOf only for a handle with no cached
        // type, so each handle is resolved once until onReceive clears the cache.
        return cache.compute(handle) { key, type ->
            type ?: profileTypeOf(key, userManager, packageManager)
        }!!
    }

    /**
     * The own handle is answered from the serial read at construction, without the lock. A null
     * handle, or one missing from the last refresh, yields -1.
     */
    override fun getSerialNumber(userHandle: UserHandle?): Long {
        if (userHandle == myHandle) return handleIndex
        if (userHandle == null) return -1
        synchronized(this) { return serialByHandle[userHandle] ?: -1 }
    }

    /**
     * Turns the quiet mode of the profiles of the given `type` on or off.
     */
    suspend fun setQuietModeEnabled(enabled: Boolean?, type: ProfileType) {
        if (type == ProfileType.PRIMARY) {
            throw SetQuietModeException("Can't set quiet mode for primary user")
        }
        if (!DebugFlags.hasQuietMode) {
            throw SetQuietModeException("Android version below Android 9")
        }
        // The loop runs on the IO dispatcher. A null `enabled` flips each matching profile's
        // current quiet state on its own, and a SecurityException is rethrown wrapped in
        // SetQuietModeException.
        try {
            withContext(Dispatchers.IO) {
                for (handle in getProfileHandles()) {
                    if (getProfileType(handle) == type) {
                        userManager.requestQuietModeEnabled(enabled ?: !userManager.isQuietModeEnabled(handle), handle)
                    }
                }
            }
        } catch (e: SecurityException) {
            throw SetQuietModeException(cause = e)
        }
    }

    override fun getMainUser(): UserHandle = myHandle

    /** The user this process runs as. */
    val myUser: UserHandle get() = myHandle

    /**
     * Fresh maps replace the old ones rather than being cleared, so a snapshot or filter made
     * earlier keeps its contents. If userProfiles is null, both maps stay empty.
     */
    fun refreshProfiles() {
        synchronized(this) {
            typeCache = TypeCache(null)
            serialByHandle = ArrayMap()

            userManager.userProfiles?.let { userProfiles ->
                for (user in userProfiles) {
                    val serialNo = userManager.getSerialNumberForUser(user)
                    typeCache.put(serialNo, user)
                    serialByHandle.put(user, serialNo)
                }
            }
        }
    }

    fun hasMultipleProfiles(): Boolean {
        synchronized(this) { return serialByHandle.size > 1 }
    }

    /**
     * Only the four profile add and remove actions trigger a rebuild. Clearing the type cache
     * makes getProfileType resolve each handle again.
     */
    override fun onReceive(intent: Intent, action: String) {
        when (action) {
            Intent.ACTION_MANAGED_PROFILE_REMOVED,
            Intent.ACTION_MANAGED_PROFILE_ADDED,
            Intent.ACTION_PROFILE_ADDED,
            Intent.ACTION_PROFILE_REMOVED -> {
                refreshProfiles()
                cache.clear()
            }
        }
    }

    /**
     * The lock is held only for the copy, so callers iterate over the returned list without
     * holding it.
     */
    override fun getProfileHandles(): ArrayList<UserHandle> {
        synchronized(this) { return ArrayList(serialByHandle.keys) }
    }

    /**
     * The result is true only when the private space flag is set and a profile of type
     * PRIVATE_SPACE is one the filter reports as hidden.
     */
    fun hasPrivateProfile(): Boolean {
        val privateProfileType = ProfileType.PRIVATE_SPACE
        val launcherBlacklistFilter = this.createFilter()
        if (DebugFlags.hasPrivateSpaceFlag) {
            val profileHandles = this.getProfileHandles()
            if (profileHandles.isNotEmpty()) {
                for (handle in profileHandles) {
                    if (this.getProfileType(handle) == privateProfileType &&
                        launcherBlacklistFilter.isHidden(handle)
                    ) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /** A copy of the profiles by serial number, taken under the lock. */
    fun snapshot(): TypeCache {
        synchronized(this) { return TypeCache(typeCache) }
    }

    /**
     * The own serial is matched without taking the lock. Any other serial is looked up in the map
     * from the last refresh and gives null if it is absent.
     */
    fun getUserHandle(serialNo: Long): UserHandle? {
        if (serialNo == handleIndex) {
            return myHandle
        }
        synchronized(this) { return typeCache.getHandle(serialNo) }
    }

    fun isQuietModeEnabled(handle: UserHandle): Boolean = userManager.isQuietModeEnabled(handle)

    fun createFilter(): ProfileFilter {
        synchronized(this) { return ProfileFilter(this) }
    }
}

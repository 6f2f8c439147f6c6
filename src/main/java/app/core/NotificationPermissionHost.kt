package app.core

/**
 * The notification settings' view model: the toggle that shows whether notifications are on, the
 * permission helper that asks for them and the settings' state ([uiState], its [config]).
 */
class NotificationPermissionHost(
    @JvmField val toggle: SettingToggle,
    @JvmField val permissions: PermissionHelper,
    config: NotificationConfigUpdate,
) {
    @JvmField val uiState = UiState(config)

    val config: NotificationConfigUpdate get() = uiState.value

    /** The current configuration; [update] replaces it. */
    class UiState(@Volatile var value: NotificationConfigUpdate) {
        fun update(config: NotificationConfigUpdate) {
            value = config
        }
    }
}

/** The notification settings: whether on, which apps, how shown, grouped and sounded. */
data class NotificationConfigUpdate(
    val enabled: Boolean,
    val appFilter: Int,
    val displayMode: Int,
    val grouping: Boolean,
    val sound: Boolean,
)

/** A settings switch: checks or unchecks its button. */
class SettingToggle(private val button: android.widget.CompoundButton) {
    fun setChecked(checked: Boolean) {
        button.isChecked = checked
    }
}

/** Facts of the platform the app runs on. */
object Platform {
    /** Android 13 and later ask the user before an app may post notifications. */
    @JvmField val requiresNotificationPermission = android.os.Build.VERSION.SDK_INT >= 33
}

/** Told the outcome of a listener access request; [granted] keeps it. */
class ListenerAccessCallback(@JvmField val requestCode: Int) : (Boolean) -> Unit {
    @Volatile @JvmField var granted: Boolean? = null

    override fun invoke(granted: Boolean) {
        this.granted = granted
    }
}

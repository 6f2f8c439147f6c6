package dralalio.launcher.ui

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.core.AccessChecker
import app.core.checkAccess
import dralalio.launcher.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * Tells the user that this copy of the app failed its signature check. Each time it starts it
 * runs the access check again, which closes it once access is granted.
 */
class AccessDeniedActivity : AppCompatActivity() {

    val accessChecker: AccessChecker by lazy {
        AccessChecker(this, get())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (24 * resources.displayMetrics.density).toInt()
        setContentView(TextView(this).apply {
            setText(R.string.access_denied_message)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        })
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launch { checkAccess(this@AccessDeniedActivity) }
    }
}

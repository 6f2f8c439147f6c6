package app.core

import android.content.ComponentName
import android.os.UserHandle

/** An app as the slideshow shows it: its launcher activity, its user and its title. */
data class AppId(val component: ComponentName, val user: UserHandle?, val title: String)

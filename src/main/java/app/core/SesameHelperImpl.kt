package app.core

import android.content.Context

/** The Sesame helper bound in the dependency module (as its NotificationStore). */
class SesameHelperImpl(val context: Context, val iconProvider: IconLoader) : NotificationStore

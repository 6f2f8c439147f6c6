package app.core

/** An activity's result code and data (androidx's ActivityResult). */
typealias ActivityResultData = androidx.activity.result.ActivityResult

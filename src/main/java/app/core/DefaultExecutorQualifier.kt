package app.core

/** The qualifier of Firebase's default (background) executor. */
typealias DefaultExecutorQualifier = com.google.firebase.annotations.concurrent.Background

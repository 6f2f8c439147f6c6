package app.core

/** The qualifier of Firebase's other executor, for light work. */
typealias AlternateExecutorQualifier = com.google.firebase.annotations.concurrent.Lightweight

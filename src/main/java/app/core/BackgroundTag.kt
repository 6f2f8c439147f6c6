package app.core

/** Firebase's qualifier of components that run on its background executor. */
typealias BackgroundTag = com.google.firebase.annotations.concurrent.Background

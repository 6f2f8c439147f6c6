package app.core

import okhttp3.Response

/** When the request of this response was sent, as the app.core files name it. */
val Response.sentAtMillis: Long get() = sentRequestAtMillis

/** When this response was received, as the app.core files name it. */
val Response.receivedAtMillis: Long get() = receivedResponseAtMillis

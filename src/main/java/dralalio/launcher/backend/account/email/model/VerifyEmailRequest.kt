package dralalio.launcher.backend.account.email.model

import kotlinx.serialization.Serializable

/** Asks the account back end to verify [email] with the digits of the [code] mailed to it. */
@Serializable
class VerifyEmailRequest(
    @JvmField val email: String,
    @JvmField val code: List<Int>,
)

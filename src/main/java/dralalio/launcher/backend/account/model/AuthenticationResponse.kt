package dralalio.launcher.backend.account.model

import kotlinx.serialization.Serializable

/** The account back end's answer to a sign-in: the token the account's later requests carry. */
@Serializable
class AuthenticationResponse(val token: String)

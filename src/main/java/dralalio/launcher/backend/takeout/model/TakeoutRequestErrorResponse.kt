package dralalio.launcher.backend.takeout.model

import kotlinx.serialization.Serializable

/**
 * The body the back end answers a refused takeout request (the export of the user's data) with:
 * the name of its error and the message that explains it, where it gives them.
 */
@Serializable
class TakeoutRequestErrorResponse(val error: String? = null, val message: String? = null)

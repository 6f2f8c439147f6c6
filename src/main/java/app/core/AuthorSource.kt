package app.core

import androidx.annotation.DrawableRes

/** A review's author: picture, the logo of the outlet (0 for none), name and review text. */
class AuthorSource(@DrawableRes val avatarRes: Int, @DrawableRes val logoRes: Int, val name: String, val review: String)

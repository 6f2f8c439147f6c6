package app.core

import android.graphics.drawable.Drawable

/** An author's avatar at [slot] of the reviews, with the author's name and review. */
class AuthorAvatar(val slot: Int, val avatar: Drawable, val name: String, val review: String)

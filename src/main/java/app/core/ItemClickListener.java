package app.core;

import android.view.View;

/** The listener a list row runs with its view when it is clicked (a View.OnClickListener). */
public interface ItemClickListener extends View.OnClickListener {
}

package app.core;

import android.view.View;

/**
 * A screen whose views can be looked up by id; ActivityContext is one.
 */
public interface ComponentHost {
    <T extends View> T findViewById(int id);
}

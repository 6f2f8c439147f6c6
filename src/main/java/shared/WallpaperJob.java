package shared;

import kotlinx.coroutines.Job;

/**
 * A running wallpaper job of the collection screen (a kotlinx.coroutines {@link Job}).
 */
public interface WallpaperJob extends Job {
}

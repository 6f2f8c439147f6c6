/*
 * Empty abstract base type for wallpaper items, declaring no members.
 */
package app.core;

public abstract class AbstractWallpaperItem
{
}

package app.core;

/** A list row that stands for content of its own: the section key it shows (ItemRow's label). */
public interface ItemContract {

    CacheProvider getContent();
}

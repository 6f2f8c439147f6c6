package app.core;

/** The parent a Collector2 collects items for. */
public interface Parent {
}

package app.core;

/** A step that maps one JSON tree node ({@link Element}) to another. */
public interface Transform {

    Element transform(Element element);
}

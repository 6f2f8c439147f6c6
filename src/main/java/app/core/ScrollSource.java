package app.core;

import java.util.List;

/**
 * Where the scrollbar gets what it shows: the screen on top publishes the sections of its list
 * here (SectionItems: a key and the list position the section starts at).
 */
public interface ScrollSource {

    void setSections(List sections);

    List getSections();
}

package app.core;

/** The colour an avatar is tinted with, or null to leave it as drawn. */
public interface DrawableTintProvider {
    Integer getDrawableTint();
}

package app.core;

/** A list whose entries and sections open popups (cases 1 and 2 of {@link ViewActionHandler}). */
public class PopupOwner {
    public final PopupController popupController = new PopupController();
}

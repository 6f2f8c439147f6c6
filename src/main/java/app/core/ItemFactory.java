package app.core;

/** Makes the app drawer's own rows (private space, set as default launcher, settings...) by kind. */
public interface ItemFactory {

    BaseIconLoader create(int kind);
}

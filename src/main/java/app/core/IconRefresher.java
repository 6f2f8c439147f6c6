package app.core;

/** Reloads the icons the launcher shows; reason tells why (2: the icon pack changed). */
public interface IconRefresher {

    void requestRefresh(int reason);
}

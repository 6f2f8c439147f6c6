package app.core;

/** The user profiles as the module resolves them (the profiles of UserProfiles). */
public interface UserCompat extends UserProfiles {
}

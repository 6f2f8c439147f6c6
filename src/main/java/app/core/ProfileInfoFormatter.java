package app.core;

/** Describes a {@link ProfileInfo} (a purchase seen as a profile) in lines of text. */
public final class ProfileInfoFormatter {

    private ProfileInfoFormatter() {
    }

    /** One "name: value" line for each of the profile's values; its photo URL is left out. */
    public static String describe(ProfileInfo profile) {
        return "id: " + profile.getId()
                + "\nname: " + profile.getDisplayName()
                + "\nemail: " + profile.getEmail()
                + "\ncreated: " + profile.getCreatedAt()
                + "\nverified: " + profile.isVerified();
    }
}

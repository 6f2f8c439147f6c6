package app.core;

import android.content.Context;

/**
 * What ContactPhotoFetcher builds an avatar from: the contact (lookup key and name), the context
 * whose contacts provider holds its photo, the avatar's size in pixels, its colours (resolver) and
 * tint (provider), and whether it is round with a badge.
 */
public final class ContactRequest {
    /** How the avatar is drawn: round ones skip the photo and get a badge. */
    public static final class Options {
        public final boolean isRound;

        public Options(boolean isRound) {
            this.isRound = isRound;
        }
    }

    public final Options options;
    public final int size;
    public final AvatarResolver resolver;
    public final Context source;
    public final String lookupKey;
    public final String name;
    public final float fontScale;
    public final Object provider;

    public ContactRequest(Options options, int size, AvatarResolver resolver, Context source, String lookupKey,
            String name, float fontScale, Object provider) {
        this.options = options;
        this.size = size;
        this.resolver = resolver;
        this.source = source;
        this.lookupKey = lookupKey;
        this.name = name;
        this.fontScale = fontScale;
        this.provider = provider;
    }
}

package app.core;

import kotlin.Lazy;

/**
 * What AvatarLoader runs on: the avatar provider, created on its first use.
 */
public class AvatarProviderHost {
    public final Lazy<AvatarProvider> providerLazy;

    public AvatarProviderHost(Lazy<AvatarProvider> providerLazy) {
        this.providerLazy = providerLazy;
    }
}

/*
 * A three-argument suspend lambda that builds a scaled avatar. invoke makes a fresh loader bound
 * to the receiver host and context. invokeSuspend then resolves the avatar for the stored index
 * through the host's lazily created provider, and wraps it with the scale divided by 1.4.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import android.content.Context;

public final class AvatarLoader extends SuspendLambda implements SuspendFunction3 {

    public final int index;

    public final float scale;

    public Context context;

    public AvatarProviderHost receiver;

    public AvatarLoader(int index, float scale, Continuation continuation) {
        super(3, continuation);

        this.index = index;
        this.scale = scale;

    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {

        AvatarProviderHost receiver = (AvatarProviderHost) p1;
        Context context = (Context) p2;
        Continuation continuation = (Continuation) p3;
        // A new instance per call keeps receiver and context per invocation; the fields of the
        // instance that received invoke stay unset.
        AvatarLoader loader = new AvatarLoader(index, scale, continuation);
        loader.receiver = receiver;
        loader.context = context;
        return loader.invokeSuspend(UnitValue.instance);

    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // The block has no suspension point, so this is the only check on the resumed result; a
        // failure result is rethrown here.
        ResultKt.throwOnFailure(obj);

        AvatarProviderHost receiver = this.receiver;

        Context context = this.context;

        AvatarImage resolver = new AvatarImage(((AvatarProvider) receiver.providerLazy.getValue()).resolve(context, index).avatar);

        // For example, a scale of 2.8 yields 2.0.
        ScaledAvatar scaled = new ScaledAvatar(resolver, scale / 1.4F);

        return scaled;

    }

}

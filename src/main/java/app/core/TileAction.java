package app.core;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A tap on a purchase page's tile, launched in the tile's scope: asks Play again for the
 * purchases, so the page shows what the tap bought.
 */
public final class TileAction implements Function2<Object, Object, Object> {
    public final DialogTile tile;
    public final Payload payload;

    public TileAction(DialogTile tile, Payload payload, kotlin.coroutines.Continuation continuation) {
        this.tile = tile;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Object host = tile.context;
        Activity activity = host instanceof Activity ? (Activity) host : null;
        ((BillingClientHolder) payload.purchaseUiManager).load(activity);
        return Unit.INSTANCE;
    }
}

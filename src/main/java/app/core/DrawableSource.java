package app.core;

import java.util.Random;

/**
 * Gives the drawable for a colour; in Java form a suspend call, so it takes the continuation last.
 */
public interface DrawableSource {
    Object getDrawable2(int color, Function1Like callback, int type, Random random, Continuation2 continuation);
}

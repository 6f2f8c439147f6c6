package app.core;

import android.content.Context;
import android.graphics.drawable.Animatable;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The presenter of the weather's header on the home page, which WeatherHeaderUpdater fills: its
 * controller plays the header's loading animation, and onNoLocation ends the header's part.
 */
public final class HeaderPresenter {
    public final Context context;
    public final Animatable controller;
    public final WeatherScope scope;

    public HeaderPresenter(Context context, LottieAnimationView animationView, WeatherScope scope) {
        this.context = context;
        this.scope = scope;
        this.controller = new Animatable() {
            @Override
            public void start() {
                animationView.playAnimation();
            }

            @Override
            public void stop() {
                animationView.cancelAnimation();
            }

            @Override
            public boolean isRunning() {
                return animationView.isAnimating();
            }
        };
    }

    /**
     * The header's part is over (its text shown, or given up for a location the user is to fix):
     * the home page goes on to what the scope holds, the forecast or the way to set a location.
     */
    public void onNoLocation() {
        scope.headerDone();
    }
}

package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import dralalio.launcher.ui.HomeActivity;

import java.util.Random;

/**
 * The arcade game over the home screen, played with the scrollbar: dragging it moves a block up
 * and down the right edge; catching the dot gives a point and refills the time, which drains the
 * faster the higher the score (the rising shade of {@link #widget} shows the time left). When the
 * time runs out the round ends and its result is shown (SwitchFunction cases 25 to 27 run its
 * steps). The pieces are plain coloured blocks.
 */
public final class ArcadeGameDialog implements ScrollbarDragListener, GameState.Listener {
    /** Time of a full bar, in milliseconds at speed 1. */
    public static final float ROUND_MILLIS = 3000.0F;
    /** Phases of {@link #phase}: the time drains, the bar waits for the first drag, the round is over. */
    public static final int PHASE_PLAYING = 3;
    public static final int PHASE_READY = 4;
    public static final int PHASE_OVER = 5;

    public final HomeActivity activity;
    public final Context context;
    public final TaskScope scope;
    public final SharedPreferences preferences;
    public final EventLogger analytics;
    /** Makes the shades of the game: the time bar and the one behind the result. */
    public final GradientOverlayFactory gradientSink;
    public final GameState state;
    /** What the dialog shows, handed to a container that binds it (ReminderMoreAction case 3). */
    public final GameState dialogItem;
    /** The time bar, a shade over the home screen that rises with the time left. */
    public final GradientOverlay widget;
    /** The board with the two blocks, over the home screen while the round lasts. */
    public final FrameLayout view;
    private final View player;
    private final View target;
    private final Random random = new Random();
    public int phase = PHASE_READY;
    /** Counts the progress animations started; only the newest one goes on. */
    public int animationRun;

    public ArcadeGameDialog(HomeActivity activity, TaskScope scope, SharedPreferences preferences,
            EventLogger analytics, GradientOverlayFactory gradientSink) {
        this.activity = activity;
        this.context = activity;
        this.scope = scope;
        this.preferences = preferences;
        this.analytics = analytics;
        this.gradientSink = gradientSink;
        this.state = new GameState(ROUND_MILLIS);
        this.dialogItem = state;
        this.widget = gradientSink.create(1, new ValueHolder(1));
        this.view = new FrameLayout(activity);
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        this.player = block(size, Color.rgb(0x42, 0x85, 0xF4));
        this.target = block(size / 2, Color.rgb(0xF4, 0xB4, 0x00));
    }

    private View block(int size, int color) {
        View block = new View(context);
        block.setBackgroundColor(color);
        view.addView(block, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.TOP));
        return block;
    }

    /** Puts the board over the home screen and waits, with a full bar, for the first drag. */
    public void start() {
        activity.rootView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        state.listeners.add(this);
        activity.scrollbarController.textWidthCache.add(this);
        view.post(this::placeTarget);
        new SwitchFunction(26).invoke(this);
    }

    /** The first drag starts the round; later ones move the player's block by dy. */
    @Override
    public void onScrollbarDrag(float dy) {
        if (phase == PHASE_READY) {
            new SwitchFunction(27).invoke(this);
            return;
        }
        if (phase != PHASE_PLAYING) {
            return;
        }
        float bottom = view.getHeight() - player.getHeight();
        player.setTranslationY(Math.max(0.0F, Math.min(bottom, player.getTranslationY() + dy)));
        float playerCenter = player.getTranslationY() + player.getHeight() / 2.0F;
        float targetCenter = target.getTranslationY() + target.getHeight() / 2.0F;
        if (Math.abs(playerCenter - targetCenter) < (player.getHeight() + target.getHeight()) / 2.0F) {
            state.addPoint();
            placeTarget();
            // A fresh, full bar that drains faster with the new score.
            new SwitchFunction(27).invoke(this);
        }
    }

    @Override
    public void onGameStateChanged(GameState state) {
        widget.setFraction(state.progress / state.maxProgress);
    }

    // The dot goes to a random height away from the player's block.
    private void placeTarget() {
        float room = view.getHeight() - target.getHeight();
        if (room <= 0.0F) {
            return;
        }
        float y;
        do {
            y = random.nextFloat() * room;
        } while (Math.abs(y - player.getTranslationY()) < player.getHeight() && room > 2 * player.getHeight());
        target.setTranslationY(y);
    }

    /**
     * Runs a {@link ProgressAnimation} in phase from progress (a fraction of the full bar) at
     * speed 1. Bit 2 of defaults leaves progress out (0), bit 4 the speed (always left at 1).
     */
    public static void animateProgress(ArcadeGameDialog game, int phase, float progress, int defaults) {
        if ((defaults & 2) != 0) {
            progress = 0.0F;
        }
        Extensions.launch(game.scope, DispatcherSet.ui,
                new ProgressAnimation(game, phase, progress, 1.0F, null), 2);
    }

    /** One to three stars by the score, a star for each ten points (an empty one when lower). */
    public static String scoreLabel(int score) {
        int stars = Math.min(3, score / 10);
        StringBuilder label = new StringBuilder();
        for (int index = 0; index < 3; index++) {
            label.append(index < stars ? '\u2605' : '\u2606');
        }
        return label.toString();
    }
}

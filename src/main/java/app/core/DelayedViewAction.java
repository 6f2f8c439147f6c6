/*
 * Runs one step of a first-start dialog's dismissal, chosen by mode. Mode 0 fades the background
 * view out over 250 ms and chains a mode 1 action to run when the fade ends; mode 1 removes the
 * root and background views from the container; mode 2 and every other mode finish the dialog.
 */
package app.core;

public final class DelayedViewAction implements Runnable {
    public final int mode; public final FirstStartDialog dialog;

    public DelayedViewAction(FirstStartDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.dialog.backgroundView.animate().alpha(0.0f).setInterpolator(Interpolators.decelerate).setDuration(250).withEndAction(new DelayedViewAction(this.dialog, 1));
                return;
            case 1:
                this.dialog.container.removeView(this.dialog.rootView);
                this.dialog.container.removeView(this.dialog.backgroundView);
                return;
            case 2:
                this.dialog.finish();
                return;
            default:
                this.dialog.finish();
                return;
        }
    }
}

package app.core;

/** An easing curve: maps the animation's progress to the value shown (SwitchInterpolator). */
public interface Curve {
    double apply(double progress);
}

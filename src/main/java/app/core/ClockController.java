package app.core;

/**
 * The clock controller the dependency module builds (ServiceFactory(12)) from the services it works
 * with.
 */
public final class ClockController {
    public final CalculatorViewModel calculatorViewModel;
    public final TimerSource timerSource;

    public ClockController(CalculatorViewModel calculatorViewModel, TimerSource timerSource) {
        this.calculatorViewModel = calculatorViewModel;
        this.timerSource = timerSource;
    }
}

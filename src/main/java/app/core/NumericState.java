/*
 * Gets and sets an optional minimum, maximum and step, plus an enabled flag. All are boxed types,
 * so each can hold null.
 */
package app.core;

public interface NumericState {
    void setMinimum(final Integer minimum);

    Integer getMinimum();

    Integer getMaximum();

    Integer getStep();

    void setStep(final Integer step);

    void setMaximum(final Integer maximum);

    void setEnabled(final Boolean enabled);

    Boolean isEnabled();
}

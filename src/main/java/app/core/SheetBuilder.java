package app.core;

/** A {@link ChoiceSheet} under the name the sheets built by lambdas use. */
public class SheetBuilder extends ChoiceSheet {

    public SheetBuilder(ActivityContext context) {
        super(context);
    }
}

package app.core;

import java.util.Collections;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import dralalio.launcher.R;

/**
 * The search's calculator section: the value the calculator (the NameResolver that
 * ProviderFactory2 case 19 builds) works the query out to, as one row; none when it has no value.
 */
public final class CalculatorBinder {
    public final CalculatorViewModel args;
    public final NameResolver calculator;

    public CalculatorBinder(CalculatorViewModel args) {
        this.args = args;
        this.calculator = KoinJavaComponent.get(NameResolver.class);
    }

    /** The section's rows for the query. */
    public List<End> items(String query) {
        String value = calculator.resolveName(query);
        if (value == null) {
            return Collections.emptyList();
        }
        return Collections.singletonList(new End(args.context.getString(R.string.search_calculator_result, value),
                R.drawable.ic_ip_cat_calculator, null, IdCounter.nextId(CalculatorBinder.class), false));
    }
}

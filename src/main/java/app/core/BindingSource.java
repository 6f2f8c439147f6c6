package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The key of a string field: the names it is stored under (more than one where the field has a
 * short and a long name).
 */
public final class BindingSource {
    public final List<String> names;

    private BindingSource(List<String> names) {
        this.names = names;
    }

    public static BindingSource stringKey(String... names) {
        return new BindingSource(Collections.unmodifiableList(Arrays.asList(names.clone())));
    }
}

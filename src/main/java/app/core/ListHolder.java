package app.core;

import java.util.Collections;

/**
 * One definition of a dependency module (Koin's BeanDefinition): the type key it is registered
 * under, the factory that builds the instance and its kind (callers pass 1). {@link #items} holds
 * the further type keys the definition is bound to; a bind step replaces it with a longer list.
 */
public final class ListHolder {
    public final Object primaryType;
    public final Object definition;
    public final int kind;
    public Object items = Collections.emptyList();

    public ListHolder(Object primaryType, Object definition, int kind) {
        this.primaryType = primaryType;
        this.definition = definition;
        this.kind = kind;
    }
}

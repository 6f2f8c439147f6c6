package app.core;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;

/** Options applied to a definition after it is registered (Koin's onOptions). */
public final class DefinitionOptions {
    private DefinitionOptions() {
    }

    /**
     * Runs the callback on the registered definition, then hands what it set on to the module:
     * the bound types are indexed for the same factory, and an eager definition is created when
     * the container starts.
     */
    public static void configure(DeclaredDefinition declared, Callback2 options) {
        Definition definition = declared.factory.definition;
        options.invoke(definition);
        BeanDefinition<Object> bean = definition.bean();
        bean.setSecondaryTypes(Definition.kotlinClasses(definition.boundTypes));
        bean.set_createdAtStart(definition.eager);
        Module module = declared.module.module;
        if (!definition.boundTypes.isEmpty()) {
            module.indexSecondaryTypes(declared.factory);
        }
        if (definition.eager) {
            module.prepareForCreationAtStart(declared.factory.delegate);
        }
    }
}

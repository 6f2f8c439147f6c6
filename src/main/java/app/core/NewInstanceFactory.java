package app.core;

import org.koin.core.instance.FactoryInstanceFactory;

/** Makes a new instance of its definition on every lookup (Koin's FactoryInstanceFactory). */
public final class NewInstanceFactory extends ForwardingInstanceFactory<FactoryInstanceFactory<Object>> {

    public NewInstanceFactory(Definition definition) {
        super(definition, new FactoryInstanceFactory<>(definition.bean()));
    }
}

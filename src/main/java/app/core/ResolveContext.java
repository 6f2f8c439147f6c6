package app.core;

/** The parameters a definition is resolved with (Koin's ParametersHolder), as its factory gets them. */
public final class ResolveContext {
    public final Object parameters;

    public ResolveContext(Object parameters) {
        this.parameters = parameters;
    }
}

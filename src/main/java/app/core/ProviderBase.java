package app.core;

/** A provider that answers a request named by a method and a template with a response. */
public abstract class ProviderBase {
    public abstract Response openConnection(String methodName, String templName);

    /** Whether text is empty for this provider. */
    public abstract boolean isEmpty(String text);
}

package app.core;

/** Gives the {@link TypeInfo} of the message types it supports (protobuf's MessageInfoFactory). */
public interface TypeInfoFactory {
    boolean supportsType(Class messageType);

    TypeInfo getFactoryFor(Class messageType);
}

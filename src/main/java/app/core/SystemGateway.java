package app.core;

/**
 * The gateway to the system's services as registered in the dependency module; users resolve it by
 * this type.
 */
public interface SystemGateway {
}

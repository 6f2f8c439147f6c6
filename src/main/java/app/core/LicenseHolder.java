package app.core;

/**
 * The licence holder as registered in the dependency module; users resolve it by this type and
 * hand it on.
 */
public interface LicenseHolder {
}

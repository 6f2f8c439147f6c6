package app.core;

/** A signal record as the report encodes it: its name, its code and the address it hit. */
public final class AddressRecord {
    public final String name;
    public final String code;
    public final long address;

    public AddressRecord(String name, String code, long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }
}

package app.core;

/** What the schema of one message type is built from (protobuf's MessageInfo). */
public interface TypeInfo {
}

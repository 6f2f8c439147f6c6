package app.core;

/** The int list of a repeated enum field, such as ProtoMessage's colors (protobuf's IntList). */
public interface ColorList extends RandomAccessList<Integer> {
}

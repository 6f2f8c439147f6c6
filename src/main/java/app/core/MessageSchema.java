/*
 * Declares the operations needed for one message type: creating, comparing, hashing, sizing,
 * merging, checking initialization and making it immutable. It also covers parsing a byte range
 * into a message through a Reader and writing fields out. Some methods take Message2 and others
 * take a plain Object message.
 */
package app.core;

public interface MessageSchema
{
  public abstract boolean messagesEqual(Message2 first, Message2 second);

  public abstract void mergeFromBytes(Object message, byte[] bytes, int offset, int limit, Reader reader);

  public abstract void mergeInto(Object target, Object source);

  public abstract Message2 newMessage();

  public abstract void makeImmutable(Object message);

  public abstract int messageHash(Message2 message);

  public abstract int serializedSize(Message2 message);

  abstract boolean isInitialized(Object message);

  public abstract void writeFields(Object message, IconCache writer) throws java.io.IOException;

  /** Writes the fields of message through the field writer. */
  public abstract void writeTo(Object message, Object writer) throws java.io.IOException;
}

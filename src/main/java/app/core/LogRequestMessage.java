/*
 * Message type holding an index and one payload that is either a ListPayload or a MessagePayload.
 * Static setters write the fields directly, and dynamicMethod answers numbered requests for the
 * shared default instance, fresh instances, a builder and a MessageInfo.
 */
package app.core;

public final class LogRequestMessage extends Message2 {
	
	private static final LogRequestMessage DEFAULT_INSTANCE;
	private int bitField;
	private int index;
	private int payloadCase = 0;
	private Object payload;
	
	static {
		LogRequestMessage message = new LogRequestMessage();
		DEFAULT_INSTANCE = message;
		Message2.registerDefaultInstance(LogRequestMessage.class, message);
	}
	
	public static void setIndex(LogRequestMessage message, int index) {
		// Stores one less than the given value, so setIndex(m, 5) keeps 4, and sets bit 1 of
		// bitField to mark the index as present.
		message.index = index - 1;
		message.bitField |= 1;
	}
	
	public static void setPayloadMessage(LogRequestMessage message, MessagePayload payload) {
		message.payload = payload;
		message.payloadCase = 3;
	}
	
	public static void setPayloadList(LogRequestMessage message, ListPayload payload) {
		// Both payload setters share one field, so setting either replaces the other; the case
		// value 2 or 3 tells which kind it holds.
		message.payload = payload;
		message.payloadCase = 2;
	}
	
	public static MessageDefault newBuilder() {
		LogRequestMessage message = LogRequestMessage.DEFAULT_INSTANCE;
		return (MessageDefault) message.newMutableInstance();
	}
	
	@Override
	public final Object dynamicMethod(int methodToInvoke) {
		// Requests are numbered from 1: 1 returns byte 1, 3 a MessageInfo, 4 a new instance, 5 a
		// builder over the default and 6 the default itself; 2 and any other value return null.
		switch (methodToInvoke - 1) {
			case 0:
				return (byte) 1;
			case 1:
				break;
			case 2:
				Object[] objects = new Object[]{"", "", "", "", IndexVerifier.INSTANCE, ListPayload.class, MessagePayload.class, RequestType.class};
				LogRequestMessage message = LogRequestMessage.DEFAULT_INSTANCE;
				return new MessageInfo(message, "", objects);
			case 3:
				return new LogRequestMessage();
			case 4:
				message = LogRequestMessage.DEFAULT_INSTANCE;
				return new MessageDefault(message);
			case 5:
				return LogRequestMessage.DEFAULT_INSTANCE;
		}
		return null;
	}
}

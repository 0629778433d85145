package com.spire.pdf.packages;

public interface EventSink {
	public abstract void setHeader(String name, String value);

	public abstract void writeRecord(XmlStreamParser parser);

	public abstract void writeText(String text);

	public abstract void setAttribute(String name, ElementSetter setter);

	public abstract void reportError(String message);

	public abstract void readRecord(XmlStreamParser parser);

	public abstract void removeEntry(String name);

	/** Takes an event that a handler passed on: its id and the block it came with. */
	public abstract void dispatch(int eventId, BlockInfo info);
}

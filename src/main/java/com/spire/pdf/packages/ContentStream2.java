/*
 * Holds the per-operation state of an asynchronous read or write on top of TaskContext: a byte
 * buffer with offset and length, a position, an input record, an output sink and an owning task
 * handle. The combined setters store their value and then pass the boolean to updateOpen. reset
 * clears the input, buffer and counters before calling clearState, so the object can be reused,
 * but the output sink and owner survive a reset.
 */
package com.spire.pdf.packages;

public class ContentStream2 extends TaskContext {

	public boolean finished;
	private TaskHandle owner;
	private ScopedRecord input;
	public boolean closed;
	private ByteSink2 output;
	private int position;
	private byte[] buffer;
	private int offset;
	private int length;
	

	public ContentStream2(CompletionCallback callback, Object state) {
		super(callback, state);
	}
	
	/**
	 * Keeps the caller's array reference together with offset and length, and getBuffer later
	 * returns that same array.
	 */
	public ContentStream2(CompletionCallback callback, Object state,
			byte[] buffer, int offset, int length)
	{
		super(callback, state);
		this.buffer = buffer;
		this.offset = offset;
		this.length = length;
	}
	
	public ContentStream2(AsyncOperation operation, CompletionCallback callback,
			Object state) {
		super(callback, state);
	}
	
	public void reset() {
		position = 0;
		input = null;
		buffer = null;
		offset = 0;
		length = 0;
		
		clearState();
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public TaskHandle getOwner() {
		return owner;
	}

	public void setOutput(boolean value, ByteSink2 sink) {
		output = sink;
		updateOpen(value);
	}
	
	public void setInput(boolean value, ScopedRecord input1) {
		input = input1;
		updateOpen(value);
	}

	public void setOwner(TaskHandle handle) {
		owner = handle;
	}

	public byte[] getBuffer() {
		return buffer;
	}

	public int getLength() {
		return length;
	}

	public ByteSink2 getOutput() {
		return output;
	}

	public int getOffset() {
		return offset;
	}

	public int getPosition() {
		return position;
	}

	public void flush() {
		flushOutput();
	}

	public void setPositionAndOpen(boolean value, int position1) {
		position = position1;
		updateOpen(value);
	}

	public ScopedRecord getInput() {
		return input;
	}

}

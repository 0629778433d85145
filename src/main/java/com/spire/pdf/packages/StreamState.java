/*
 * Holds a stream's byte buffers and position values, read and written only through static
 * accessors that take the instance as their first argument. Each setter returns the value it
 * stored, so a call can be used inside an expression.
 */
package com.spire.pdf.packages;

public class StreamState {

	private StreamState() {
	}

	public StreamState(StreamStateAccess access) {
		this();
	}

	private byte[] data;
	private byte[] backup;
	private byte[] temp;
	private int length;
	private int offset;
	/**
	 * mark starts at -1 until setMark is called, while length and offset start at 0.
	 */
	private int mark = -1;

	public static byte[] setData(StreamState s, byte[] t) {
		s.data = t;
		return t;
	}

	public static int setOffset(StreamState s, int l) {
		s.offset = l;
		return l;
	}

	public static int setMark(StreamState s, int l) {
		s.mark = l;
		return l;
	}

	public static int getOffset(StreamState s) {
		return s.offset;
	}

	public static int getLength(StreamState s) {
		return s.length;
	}

	public static byte[] setTemp(StreamState s, byte[] ts) {
		s.temp = ts;
		return ts;
	}

	public static int setLength(StreamState s, int l) {
		s.length = l;
		return l;
	}

	public static byte[] getData(StreamState s) {
		return s.data;
	}

	public static byte[] getTemp(StreamState s) {
		return s.temp;
	}

	public static int getMark(StreamState s) {
		return s.mark;
	}

	public static byte[] getBackup(StreamState s) {
		return s.backup;
	}

	public static byte[] setBackup(StreamState s, byte[] bs) {
		s.backup = bs;
		return bs;
	}

}

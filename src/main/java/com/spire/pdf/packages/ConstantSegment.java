/*
 * Represents one of five fixed kinds, coded 1000 to 1004, of a ByteProvider that carries no bytes
 * of its own. The constructor rejects any other code, and the only working members return per-kind
 * constants or a fixed padding of 4. Every byte, size, index, offset, file and stream operation
 * throws UnsupportedOperationException. On serialization, writeReplace swaps the instance for the
 * provider that resolve obtains from ByteProvider.forCode. Because of that swap, the transient
 * kind field never has to survive on its own.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;

public final class ConstantSegment extends ByteProvider {
	private static final long serialVersionUID = 501389760875253507L;
	/**
	 * Transient, so default serialization skips it; writeReplace writes the resolved provider
	 * instead, which keeps the kind from being lost.
	 */
	public transient int kind;

	public ConstantSegment(int kind) {
	// Only the five codes 1000 through 1004 pass; any other value throws before kind is assigned,
	// so every instance holds a valid code.
	switch (kind) {
	case 1000:
	case 1001:
	case 1002:
	case 1003:
	case 1004:
		break;
	default:
		throw new IllegalArgumentException(Messages8.translate(UShortField.decodeString("")));
	}
	this.kind = kind;
	}

	/**
	 * Throws for every input; resolve calls ByteProvider.forCode by its class name, so it reaches
	 * the superclass static and not this one.
	 */
	public static ByteProvider forCode(int kind) {
	throw new UnsupportedOperationException(UShortField.decodeString(""));
	}

	public static ByteProvider fromFile(String path) throws IOException {
	throw new UnsupportedOperationException(ErrorText3.decodeString(""));
	}
	public static ByteProvider fromBytes(byte[] data) {
	throw new UnsupportedOperationException(ErrorText3.decodeString(""));
	}
	public static ByteProvider read(InputStream in) throws IOException {
	throw new UnsupportedOperationException(UShortField.decodeString(""));
	}
	@Override
	public void saveAs(String path) throws IOException {
	throw new UnsupportedOperationException(ErrorText3.decodeString(""));
	}
	@Override
	public void writeTo(OutputStream out) throws IOException {
	throw new UnsupportedOperationException(UShortField.decodeString(""));
	}
	/**
	 * Maps each valid kind to ByteProvider.forCode with the same code, for example kind 1003 gives
	 * ByteProvider.forCode(1003); the default branch is reachable only if kind is changed after
	 * construction.
	 */
	public ByteProvider resolve() {
	ByteProvider value;
	switch (this.kind) {
	case 1000:
		value = ByteProvider.forCode(1000);
		break;
	case 1001:
		value = ByteProvider.forCode(1001);
		break;
	case 1003:
		value = ByteProvider.forCode(1003);
		break;
	case 1004:
		value = ByteProvider.forCode(1004);
		break;
	case 1002:
		value = ByteProvider.forCode(1002);
		break;
	default:
		throw new UnsupportedOperationException(ErrorText3.decodeString(""));
	}
	return value;
	}
	@Override
	public int getFlagWidth() {
	int width;
	switch (this.kind) {
	case 1003:
		width = 1;
		break;
	case 1001:
	case 1000:
	case 1002:
	case 1004:
		width = 3;
		break;
	default:
		throw new UnsupportedOperationException(ErrorText3.decodeString(""));
	}
	return width;
	}
	@Override
	public byte[] getBytes(int n) {
	throw new UnsupportedOperationException(UShortField.decodeString(""));
	}
	@Override
	public int getSize() {
	throw new UnsupportedOperationException(UShortField.decodeString(""));
	}
	@Override
	public int getIndex() {
	throw new UnsupportedOperationException(ErrorText3.decodeString(""));
	}
	@Override
	public int getOffset() {
	throw new UnsupportedOperationException(UShortField.decodeString(""));
	}
	@Override
	public int getCodeLength() {
	int length;
	switch (this.kind) {
	case 1003:
		length = 6;
		break;
	case 1001:
		length = 0;
		break;
	case 1002:
		length = 13;
		break;
	case 1000:
	case 1004:
		length = 5;
		break;
	default:
		throw new UnsupportedOperationException(UShortField.decodeString(""));
	}
	return length;
	}
	/**
	 * Java serialization calls this hook, so the stream holds the provider from resolve rather
	 * than this object.
	 */
	private Object writeReplace() throws ObjectStreamException {
	return resolve();
	}
	@Override
	public int getPadding() {
	// Fixed at 4 for all kinds and needs no kind check.
	return 4;
	}

	@Override
	public void finalize() { }

	@Override
	public void setBytes(int n, byte[] src) {
		throw new UnsupportedOperationException(ErrorText3.decodeString(""));
	}
	@Override
	public byte[] getData() {
		throw new UnsupportedOperationException(ErrorText3.decodeString(""));
	}
}

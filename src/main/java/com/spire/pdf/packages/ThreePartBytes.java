/*
 * Output item holding a type and three byte arrays; writeTo writes head, body and tail to the
 * stream in that order, and type is not written.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class ThreePartBytes extends OutputBase
{
	public final int type;
	public final byte[] head;
	public final byte[] body;
	public final byte[] tail;

	public ThreePartBytes(int aType, byte[] aHead, byte[] aBody, byte[] aTail) {
		super(null);
		type = aType;
		head = aHead;
		body = aBody;
		tail = aTail;
	}

	@Override
	public void writeTo(OutputStream stream) throws IOException {
		stream.write(head);
		stream.write(body);
		stream.write(tail);
	}
}

/*
 * Expands PDF RunLength-encoded bytes. A length byte from 0 to 127 copies the next n + 1 bytes
 * literally, a byte from 129 to 255 repeats the following byte 257 - n times, and either 128 or
 * the end of input stops decoding.
 */
package com.spire.pdf.packages;

public class RunLengthDecoder2 {
	private byte[] input;
	private int position;
	
	private static final int END_MARKER = 128;
	
	public static byte[] decode(byte[] inputBuffer, PdfObject3 deocderParms) throws Exception{
		RunLengthDecoder2 decoder = new RunLengthDecoder2(inputBuffer);
		return decoder.decodeRuns();
	}
	
	private RunLengthDecoder2(byte[] inputBuffer){
		input = inputBuffer;
		position = 0;
	}
	
	private byte[] decodeRuns() throws Exception{
		ByteArrayStream sourceStream = new ByteArrayStream(input);
		sourceStream.readFrom(0L, 0);
		ByteArrayStream targetStream = new ByteArrayStream();
		byte[] buffer = new byte[128];
		while (true) {
			int ch = sourceStream.readByte();
			if (ch == -1 || ch == END_MARKER)
				break;
			if (ch <= 127) {
				int dataLen = ch + 1;
				int len = dataLen;
				while (dataLen > 0) {
					// Copying stops when the source runs out, so a truncated literal run yields
					// only the bytes present.
					int actualSize = sourceStream.read(buffer, 0, len);
					if (actualSize > 0) {
						targetStream.write(buffer, 0, actualSize);
						len = len - actualSize;
						dataLen = len;
					} else {
						dataLen = 0;
						len = 0;
					}
				}
			} else {
				int value = sourceStream.readByte();
				int b = 0;
				// 0x101 - ch is the repeat count: 255 repeats the byte twice and 129 repeats it
				// 128 times.
				for(b = 0; b < 0x101 - (ch & 0xff);b++){
					targetStream.writeByte((byte) value);
				}
			}
		}
		
		return targetStream.toByteArray();
	}
	
}

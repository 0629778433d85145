/*
 * Writes ASN.1 identifier, length and content octets straight to an OutputStream. writeTag and
 * writeLength produce the header, and writeTagged and writeIdentified add content after it.
 * openSequence and openSet return further writers over the same stream, so closing any of them
 * closes it for all. Objects encode themselves by being handed this writer, or a SkippingByteSink
 * around it.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class DerWriter {
	private OutputStream stream;

	public DerWriter(OutputStream stream) {
		this.stream = stream;
	}

	 public static String decodeString(Object obj) {
	        // Walks the characters from last to first, XORing them alternately with two fixed
	        // characters; obj must be a String.
	        char key = '^';
	        char[] text = ((String)obj).toCharArray();
	        for(int i = text.length -1; i >= 0;) {
	            text[i] ^= '2';
	            i--;
	            if( i >= 0) {
	                text[i] ^= key;
	                i--;
	            }
	        }
	        return String.valueOf(text);
	    }

	public DerWriter openSequence()
	    {
	        return new DerOutput(stream);
	    }
	public  void close() throws IOException {
		stream.close();
	}

	public void writeObject(AsnObject obj) throws IOException {
		// A null object is rejected with an IOException before anything is written.
		if(obj == null) {
            throw new IOException(LazyIndexedList.decodeString(("")));
        }
        obj.encode(new SkippingByteSink(this, stream));
	}

	public  void writeLength(int length) throws IOException {
		// Lengths up to 127 take one byte; longer ones write 0x80 plus the count of big-endian
		// bytes that follow. Example: 300 gives size 2, so 0x82, 0x01, 0x2C.
		if (length > 127) {
			int size = 1;
			int val = length;

			while ((val >>>= 8) != 0) {
				size++;
			}

			writeByte((byte) (size | 0x80));

			for (int i = (size - 1) * 8; i >= 0; i -= 8) {
				writeByte((byte) (length >> i));
			}
		} else {
			writeByte((byte) length);
		}
	}


	public  void writeBytes(byte[] bytes) throws IOException {
		stream.write(bytes);
	}

	public void writeByte(int b) throws IOException {
		stream.write(b);
	}


	public DerWriter openSet() {
		return new PdfStreamWriter2(stream);
	}


	public void flush() throws IOException {
		stream.flush();
	}

	public void writeEncodable(Asn1Encodable obj) throws IOException {
		if(obj == null) {
            throw new IOException(SignatureBuilder.decodeString(("")));
        }
        obj.toPrimitive().encode(this);
	}


	public void writeRange(byte[] bytes, int offset, int length) throws IOException {
		stream.write(bytes, offset, length);
	}


	public  void writeTagged(int tag, int tagNo, byte[] bytes) throws IOException {
		writeTag(tag, tagNo);
		writeLength(bytes.length);
		writeBytes(bytes);
	}

	public  void writeTag(int flags, int tagNumber) throws IOException {
		// Tag numbers below 31 fit in the low five bits of the first byte; larger ones set those
		// bits to 0x1f and follow with base-128 digits.
		if (tagNumber < 31) {			            
			writeByte(flags | tagNumber);
		} else {
			writeByte(flags | 0x1f);
			if (tagNumber < 128) {
				writeByte(tagNumber);
			} else {
				// Five bytes of seven bits each hold any 32-bit tag. Digits fill from the end,
				// with 0x80 set on all but the last, so tag 200 becomes 0x81, 0x48.
				byte[] stack = new byte[5];
				int pos = stack.length - 1;
				stack[pos--] = (byte) (tagNumber & 0x7F);
				do {
					stack[pos--] = (byte) ((tagNumber >>= 7) & 0x7F | 0x80);
				} while (tagNumber > 127);
				writeRange(stack, pos+1, stack.length - pos - 1);
			}
		}
	}

	public void writeIdentified(int tag, byte[] bytes) throws IOException {
		writeByte(tag);
		writeLength(bytes.length);
		writeBytes(bytes);
	}


	/**
	 * Writes the ASN.1 NULL encoding: tag 0x05 with a zero length.
	 */
	public void writeNull() throws IOException {
		stream.write(0x05);
		stream.write(0x00);
	}

}

/*
 * Serializes a list of ContentValue entries and an optional ContextSource trailer as two
 * length-prefixed blocks. read parses the entries block from an in-memory copy until that copy is
 * used up, then reads the trailer block. write emits the same two blocks in the same order.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public class StreamBundle {

	public Vector entries;

	public ContextSource trailer;

	public StreamBundle(Vector entries, ContextSource trailer) {
		super();
		this.entries = entries;
		this.trailer = trailer;
	}

	public static StreamBundle read(InputStream inputStream) throws IOException {
		Vector entries = new Vector();
		int len = CryptoFactory.readLength(inputStream);
		// A length of zero or less leaves the list empty. Otherwise at least one entry is read,
		// because the loop tests for remaining bytes only after each entry.
		if(len > 0) {
			byte[] input = CryptoFactory.readBytes(len, inputStream);
			ByteArrayInputStream ms = new ByteArrayInputStream(input);
			do {
				byte[] entryInput = CryptoFactory.readEntryBytes(ms);
				byte[] decoded = (CryptoFactory.decodeBytes(entryInput));
				ContentValue entry = (ContentValue.fromBytes(decoded));
				entries.addElement(entry);
			} while (ms.available() > 0);
		}

		// The trailer block follows immediately, and length 0 gives a null trailer.
		len = CryptoFactory.readLength(inputStream);
		ContextSource trailer = null;
		if(len > 0) {
			byte[] trailerDiv = CryptoFactory.readBytes(len, inputStream);
			trailer = ContextSource.fromBytes(CryptoFactory.decodeBytes(trailerDiv));
		}

		return (new StreamBundle(entries, trailer));
	}

	public Vector getEntries() {
		return this.entries;
	}

	public void write(OutputStream outputStream) throws IOException {
		// A null or empty entry list is written as length 0, which read turns back into an empty
		// list.
		if(this.entries != null && !this.entries.isEmpty()) {
			ByteArrayOutputStream ms = new ByteArrayOutputStream();
			int i = 0;
			while(i < this.entries.size()) {
				ContentValue v = ((ContentValue) this.entries.elementAt(i));
				CryptoFactory.writeEntry(v.getEncoded(""), ms);
				++i;
			}

			// The collected entry bytes are checked, and their count is written before the bytes,
			// so read knows how many to take.
			CryptoFactory.checkLength(ms.size());
			CryptoFactory.writeLength(ms.size(), outputStream);
			ms.writeTo(outputStream);
		} else {
			CryptoFactory.writeLength(0, outputStream);
		}

		if(this.trailer == null) {
			CryptoFactory.writeLength(0, outputStream);
		} else {
			// The trailer goes through the same check and length prefix as the entries block.
			byte[] trailerDiv = this.trailer.toBytes("");
			CryptoFactory.checkLength(trailerDiv.length);
			CryptoFactory.writeLength(trailerDiv.length, outputStream);
			outputStream.write(trailerDiv);
		}

	}

	public ContextSource getTrailer() {
		return this.trailer;
	}

}

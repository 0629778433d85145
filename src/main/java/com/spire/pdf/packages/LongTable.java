package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * Table of long values that can be read from a byte sink.
 */
public class LongTable {

	//A long list to store the entries.
	private ArrayList values;

	/**
	 * Constructor of a blank table.
	 */
	public LongTable() {
		values = new ArrayList();
	}

	/**
	 * Reads the table from a byte sink.
	 * 
	 * @param inputStream
	 *            The sink to read from.
	 */
	public LongTable(ByteSink2 inputStream) {
		values = new ArrayList();
		inputStream.setPosition(0);
		readEntries(inputStream, (int) inputStream.getSize()/4);
	}

	/**
	 * Add an entry to the table.
	 * 
	 * @param offset
	 *            The value of the entry.
	 */
	public void add(long offset) {
		msArrayList.add(values, offset);
	}

	/**
	 * Sets the value at the given index.
	 * 
	 * @param index
	 *            Index of the entry.
	 * @param value
	 *            The new value.
	 */
	public void setAt(long index, long value) {
		values.set((int) index, value);
	}

	/**
	 * Gets the number of entries.
	 * 
	 * @return total number of entries.
	 */
	public int count() {
		return values.size();
	}

	/**
	 * Fill the table with values read from the sink.
	 * 
	 * @param inputStream
	 *            The sink from which the entries are read.
	 * @param size
	 *            Number of entries to read.
	 */
	public void readEntries(ByteSink2 inputStream, int size) {
		InputReader cursor = new InputReader(inputStream, CodePageEncoding.utf16LE());
		for(int i=0; i<size;i++){
			values.add(cursor.readUnsignedInt());
		}
	}

	/**
	 * Retrieve the value at the given index.
	 * 
	 * @param index
	 *            Index of the entry.
	 */
	public long getAt(long index) {
		return ((Long) values.get((int) index)).longValue();
	}

	/**
	 * This method converts the entries of the table into a ByteArrayStream.
	 * 
	 * @return ByteArrayStream The object that holds the memory stream data.
	 */
	public ByteArrayStream toStream() {
		ByteArrayStream ms = new ByteArrayStream();
		PdfDataWriter cursor = new PdfDataWriter(ms, CodePageEncoding.utf16LE()); 
		for(long i=0; i<count(); i++) {
			cursor.writeInt32(
					getAt(i)
			);
		}
		return ms;
	}
}

/*
 * Wraps a file's bytes as a PDF stream dictionary typed EmbeddedFile, with a Params entry that
 * tracks the size. The bytes come from a constructor, from setData, or from the file at path;
 * buildStream reads that file only when no data is held. buildStream, which can also be reached
 * through raiseEvent, copies the bytes into the dictionary's buffer and records their count in
 * Params.
 */
package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

public class EmbeddedFileWrapper implements IPdfWrapper {
	private String fileName = "";
	private String path = "";
	private String subtype = "";
	private byte[] data;
	private DocumentInfo params = new DocumentInfo();
	private PdfStream dictionary = new PdfStream();
	
	public EmbeddedFileWrapper(String filePath) {
		if (filePath == null) {
			throw new NullPointerException(ExceptionText.decode(""));
		}
		// The dictionary gets its entries and its handler before the name and path are set.
		initDictionary();
		setFileName(filePath);
		setPath(filePath);
	}
	
	public EmbeddedFileWrapper(String filePath, ByteSink2 data) {
		this(filePath);
		if (data == null) {
			throw new NullValueException("stream");
		}
		int dataSize = (int) data.getSize();
		this.data = new byte[(int) data.getSize()];
		int offset = 0;
		// Loops because a read may return fewer bytes than asked for; each pass advances offset by
		// the number of bytes read.
		while (dataSize > 0) {
			int read = data.read(this.data, offset, dataSize);
			offset += read;
			dataSize -= read;
		}

	}

	public EmbeddedFileWrapper(String filePath, byte[] data) {
		this(filePath);
		if (data == null) {
			throw new NullPointerException("data");
		}
		setData(data);

	}

	private void handleEvent(Object sender, PdfObjectHolder args) {
		buildStream();
	}

	// Static entry point to the private handler
	public static void raiseEvent(EmbeddedFileWrapper wrapper, Object sender, PdfObjectHolder args) {
		wrapper.handleEvent(sender, args);
	}

	private String extractFileName(String path) {

		String[] tokens = StringUtils2.splitOnChars(path, '\\', '/');

		// Example: "C:\docs/report.pdf" splits on both separators and yields "report.pdf".
		return tokens[tokens.length - 1];

	}

	public String getPath() {
		return path;
	}

	public String getSubtype() {
		return subtype;
	}

	public void setSubtype(String value) {
		// The Subtype name is written to the dictionary only when the value changes.
		if (!StringUtils2.equalsNullSafe(subtype, value)) {
			subtype = value;
			dictionary.setName("Subtype", this.subtype);
		}
	}

	public String getFileName() {
		return fileName;
	}

	@Override
	public PdfObject3 getElement() {
		return dictionary;
	}

	// Loads the data from the path if needed and copies it into the dictionary
	public void buildStream() {
		if (data == null) {
			FileStream fs = new FileStream(path, 3, 1);
			try {
				this.data = PdfStream.readRawStream(fs);
			} finally {
				if (fs != null) {
					fs.close();
				}
			}

		}
		this.dictionary.reset();
		this.dictionary.getBuffer().write(data, 0, data.length);
		params.setSize(data.length);
	}

	public void setData(byte[] value) {
		data = value;
	}

	public void setPath(String value) {
		if (!StringUtils2.equalsNullSafe(path, value)) {

			path = value;
		}
	}

	public DocumentInfo getParams() {
		return params;
	}

	public byte[] getData() {
		return data;
	}

	public void setFileName(String value) {
		if (!StringUtils2.equalsNullSafe(fileName, value)) {
			// fileName holds only the extracted name, so a full path such as "a/b.pdf" compares
			// unequal to "b.pdf" and is extracted again.
			fileName = extractFileName(value);
		}
	}

	public void initDictionary() {
		dictionary.setValue("Type", new PdfName("EmbeddedFile"));
		dictionary.setProperty("Params", params);
		dictionary.eventHandlers.add(new ForwardingHandler4(this));
	}
}

package com.spire.pdf.packages;

import java.io.InputStream;

public class ImportedFile {
	private boolean embedded;
	private String fileName;
	private InputSource stream;

	public void setEmbedded(boolean embedded) {
		this.embedded = embedded;
	}

	public boolean isEmbedded() {
		return this.embedded;
	}

	public InputSource getStream() {
		return this.stream;
	}

	public void setStream(InputStream stream) {
		this.stream = InputSource.wrap(stream);
	}

	public void setFileName(String fileName) throws Exception {
		ByteCodec3.checkNotEmpty(fileName, ContentWriter2.decodeText(""));
		if (!StringUtils2.equalsNullSafe(FilePathResolver.getFileName(fileName), fileName)) {
			throw new IllegalArgumentException(StringDecoder9.decode(""));
		} else {
			this.fileName = fileName;
		}
	}

	public boolean hasStream() {
		return this.stream != null;
	}

	public String getFileName() {
		return this.fileName;
	}
}

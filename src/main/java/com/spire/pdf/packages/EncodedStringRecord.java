/*
 * Record made of a header, an optional ASCII text and a body, written and read in that order; the
 * text is present only when the header's fid type is 102.
 */
package com.spire.pdf.packages;

public class EncodedStringRecord extends PdfNodeEncoder {

	private BaseBlock header;
	private RecordBody body;
	private String text;

	public EncodedStringRecord() {
		super();
		header = new BaseBlock();
		text = "";
		this.body = new RecordBody();
	}

	public void setHeader(BaseBlock value) {
		this.header = value;
	}

	public void setText(String value) {
		this.text = value;
	}

	public String getText() {
		return text;
	}

	public BaseBlock getHeader() {
		return this.header;
	}

	public void setBody(RecordBody value) {
		this.body = value;
	}

	@Override
	public void writeTo(PdfDataWriter writer) {
		this.getHeader().accept(writer);

		// writeTo and readFrom must handle the same cases: the text goes out as a length prefix
		// followed by its ASCII bytes.
		if (this.getHeader().fid().getType() == 102) {
			byte[] bytes = CodePageEncoding.asciiEncoding().encodeString(this.getText());
			// A failure while writing the length prefix is only printed, and the text bytes are
			// written anyway.
			try {
				BinaryUtils.writeByte(writer, (short) bytes.length);
			} catch (Exception e) {
				e.printStackTrace();
			}
			writer.writeBytes(bytes);
		}
		this.getBody().accept(writer);
	}

	public RecordBody getBody() {
		return this.body;
	}


	@Override
	public void readFrom(InputReader reader) {
		this.getHeader().encode(reader);
		if (this.getHeader().fid().getType() == 102) {
			short len = 0;
			// A failure while reading the length is only printed, so len stays 0 and zero bytes
			// are then requested.
			try {
				len = BinaryUtils.readShort(reader);
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.setText(CodePageEncoding.asciiEncoding().decodeString(reader.readBytes(len)));
		}
		this.getBody().encode(reader);
	}

}

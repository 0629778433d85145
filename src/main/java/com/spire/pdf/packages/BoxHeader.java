package com.spire.pdf.packages;

/**
 * Base header of a box in a JP2 file.
 *
 */

public abstract class BoxHeader {
	public ByteSource4 stream;
	public int offset, endOffset, contentOffset;
	public static int boxType;
	public int sizeField;

	public static String typeLabel = SystemEnvironment.lineSeparator;

	/**
	 *
	 * @param stream
	 *            - The input stream from which to load this header.
	 * @param offset
	 *            - The offset of the base header. This is the absolute position on
	 *            the input stream.
	 */
	public BoxHeader(ByteSource4 stream, int offset) {
		byte[] buf = new byte[16];
		this.stream = stream;
		this.offset = offset;
		this.stream.seek(offset);
		this.stream.read(buf, 0, 8);

		this.contentOffset = offset + 8;
		this.sizeField = ByteReader3.readInt(buf, 0);
		this.endOffset = this.sizeField + offset;
		if (sizeField == 1) {
			{
				try {

					throw new TransformException(PdfBitmap2.decodeText(""));
				} catch (TransformException xse) {
					xse.printStackTrace();
				}
			}
		}
	}

	public BoxHeader() {
		{
			try {

				throw new TransformException(ErrorMessages4.decodeString(""));
			} catch (TransformException xse) {
				BitUtil.printStackTrace(xse, LogFacade.getErr());
			}
		}
	}

	public static String describeType(int type) {
		return KeyNameTable.lookupName(type);
	}

	public String describeBoxType() {
		return KeyNameTable.lookupName(boxType);
	}
}

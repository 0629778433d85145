package com.spire.pdf.packages;

/**
 * Supplies data from either a path string or a boxed byte array, reporting whether it is present,
 * a stream and a length. A non-empty text is used in preference to the bytes.
 */
public class TextOrBytes extends PdfValueBase {	
	
	private String text;
	private Byte[] bytes;
	/**
	 * 
	 * @param text - file path, not the contents themselves.
	 */
	public TextOrBytes(String text) {
		this.text = text;
	}
	public TextOrBytes(Byte[] bLoadedImage) {
		this.bytes = bLoadedImage;
	}

	public TextOrBytes(byte[] data) {
		// Boxes each byte, so the content is held the same way as with the Byte[] constructor.
		this.bytes = new Byte[data.length];
		for (int i = 0; i < data.length; i++) {
			this.bytes[i] = data[i];
		}
	}
	
	@Override
	public boolean isPresent() {
		// True when bytes are set, or when FileUtil.isExistingFile accepts a non-null text.
		return (getText() != null || bytes != null) && 
				(FileUtil.isExistingFile(getText()) 
					|| bytes != null);
	}
	
	public String getText() {
		return text;
	}
	
	@Override
	public InputSource toStreamObject() {
		
	    // The bytes are unboxed into a fresh array, so the stream does not share this object's
	    // array.
	    return !StringUtils2.isNullOrEmpty(getText())
                    ? FileUtil.openBinaryRead(getText())
                    : new ByteArrayStream(ArrayUtil.copyUnboxed(this.bytes, new byte[this.bytes.length]));
	}

	@Override
	public int getLength() {
		// Returns 0 when not present; otherwise the file's or the array's length, cast to int.
		if (! isPresent() )
			return 0;
		
        return !StringUtils2.isNullOrEmpty(getText())
                    ? ( (int)(new LocalFile(getText())).getLength() )
                    : (int)(bytes.length);
	}

}

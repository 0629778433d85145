/*
 * Holds bitmap file header values and moves them through an InputReader and a PdfDataWriter in one
 * fixed order: signature, data offset, width, height, image size.
 */
package com.spire.pdf.packages;

/**
 * <p>
 * BitMap File Header 14 bytes
 * </p>
 * 
 *
 */
public class BmpHeader
{
    /**
     * Rebuilds a string by XORing its characters from the end backwards, alternating 0x52 and
     * 0x4E, so the last character always uses 0x52; the argument must be a String or the cast
     * throws.
     */
    public static String decodeString(Object str)
    {
        String tempStr = (String)str;

        char[] charAraryfinal=new char[tempStr.length()];
        for(int a=tempStr.length()-1;a>=0;a--)
        {
            charAraryfinal[a]=(char)(tempStr.charAt(a)^0x52);
            if(a-1>=0)
            {
                a--;
                charAraryfinal[a]=(char)(tempStr.charAt(a)^0x4E);
            }
            else
            {
                break;
            }
        }
        return new String(charAraryfinal);
     }
	/**
	 * The number of bytes the bitmap file header takes up.
	 */
	public static final int	HEADER_SIZE		= 14;

	public long				dataOffset;

	public long				imageSize;

	public int					signature		= 19778;

	public int					height;

	public int					width;

	/**
	 * <b>creates.</b>
	 */
	public BmpHeader()
	{
		super();
	}// ctor

	/**
	 * @param _reader
	 *            <b>non-null</b>.
	 * @throws Exception
	 */
	public void readFrom(InputReader _reader) throws Exception
	{
		signature = _reader.readUShort();
		dataOffset = _reader.readUInt();
		// Width and height are read as unsigned 16-bit values, so each stays within 0 to 65535.
		width = _reader.readUShort();
		height = _reader.readUShort();
		imageSize = _reader.readUInt();
	}// readFrom()

	/**
	 * @param w
	 *            <b>non-null</b>.
	 * @throws Exception
	 */
	public void writeTo(PdfDataWriter w) throws Exception
	{
		// Each field is masked before its narrowing cast; readFrom reads the fields in this same
		// order.
		w.writeShortLE((short) (signature & 0xFFFF));
		int _offset = (int) (dataOffset & 0xFFFFFFFF);
		w.writeInt(_offset);
		w.writeShortLE((short) (width & 0xFFFF));
		w.writeShortLE((short) (height & 0xFFFF));
		int _size = (int) (imageSize & 0xFFFFFFFF);
		w.writeInt(_size);
	}

}

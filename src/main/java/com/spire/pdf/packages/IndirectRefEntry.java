package com.spire.pdf.packages;

public class IndirectRefEntry extends PdfNodeEncoder
{

	private int objectNumber;

	/**
	 * Initializes a new instance of the IndirectRefEntry class.
	 */
	public IndirectRefEntry()
	{

	}

	/**
	 * Sets the object number.
	 * 
	 * @param value
	 *            The value.
	 */
	public void setObjectNumber(int value)
	{
		objectNumber = value;
	}

	/**
	 * Returns the object number.
	 * 
	 * @return The object number.
	 */
	public int getObjectNumber()
	{
		return objectNumber;
	}

	/**
	 * Writes the object number to the given writer.
	 * 
	 * @param iw
	 *            The writer that receives the data.
	 */
	@Override
	public void serialize(PdfDataWriter iw)
	{
		iw.writeInt(getObjectNumber());
	}

	/**
	 * Reads the object number from the given reader.
	 * 
	 * @param ir
	 *            The reader that supplies the data.
	 */
	@Override
	public void deserialize(InputReader ir)
	{
		// hold only lowest 22 bits of 32-bit value, no checks
		setObjectNumber(ir.readInt() & 0x003fffff);
	}

}

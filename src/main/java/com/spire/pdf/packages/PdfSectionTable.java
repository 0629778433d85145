/*
 * Holds six four-byte records and serializes them after a signature: writeTo writes the signature
 * and then each record through accept, and readFrom reads a signature and then fills each record
 * through encode. Both methods visit the records in the same first-to-sixth order, and the byte
 * layout depends on that order.
 */
package com.spire.pdf.packages;

/**
 * The six border codes of a table, four bytes each, after a signature that gives their
 * length (24).
 */
public class PdfSectionTable extends PdfNodeEncoder {
	public void setFourthSection(FourByteRecord value)
	{
	   fourthSection = value;
	}

	public void setSixthSection(FourByteRecord value)
	{
	   sixthSection = value;
	}

	public FourByteRecord getSecondSection()
	{
	 return secondSection;
	}

	public FourByteRecord getThirdSection()
	{
	   return thirdSection;
	}

	public void setFifthSection(FourByteRecord value)
	{
	   fifthSection = value;
	}

	public FourByteRecord getSixthSection()
	{
	   return sixthSection;
	}

	public FourByteRecord getFirstSection()
	{
	   return firstSection;
	}

	public void setSecondSection(FourByteRecord value)
	{
	   secondSection = value;
	}

	private FourByteRecord firstSection;
	private FourByteRecord secondSection;
	private FourByteRecord thirdSection;
	private FourByteRecord fourthSection;
	private FourByteRecord fifthSection;
	private FourByteRecord sixthSection;

	/**
	 * Every record is created here, so each getter returns a non-null record until a setter
	 * replaces it.
	 */
	public PdfSectionTable()
	{
	   firstSection = new FourByteRecord();
	   secondSection = new FourByteRecord();
	   thirdSection = new FourByteRecord();
	   fourthSection = new FourByteRecord();
	   fifthSection = new FourByteRecord();
	   sixthSection = new FourByteRecord();
	}
	@Override
	public void writeTo(PdfDataWriter output)
	{
	   // Section signature.
	   try {
			// An exception while writing the signature is printed, and the six records are still
			// written afterwards.
			BinaryUtils.writeByte(output, (short)24);
		} catch (Exception e) {
			e.printStackTrace();
		}

	   getFirstSection().accept(output);
	   getSecondSection().accept(output);
	   getThirdSection().accept(output);
	   getFourthSection().accept(output);
	   getFifthSection().accept(output);
	   getSixthSection().accept(output);
	}
	@Override
	public void readFrom(InputReader input)
	{
	   // Section signature.
		short signature;
		try {
			// 0x18 is 24, the value writeTo writes; a mismatch or read failure is caught and
			// printed, and the records are then read from wherever the input stands.
			signature = BinaryUtils.readShort(input);
			if (signature != 0x18)
				throw new Exception(KeyPrefixDecoder.xorString(""));
		} catch (Exception e) {
			e.printStackTrace();
		}
	   

	   // encode is the call that reads each record from the input here.
	   getFirstSection().encode(input);
	   getSecondSection().encode(input);
	   getThirdSection().encode(input);
	   getFourthSection().encode(input);
	   getFifthSection().encode(input);
	   getSixthSection().encode(input);
	}

	public void setThirdSection(FourByteRecord value)
	{
	   thirdSection = value;
	}


	public void setFirstSection(FourByteRecord firstSection) {
		this.firstSection = firstSection;
	}


	public FourByteRecord getFourthSection() {
		return fourthSection;
	}


	public FourByteRecord getFifthSection() {
		return fifthSection;
	}

}

package com.spire.pdf.packages;

import com.spire.pdf.PdfSection;

public class PdfSectionTable extends PdfNodeEncoder {
	public void setFourthSection(PdfSection value)
	{
	   fourthSection = value;
	}

	public void setSixthSection(PdfSection value)
	{
	   sixthSection = value;
	}

	public PdfSection getSecondSection()
	{
	 return secondSection;
	}

	public PdfSection getThirdSection()
	{
	   return thirdSection;
	}

	public void setFifthSection(PdfSection value)
	{
	   fifthSection = value;
	}

	public PdfSection getSixthSection()
	{
	   return sixthSection;
	}

	public PdfSection getFirstSection()
	{
	   return firstSection;
	}

	public void setSecondSection(PdfSection value)
	{
	   secondSection = value;
	}

	private PdfSection firstSection;
	private PdfSection secondSection;
	private PdfSection thirdSection;
	private PdfSection fourthSection;
	private PdfSection fifthSection;
	private PdfSection sixthSection;

	public PdfSectionTable()
	{
	   firstSection = new PdfSection();
	   secondSection = new PdfSection();
	   thirdSection = new PdfSection();
	   fourthSection = new PdfSection();
	   fifthSection = new PdfSection();
	   sixthSection = new PdfSection();
	}
	@Override
	public void writeTo(PdfDataWriter output)
	{
	   // Section signature.
	   try {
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
			signature = BinaryUtils.readShort(input);
			if (signature != 0x18)
				throw new Exception(KeyPrefixDecoder.xorString(""));
		} catch (Exception e) {
			e.printStackTrace();
		}
	   

	   getFirstSection().encode(input);
	   getSecondSection().encode(input);
	   getThirdSection().encode(input);
	   getFourthSection().encode(input);
	   getFifthSection().encode(input);
	   getSixthSection().encode(input);
	}

	public void setThirdSection(PdfSection value)
	{
	   thirdSection = value;
	}


	public void setFirstSection(PdfSection firstSection) {
		this.firstSection = firstSection;
	}


	public PdfSection getFourthSection() {
		return fourthSection;
	}


	public PdfSection getFifthSection() {
		return fifthSection;
	}

}

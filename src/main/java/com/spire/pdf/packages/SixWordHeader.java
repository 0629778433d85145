package com.spire.pdf.packages;

public class SixWordHeader
{
    public ShortValue firstWord;
    public ShortValue secondWord;
    public ShortValue thirdWord;
    public ShortValue fourthWord;
    public ShortValue fifthWord;
    public ShortValue sixthWord;

    private SixWordHeader()
    {

    }

    public void readFrom(final InputSource inputSource) throws Exception {
        final InputReader inputReader = new InputReader(inputSource);

        firstWord = ShortValue.of(inputReader.readUnsignedShort() & 0xFFFF);
        secondWord = ShortValue.of(inputReader.readUnsignedShort() & 0xFFFF);
        thirdWord = ShortValue.of(inputReader.readUnsignedShort() & 0xFFFF);
        fourthWord = ShortValue.of(inputReader.readUnsignedShort() & 0xFFFF);
        fifthWord = ShortValue.of(inputReader.readUnsignedShort() & 0xFFFF);
        sixthWord = ShortValue.of(inputReader.readUnsignedShort() & 0xFFFF);
    }
}

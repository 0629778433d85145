/*
 * Holds four bytes that are read and written in one fixed order: first, fourth, third, second.
 * Because readFrom and writeTo use the same order, a record written and read back keeps every byte
 * in its field. The colour getters view the first three stored bytes as red, green and blue.
 */
package com.spire.pdf.packages;

public class FourByteRecord extends PdfNodeEncoder {
    private byte firstByte;
    private byte fourthByte;
    private byte thirdByte;
    private byte secondByte;
    
    /**
     * useLongForm picks the template from one of two string tables and how many bytes are passed:
     * true passes three bytes, false passes all four.
     */
    public String describe(boolean useLongForm) {
        return useLongForm
                ? StringUtils2.format(FontMetricsTable.decodeString(""), getFirstByte(), getFourthByte(), getThirdByte())
                : StringUtils2.format(StringDecoderB.decodeString(""), getFirstByte(), getFourthByte(), getThirdByte(), getSecondByte());
    }
    public byte getFirstByte() {
        return firstByte;
    }

    public void setThirdByte(byte thirdByte) {
        this.thirdByte = thirdByte;
    }

    public void setSecondByte(byte secondByte) {
        this.secondByte = secondByte;
    }
    public void setFirstByte(byte firstByte) {
        this.firstByte = firstByte;
    }

    @Override
    public void writeTo(PdfDataWriter pdfDataWriter) {
        // The write order must match readFrom, or a round trip would swap the fourth and second
        // bytes.
        pdfDataWriter.writeByte(getFirstByte());
        pdfDataWriter.writeByte(getFourthByte());
        pdfDataWriter.writeByte(getThirdByte());
        pdfDataWriter.writeByte(getSecondByte());
    }
    public byte getSecondByte() {
        return secondByte;
    }

    public byte getThirdByte() {
        return thirdByte;
    }

    public void setFourthByte(byte fourthByte) {
        this.fourthByte = fourthByte;
    }
    public byte getFourthByte() {
        return fourthByte;
    }

    @Override
    public void readFrom(InputReader xdReader) {
        setFirstByte((byte) xdReader.readByte());
        setFourthByte((byte) xdReader.readByte());
        setThirdByte((byte) xdReader.readByte());
        setSecondByte((byte) xdReader.readByte());
    }

    /** Read as a colour (red, green, blue and a fourth byte, in the order they are stored): the red. */
    public int getRed() {
        // Masking turns the signed byte into 0 to 255; a stored byte of -1 reads as 255 instead of
        // -1.
        return getFirstByte() & 0xFF;
    }

    public int getGreen() {
        return getFourthByte() & 0xFF;
    }

    public int getBlue() {
        return getThirdByte() & 0xFF;
    }
}

/*
 * Holds a mode, a value and a byte payload tied to a PageLayout source, and renders them as text;
 * the source is set only through the constructor.
 */
package com.spire.pdf.packages;

public class EncodedBlock {
    public int mode;
    public int value;
    public byte[] data;
    private PageLayout source;

    public EncodedBlock(PageLayout source)
    {
        this.setSource(source);
    }

    private void setSource(PageLayout pdfImage)
    {
        this.source = pdfImage;
    }

    public PageLayout getSource()
    {
        return this.source;
    }

    /**
     * Builds the text from decoded label pieces placed around value; mode 0 and any mode other
     * than 0 or 1 each append one further piece, while mode 1 appends another plus data read as
     * ASCII and a newline. Every result ends with a newline.
     */
    @Override
    public String toString()
    {
        String result = "";

        result += ArgStringCipher.decodeString("");
        result += value;
        result += StringDecoder9.decode("");

        if (mode == 0)
        {
            result = TextHelper.concat(result, ArgStringCipher.decodeString(""));
        }
        else if (mode == 1)
        {
            result = TextHelper.concat(result, StringDecoder9.decode(""));
            String data = AsciiEncoding.getInstance().decode(this.data);

            result = TextHelper.concat(result, ArgStringCipher.decodeString("") + data + "\n");
        }
        else
        {
            result = TextHelper.concat(result, StringDecoder9.decode(""));
        }

        result = TextHelper.concat(result, "\n");
        return result;
    }
}

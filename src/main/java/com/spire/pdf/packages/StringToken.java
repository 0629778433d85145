package com.spire.pdf.packages;

public class StringToken extends Token {

    private String decodedText;

    /**
     * Initializes a new instance of the StringToken class.
     *
     * @param sequence Token sequence
     */
    public StringToken(Token sequence) {
        copyFrom(sequence);
        int[] index = new int[1];
        index[0] = sequence.getSource().getPosition();
        decodedText = EncodedBuffer.bytesToString(sequence.getSource().getBuffer(), index);
        int next = index[0];
    }

    /**
     * Returns a String that represents the current StringToken.
     *
     * @return string
     */
    @Override
    public String toString() {
        return StringUtils2.concatAll(super.toString(),
                TokenStrings.decode(""),
                decodedText.toString());
    }

    /**
     * Gets the value of DecodedText
     */
    public String getDecodedText() {
        return decodedText;
    }
}

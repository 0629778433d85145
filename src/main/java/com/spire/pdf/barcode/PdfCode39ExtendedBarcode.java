package com.spire.pdf.barcode;

/**
 * A Code 39 barcode of full ASCII text: each character outside Code 39's own set is written as
 * a pair of Code 39 characters ($, %, / or + followed by a letter), and the bars are drawn from
 * that extended text.
 */
public class PdfCode39ExtendedBarcode extends PdfCode39Barcode {

    public PdfCode39ExtendedBarcode() {
        super();
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        setExtendedText(text == null ? "" : toFullAscii(text));
    }

    /** The extended text is made again from the text, as measureSize clears it after encoding. */
    @Override
    public String getEncodedText() {
        setExtendedText(getText() == null ? "" : toFullAscii(getText()));
        return super.getEncodedText();
    }

    /** Any ASCII text can be written. */
    @Override
    public boolean validate(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 127) {
                return false;
            }
        }
        return true;
    }

    /** The Code 39 characters that stand for each ASCII character of the text. */
    static String toFullAscii(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == 0) {
                out.append("%U");
            } else if (c <= 26) {
                out.append('$').append((char) ('A' + c - 1));
            } else if (c <= 31) {
                out.append('%').append((char) ('A' + c - 27));
            } else if (c == ' ' || c == '-' || c == '.' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z')) {
                out.append(c);
            } else if (c <= 47) {
                out.append('/').append((char) ('A' + c - 33));
            } else if (c == ':') {
                out.append("/Z");
            } else if (c <= 63) {
                out.append('%').append((char) ('F' + c - 59));
            } else if (c == '@') {
                out.append("%V");
            } else if (c <= 95) {
                out.append('%').append((char) ('K' + c - 91));
            } else if (c == '`') {
                out.append("%W");
            } else if (c <= 122) {
                out.append('+').append((char) (c - 32));
            } else {
                out.append('%').append((char) ('P' + c - 123));
            }
        }
        return out.toString();
    }
}

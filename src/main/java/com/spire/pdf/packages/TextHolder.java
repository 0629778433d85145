package com.spire.pdf.packages;

public class TextHolder {
    private String value;

    public TextHolder(String valueParam) {
        setValue(valueParam);
    }

    public void setValue(String valueParam) {
        this.value = valueParam;
    }

    public String getValue() {
        return this.value;
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decodeString(String text) {
        return text;
    }
}

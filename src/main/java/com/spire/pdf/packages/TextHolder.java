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
}

package com.spire.pdf.packages;

/** The extra settings a content stream entry gives: a level and a value, as read. */
public class ExtraSettings {
    private int level;
    private String valueText;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }
}

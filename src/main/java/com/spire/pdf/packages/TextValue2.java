/*
 * Holds a file path as a data source. openStream opens that path for binary reading through
 * FileUtil on each call. createCopy returns a new instance with the same path.
 */
package com.spire.pdf.packages;

public class TextValue2 extends DataSource {

    private String value;

    private TextValue2() {
    }

    public TextValue2(String xmlFileName) {
        value = xmlFileName;
    }

    @Override
    public Object createCopy() {
        return new TextValue2(value);
    }

    public String getValue() {
        return value;
    }

    @Override
    public InputSource openStream() {
        return FileUtil.openBinaryRead(value);
    }

    public void setValue(String value) {
        this.value = value;
    }
}

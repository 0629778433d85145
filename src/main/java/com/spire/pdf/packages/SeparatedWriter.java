/*
 * Joins appended strings with a separator, collecting them in a buffer that toString returns.
 */
package com.spire.pdf.packages;

public class SeparatedWriter {

    public final WriterHost owner;
    public boolean first;
    public StringBuffer buffer;
    public String separator;

    public SeparatedWriter(WriterHost owner, String separator) {
        this.owner = owner;
        first = true;
        buffer = new StringBuffer();
        this.separator = separator;
    }

    /**
     * The separator goes before every value except the first, so appending "a" then "b" with ","
     * gives "a,b".
     */
    public void append(String value) {
        if (first) {
            first = false;
        } else {
            buffer.append(separator);
        }
        buffer.append(value);
    }

    @Override
    public String toString() {
        return buffer.toString();
    }
}

package com.spire.pdf.packages;

public class ArrayWriter extends LocaleTextB {
    private CharMapTable values = new CharMapTable();
    public OutputSink sink;

    public ArrayWriter(InputSource sink) {
        super(sink);
        values.put(0, 0);
    }

    public void addItem(PdfObjectStream obj) {
        values.put(obj.getObjectNumber(), (int) getByteSink().getLength());
        writeString(Integer.toString(obj.getObjectNumber()));
        writeRaw(FontSubsetWriter.xorDecodeLabel(""));
    }

    public void endSection() {
        writeString(StringUtils2.decodeString(""));
    }

    public int size() {
        return values.size();
    }

    public int writeValues() {
        int position = (int) getByteSink().getLength();
        writeRaw("");
        writeString(FontSubsetWriter.xorDecodeLabel(""));
        writeRaw(Integer.toString(values.size()));
        writeRaw(StringUtils2.decodeString(""));
        int i = 1;
        int j = 1;
        while (i < values.size()) {
            writeField(FontSubsetWriter.xorDecodeLabel(""), values.get(j++));
            i++;
        }
        return position;
    }

    /** Writes the cross-reference table and gives its offset, for the trailer's startxref. */
    public int getXrefOffset() {
        return writeValues();
    }

    /** Closes the stream written to. */
    public void close() {
        getByteSink().close();
    }

    /** A dictionary entry: the key as a name, then the value as it is. */
    public void putEntry(String key, Object value) {
        writeEntry(key, value);
    }

    /** A dictionary entry whose value is an integer. */
    public void putInteger(String key, int value) {
        writeIntEntry(key, value);
    }

    /** A dictionary entry whose value is a number (a pattern's type or step, say). */
    public void beginElement(String key, int value) {
        writeIntEntry(key, value);
    }

    /** A dictionary entry whose value is a rectangle, as the array [left bottom right top]. */
    public void emptyElement(String key, PdfRectangle2 rect) {
        writeEntry(key, "[" + formatNumber(rect.getX()) + " " + formatNumber(rect.getY()) + " "
                + formatNumber(rect.getX() + rect.getWidth()) + " " + formatNumber(rect.getY() + rect.getHeight()) + "]");
    }

    /** The key of an entry whose value, a dictionary, follows ({@link #pushState()}). */
    public void endElement(String key) {
        writeName(key);
        newLine();
    }

    /** Opens a nested dictionary. */
    public void pushState() {
        beginDictionary();
    }

    /** Closes the dictionary opened by {@link #pushState()}. */
    public void popState() {
        endDictionary();
    }
}

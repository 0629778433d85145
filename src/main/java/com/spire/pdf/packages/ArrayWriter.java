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
}

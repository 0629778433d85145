package com.spire.pdf.packages;

/**
 * An item of a described structure: its name or text and the number of its kind, given when it is
 * made, and what its kind needs of the rest (the codec its value is read with, an index, an
 * offset, a depth, a length or size, a range, a label, an error number and message). Each kind
 * of item subclasses it and sets the parts it has.
 */
public class EnumBase {
    private String text;
    private int type;
    private int kind;
    private PdfCodec2 codec;
    private int index;
    private long offset;
    private long depth;
    private long length;
    private int size;
    private long minimum;
    private long maximum;
    private String label;
    private int errorNumber;
    private String message;

    public EnumBase() {
    }

    public EnumBase(String text, int type) {
        this.text = text;
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setCodec(PdfCodec2 codec) {
        this.codec = codec;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setDepth(long depth) {
        this.depth = depth;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setMinimum(long minimum) {
        this.minimum = minimum;
    }

    public void setMaximum(long maximum) {
        this.maximum = maximum;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setErrorNumber(int errorNumber) {
        this.errorNumber = errorNumber;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

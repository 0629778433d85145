package com.spire.pdf.packages;

/**
 * One operator of a page's content stream: its keyword, the operands written
 * before it, and for an inline image the stream or the raw bytes it carries.
 */
public class ContentOperator2 {

    private final String name;
    private final String[] operands;
    private PdfStream stream;
    private byte[] binary;

    public ContentOperator2(String name, String[] operands) {
        this(name, operands, null, null);
    }

    public ContentOperator2(String name, String[] operands, PdfStream stream, byte[] binary) {
        this.name = name;
        this.operands = operands == null ? new String[0] : operands;
        this.stream = stream;
        this.binary = binary;
    }

    public String getName() {
        return this.name;
    }

    public String getOperator() {
        return this.name;
    }

    public String getOperatorName() {
        return this.name;
    }

    public String[] getOperands() {
        return this.operands;
    }

    public String[] getArguments() {
        return this.operands;
    }

    public PdfStream getStream() {
        return this.stream;
    }

    public byte[] getBinary() {
        return this.binary;
    }

    /** The operator as content-stream text: its operands, then its keyword and a line end (ItemList5 joins them as they are). */
    public String getText() {
        StringBuilder sb = new StringBuilder();
        for (String operand : this.operands) {
            sb.append(operand).append(' ');
        }
        return sb.append(this.name).append("\r\n").toString();
    }

    /** Lets go of the stream and bytes it carries. */
    public void release() {
        this.stream = null;
        this.binary = null;
    }

    /** The same as {@link #release}: the operator has been read and its data is no longer needed. */
    public void consume() {
        release();
    }
}

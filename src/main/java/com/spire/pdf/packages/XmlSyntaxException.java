package com.spire.pdf.packages;

/**
 * Thrown when an XML text is not well formed; tells the line and column where.
 */
public class XmlSyntaxException extends com.spire.ms.System.Exception {
    private final int line;
    private final int column;

    public XmlSyntaxException(String message, int line, int column) {
        super(message + " (" + line + ", " + column + ")");
        this.line = line;
        this.column = column;
    }
}

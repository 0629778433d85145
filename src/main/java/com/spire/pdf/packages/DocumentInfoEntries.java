/*
 * Registers a fixed sequence of entries with an InfoWriter, in the order shown: ten addEntry
 * calls, then three writeAction calls with one writeEntry call between the first two. Keys and
 * values are mostly built from decoded literals. Several values are prefixed with the fully
 * qualified name of ExceptionBase, and three keys end in AlgorithmOids constants.
 */
package com.spire.pdf.packages;

public class DocumentInfoEntries extends ActionWriterBase {
    /**
     * Filled once in the static initializer, before any instance can exist, so every value built
     * from it carries the binary class name of ExceptionBase.
     */
    private static final String exceptionClassName;
    
    @Override
    public void writeActions(final InfoWriter infoWriter) {        
        infoWriter.addEntry(PdfIoException.decodeString(""), DocumentInfoEntries.exceptionClassName + TextDecoder.decode(""));
        infoWriter.addEntry(PdfIoException.decodeString(""), "");
        infoWriter.addEntry(TextDecoder.decode("") + AlgorithmOids.OID_1, "");
        infoWriter.addEntry(PdfIoException.decodeString(""), DocumentInfoEntries.exceptionClassName + TextDecoder.decode(""));
        infoWriter.addEntry(PdfIoException.decodeString(""), TextDecoder.decode(""));
        infoWriter.addEntry(PdfIoException.decodeString("") + AlgorithmOids.OID_2, TextDecoder.decode(""));
        infoWriter.addEntry(PdfIoException.decodeString(""), DocumentInfoEntries.exceptionClassName + TextDecoder.decode(""));
        infoWriter.addEntry(PdfIoException.decodeString(""), TextDecoder.decode(""));
        infoWriter.addEntry(PdfIoException.decodeString("") + AlgorithmOids.OID_3, TextDecoder.decode(""));
        infoWriter.addEntry(PdfIoException.decodeString(""), DocumentInfoEntries.exceptionClassName + TextDecoder.decode(""));
        this.writeAction(infoWriter, "", DocumentInfoEntries.exceptionClassName + PdfIoException.decodeString(""), DocumentInfoEntries.exceptionClassName + TextDecoder.decode(""));
        // The only call here that passes a settings object instead of a string value.
        this.writeEntry(infoWriter, "", Config2.DEFAULT_SETTINGS);
        this.writeAction(infoWriter, PdfIoException.decodeString(""), DocumentInfoEntries.exceptionClassName + TextDecoder.decode(""), DocumentInfoEntries.exceptionClassName + PdfIoException.decodeString(""));
        this.writeAction(infoWriter, TextDecoder.decode(""), DocumentInfoEntries.exceptionClassName + PdfIoException.decodeString(""), DocumentInfoEntries.exceptionClassName + TextDecoder.decode(""));
    }
    
    static {
        exceptionClassName = ExceptionBase.class.getName();
    }
}

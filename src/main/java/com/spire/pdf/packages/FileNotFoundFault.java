package com.spire.pdf.packages;

/** Thrown when a file that is to be read or opened does not exist; carries its name. */
public class FileNotFoundFault extends com.spire.ms.System.Exception {
    private String fileName;

    public FileNotFoundFault() {
        super();
    }

    public FileNotFoundFault(String message) {
        super(message);
    }

    public FileNotFoundFault(String message, String fileName) {
        super(message);
        this.fileName = fileName;
    }

    public FileNotFoundFault(String message, Throwable innerException) {
        super(message, innerException);
    }
}

package com.spire.pdf.packages;

// Thrown when a cipher's output buffer is too short for what it would write; carries its message.
public class OutputLengthException extends DataLengthException {

    public OutputLengthException(String message) {
        super(message);
    }
}

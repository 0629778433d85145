package com.spire.pdf.packages;

/** One known error: its code and its message. */
public final class ErrorEntry {
    private final int code;
    private final String message;

    public ErrorEntry(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}

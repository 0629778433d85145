package com.spire.pdf.packages;

/** Where the library's log messages and warnings go. */
public interface LogSink {

    void logMessage(String message);

    boolean isEnabled();

    boolean isRecording();

    void logWarning(String warning);
}

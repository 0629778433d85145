package com.spire.pdf.htmlconverter.qt;

/**
 * Receives the log messages the HTML converter writes while it works.
 */
public interface ILogInfo {

    /** Takes one log message. */
    void LogInfo(String info);
}

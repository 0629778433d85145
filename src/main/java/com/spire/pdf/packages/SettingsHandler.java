package com.spire.pdf.packages;

/**
 * The handler a settings block keeps and hands on to whoever asks for it; the
 * block itself calls nothing on it.
 */
public interface SettingsHandler {
}

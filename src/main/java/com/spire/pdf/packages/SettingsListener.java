package com.spire.pdf.packages;

/**
 * The listener a settings block keeps and hands on to whoever asks for it; the
 * block itself calls nothing on it.
 */
public interface SettingsListener {
}

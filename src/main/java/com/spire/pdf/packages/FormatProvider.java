package com.spire.pdf.packages;

import java.util.Locale;

/**
 * What an image reader or writer provider tells about the format it handles: its names, file
 * suffixes, MIME types, version and a description for a locale. ImageFormatIndex builds its
 * format entries from these; reader providers are also PageSourceOptions, writer providers
 * WriterConfig.
 */
public interface FormatProvider {

    String getDescription(Locale locale);

    String[] getFormatNames();

    String[] getFileSuffixes();

    String[] getMIMETypes();

    String getVersion();
}

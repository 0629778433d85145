package com.spire.pdf.htmlconverter.qt;

/**
 * Stand-in for the HTML rendering engine: the library converts HTML to PDF through a native
 * Qt WebKit plug-in, which is not part of this build and is not rebuilt. This class keeps the
 * converter's settings (the plug-in folder, the time a conversion may take); initializing and
 * converting fail with an exception that says the engine is missing, and no PDF is written.
 */
public class HtmlConverter {
    private static final String NO_ENGINE = "The HTML rendering engine (Qt plug-in) is not part of this build.";

    private static String pluginPath = "";

    /** How long a conversion may take, in milliseconds. */
    private int timeout = 30000;

    /** The folder the HTML plug-in is loaded from. */
    public static String getPluginPath() {
        return pluginPath;
    }

    public static int getTimeout(HtmlConverter converter) {
        return converter.timeout;
    }

    /** The engine's settings for a conversion: none beyond the options of each call. */
    public static String getDefaultSettings() {
        return "";
    }

    /** Starts the engine the converter runs in. */
    public static void initialize(HtmlConverter converter) throws com.spire.ms.System.Exception {
        throw new com.spire.ms.System.Exception(NO_ENGINE);
    }

    /**
     * Renders the HTML (a URL for type 0, source code for type 1) into the PDF file at target,
     * laid out by the options, within the timeout.
     */
    public static void ConvertToHtml(String source, String target, String settings, HTML2PDFOption[] options,
            PdfLayoutHTMLResult[] results, int type, int timeout) throws com.spire.ms.System.Exception {
        throw new com.spire.ms.System.Exception(NO_ENGINE);
    }
}

/*
 * Holds constant message templates for font parsing and subsetting errors; each {0} marks where a
 * caller inserts a name or value.
 */
package com.spire.pdf.packages;

public class ErrorMessages11 {
    /**
     * Some constants hold identical text under different names, so either name yields the same
     * message.
     */
    public static final String arrayParseError = "Error parsing glyph {0} metrics", unsupportedTypeMessage = "'{0}' is not supporded", metricFontNotSupported = "Metric font is not supporded",
            encodingNotSupported = "The encoding is not supporded", unexpectedType1Font = "Unexpected Type1 font.", parseErrorTemplate = "Error parsing {0}",
            emptyParserContent = "The parser {0} parsing content is empty", metricFontNotSupportedMessage = "Metric font is not supporded", sectionAbsent = "Section {0} is absent",
            glyphMetricsParseError = "Error parsing array: {0}", glyphPairParseError = "Error parsing glyph1: {0}; glyph2: {0}", subsetCreationFailed = "Subset could not be created";
}

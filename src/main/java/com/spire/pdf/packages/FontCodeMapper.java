package com.spire.pdf.packages;

/**
 * The error and warning codes that image and document writers raise; each
 * code is its constant's place in the list, and an error tracker turns a
 * code back into its constant to find the message.
 */
public enum FontCodeMapper {
    PRE_RENDER_FAILED,
    FAILED_TO_TOKENIZE_DICTIONARY,
    FAILED_TO_PARSE_INTERPOLATION,
    SERVER_REQUEST_TIMEOUT,
    UNABLE_TO_EXPORT,
    UNABLE_TO_OVERRIDE_ON_OBJECT,
    DUPLICATE_EXECUTE_NAME_IN_XOBJECT,
    HEADER_SERIALIZATION_FAILED2,
    FAILED_TO_WRITE_LITERAL,
    FAILED_TO_WRITE_BINARY_DATA,
    UNKNOWN_MIME_TYPE_EXTENSION,
    FAILED_TO_WRITE_BOOLEAN1,
    MULTIPLE_ERROR_FALLBACK,
    FAILED_TO_WRITE_ACTION_DEST,
    FAILED_TO_WRITE_ACTION_SUBMIT,
    FAILED_TO_WRITE_ACTION_RESET_FORM,
    FAILED_TO_WRITE_ACTION_GO_TO,
    INVALID_MIME_TYPE,
    COMPILE_FRADIENTER_FAILED,
    OUR_INVARIANT_VIOLATED,
    UNKNOWN_STREAM_TYPE,
    CACHE_LOCATION_UNKNOWN9,
    FAILED_TO_WRITE_OPERATION,
    LINEARIZING_PASS,
    INVALID_LINKS_PLOT,
    FAILED_TO_WRITE_FUNCTION_ELEMENT,
    FONT_SERIALIZATION_ERROR,
    XREF_TABLE_REQUIRED,
    EXTENDED_ERROR_CODE,
    WARNING_COLOR_CONVERT,
    WARNING_ROW_OVERFLOW,
    /** Any code outside the list, which a tracker leaves to its base messages. */
    UNKNOWN;

    public int getCode() {
        return ordinal();
    }

    /** The constant of the code; UNKNOWN for a code outside the list. */
    public static FontCodeMapper fromCode(int code) {
        FontCodeMapper[] all = values();
        return code >= 0 && code < all.length ? all[code] : UNKNOWN;
    }
}

/*
 * Maps an integer error code to message text. The code is converted to a FontCodeMapper constant,
 * and the switch picks the message. Each listed constant returns a string from one of two
 * decoders, alternating case by case between KnownMediaFormats.decodeString and
 * PDFOperation.decode. Every other constant falls back to the ErrorTracker lookup.
 */
package com.spire.pdf.packages;

/**
 * Overrides only lookupMessage, so all other behaviour, and every message not listed here, comes
 * from ErrorTracker.
 */
public class GlyphNameTable2 extends ErrorTracker
{
    @Override
    public String lookupMessage(int errorCode)
    {
        // The switch runs on whatever constant fromCode yields for the integer, so the
        // code-to-constant mapping is decided there, not in this class.
        switch (FontCodeMapper.fromCode(errorCode))
        {
            case PRE_RENDER_FAILED:
                // Every case returns at once, so there is no fall-through. Neighbouring branches
                // differ only in which decoder builds the text.
                return KnownMediaFormats.decodeString("");
            case FAILED_TO_TOKENIZE_DICTIONARY:
                return PDFOperation.decode("");
            case FAILED_TO_PARSE_INTERPOLATION:
                return KnownMediaFormats.decodeString("");
            case SERVER_REQUEST_TIMEOUT:
                return PDFOperation.decode("");
            case UNABLE_TO_EXPORT:
                return KnownMediaFormats.decodeString("");
            case UNABLE_TO_OVERRIDE_ON_OBJECT:
                return PDFOperation.decode("");
            case DUPLICATE_EXECUTE_NAME_IN_XOBJECT:
                return KnownMediaFormats.decodeString("");
            case HEADER_SERIALIZATION_FAILED2:
                return PDFOperation.decode("");
            case FAILED_TO_WRITE_LITERAL:
                return KnownMediaFormats.decodeString("");
            case FAILED_TO_WRITE_BINARY_DATA:
                return PDFOperation.decode("");
            case UNKNOWN_MIME_TYPE_EXTENSION:
                return KnownMediaFormats.decodeString("");
            case FAILED_TO_WRITE_BOOLEAN1:
                return PDFOperation.decode("");
            case MULTIPLE_ERROR_FALLBACK:
                return KnownMediaFormats.decodeString("");
            case FAILED_TO_WRITE_ACTION_DEST:
                return PDFOperation.decode("");
            case FAILED_TO_WRITE_ACTION_SUBMIT:
                return KnownMediaFormats.decodeString("");
            case FAILED_TO_WRITE_ACTION_RESET_FORM:
                return PDFOperation.decode("");
            case FAILED_TO_WRITE_ACTION_GO_TO:
                return KnownMediaFormats.decodeString("");
            case INVALID_MIME_TYPE:
                return PDFOperation.decode("");
            case COMPILE_FRADIENTER_FAILED:
                return KnownMediaFormats.decodeString("");
            case OUR_INVARIANT_VIOLATED:
                return PDFOperation.decode("");
            case UNKNOWN_STREAM_TYPE:
                return KnownMediaFormats.decodeString("");
            case CACHE_LOCATION_UNKNOWN9:
                return PDFOperation.decode("");
            case FAILED_TO_WRITE_OPERATION:
                return KnownMediaFormats.decodeString("");
            case LINEARIZING_PASS:
                return PDFOperation.decode("");
            case INVALID_LINKS_PLOT:
                return KnownMediaFormats.decodeString("");
            case FAILED_TO_WRITE_FUNCTION_ELEMENT:
                return PDFOperation.decode("");
            case FONT_SERIALIZATION_ERROR:
                return KnownMediaFormats.decodeString("");
            case XREF_TABLE_REQUIRED:
                return PDFOperation.decode("");
            // This is the last overridden entry. To add a message, add a case above the default so
            // the inherited lookup is not reached for that constant.
            case EXTENDED_ERROR_CODE:
                return KnownMediaFormats.decodeString("");
            // Constants without a case keep the parent's message, so this class only replaces text
            // and never removes any.
            default:
                return super.lookupMessage(errorCode);
        }
    }
}

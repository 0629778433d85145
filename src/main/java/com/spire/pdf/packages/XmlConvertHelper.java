package com.spire.pdf.packages;

/**
 * Checks the names that an XML writer is given.
 */
public final class XmlConvertHelper {

    private XmlConvertHelper() {
    }

    /** Throws where the name is not an XML name without colon (an NCName); returns it otherwise. */
    public static String verifyName(String name) {
        if (!NameValidator.isValidName(name)) {
            throw new MalformedError(name);
        }
        return name;
    }

    /** Reads a schema decimal: the text as a decimal number, in the invariant culture. */
    public static ParseResult2 toResult(String text) {
        return DataConverter.toDecimal(text, CultureInfo.getInvariantCulture());
    }
}

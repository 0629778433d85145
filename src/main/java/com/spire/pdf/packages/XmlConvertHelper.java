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
}

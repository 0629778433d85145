package com.spire.pdf.packages;

/**
 * Reads the signature value of a signature dictionary: its contents as a CMS signature.
 */
public final class SignatureParser {

    private SignatureParser() {
    }

    /**
     * The signature the dictionary holds, or null when it has no contents or they are not a CMS
     * signature.
     */
    public static SignatureFormatter parse(PdfDictionary5 signature) {
        if (signature == null) {
            return null;
        }
        PdfObject3 contents = signature.getValue(ConformanceChecks.CONTENTS);
        if (contents instanceof PdfReference2) {
            contents = ((PdfReference2) contents).getObject();
        }
        PdfString value = TypeUtil.cast(contents, PdfString.class);
        if (value == null) {
            return null;
        }
        try {
            return new CmsSignature(value.getBytes(), false);
        } catch (Exception e) {
            return null;
        }
    }
}

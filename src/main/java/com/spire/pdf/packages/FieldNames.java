package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
public class FieldNames {

    /*
     * The SEED identifiers (KISA) the SEED provider registrar (ResourceMappingRegistrar) files its
     * algorithm parameters, ciphers and key generators under: SEED in CBC mode, and the CMS SEED
     * key wrap.
     */
    public static final ObjectIdentifier2 NAME = NameConstants.LINE_CAP;

    public static final ObjectIdentifier2 TITLE = NameConstants.RESOURCE;

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }
}

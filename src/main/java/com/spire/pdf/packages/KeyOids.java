package com.spire.pdf.packages;

/** The identifier of the key wrap algorithm of a SEED key encryption key. */
public final class KeyOids {
    /** CMS SEED key wrap (RFC 4010, KISA id-npki-app-cmsSeed-wrap). */
    public static final ObjectIdentifier2 DEFAULT = new ObjectIdentifier2("1.2.410.200004.7.1.1.1");

    private KeyOids() {
    }
}

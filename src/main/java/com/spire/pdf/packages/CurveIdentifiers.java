package com.spire.pdf.packages;

/**
 * The identifiers of the X9.62 named curves, as the X9.62 curve registry registers them: the
 * prime curves prime192v1 to prime256v1 and the binary curves c2pnb163v1 to c2tnb431r1. Each is
 * the identifier the X9.62 arc ({@link LookupTree}) gives that curve; the registry names them
 * by these fields.
 */
public final class CurveIdentifiers {

    private CurveIdentifiers() {
    }

    /** prime192v1. */
    public static final ObjectIdentifier2 childGA = LookupTree.childGA;
    /** prime192v2. */
    public static final ObjectIdentifier2 childGB = LookupTree.childGB;
    /** prime192v3. */
    public static final ObjectIdentifier2 childGC = LookupTree.childGC;
    /** prime239v1. */
    public static final ObjectIdentifier2 childGD = LookupTree.childGD;
    /** prime239v2. */
    public static final ObjectIdentifier2 childGE = LookupTree.childGE;
    /** prime239v3. */
    public static final ObjectIdentifier2 childGF = LookupTree.childGF;
    /** prime256v1. */
    public static final ObjectIdentifier2 childFAH = LookupTree.childGG;
    /** c2pnb163v1. */
    public static final ObjectIdentifier2 childFAA = LookupTree.childFAA;
    /** c2pnb163v2. */
    public static final ObjectIdentifier2 childFAI = LookupTree.childFAB;
    /** c2pnb163v3. */
    public static final ObjectIdentifier2 childFAC = LookupTree.childFAC;
    /** c2pnb176w1. */
    public static final ObjectIdentifier2 childFAJ = LookupTree.childFAD;
    /** c2tnb191v1. */
    public static final ObjectIdentifier2 childFAK = LookupTree.childFAE;
    /** c2tnb191v2. */
    public static final ObjectIdentifier2 childFAF = LookupTree.childFAF;
    /** c2tnb191v3. */
    public static final ObjectIdentifier2 childFAG = LookupTree.childFAG;
    /** c2pnb208w1. */
    public static final ObjectIdentifier2 childFBB = LookupTree.childFBB;
    /** c2tnb239v1. */
    public static final ObjectIdentifier2 childFBC = LookupTree.childFBC;
    /** c2tnb239v2. */
    public static final ObjectIdentifier2 childFBD = LookupTree.childFBD;
    /** c2tnb239v3. */
    public static final ObjectIdentifier2 childFBE = LookupTree.childFBE;
    /** c2pnb272w1. */
    public static final ObjectIdentifier2 childFBH = LookupTree.childFBH;
    /** c2pnb304w1. */
    public static final ObjectIdentifier2 childFAL = LookupTree.childFBI;
    /** c2tnb359v1. */
    public static final ObjectIdentifier2 childFCA = LookupTree.childFBJ;
    /** c2pnb368w1. */
    public static final ObjectIdentifier2 childFCB = LookupTree.childFCB;
    /** c2tnb431r1. */
    public static final ObjectIdentifier2 childFAM = LookupTree.childFCC;
}

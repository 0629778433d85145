/*
 * Names integer type codes, each made of four ASCII characters packed big-endian into one int, as
 * the trailing comments show: 'text' is 0x74657874 = 1952807028. Shorter names are padded with a
 * space, as in 'sig '. When the class loads, the static initializer registers a ClassIdTable built
 * from this class and Integer with TypeRegistry4. The private constructor prevents instances.
 */
package com.spire.pdf.packages;

public final class FourCcTags extends TypeRegistry4 {
    public static final int TEXT = 1952807028;      // 'text'
    public static final int UI64 = 1969829428;    // 'ui64'
    public static final int DTIM = 1685350765; // 'dtim'
    public static final int DICT = 1684628340; // 'dict'
    public static final int MFT2 = 1835430962;    // 'mft2'
    public static final int CRDI = 1668441193; // 'crdi'
    public static final int CHRM = 1667789421; // 'chrm'
    public static final int CLRO =1668051567; // 'clro'
    public static final int CLRT =1668051572; // 'clrt'
    public static final int DATA = 1684108385; // 'data'
    public static final int XYZ = 1482250784; // 'XYZ '
    public static final int MEAS = 1835360627;     // 'meas'
    public static final int NCL2 = 1852009522; // 'ncl2'
    public static final int SCRN = 1935897198;    // 'scrn'
    public static final int PSID = 1886611812; // 'psid'
    public static final int MFT1 = 1835430961;     // 'mft1'
    public static final int MLUC = 1835824483; // 'mluc'
    public static final int SF32 = 1936077618; // 'sf32'
    public static final int MPET =1836082548; // 'mpet'
    public static final int PSEQ =1886610801; // 'pseq'
    public static final int CURV =1668641398;   // 'curv'
    public static final int UI08 = 1969827896;    // 'ui08'
    public static final int SIG = 1936287520;    // 'sig '
    public static final int RCS2 = 1919120178;    // 'rcs2'
    public static final int BFD = 1650877472;    // 'bfd '
    public static final int MAB = 1832993312;    // 'mAB '
    public static final int UI16 =1969828150; // 'ui16'
    /**
     * Holds the same value as XYZ, so the two constants cannot be told apart by value.
     */
    public static final int XYZ_ARRAY = 1482250784; // 'XYZ '
    public static final int UI32 = 1969828658; // 'ui32'
    public static final int UF32 =1969632050; // 'uf32'
    public static final int DESC =1684370275; // 'desc'
    public static final int PARA =1885434465; // 'para'
    public static final int VIEW =1986618743; // 'view'
    public static final int MBA = 1833058592;    // 'mBA '
    public static final int DEVS = 1684371059; // 'devs'

    static {
        TypeRegistry4.register(new ClassIdTable(FourCcTags.class, Integer.class));
    }

    private FourCcTags() {
    }
}

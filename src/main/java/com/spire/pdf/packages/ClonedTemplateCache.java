/*
 * Builds and holds lazily created brush values in public static fields, with one getter method per
 * field number. A getter checks its own field for null. On the first call it wraps the result of
 * Clone() on a PdfColor namedColor value in a new GuardedValue, stores it in the field, and
 * returns the field typed as Brush2. A field's number does not match the namedColor number it
 * draws on: field 23 uses namedColor120 and field 1 uses namedColor158, so read the pairing from
 * the getter itself. No call order is needed, and the static fields are the only state, shared by
 * every caller in the process.
 */
package com.spire.pdf.packages;

/**
 * Lazily creates and caches wrapped clones of the values supplied by {@link PdfColor}.
 * Each value is created on first request and the same instance is returned afterwards.
 */
public final class ClonedTemplateCache {
    /**
     * The fields start as null, and a getter fills its field on first use. Because they are public
     * and not final, any code can read or replace them directly. A field read before its getter
     * has run is still null. Setting a field back to null makes the next getter call build a new
     * wrapper.
     */
    public static GuardedValue cachedTemplate1;
    public static GuardedValue cachedTemplate2;
    public static GuardedValue cachedTemplate3;
    public static GuardedValue cachedTemplate4;
    public static GuardedValue cachedTemplate5;
    public static GuardedValue cachedTemplate6;
    public static GuardedValue cachedTemplate7;
    public static GuardedValue cachedTemplate8;
    public static GuardedValue cachedTemplate9;
    public static GuardedValue cachedTemplate10;
    public static GuardedValue cachedTemplate11;
    public static GuardedValue cachedTemplate12;
    public static GuardedValue cachedTemplate13;
    public static GuardedValue cachedTemplate14;
    public static GuardedValue cachedTemplate15;
    public static GuardedValue cachedTemplate16;
    public static GuardedValue cachedTemplate17;
    public static GuardedValue cachedTemplate18;
    public static GuardedValue cachedTemplate19;
    public static GuardedValue cachedTemplate20;
    public static GuardedValue cachedTemplate21;
    public static GuardedValue cachedTemplate22;
    public static GuardedValue cachedTemplate23;
    public static GuardedValue cachedTemplate24;
    public static GuardedValue cachedTemplate25;
    public static GuardedValue cachedTemplate26;
    public static GuardedValue cachedTemplate27;
    public static GuardedValue cachedTemplate28;
    public static GuardedValue cachedTemplate29;
    public static GuardedValue cachedTemplate30;
    public static GuardedValue cachedTemplate31;
    public static GuardedValue cachedTemplate32;
    public static GuardedValue cachedTemplate33;
    public static GuardedValue cachedTemplate34;
    public static GuardedValue cachedTemplate35;
    public static GuardedValue cachedTemplate36;
    public static GuardedValue cachedTemplate37;
    public static GuardedValue cachedTemplate38;
    public static GuardedValue cachedTemplate39;
    public static GuardedValue cachedTemplate40;
    public static GuardedValue cachedTemplate41;
    public static GuardedValue cachedTemplate42;
    public static GuardedValue cachedTemplate43;
    public static GuardedValue cachedTemplate44;
    public static GuardedValue cachedTemplate45;
    public static GuardedValue cachedTemplate46;
    public static GuardedValue cachedTemplate47;
    public static GuardedValue cachedTemplate48;
    public static GuardedValue cachedTemplate49;
    public static GuardedValue cachedTemplate50;
    public static GuardedValue cachedTemplate51;
    public static GuardedValue cachedTemplate52;
    public static GuardedValue cachedTemplate53;
    public static GuardedValue cachedTemplate54;
    public static GuardedValue cachedTemplate55;
    public static GuardedValue cachedTemplate56;
    public static GuardedValue cachedTemplate57;
    public static GuardedValue cachedTemplate58;
    public static GuardedValue cachedTemplate59;
    public static GuardedValue cachedTemplate60;
    public static GuardedValue cachedTemplate61;
    public static GuardedValue cachedTemplate62;
    public static GuardedValue cachedTemplate63;
    public static GuardedValue cachedTemplate64;
    public static GuardedValue cachedTemplate65;
    public static GuardedValue cachedTemplate66;
    public static GuardedValue cachedTemplate67;
    public static GuardedValue cachedTemplate68;
    public static GuardedValue cachedTemplate69;
    public static GuardedValue cachedTemplate70;
    public static GuardedValue cachedTemplate71;
    public static GuardedValue cachedTemplate72;
    public static GuardedValue cachedTemplate73;
    public static GuardedValue cachedTemplate74;
    public static GuardedValue cachedTemplate75;
    public static GuardedValue cachedTemplate76;
    public static GuardedValue cachedTemplate77;
    public static GuardedValue cachedTemplate78;
    public static GuardedValue cachedTemplate79;
    public static GuardedValue cachedTemplate80;
    public static GuardedValue cachedTemplate81;
    public static GuardedValue cachedTemplate82;
    public static GuardedValue cachedTemplate83;
    public static GuardedValue cachedTemplate84;
    public static GuardedValue cachedTemplate85;
    public static GuardedValue cachedTemplate86;
    public static GuardedValue cachedTemplate87;
    public static GuardedValue cachedTemplate88;
    public static GuardedValue cachedTemplate89;
    public static GuardedValue cachedTemplate90;
    public static GuardedValue cachedTemplate91;
    public static GuardedValue cachedTemplate92;
    public static GuardedValue cachedTemplate93;
    public static GuardedValue cachedTemplate94;
    public static GuardedValue cachedTemplate95;
    public static GuardedValue cachedTemplate96;
    public static GuardedValue cachedTemplate97;
    public static GuardedValue cachedTemplate98;
    public static GuardedValue cachedTemplate99;
    public static GuardedValue cachedTemplate100;
    public static GuardedValue cachedTemplate101;
    public static GuardedValue cachedTemplate102;
    public static GuardedValue cachedTemplate103;
    public static GuardedValue cachedTemplate104;
    public static GuardedValue cachedTemplate105;
    public static GuardedValue cachedTemplate106;
    public static GuardedValue cachedTemplate107;
    public static GuardedValue cachedTemplate108;
    public static GuardedValue cachedTemplate109;
    public static GuardedValue cachedTemplate110;
    public static GuardedValue cachedTemplate111;
    public static GuardedValue cachedTemplate112;
    public static GuardedValue cachedTemplate113;
    public static GuardedValue cachedTemplate114;
    public static GuardedValue cachedTemplate115;
    public static GuardedValue cachedTemplate116;
    public static GuardedValue cachedTemplate117;
    public static GuardedValue cachedTemplate118;
    public static GuardedValue cachedTemplate119;
    public static GuardedValue cachedTemplate120;
    public static GuardedValue cachedTemplate121;
    public static GuardedValue cachedTemplate122;
    public static GuardedValue cachedTemplate123;
    public static GuardedValue cachedTemplate124;
    public static GuardedValue cachedTemplate125;
    public static GuardedValue cachedTemplate126;
    public static GuardedValue cachedTemplate127;
    public static GuardedValue cachedTemplate128;
    public static GuardedValue cachedTemplate129;
    public static GuardedValue cachedTemplate130;
    public static GuardedValue cachedTemplate131;
    public static GuardedValue cachedTemplate132;
    public static GuardedValue cachedTemplate133;
    public static GuardedValue cachedTemplate134;
    public static GuardedValue cachedTemplate135;
    public static GuardedValue cachedTemplate136;
    public static GuardedValue cachedTemplate137;
    public static GuardedValue cachedTemplate138;
    public static GuardedValue cachedTemplate139;
    public static GuardedValue cachedTemplate140;
    public static GuardedValue cachedTemplate141;

    /**
     * The private constructor stops callers from creating instances, so the class is reached only
     * through its static fields and getters.
     */
    private ClonedTemplateCache() {
    }

    /**
     * Field 23 takes its value from namedColor120. The numbers are unrelated, so a new getter has
     * to name its source explicitly rather than follow the field index.
     */
    public static Brush2 getCachedTemplate23() {
        // The null test is the only guard here. Once the field is set, later calls skip
        // PdfColor.namedColor120() entirely and return the stored wrapper.
        if (cachedTemplate23 == null) {
            // The wrapper is built around the result of Clone() rather than around the object
            // namedColor120() returns. It is stored before the method returns, so the second call
            // takes the fast path.
            cachedTemplate23 = new GuardedValue(PdfColor.namedColor120().Clone());
        }
        // The GuardedValue field is returned under the Brush2 type, which the compiler accepts
        // only because GuardedValue is usable as a Brush2.
        return cachedTemplate23;
    }

    /**
     * Field 64 is filled from namedColor147 on the first call and reused afterwards.
     */
    public static Brush2 getCachedTemplate64() {
        if (cachedTemplate64 == null) {
            cachedTemplate64 = new GuardedValue(PdfColor.namedColor147().Clone());
        }
        return cachedTemplate64;
    }

    /**
     * Field 81 draws on namedColor155. Its cached wrapper is created only when this getter first
     * runs.
     */
    public static Brush2 getCachedTemplate81() {
        if (cachedTemplate81 == null) {
            cachedTemplate81 = new GuardedValue(PdfColor.namedColor155().Clone());
        }
        return cachedTemplate81;
    }

    /**
     * Field 109 wraps a clone of namedColor102, built once on first demand.
     */
    public static Brush2 getCachedTemplate109() {
        if (cachedTemplate109 == null) {
            cachedTemplate109 = new GuardedValue(PdfColor.namedColor102().Clone());
        }
        return cachedTemplate109;
    }

    /**
     * Field 124 pairs with namedColor106. Later calls return the same stored wrapper.
     */
    public static Brush2 getCachedTemplate124() {
        if (cachedTemplate124 == null) {
            cachedTemplate124 = new GuardedValue(PdfColor.namedColor106().Clone());
        }
        return cachedTemplate124;
    }

    /**
     * Field 65 wraps a clone of namedColor113. A null field triggers the build.
     */
    public static Brush2 getCachedTemplate65() {
        if (cachedTemplate65 == null) {
            cachedTemplate65 = new GuardedValue(PdfColor.namedColor113().Clone());
        }
        return cachedTemplate65;
    }

    /**
     * Field 67 uses namedColor55, a much lower index than the field number.
     */
    public static Brush2 getCachedTemplate67() {
        if (cachedTemplate67 == null) {
            cachedTemplate67 = new GuardedValue(PdfColor.namedColor55().Clone());
        }
        return cachedTemplate67;
    }

    /**
     * Field 45 is paired with namedColor90, built lazily on the first call.
     */
    public static Brush2 getCachedTemplate45() {
        if (cachedTemplate45 == null) {
            cachedTemplate45 = new GuardedValue(PdfColor.namedColor90().Clone());
        }
        return cachedTemplate45;
    }

    /**
     * Field 72 wraps namedColor34's clone, which is stored so repeat calls skip PdfColor.
     */
    public static Brush2 getCachedTemplate72() {
        if (cachedTemplate72 == null) {
            cachedTemplate72 = new GuardedValue(PdfColor.namedColor34().Clone());
        }
        return cachedTemplate72;
    }

    /**
     * Field 98 draws on namedColor45. Nothing is built until this method runs.
     */
    public static Brush2 getCachedTemplate98() {
        if (cachedTemplate98 == null) {
            cachedTemplate98 = new GuardedValue(PdfColor.namedColor45().Clone());
        }
        return cachedTemplate98;
    }

    /**
     * Field 13 pairs with namedColor52 and returns the stored wrapper after the first call.
     */
    public static Brush2 getCachedTemplate13() {
        if (cachedTemplate13 == null) {
            cachedTemplate13 = new GuardedValue(PdfColor.namedColor52().Clone());
        }
        return cachedTemplate13;
    }

    /**
     * Field 79 wraps a clone of namedColor148, created on first request.
     */
    public static Brush2 getCachedTemplate79() {
        if (cachedTemplate79 == null) {
            cachedTemplate79 = new GuardedValue(PdfColor.namedColor148().Clone());
        }
        return cachedTemplate79;
    }

    /**
     * Field 128 uses namedColor159, the highest-numbered source among the getters near the top of
     * the class.
     */
    public static Brush2 getCachedTemplate128() {
        if (cachedTemplate128 == null) {
            cachedTemplate128 = new GuardedValue(PdfColor.namedColor159().Clone());
        }
        return cachedTemplate128;
    }

    /**
     * Field 116 pairs with namedColor101 and is built lazily.
     */
    public static Brush2 getCachedTemplate116() {
        if (cachedTemplate116 == null) {
            cachedTemplate116 = new GuardedValue(PdfColor.namedColor101().Clone());
        }
        return cachedTemplate116;
    }

    /**
     * Field 85 is filled from namedColor28, which is near the low end of the namedColor range used
     * here.
     */
    public static Brush2 getCachedTemplate85() {
        if (cachedTemplate85 == null) {
            cachedTemplate85 = new GuardedValue(PdfColor.namedColor28().Clone());
        }
        return cachedTemplate85;
    }

    /**
     * Field 75 takes its value from namedColor144 on the first call.
     */
    public static Brush2 getCachedTemplate75() {
        if (cachedTemplate75 == null) {
            cachedTemplate75 = new GuardedValue(PdfColor.namedColor144().Clone());
        }
        return cachedTemplate75;
    }

    /**
     * Field 40 wraps a clone of namedColor92. Later calls reuse it.
     */
    public static Brush2 getCachedTemplate40() {
        if (cachedTemplate40 == null) {
            cachedTemplate40 = new GuardedValue(PdfColor.namedColor92().Clone());
        }
        return cachedTemplate40;
    }

    /**
     * Field 60 draws on namedColor46. The null check decides whether it is built.
     */
    public static Brush2 getCachedTemplate60() {
        if (cachedTemplate60 == null) {
            cachedTemplate60 = new GuardedValue(PdfColor.namedColor46().Clone());
        }
        return cachedTemplate60;
    }

    /**
     * Field 76 pairs with namedColor56, built only when the field is still null.
     */
    public static Brush2 getCachedTemplate76() {
        if (cachedTemplate76 == null) {
            cachedTemplate76 = new GuardedValue(PdfColor.namedColor56().Clone());
        }
        return cachedTemplate76;
    }

    /**
     * Field 8 wraps namedColor141's clone, so a low field number can map to a high source.
     */
    public static Brush2 getCachedTemplate8() {
        if (cachedTemplate8 == null) {
            cachedTemplate8 = new GuardedValue(PdfColor.namedColor141().Clone());
        }
        return cachedTemplate8;
    }

    /**
     * Field 49 is filled from namedColor136 on first demand.
     */
    public static Brush2 getCachedTemplate49() {
        if (cachedTemplate49 == null) {
            cachedTemplate49 = new GuardedValue(PdfColor.namedColor136().Clone());
        }
        return cachedTemplate49;
    }

    /**
     * Field 83 uses namedColor100 and caches the wrapper in the field.
     */
    public static Brush2 getCachedTemplate83() {
        if (cachedTemplate83 == null) {
            cachedTemplate83 = new GuardedValue(PdfColor.namedColor100().Clone());
        }
        return cachedTemplate83;
    }

    /**
     * Field 43 pairs with namedColor88. Repeat calls return the stored instance.
     */
    public static Brush2 getCachedTemplate43() {
        if (cachedTemplate43 == null) {
            cachedTemplate43 = new GuardedValue(PdfColor.namedColor88().Clone());
        }
        return cachedTemplate43;
    }

    /**
     * Field 62 wraps a clone of namedColor167, the highest namedColor index these getters use.
     */
    public static Brush2 getCachedTemplate62() {
        if (cachedTemplate62 == null) {
            cachedTemplate62 = new GuardedValue(PdfColor.namedColor167().Clone());
        }
        return cachedTemplate62;
    }

    /**
     * Field 5 draws on namedColor163, built once on first use.
     */
    public static Brush2 getCachedTemplate5() {
        if (cachedTemplate5 == null) {
            cachedTemplate5 = new GuardedValue(PdfColor.namedColor163().Clone());
        }
        return cachedTemplate5;
    }

    /**
     * Field 101 is paired with namedColor154 and created lazily.
     */
    public static Brush2 getCachedTemplate101() {
        if (cachedTemplate101 == null) {
            cachedTemplate101 = new GuardedValue(PdfColor.namedColor154().Clone());
        }
        return cachedTemplate101;
    }

    /**
     * Field 96 takes namedColor105. The cached wrapper is reused after the first call.
     */
    public static Brush2 getCachedTemplate96() {
        if (cachedTemplate96 == null) {
            cachedTemplate96 = new GuardedValue(PdfColor.namedColor105().Clone());
        }
        return cachedTemplate96;
    }

    /**
     * Field 97 wraps namedColor157's clone on the first call only.
     */
    public static Brush2 getCachedTemplate97() {
        if (cachedTemplate97 == null) {
            cachedTemplate97 = new GuardedValue(PdfColor.namedColor157().Clone());
        }
        return cachedTemplate97;
    }

    /**
     * Field 6 pairs with namedColor64. A null field leads to a fresh build.
     */
    public static Brush2 getCachedTemplate6() {
        if (cachedTemplate6 == null) {
            cachedTemplate6 = new GuardedValue(PdfColor.namedColor64().Clone());
        }
        return cachedTemplate6;
    }

    /**
     * Field 69 is filled from namedColor156 and stored for later calls.
     */
    public static Brush2 getCachedTemplate69() {
        if (cachedTemplate69 == null) {
            cachedTemplate69 = new GuardedValue(PdfColor.namedColor156().Clone());
        }
        return cachedTemplate69;
    }

    /**
     * Field 93 draws on namedColor30, built when first requested.
     */
    public static Brush2 getCachedTemplate93() {
        if (cachedTemplate93 == null) {
            cachedTemplate93 = new GuardedValue(PdfColor.namedColor30().Clone());
        }
        return cachedTemplate93;
    }

    /**
     * Field 27 uses namedColor89. Subsequent calls skip the Clone() step.
     */
    public static Brush2 getCachedTemplate27() {
        if (cachedTemplate27 == null) {
            cachedTemplate27 = new GuardedValue(PdfColor.namedColor89().Clone());
        }
        return cachedTemplate27;
    }

    /**
     * Field 138 pairs with namedColor146 and is cached after the first call.
     */
    public static Brush2 getCachedTemplate138() {
        if (cachedTemplate138 == null) {
            cachedTemplate138 = new GuardedValue(PdfColor.namedColor146().Clone());
        }
        return cachedTemplate138;
    }

    /**
     * Field 25 wraps a clone of namedColor91 on first demand.
     */
    public static Brush2 getCachedTemplate25() {
        if (cachedTemplate25 == null) {
            cachedTemplate25 = new GuardedValue(PdfColor.namedColor91().Clone());
        }
        return cachedTemplate25;
    }

    /**
     * Field 99 draws on namedColor87. Later calls return the same wrapper.
     */
    public static Brush2 getCachedTemplate99() {
        if (cachedTemplate99 == null) {
            cachedTemplate99 = new GuardedValue(PdfColor.namedColor87().Clone());
        }
        return cachedTemplate99;
    }

    /**
     * Field 3 is paired with namedColor61, created lazily.
     */
    public static Brush2 getCachedTemplate3() {
        if (cachedTemplate3 == null) {
            cachedTemplate3 = new GuardedValue(PdfColor.namedColor61().Clone());
        }
        return cachedTemplate3;
    }

    /**
     * Field 14 takes namedColor108. The wrapper is kept in the public field.
     */
    public static Brush2 getCachedTemplate14() {
        if (cachedTemplate14 == null) {
            cachedTemplate14 = new GuardedValue(PdfColor.namedColor108().Clone());
        }
        return cachedTemplate14;
    }

    /**
     * Field 80 wraps namedColor112's clone once the field is found null.
     */
    public static Brush2 getCachedTemplate80() {
        if (cachedTemplate80 == null) {
            cachedTemplate80 = new GuardedValue(PdfColor.namedColor112().Clone());
        }
        return cachedTemplate80;
    }

    /**
     * Field 12 uses namedColor122 and is built on the first call.
     */
    public static Brush2 getCachedTemplate12() {
        if (cachedTemplate12 == null) {
            cachedTemplate12 = new GuardedValue(PdfColor.namedColor122().Clone());
        }
        return cachedTemplate12;
    }

    /**
     * Field 141, the last field, draws on namedColor142, not on a matching index.
     */
    public static Brush2 getCachedTemplate141() {
        if (cachedTemplate141 == null) {
            cachedTemplate141 = new GuardedValue(PdfColor.namedColor142().Clone());
        }
        return cachedTemplate141;
    }

    /**
     * Field 22 pairs with namedColor77. The result is stored and reused.
     */
    public static Brush2 getCachedTemplate22() {
        if (cachedTemplate22 == null) {
            cachedTemplate22 = new GuardedValue(PdfColor.namedColor77().Clone());
        }
        return cachedTemplate22;
    }

    /**
     * Field 103 wraps a clone of namedColor114, created on first request.
     */
    public static Brush2 getCachedTemplate103() {
        if (cachedTemplate103 == null) {
            cachedTemplate103 = new GuardedValue(PdfColor.namedColor114().Clone());
        }
        return cachedTemplate103;
    }

    /**
     * Field 56 is filled from namedColor126 when still null.
     */
    public static Brush2 getCachedTemplate56() {
        if (cachedTemplate56 == null) {
            cachedTemplate56 = new GuardedValue(PdfColor.namedColor126().Clone());
        }
        return cachedTemplate56;
    }

    /**
     * Field 129 draws on namedColor67 and caches the wrapper.
     */
    public static Brush2 getCachedTemplate129() {
        if (cachedTemplate129 == null) {
            cachedTemplate129 = new GuardedValue(PdfColor.namedColor67().Clone());
        }
        return cachedTemplate129;
    }

    /**
     * Field 57 pairs with namedColor54, built lazily.
     */
    public static Brush2 getCachedTemplate57() {
        if (cachedTemplate57 == null) {
            cachedTemplate57 = new GuardedValue(PdfColor.namedColor54().Clone());
        }
        return cachedTemplate57;
    }

    /**
     * Field 54 uses namedColor42. Repeat calls return the stored instance.
     */
    public static Brush2 getCachedTemplate54() {
        if (cachedTemplate54 == null) {
            cachedTemplate54 = new GuardedValue(PdfColor.namedColor42().Clone());
        }
        return cachedTemplate54;
    }

    /**
     * Field 15 wraps namedColor131's clone on first use.
     */
    public static Brush2 getCachedTemplate15() {
        if (cachedTemplate15 == null) {
            cachedTemplate15 = new GuardedValue(PdfColor.namedColor131().Clone());
        }
        return cachedTemplate15;
    }

    /**
     * Field 38 takes namedColor134 and keeps the wrapper afterwards.
     */
    public static Brush2 getCachedTemplate38() {
        if (cachedTemplate38 == null) {
            cachedTemplate38 = new GuardedValue(PdfColor.namedColor134().Clone());
        }
        return cachedTemplate38;
    }

    /**
     * Field 105 draws on namedColor47, built only once the field is found null.
     */
    public static Brush2 getCachedTemplate105() {
        if (cachedTemplate105 == null) {
            cachedTemplate105 = new GuardedValue(PdfColor.namedColor47().Clone());
        }
        return cachedTemplate105;
    }

    /**
     * Field 63 pairs with namedColor107 and is created on demand.
     */
    public static Brush2 getCachedTemplate63() {
        if (cachedTemplate63 == null) {
            cachedTemplate63 = new GuardedValue(PdfColor.namedColor107().Clone());
        }
        return cachedTemplate63;
    }

    /**
     * Field 33 is filled from namedColor81. Later calls skip PdfColor.
     */
    public static Brush2 getCachedTemplate33() {
        if (cachedTemplate33 == null) {
            cachedTemplate33 = new GuardedValue(PdfColor.namedColor81().Clone());
        }
        return cachedTemplate33;
    }

    /**
     * Field 11 wraps a clone of namedColor117 the first time it is requested.
     */
    public static Brush2 getCachedTemplate11() {
        if (cachedTemplate11 == null) {
            cachedTemplate11 = new GuardedValue(PdfColor.namedColor117().Clone());
        }
        return cachedTemplate11;
    }

    /**
     * Field 47 uses namedColor60 and stores the result.
     */
    public static Brush2 getCachedTemplate47() {
        if (cachedTemplate47 == null) {
            cachedTemplate47 = new GuardedValue(PdfColor.namedColor60().Clone());
        }
        return cachedTemplate47;
    }

    /**
     * Field 17 draws on namedColor143, built lazily.
     */
    public static Brush2 getCachedTemplate17() {
        if (cachedTemplate17 == null) {
            cachedTemplate17 = new GuardedValue(PdfColor.namedColor143().Clone());
        }
        return cachedTemplate17;
    }

    /**
     * Field 9 pairs with namedColor140. The wrapper is reused after creation.
     */
    public static Brush2 getCachedTemplate9() {
        if (cachedTemplate9 == null) {
            cachedTemplate9 = new GuardedValue(PdfColor.namedColor140().Clone());
        }
        return cachedTemplate9;
    }

    /**
     * Field 123 takes namedColor83 on the first call.
     */
    public static Brush2 getCachedTemplate123() {
        if (cachedTemplate123 == null) {
            cachedTemplate123 = new GuardedValue(PdfColor.namedColor83().Clone());
        }
        return cachedTemplate123;
    }

    /**
     * Field 94 wraps namedColor39's clone and caches it.
     */
    public static Brush2 getCachedTemplate94() {
        if (cachedTemplate94 == null) {
            cachedTemplate94 = new GuardedValue(PdfColor.namedColor39().Clone());
        }
        return cachedTemplate94;
    }

    /**
     * Field 140 is filled from namedColor76 when still null.
     */
    public static Brush2 getCachedTemplate140() {
        if (cachedTemplate140 == null) {
            cachedTemplate140 = new GuardedValue(PdfColor.namedColor76().Clone());
        }
        return cachedTemplate140;
    }

    /**
     * Field 2 draws on namedColor69, created once.
     */
    public static Brush2 getCachedTemplate2() {
        if (cachedTemplate2 == null) {
            cachedTemplate2 = new GuardedValue(PdfColor.namedColor69().Clone());
        }
        return cachedTemplate2;
    }

    /**
     * Field 120 pairs with namedColor111. Repeat calls return the stored wrapper.
     */
    public static Brush2 getCachedTemplate120() {
        if (cachedTemplate120 == null) {
            cachedTemplate120 = new GuardedValue(PdfColor.namedColor111().Clone());
        }
        return cachedTemplate120;
    }

    /**
     * Field 31 uses namedColor75 and is built on demand.
     */
    public static Brush2 getCachedTemplate31() {
        if (cachedTemplate31 == null) {
            cachedTemplate31 = new GuardedValue(PdfColor.namedColor75().Clone());
        }
        return cachedTemplate31;
    }

    /**
     * Field 34 wraps a clone of namedColor137 on first use.
     */
    public static Brush2 getCachedTemplate34() {
        if (cachedTemplate34 == null) {
            cachedTemplate34 = new GuardedValue(PdfColor.namedColor137().Clone());
        }
        return cachedTemplate34;
    }

    /**
     * Field 122 takes namedColor65 and keeps it in the field.
     */
    public static Brush2 getCachedTemplate122() {
        if (cachedTemplate122 == null) {
            cachedTemplate122 = new GuardedValue(PdfColor.namedColor65().Clone());
        }
        return cachedTemplate122;
    }

    /**
     * Field 30 draws on namedColor35, built lazily.
     */
    public static Brush2 getCachedTemplate30() {
        if (cachedTemplate30 == null) {
            cachedTemplate30 = new GuardedValue(PdfColor.namedColor35().Clone());
        }
        return cachedTemplate30;
    }

    /**
     * Field 58 pairs with namedColor115. The null check gates creation.
     */
    public static Brush2 getCachedTemplate58() {
        if (cachedTemplate58 == null) {
            cachedTemplate58 = new GuardedValue(PdfColor.namedColor115().Clone());
        }
        return cachedTemplate58;
    }

    /**
     * Field 19 is filled from namedColor103 on the first call.
     */
    public static Brush2 getCachedTemplate19() {
        if (cachedTemplate19 == null) {
            cachedTemplate19 = new GuardedValue(PdfColor.namedColor103().Clone());
        }
        return cachedTemplate19;
    }

    /**
     * Field 117 wraps namedColor166's clone and stores it.
     */
    public static Brush2 getCachedTemplate117() {
        if (cachedTemplate117 == null) {
            cachedTemplate117 = new GuardedValue(PdfColor.namedColor166().Clone());
        }
        return cachedTemplate117;
    }

    /**
     * Field 52 uses namedColor139, created once.
     */
    public static Brush2 getCachedTemplate52() {
        if (cachedTemplate52 == null) {
            cachedTemplate52 = new GuardedValue(PdfColor.namedColor139().Clone());
        }
        return cachedTemplate52;
    }

    /**
     * Field 118 draws on namedColor85 and is reused afterwards.
     */
    public static Brush2 getCachedTemplate118() {
        if (cachedTemplate118 == null) {
            cachedTemplate118 = new GuardedValue(PdfColor.namedColor85().Clone());
        }
        return cachedTemplate118;
    }

    /**
     * Field 66 pairs with namedColor150, built when first requested.
     */
    public static Brush2 getCachedTemplate66() {
        if (cachedTemplate66 == null) {
            cachedTemplate66 = new GuardedValue(PdfColor.namedColor150().Clone());
        }
        return cachedTemplate66;
    }

    /**
     * Field 61 takes namedColor104. Later calls skip the clone.
     */
    public static Brush2 getCachedTemplate61() {
        if (cachedTemplate61 == null) {
            cachedTemplate61 = new GuardedValue(PdfColor.namedColor104().Clone());
        }
        return cachedTemplate61;
    }

    /**
     * Field 91 wraps a clone of namedColor138 lazily.
     */
    public static Brush2 getCachedTemplate91() {
        if (cachedTemplate91 == null) {
            cachedTemplate91 = new GuardedValue(PdfColor.namedColor138().Clone());
        }
        return cachedTemplate91;
    }

    /**
     * Field 28 is filled from namedColor118 and cached.
     */
    public static Brush2 getCachedTemplate28() {
        if (cachedTemplate28 == null) {
            cachedTemplate28 = new GuardedValue(PdfColor.namedColor118().Clone());
        }
        return cachedTemplate28;
    }

    /**
     * Field 59 draws on namedColor128 on first demand.
     */
    public static Brush2 getCachedTemplate59() {
        if (cachedTemplate59 == null) {
            cachedTemplate59 = new GuardedValue(PdfColor.namedColor128().Clone());
        }
        return cachedTemplate59;
    }

    /**
     * Field 121 pairs with namedColor162. The stored wrapper is returned afterwards.
     */
    public static Brush2 getCachedTemplate121() {
        if (cachedTemplate121 == null) {
            cachedTemplate121 = new GuardedValue(PdfColor.namedColor162().Clone());
        }
        return cachedTemplate121;
    }

    /**
     * Field 126 uses namedColor70, built once the field is null.
     */
    public static Brush2 getCachedTemplate126() {
        if (cachedTemplate126 == null) {
            cachedTemplate126 = new GuardedValue(PdfColor.namedColor70().Clone());
        }
        return cachedTemplate126;
    }

    /**
     * Field 71 wraps namedColor153's clone on the first call.
     */
    public static Brush2 getCachedTemplate71() {
        if (cachedTemplate71 == null) {
            cachedTemplate71 = new GuardedValue(PdfColor.namedColor153().Clone());
        }
        return cachedTemplate71;
    }

    /**
     * Field 137 takes namedColor119 and keeps it.
     */
    public static Brush2 getCachedTemplate137() {
        if (cachedTemplate137 == null) {
            cachedTemplate137 = new GuardedValue(PdfColor.namedColor119().Clone());
        }
        return cachedTemplate137;
    }

    /**
     * Field 115 draws on namedColor78, created lazily.
     */
    public static Brush2 getCachedTemplate115() {
        if (cachedTemplate115 == null) {
            cachedTemplate115 = new GuardedValue(PdfColor.namedColor78().Clone());
        }
        return cachedTemplate115;
    }

    /**
     * Field 110 pairs with namedColor145 and caches the result.
     */
    public static Brush2 getCachedTemplate110() {
        if (cachedTemplate110 == null) {
            cachedTemplate110 = new GuardedValue(PdfColor.namedColor145().Clone());
        }
        return cachedTemplate110;
    }

    /**
     * Field 130 is filled from namedColor127 on first use.
     */
    public static Brush2 getCachedTemplate130() {
        if (cachedTemplate130 == null) {
            cachedTemplate130 = new GuardedValue(PdfColor.namedColor127().Clone());
        }
        return cachedTemplate130;
    }

    /**
     * Field 74 wraps a clone of namedColor94. Repeat calls reuse it.
     */
    public static Brush2 getCachedTemplate74() {
        if (cachedTemplate74 == null) {
            cachedTemplate74 = new GuardedValue(PdfColor.namedColor94().Clone());
        }
        return cachedTemplate74;
    }

    /**
     * Field 131 uses namedColor151, built on demand.
     */
    public static Brush2 getCachedTemplate131() {
        if (cachedTemplate131 == null) {
            cachedTemplate131 = new GuardedValue(PdfColor.namedColor151().Clone());
        }
        return cachedTemplate131;
    }

    /**
     * Field 112 draws on namedColor84 and stores the wrapper.
     */
    public static Brush2 getCachedTemplate112() {
        if (cachedTemplate112 == null) {
            cachedTemplate112 = new GuardedValue(PdfColor.namedColor84().Clone());
        }
        return cachedTemplate112;
    }

    /**
     * Field 4 pairs with namedColor99, created the first time.
     */
    public static Brush2 getCachedTemplate4() {
        if (cachedTemplate4 == null) {
            cachedTemplate4 = new GuardedValue(PdfColor.namedColor99().Clone());
        }
        return cachedTemplate4;
    }

    /**
     * Field 84 takes namedColor149. Later calls skip PdfColor.
     */
    public static Brush2 getCachedTemplate84() {
        if (cachedTemplate84 == null) {
            cachedTemplate84 = new GuardedValue(PdfColor.namedColor149().Clone());
        }
        return cachedTemplate84;
    }

    /**
     * Field 16 wraps namedColor116's clone lazily.
     */
    public static Brush2 getCachedTemplate16() {
        if (cachedTemplate16 == null) {
            cachedTemplate16 = new GuardedValue(PdfColor.namedColor116().Clone());
        }
        return cachedTemplate16;
    }

    /**
     * Field 21 is filled from namedColor62 and cached.
     */
    public static Brush2 getCachedTemplate21() {
        if (cachedTemplate21 == null) {
            cachedTemplate21 = new GuardedValue(PdfColor.namedColor62().Clone());
        }
        return cachedTemplate21;
    }

    /**
     * Field 20 draws on namedColor132 on the first call.
     */
    public static Brush2 getCachedTemplate20() {
        if (cachedTemplate20 == null) {
            cachedTemplate20 = new GuardedValue(PdfColor.namedColor132().Clone());
        }
        return cachedTemplate20;
    }

    /**
     * Field 29 uses namedColor29. This is one of the few getters whose field and source numbers
     * match, which is coincidence rather than a rule.
     */
    public static Brush2 getCachedTemplate29() {
        if (cachedTemplate29 == null) {
            cachedTemplate29 = new GuardedValue(PdfColor.namedColor29().Clone());
        }
        return cachedTemplate29;
    }

    /**
     * Field 86 pairs with namedColor97, built once.
     */
    public static Brush2 getCachedTemplate86() {
        if (cachedTemplate86 == null) {
            cachedTemplate86 = new GuardedValue(PdfColor.namedColor97().Clone());
        }
        return cachedTemplate86;
    }

    /**
     * Field 70 takes namedColor93 and reuses it afterwards.
     */
    public static Brush2 getCachedTemplate70() {
        if (cachedTemplate70 == null) {
            cachedTemplate70 = new GuardedValue(PdfColor.namedColor93().Clone());
        }
        return cachedTemplate70;
    }

    /**
     * Field 73 wraps a clone of namedColor43 on first demand.
     */
    public static Brush2 getCachedTemplate73() {
        if (cachedTemplate73 == null) {
            cachedTemplate73 = new GuardedValue(PdfColor.namedColor43().Clone());
        }
        return cachedTemplate73;
    }

    /**
     * Field 37 draws on namedColor80 and stores the result.
     */
    public static Brush2 getCachedTemplate37() {
        if (cachedTemplate37 == null) {
            cachedTemplate37 = new GuardedValue(PdfColor.namedColor80().Clone());
        }
        return cachedTemplate37;
    }

    /**
     * Field 39 is filled from namedColor57 lazily.
     */
    public static Brush2 getCachedTemplate39() {
        if (cachedTemplate39 == null) {
            cachedTemplate39 = new GuardedValue(PdfColor.namedColor57().Clone());
        }
        return cachedTemplate39;
    }

    /**
     * Field 104 pairs with namedColor129. The null test gates creation.
     */
    public static Brush2 getCachedTemplate104() {
        if (cachedTemplate104 == null) {
            cachedTemplate104 = new GuardedValue(PdfColor.namedColor129().Clone());
        }
        return cachedTemplate104;
    }

    /**
     * Field 111 uses namedColor50, created on first use.
     */
    public static Brush2 getCachedTemplate111() {
        if (cachedTemplate111 == null) {
            cachedTemplate111 = new GuardedValue(PdfColor.namedColor50().Clone());
        }
        return cachedTemplate111;
    }

    /**
     * Field 100 wraps namedColor121's clone and caches it.
     */
    public static Brush2 getCachedTemplate100() {
        if (cachedTemplate100 == null) {
            cachedTemplate100 = new GuardedValue(PdfColor.namedColor121().Clone());
        }
        return cachedTemplate100;
    }

    /**
     * Field 127 takes namedColor110 on the first call.
     */
    public static Brush2 getCachedTemplate127() {
        if (cachedTemplate127 == null) {
            cachedTemplate127 = new GuardedValue(PdfColor.namedColor110().Clone());
        }
        return cachedTemplate127;
    }

    /**
     * Field 51 draws on namedColor68. Repeat calls return the stored wrapper.
     */
    public static Brush2 getCachedTemplate51() {
        if (cachedTemplate51 == null) {
            cachedTemplate51 = new GuardedValue(PdfColor.namedColor68().Clone());
        }
        return cachedTemplate51;
    }

    /**
     * Field 133 pairs with namedColor82 and is built lazily.
     */
    public static Brush2 getCachedTemplate133() {
        if (cachedTemplate133 == null) {
            cachedTemplate133 = new GuardedValue(PdfColor.namedColor82().Clone());
        }
        return cachedTemplate133;
    }

    /**
     * Field 106 is filled from namedColor109 once.
     */
    public static Brush2 getCachedTemplate106() {
        if (cachedTemplate106 == null) {
            cachedTemplate106 = new GuardedValue(PdfColor.namedColor109().Clone());
        }
        return cachedTemplate106;
    }

    /**
     * Field 90 uses namedColor66 and keeps the wrapper.
     */
    public static Brush2 getCachedTemplate90() {
        if (cachedTemplate90 == null) {
            cachedTemplate90 = new GuardedValue(PdfColor.namedColor66().Clone());
        }
        return cachedTemplate90;
    }

    /**
     * Field 125 wraps a clone of namedColor160 on demand.
     */
    public static Brush2 getCachedTemplate125() {
        if (cachedTemplate125 == null) {
            cachedTemplate125 = new GuardedValue(PdfColor.namedColor160().Clone());
        }
        return cachedTemplate125;
    }

    /**
     * Field 82 draws on namedColor37 and is created the first time.
     */
    public static Brush2 getCachedTemplate82() {
        if (cachedTemplate82 == null) {
            cachedTemplate82 = new GuardedValue(PdfColor.namedColor37().Clone());
        }
        return cachedTemplate82;
    }

    /**
     * Field 132 pairs with namedColor44. Later calls skip the build.
     */
    public static Brush2 getCachedTemplate132() {
        if (cachedTemplate132 == null) {
            cachedTemplate132 = new GuardedValue(PdfColor.namedColor44().Clone());
        }
        return cachedTemplate132;
    }

    /**
     * Field 48 takes namedColor72, built lazily.
     */
    public static Brush2 getCachedTemplate48() {
        if (cachedTemplate48 == null) {
            cachedTemplate48 = new GuardedValue(PdfColor.namedColor72().Clone());
        }
        return cachedTemplate48;
    }

    /**
     * Field 139 wraps namedColor49's clone and stores it.
     */
    public static Brush2 getCachedTemplate139() {
        if (cachedTemplate139 == null) {
            cachedTemplate139 = new GuardedValue(PdfColor.namedColor49().Clone());
        }
        return cachedTemplate139;
    }

    /**
     * Field 92 uses namedColor164 on first use.
     */
    public static Brush2 getCachedTemplate92() {
        if (cachedTemplate92 == null) {
            cachedTemplate92 = new GuardedValue(PdfColor.namedColor164().Clone());
        }
        return cachedTemplate92;
    }

    /**
     * Field 134 is filled from namedColor125 and cached.
     */
    public static Brush2 getCachedTemplate134() {
        if (cachedTemplate134 == null) {
            cachedTemplate134 = new GuardedValue(PdfColor.namedColor125().Clone());
        }
        return cachedTemplate134;
    }

    /**
     * Field 55 draws on namedColor86, created once.
     */
    public static Brush2 getCachedTemplate55() {
        if (cachedTemplate55 == null) {
            cachedTemplate55 = new GuardedValue(PdfColor.namedColor86().Clone());
        }
        return cachedTemplate55;
    }

    /**
     * Field 35 pairs with namedColor53 and reuses it afterwards.
     */
    public static Brush2 getCachedTemplate35() {
        if (cachedTemplate35 == null) {
            cachedTemplate35 = new GuardedValue(PdfColor.namedColor53().Clone());
        }
        return cachedTemplate35;
    }

    /**
     * Field 107 wraps namedColor27, the lowest namedColor index these getters use.
     */
    public static Brush2 getCachedTemplate107() {
        if (cachedTemplate107 == null) {
            cachedTemplate107 = new GuardedValue(PdfColor.namedColor27().Clone());
        }
        return cachedTemplate107;
    }

    /**
     * Field 89 takes namedColor79 on the first call.
     */
    public static Brush2 getCachedTemplate89() {
        if (cachedTemplate89 == null) {
            cachedTemplate89 = new GuardedValue(PdfColor.namedColor79().Clone());
        }
        return cachedTemplate89;
    }

    /**
     * Field 41 uses namedColor133. Repeat calls return the same wrapper.
     */
    public static Brush2 getCachedTemplate41() {
        if (cachedTemplate41 == null) {
            cachedTemplate41 = new GuardedValue(PdfColor.namedColor133().Clone());
        }
        return cachedTemplate41;
    }

    /**
     * Field 26 draws on namedColor124, built lazily.
     */
    public static Brush2 getCachedTemplate26() {
        if (cachedTemplate26 == null) {
            cachedTemplate26 = new GuardedValue(PdfColor.namedColor124().Clone());
        }
        return cachedTemplate26;
    }

    /**
     * Field 53 pairs with namedColor40 and stores the result.
     */
    public static Brush2 getCachedTemplate53() {
        if (cachedTemplate53 == null) {
            cachedTemplate53 = new GuardedValue(PdfColor.namedColor40().Clone());
        }
        return cachedTemplate53;
    }

    /**
     * Field 7 is filled from namedColor73 on first demand.
     */
    public static Brush2 getCachedTemplate7() {
        if (cachedTemplate7 == null) {
            cachedTemplate7 = new GuardedValue(PdfColor.namedColor73().Clone());
        }
        return cachedTemplate7;
    }

    /**
     * Field 68 wraps a clone of namedColor96 once.
     */
    public static Brush2 getCachedTemplate68() {
        if (cachedTemplate68 == null) {
            cachedTemplate68 = new GuardedValue(PdfColor.namedColor96().Clone());
        }
        return cachedTemplate68;
    }

    /**
     * Field 113 takes namedColor95 and caches it.
     */
    public static Brush2 getCachedTemplate113() {
        if (cachedTemplate113 == null) {
            cachedTemplate113 = new GuardedValue(PdfColor.namedColor95().Clone());
        }
        return cachedTemplate113;
    }

    /**
     * Field 50 uses namedColor36, created when the field is null.
     */
    public static Brush2 getCachedTemplate50() {
        if (cachedTemplate50 == null) {
            cachedTemplate50 = new GuardedValue(PdfColor.namedColor36().Clone());
        }
        return cachedTemplate50;
    }

    /**
     * Field 32 draws on namedColor130 on the first call.
     */
    public static Brush2 getCachedTemplate32() {
        if (cachedTemplate32 == null) {
            cachedTemplate32 = new GuardedValue(PdfColor.namedColor130().Clone());
        }
        return cachedTemplate32;
    }

    /**
     * Field 44 pairs with namedColor135 and is reused afterwards.
     */
    public static Brush2 getCachedTemplate44() {
        if (cachedTemplate44 == null) {
            cachedTemplate44 = new GuardedValue(PdfColor.namedColor135().Clone());
        }
        return cachedTemplate44;
    }

    /**
     * Field 95 wraps namedColor63's clone lazily.
     */
    public static Brush2 getCachedTemplate95() {
        if (cachedTemplate95 == null) {
            cachedTemplate95 = new GuardedValue(PdfColor.namedColor63().Clone());
        }
        return cachedTemplate95;
    }

    /**
     * Field 77 is filled from namedColor58 and stored.
     */
    public static Brush2 getCachedTemplate77() {
        if (cachedTemplate77 == null) {
            cachedTemplate77 = new GuardedValue(PdfColor.namedColor58().Clone());
        }
        return cachedTemplate77;
    }

    /**
     * Field 78 takes namedColor98, built on first use.
     */
    public static Brush2 getCachedTemplate78() {
        if (cachedTemplate78 == null) {
            cachedTemplate78 = new GuardedValue(PdfColor.namedColor98().Clone());
        }
        return cachedTemplate78;
    }

    /**
     * Field 24 uses namedColor51. Later calls skip PdfColor.
     */
    public static Brush2 getCachedTemplate24() {
        if (cachedTemplate24 == null) {
            cachedTemplate24 = new GuardedValue(PdfColor.namedColor51().Clone());
        }
        return cachedTemplate24;
    }

    /**
     * Field 136 draws on namedColor74 and is created once.
     */
    public static Brush2 getCachedTemplate136() {
        if (cachedTemplate136 == null) {
            cachedTemplate136 = new GuardedValue(PdfColor.namedColor74().Clone());
        }
        return cachedTemplate136;
    }

    /**
     * Field 18 pairs with namedColor41, built lazily.
     */
    public static Brush2 getCachedTemplate18() {
        if (cachedTemplate18 == null) {
            cachedTemplate18 = new GuardedValue(PdfColor.namedColor41().Clone());
        }
        return cachedTemplate18;
    }

    /**
     * Field 135 wraps a clone of namedColor165 and caches it.
     */
    public static Brush2 getCachedTemplate135() {
        if (cachedTemplate135 == null) {
            cachedTemplate135 = new GuardedValue(PdfColor.namedColor165().Clone());
        }
        return cachedTemplate135;
    }

    /**
     * Field 87 takes namedColor152 on the first call.
     */
    public static Brush2 getCachedTemplate87() {
        if (cachedTemplate87 == null) {
            cachedTemplate87 = new GuardedValue(PdfColor.namedColor152().Clone());
        }
        return cachedTemplate87;
    }

    /**
     * Field 119 uses namedColor48 and keeps the wrapper.
     */
    public static Brush2 getCachedTemplate119() {
        if (cachedTemplate119 == null) {
            cachedTemplate119 = new GuardedValue(PdfColor.namedColor48().Clone());
        }
        return cachedTemplate119;
    }

    /**
     * Field 108 draws on namedColor71 on demand.
     */
    public static Brush2 getCachedTemplate108() {
        if (cachedTemplate108 == null) {
            cachedTemplate108 = new GuardedValue(PdfColor.namedColor71().Clone());
        }
        return cachedTemplate108;
    }

    /**
     * Field 114 pairs with namedColor161. Repeat calls return the stored value.
     */
    public static Brush2 getCachedTemplate114() {
        if (cachedTemplate114 == null) {
            cachedTemplate114 = new GuardedValue(PdfColor.namedColor161().Clone());
        }
        return cachedTemplate114;
    }

    /**
     * Field 46 is filled from namedColor123 lazily.
     */
    public static Brush2 getCachedTemplate46() {
        if (cachedTemplate46 == null) {
            cachedTemplate46 = new GuardedValue(PdfColor.namedColor123().Clone());
        }
        return cachedTemplate46;
    }

    /**
     * Field 102 wraps namedColor31's clone once.
     */
    public static Brush2 getCachedTemplate102() {
        if (cachedTemplate102 == null) {
            cachedTemplate102 = new GuardedValue(PdfColor.namedColor31().Clone());
        }
        return cachedTemplate102;
    }

    /**
     * Field 10 takes namedColor33 and stores it for reuse.
     */
    public static Brush2 getCachedTemplate10() {
        if (cachedTemplate10 == null) {
            cachedTemplate10 = new GuardedValue(PdfColor.namedColor33().Clone());
        }
        return cachedTemplate10;
    }

    /**
     * Field 88 uses namedColor38, created on the first call.
     */
    public static Brush2 getCachedTemplate88() {
        if (cachedTemplate88 == null) {
            cachedTemplate88 = new GuardedValue(PdfColor.namedColor38().Clone());
        }
        return cachedTemplate88;
    }

    /**
     * Field 42 draws on namedColor59 and is cached afterwards.
     */
    public static Brush2 getCachedTemplate42() {
        if (cachedTemplate42 == null) {
            cachedTemplate42 = new GuardedValue(PdfColor.namedColor59().Clone());
        }
        return cachedTemplate42;
    }

    /**
     * Field 1 pairs with namedColor158, so the lowest field number maps to a high source index.
     */
    public static Brush2 getCachedTemplate1() {
        if (cachedTemplate1 == null) {
            cachedTemplate1 = new GuardedValue(PdfColor.namedColor158().Clone());
        }
        return cachedTemplate1;
    }

    /**
     * Field 36 wraps a clone of namedColor32 on first use. Like the other getters, it returns the
     * cached wrapper on later calls.
     */
    public static Brush2 getCachedTemplate36() {
        if (cachedTemplate36 == null) {
            cachedTemplate36 = new GuardedValue(PdfColor.namedColor32().Clone());
        }
        return cachedTemplate36;
    }
}

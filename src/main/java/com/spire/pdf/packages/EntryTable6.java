/*
 * Declares a fixed set of CodecBase descriptors as interface constants and gathers them into
 * allRecords so other code can iterate or search them. Each descriptor is built from a name, a
 * numeric code, a type constant from FieldTypeConstants, a count and the SIGNER_ONLY scope. Every
 * field is implicitly public static final, so all descriptors are created once, in textual order,
 * when the interface is first initialized. Any implementing class sees them by simple name, along
 * with the inherited type and scope constants. Three codes, 273, 324 and 513, use the
 * ExtendedFieldSpec subclass, and one fallback descriptor is kept out of the array.
 */
package com.spire.pdf.packages;

/**
 * Implementing this interface gives a class unqualified access to the descriptors; it declares no
 * methods, so it asks nothing of implementers.
 */
public interface EntryTable6 extends FieldTypeConstants, FieldScopeConstants {
    /**
     * Each constructor call takes a name, then a numeric code that matches the field's suffix, a
     * type constant, a count and a scope. The name comes from Decoder3.decodeString or
     * Strings7.decode, alternating line by line, or from a literal. That decoding runs during
     * interface initialization, so an exception there surfaces as an initialization error on first
     * use of any field.
     */
    public static final CodecBase record254 = new CodecBase(Decoder3.decodeString(""), 254, TYPE_LONG, 1, SIGNER_ONLY);

    public static final CodecBase record255 = new CodecBase(Strings7.decode(""), 255, TYPE_SHORT, 1, SIGNER_ONLY);

    public static final CodecBase record256 = new CodecBase(Decoder3.decodeString(""), 256, TYPE_SHORT_OR_LONG, 1, SIGNER_ONLY);

    public static final CodecBase record257 = new CodecBase(Strings7.decode(""), 257, TYPE_SHORT_OR_LONG, 1, SIGNER_ONLY);

    /**
     * Passes -1 as the count where most entries pass 1; across the table the counts used are -1,
     * 1, 2, 3, 6 and 20.
     */
    public static final CodecBase record258 = new CodecBase(Decoder3.decodeString(""), 258, TYPE_SHORT, -1, SIGNER_ONLY);

    public static final CodecBase record259 = new CodecBase(Strings7.decode(""), 259, TYPE_SHORT, 1, SIGNER_ONLY);

    public static final CodecBase record262 = new CodecBase(Decoder3.decodeString(""), 262, TYPE_SHORT, 1, SIGNER_ONLY);

    public static final CodecBase record263 = new CodecBase(Strings7.decode(""), 263, TYPE_SHORT, 1, SIGNER_ONLY);

    public static final CodecBase record264 = new CodecBase(Decoder3.decodeString(""), 264, TYPE_SHORT, 1, SIGNER_ONLY);

    public static final CodecBase record265 = new CodecBase(Strings7.decode(""), 265, TYPE_SHORT, 1, SIGNER_ONLY);

    public static final CodecBase record266 = new CodecBase(Decoder3.decodeString(""), 266, TYPE_SHORT, 1, SIGNER_ONLY);

    public static final CodecBase record269 = new CodecBase(Strings7.decode(""), 269, TYPE_ASCII, -1, SIGNER_ONLY);

    public static final CodecBase record270 = new CodecBase(Decoder3.decodeString(""), 270, TYPE_ASCII, -1, SIGNER_ONLY);

    public static final CodecBase record271 = new CodecBase(Strings7.decode(""), 271, TYPE_ASCII, -1, SIGNER_ONLY);

    public static final CodecBase record272 = new CodecBase(Decoder3.decodeString(""), 272, TYPE_ASCII, -1, SIGNER_ONLY);

    /**
     * Built as ExtendedFieldSpec but typed as CodecBase, so callers see only the base API unless
     * they cast; 324 and 513 follow the same pattern.
     */
    public static final CodecBase record273 = new ExtendedFieldSpec(Strings7.decode(""), 273, TYPE_SHORT_OR_LONG, -1, SIGNER_ONLY);

    public static final CodecBase record274 = new CodecBase(Decoder3.decodeString(""), 274, TYPE_SHORT, 1, SIGNER_ONLY);

    public static final CodecBase record277 = new CodecBase(Strings7.decode(""), 277, TYPE_SHORT, 1, SIGNER_ONLY);

    public static final CodecBase record278 = new CodecBase(Decoder3.decodeString(""), 278, TYPE_SHORT_OR_LONG, 1, SIGNER_ONLY);

    /**
     * Uses TYPE_LONG_OR_SHORT, the only entry to do so; the other entries with a choice of width
     * use TYPE_SHORT_OR_LONG.
     */
    public static final CodecBase record279 = new CodecBase(Strings7.decode(""), 279, TYPE_LONG_OR_SHORT, -1, SIGNER_ONLY);

    public static final CodecBase record280 = new CodecBase(Decoder3.decodeString(""), 280, TYPE_SHORT, -1, SIGNER_ONLY);

    public static final CodecBase record281 = new CodecBase(Strings7.decode(""), 281, TYPE_SHORT, -1, SIGNER_ONLY);

    public static final CodecBase record282 = new CodecBase(Decoder3.decodeString(""), 282, TYPE_RATIONAL, 1, SIGNER_ONLY);

    public static final CodecBase record283 = new CodecBase(Strings7.decode(""), 283, TYPE_RATIONAL, 1, SIGNER_ONLY);

    public static final CodecBase record284 = new CodecBase(Decoder3.decodeString(""), 284, TYPE_SHORT, 1, SIGNER_ONLY);

    public static final CodecBase record285 = new CodecBase(Strings7.decode(""), 285, TYPE_ASCII, -1, SIGNER_ONLY);

    public static final CodecBase record286 = new CodecBase(Decoder3.decodeString(""), 286, TYPE_RATIONAL, -1, SIGNER_ONLY);

    public static final CodecBase record287 = new CodecBase(Strings7.decode(""), 287, TYPE_RATIONAL, -1, SIGNER_ONLY);

    public static final CodecBase record288 = new CodecBase(Decoder3.decodeString(""), 288, TYPE_LONG, -1, SIGNER_ONLY);

    public static final CodecBase record289 = new CodecBase(Strings7.decode(""), 289, TYPE_LONG, -1, SIGNER_ONLY);

    public static final CodecBase record290 = new CodecBase(Decoder3.decodeString(""), 290, TYPE_SHORT, 1, SIGNER_ONLY);

    public static final CodecBase record291 = new CodecBase(Strings7.decode(""), 291, TYPE_SHORT, -1, SIGNER_ONLY);

    public static final CodecBase record292 = new CodecBase(Decoder3.decodeString(""), 292, TYPE_LONG, 1, SIGNER_ONLY);

    public static final CodecBase record293 = new CodecBase(Strings7.decode(""), 293, TYPE_LONG, 1, SIGNER_ONLY);

    public static final CodecBase record296 = new CodecBase(Decoder3.decodeString(""), 296, TYPE_SHORT, 1, SIGNER_ONLY);

    public static final CodecBase record297 = new CodecBase(Strings7.decode(""), 297, TYPE_SHORT, 2, SIGNER_ONLY);

    public static final CodecBase record301 = new CodecBase(Decoder3.decodeString(""), 301, TYPE_SHORT, -1, SIGNER_ONLY);

    public static final CodecBase record305 = new CodecBase("", 305, TYPE_ASCII, -1, SIGNER_ONLY);

    /**
     * Count 20 is the largest fixed count here, and it is given to an ASCII entry even though
     * every other ASCII entry passes -1.
     */
    public static final CodecBase record306 = new CodecBase(Strings7.decode(""), 306, TYPE_ASCII, 20, SIGNER_ONLY);

    public static final CodecBase record315 = new CodecBase(Decoder3.decodeString(""), 315, TYPE_ASCII, -1, SIGNER_ONLY);

    public static final CodecBase record316 = new CodecBase(Strings7.decode(""), 316, TYPE_ASCII, -1, SIGNER_ONLY);

    public static final CodecBase record317 = new CodecBase("", 317, TYPE_SHORT, 1, SIGNER_ONLY);

    public static final CodecBase record318 = new CodecBase(Decoder3.decodeString(""), 318, TYPE_RATIONAL, 2, SIGNER_ONLY);

    /**
     * Count 6 with TYPE_RATIONAL, while 342 passes 6 with TYPE_SHORT and 318 passes 2 with
     * TYPE_RATIONAL, so the count is set per code, not per type.
     */
    public static final CodecBase record319 = new CodecBase(Strings7.decode(""), 319, TYPE_RATIONAL, 6, SIGNER_ONLY);

    public static final CodecBase record320 = new CodecBase(Decoder3.decodeString(""), 320, TYPE_SHORT, -1, SIGNER_ONLY);

    public static final CodecBase record321 = new CodecBase(Strings7.decode(""), 321, TYPE_SHORT, 2, SIGNER_ONLY);

    public static final CodecBase record322 = new CodecBase(Decoder3.decodeString(""), 322, TYPE_SHORT_OR_LONG, 1, SIGNER_ONLY);

    public static final CodecBase record323 = new CodecBase(Strings7.decode(""), 323, TYPE_SHORT_OR_LONG, 1, SIGNER_ONLY);

    public static final CodecBase record324 = new ExtendedFieldSpec(Decoder3.decodeString(""), 324, TYPE_LONG, -1, SIGNER_ONLY);

    public static final CodecBase record325 = new CodecBase(Strings7.decode(""), 325, TYPE_SHORT_OR_LONG, -1, SIGNER_ONLY);

    public static final CodecBase record332 = new CodecBase(Decoder3.decodeString(""), 332, TYPE_SHORT, 1, SIGNER_ONLY);

    public static final CodecBase record333 = new CodecBase(Strings7.decode(""), 333, TYPE_ASCII, -1, SIGNER_ONLY);

    public static final CodecBase record334 = new CodecBase(Decoder3.decodeString(""), 334, TYPE_SHORT, 1, SIGNER_ONLY);

    /**
     * The only entry typed TYPE_BYTE_OR_SHORT.
     */
    public static final CodecBase record336 = new CodecBase(Strings7.decode(""), 336, TYPE_BYTE_OR_SHORT, -1, SIGNER_ONLY);

    public static final CodecBase record337 = new CodecBase(Decoder3.decodeString(""), 337, TYPE_ASCII, -1, SIGNER_ONLY);

    public static final CodecBase record338 = new CodecBase(Strings7.decode(""), 338, TYPE_BYTE, -1, SIGNER_ONLY);

    public static final CodecBase record339 = new CodecBase(Decoder3.decodeString(""), 339, TYPE_SHORT, -1, SIGNER_ONLY);

    /**
     * 340 and 341 are the only entries typed TYPE_ANY.
     */
    public static final CodecBase record340 = new CodecBase(Strings7.decode(""), 340, TYPE_ANY, -1, SIGNER_ONLY);

    public static final CodecBase record341 = new CodecBase(Decoder3.decodeString(""), 341, TYPE_ANY, -1, SIGNER_ONLY);

    public static final CodecBase record342 = new CodecBase(Strings7.decode(""), 342, TYPE_SHORT, 6, SIGNER_ONLY);

    public static final CodecBase record512 = new CodecBase(Decoder3.decodeString(""), 512, TYPE_SHORT, 1, SIGNER_ONLY);

    public static final CodecBase record513 = new ExtendedFieldSpec(Strings7.decode(""), 513, TYPE_LONG, 1, SIGNER_ONLY);

    public static final CodecBase record514 = new CodecBase(Decoder3.decodeString(""), 514, TYPE_LONG, 1, SIGNER_ONLY);

    public static final CodecBase record515 = new CodecBase(Strings7.decode(""), 515, TYPE_SHORT, 1, SIGNER_ONLY);

    public static final CodecBase record517 = new CodecBase(Decoder3.decodeString(""), 517, TYPE_SHORT, -1, SIGNER_ONLY);

    public static final CodecBase record518 = new CodecBase(Strings7.decode(""), 518, TYPE_SHORT, -1, SIGNER_ONLY);

    public static final CodecBase record519 = new CodecBase(Decoder3.decodeString(""), 519, TYPE_LONG, -1, SIGNER_ONLY);

    public static final CodecBase record520 = new CodecBase(Strings7.decode(""), 520, TYPE_LONG, -1, SIGNER_ONLY);

    public static final CodecBase record521 = new CodecBase(Decoder3.decodeString(""), 521, TYPE_LONG, -1, SIGNER_ONLY);

    public static final CodecBase record529 = new CodecBase(Strings7.decode(""), 529, TYPE_RATIONAL, 3, SIGNER_ONLY);

    public static final CodecBase record530 = new CodecBase(Decoder3.decodeString(""), 530, TYPE_SHORT, 2, SIGNER_ONLY);

    public static final CodecBase record531 = new CodecBase(Strings7.decode(""), 531, TYPE_SHORT, 1, SIGNER_ONLY);

    public static final CodecBase record532 = new CodecBase(Decoder3.decodeString(""), 532, TYPE_LONG, -1, SIGNER_ONLY);

    /**
     * Declared and listed after 532 and before 700, so allRecords is not in ascending code order
     * at its end. A lookup over the array must therefore scan it rather than binary-search by
     * code.
     */
    public static final CodecBase record33432 = new CodecBase("", 33432, TYPE_ASCII, -1, SIGNER_ONLY);

    public static final CodecBase record700 = new CodecBase("", 700, TYPE_BYTE, -1, SIGNER_ONLY);

    /**
     * The fallback uses CodecHandler, code -1, FALLBACK_TYPE and FALLBACK_SCOPE instead of
     * SIGNER_ONLY. It is left out of allRecords, so code iterating the array never meets it and
     * must name recordFallback directly.
     */
    public static final CodecBase recordFallback = new CodecHandler(Strings7.decode(""), -1, FALLBACK_TYPE, -1, FALLBACK_SCOPE);

    /**
     * Holds all 75 code-bearing descriptors in declaration order. It must stay below the fields it
     * names, because an interface initializer cannot use the simple name of a field declared
     * later. A new descriptor also needs an entry here, or code iterating the array will not see
     * it.
     */
    public static final CodecBase[] allRecords = new CodecBase[]
            {
                record254, record255, record256, record257, record258, record259, record262, record263, record264, record265, record266,
                record269, record270, record271, record272, record273, record274, record277, record278, record279, record280, record281,
                record282, record283, record284, record285, record286, record287, record288, record289, record290, record291, record292,
                record293, record296, record297, record301, record305, record306, record315, record316, record317, record318, record319,
                record320, record321, record322, record323, record324, record325, record332, record333, record334, record336, record337,
                record338, record339, record340, record341, record342, record512, record513, record514, record515, record517, record518,
                record519, record520, record521, record529, record530, record531, record532, record33432, record700
            };
}

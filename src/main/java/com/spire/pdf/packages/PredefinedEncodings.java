package com.spire.pdf.packages;

/**
 * The two encodings a CFF font may name instead of giving its own (CFF
 * specification, appendix B): each maps a character code to the string id
 * (SID) of its glyph name, 0 where the code has no glyph.
 */
public final class PredefinedEncodings {

    private static final PredefinedEncodings instance = new PredefinedEncodings();

    private final ByteLookupTable standardEncoding = new CodeTable(FontEncodingTable.standardCodes);

    private final ByteLookupTable expertEncoding = new CodeTable(new int[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            1, 229, 230, 0, 231, 232, 233, 234, 235, 236, 237, 238, 13, 14, 15, 99,
            239, 240, 241, 242, 243, 244, 245, 246, 247, 248, 27, 28, 249, 250, 251, 252,
            0, 253, 254, 255, 256, 257, 0, 0, 0, 258, 0, 0, 259, 260, 261, 262,
            0, 0, 263, 264, 265, 0, 266, 109, 110, 267, 268, 269, 0, 270, 271, 272,
            273, 274, 275, 276, 277, 278, 279, 280, 281, 282, 283, 284, 285, 286, 287, 288,
            289, 290, 291, 292, 293, 294, 295, 296, 297, 298, 299, 300, 301, 302, 303, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 304, 305, 306, 0, 0, 307, 308, 309, 310, 311, 0, 312, 0, 0, 313,
            0, 0, 314, 315, 0, 0, 316, 317, 318, 0, 0, 0, 158, 155, 163, 319,
            320, 321, 322, 323, 324, 325, 0, 0, 326, 150, 164, 169, 327, 328, 329, 330,
            331, 332, 333, 334, 335, 336, 337, 338, 339, 340, 341, 342, 343, 344, 345, 346,
            347, 348, 349, 350, 351, 352, 353, 354, 355, 356, 357, 358, 359, 360, 361, 362,
            363, 364, 365, 366, 367, 368, 369, 370, 371, 372, 373, 374, 375, 376, 377, 378,
    });

    private PredefinedEncodings() {
    }

    public static PredefinedEncodings getInstance() {
        return instance;
    }

    /** Encoding 0: the Standard Encoding. */
    public ByteLookupTable getStandardEncoding() {
        return standardEncoding;
    }

    /** Encoding 1: the Expert Encoding. */
    public ByteLookupTable getExpertEncoding() {
        return expertEncoding;
    }

    private static final class CodeTable extends ByteLookupTable {
        CodeTable(int[] sids) {
            System.arraycopy(sids, 0, lookupTable, 0, 256);
        }
    }
}

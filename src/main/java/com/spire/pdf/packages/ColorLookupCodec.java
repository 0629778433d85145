/*
 * Turns packed RGB pixels into one byte per pixel for a bitmap codec, either by mapping each
 * colour through a three-dimensional lookup table or by keeping the low byte of each raw sample.
 * decodeRows and copyRaw both feed unpackPixels, which writes rows into the caller's byte array
 * and skips operandCount bytes after each row. For remapping, rgbToIndex splits a pixel into red,
 * green and blue, quantizeLevel turns each channel into a level using levelTable001 as thresholds,
 * and lookupIndex reads levelCube at those three levels. All tables are static and shared by every
 * instance.
 */
package com.spire.pdf.packages;

@Deprecated
public class ColorLookupCodec extends BitmapCodecBase {

    /**
     * Threshold list read by quantizeLevel; the level it returns for each channel is bounded by
     * this array's length and is used as an index into every dimension of levelCube.
     */
    private static final int[] levelTable001 = { };

    /**
     * Empty leaves such as this one still fill a slot in their row, so each row keeps eleven
     * slots.
     */
    private static final int[] levelBand01 = { };

    /**
     * The tables from here on are leaves of levelCube: each non-empty one holds eleven entries,
     * one per blue level, and each is placed as one green slot of one levelRows array.
     */
    private static final int[] levelTable003 = { 46,47,48,48,49,49,49,50,50,50,51 };

    private static final int[] levelTable004 = { 52,53,54,54,55,55,55,56,56,56,57 };

    private static final int[] levelBand02 = { };

    private static final int[] levelTable006 = { };

    private static final int[] levelBand03 = { 58,59,60,60,61,61,61,62,62,62,63 };

    /**
     * Many neighbouring tables hold identical contents but are separate arrays, so each cube cell
     * refers to its own leaf.
     */
    private static final int[] levelTable008 = { 58,59,60,60,61,61,61,62,62,62,63 };

    private static final int[] levelBand04 = { 64,65,66,66,67,67,67,68,68,68,69 };

    private static final int[] levelBand05 = { 64,65,66,66,67,67,67,68,68,68,69 };

    private static final int[] levelTable011 = { 64,65,66,66,67,67,67,68,68,68,69 };

    private static final int[] levelBand06 = { 10,71,72,72,73,73,73,74,74,74,14 };

    private static final int[] levelTable013 = { 76,77,78,78,79,79,79,80,80,80,81 };

    private static final int[] levelBand07 = { 82,83,84,84,85,85,85,86,86,86,87 };

    private static final int[] levelTable015 = { 88,89,90,90,91,91,91,92,92,92,93 };

    private static final int[] levelTable016 = { 88,89,90,90,91,91,91,92,92,92,93 };

    private static final int[] levelTable017 = { 94,95,96,96,97,97,97,98,98,98,99 };

    private static final int[] levelBand08 = { 94,95,96,96,97,97,97,98,98,98,99 };

    private static final int[] levelTable019 = { 94,95,96,96,97,97,97,98,98,98,99 };

    private static final int[] levelTable020 = { 100,101,102,102,103,103,103,104,104,104,105 };

    private static final int[] levelTable021 = { 100,101,102,102,103,103,103,104,104,104,105 };

    private static final int[] levelTable022 = { 100,101,102,102,103,103,103,104,104,104,105 };

    private static final int[] levelTable023 = { 106,107,108,108,109,109,109,110,110,110,111 };

    private static final int[] levelTable024 = { 112,113,114,114,115,115,115,116,116,116,117 };

    private static final int[] levelTable025 = { 118,119,120,120,121,121,121,122,122,122,123 };

    private static final int[] levelTable026 = { 124,125,126,126,127,127,127,128,128,128,129 };

    private static final int[] levelTable027 = { 124,125,126,126,127,127,127,128,128,128,129 };

    private static final int[] levelTable028 = { 130,131,132,132,133,133,133,134,134,134,135 };

    private static final int[] levelBand09 = { 130,131,132,132,133,133,133,134,134,134,135 };

    private static final int[] levelTable030 = { 130,131,132,132,133,133,133,134,134,134,135 };

    private static final int[] levelTable031 = { 136,137,138,138,139,139,139,140,140,140,141 };

    private static final int[] levelTable032 = { 136,137,138,138,139,139,139,140,140,140,141 };

    private static final int[] levelBand10 = { 136,137,138,138,139,139,139,140,140,140,141 };

    private static final int[] levelTable034 = { 142,143,144,144,145,145,145,146,146,146,147 };

    private static final int[] levelBand11 = { };

    private static final int[] levelBand12 = { 118,119,120,120,121,121,121,122,122,122,123 };

    private static final int[] levelBand13 = { 124,125,126,126,127,127,127,128,128,128,129 };

    private static final int[] levelTable038 = { };

    private static final int[] levelBand14 = { };

    private static final int[] levelBand15 = { 130,131,132,132,133,133,133,134,134,134,135 };

    private static final int[] levelTable041 = { 130,131,132,132,133,133,133,134,134,134,135 };

    private static final int[] levelBand16 = { 136,137,138,138,139,139,139,140,140,140,141 };

    private static final int[] levelTable043 = { 136,137,138,138,139,139,139,140,140,140,141 };

    private static final int[] levelBand17 = { 136,137,138,138,139,139,139,140,140,140,141 };

    private static final int[] levelBand18 = { 142,143,144,144,145,145,145,146,146,146,147 };

    private static final int[] levelTable046 = { };

    private static final int[] levelTable047 = { 154,155,156,156,157,157,157,158,158,158,159 };

    private static final int[] levelBand19 = { 160,161,162,162,163,163,163,164,164,164,165 };

    private static final int[] levelBand20 = { };

    private static final int[] levelBand21 = { };

    private static final int[] levelBand22 = { 166,167,168,168,169,169,169,170,170,170,171 };

    private static final int[] levelBand23 = { 166,167,168,168,169,169,169,170,170,170,171 };

    private static final int[] levelBand24 = { 172,173,174,174,175,175,175,176,176,176,177 };

    private static final int[] levelTable054 = { 172,173,174,174,175,175,175,176,176,176,177 };

    private static final int[] levelBand25 = { 172,173,174,174,175,175,175,176,176,176,177 };

    private static final int[] levelTable056 = { 178,179,180,180,181,181,181,182,182,182,183 };

    private static final int[] levelTable057 = { 148,149,150,150,151,151,151,152,152,152,153 };

    private static final int[] levelTable058 = { 154,155,156,156,157,157,157,158,158,158,159 };

    private static final int[] levelTable059 = { 160,161,162,162,163,163,163,164,164,164,165 };

    private static final int[] levelTable060 = { 160,161,162,162,163,163,163,164,164,164,165 };

    private static final int[] levelTable061 = { 166,167,168,168,169,169,169,170,170,170,171 };

    private static final int[] levelBand26 = { 166,167,168,168,169,169,169,170,170,170,171 };

    private static final int[] levelTable063 = { 166,167,168,168,169,169,169,170,170,170,171 };

    private static final int[] levelTable064 = { 172,173,174,174,175,175,175,176,176,176,177 };

    private static final int[] levelTable065 = { 172,173,174,174,175,175,175,176,176,176,177 };

    private static final int[] levelTable066 = { 172,173,174,174,175,175,175,176,176,176,177 };

    private static final int[] levelTable067 = { 178,179,180,180,181,181,181,182,182,182,183 };

    private static final int[] levelTable068 = { 148,149,150,150,151,151,151,152,152,152,153 };

    private static final int[] levelBand27 = { 154,155,156,156,157,157,157,158,158,158,159 };

    private static final int[] levelBand28 = { 160,161,162,162,163,163,163,164,164,164,165 };

    private static final int[] levelBand29 = { 160,161,162,162,163,163,163,164,164,164,165 };

    private static final int[] levelBand30 = { 166,167,168,168,169,169,169,170,170,170,171 };

    private static final int[] levelBand31 = { 166,167,168,168,169,169,169,170,170,170,171 };

    private static final int[] levelBand32 = { 166,167,168,168,169,169,169,170,170,170,171 };

    private static final int[] levelBand33 = { 172,173,174,174,175,175,175,8,176,176,177 };

    private static final int[] levelBand34 = { 172,173,174,174,175,175,175,176,176,176,177 };

    private static final int[] levelTable077 = { 172,173,174,174,175,175,175,176,176,176,177 };

    private static final int[] levelTable078 = { 178,179,180,180,181,181,181,182,182,182,183 };

    private static final int[] levelTable079 = { 184,185,186,186,187,187,187,188,188,188,189 };

    private static final int[] levelTable080 = { 190,191,192,192,193,193,193,194,194,194,195 };

    private static final int[] levelTable081 = { 196,197,198,198,199,199,199,200,200,200,201 };

    private static final int[] levelBand35 = { 196,197,198,198,199,199,199,200,200,200,201 };

    private static final int[] levelBand36 = { 202,203,204,204,205,205,205,206,206,206,207 };

    private static final int[] levelTable084 = { 202,203,204,204,205,205,205,206,206,206,207 };

    private static final int[] levelTable085 = { 202,203,204,204,205,205,205,8,206,206,207 };

    private static final int[] levelTable086 = { 208,209,210,210,211,211,8,8,8,212,213 };

    private static final int[] levelTable087 = { 208,209,210,210,211,211,211,8,212,212,213 };

    private static final int[] levelBand37 = { 208,209,210,210,211,211,211,212,212,212,213 };

    private static final int[] levelTable089 = { 214,215,216,216,217,217,217,218,218,218,219 };

    private static final int[] levelTable090 = { 184,185,186,186,187,187,187,188,188,188,189 };

    private static final int[] levelBand38 = { 190,191,192,192,193,193,193,194,194,194,195 };

    private static final int[] levelTable092 = { 196,197,198,198,199,199,199,200,200,200,201 };

    private static final int[] levelBand39 = { 196,197,198,198,199,199,199,200,200,200,201 };

    private static final int[] levelBand40 = { 202,203,204,204,205,205,205,206,206,206,207 };

    private static final int[] levelTable095 = { 202,203,204,204,205,205,205,206,206,206,207 };

    private static final int[] levelTable096 = { 202,203,204,204,205,205,205,206,206,206,207 };

    private static final int[] levelBand41 = { 208,209,210,210,211,211,211,8,212,212,213 };

    private static final int[] levelBand42 = { 208,209,210,210,211,211,211,212,212,212,213 };

    private static final int[] levelTable099 = { 208,209,210,210,211,211,211,212,212,212,213 };

    private static final int[] levelTable100 = { 214,215,216,216,217,217,217,218,218,218,219 };

    private static final int[] levelTable101 = { 184,185,186,186,187,187,187,188,188,188,189 };

    private static final int[] levelBand43 = { 190,191,192,192,193,193,193,194,194,194,195 };

    private static final int[] levelBand44 = { 196,197,198,198,199,199,199,200,200,200,201 };

    private static final int[] levelTable104 = { 196,197,198,198,199,199,199,200,200,200,201 };

    private static final int[] levelBand45 = { 202,203,204,204,205,205,205,206,206,206,207 };

    private static final int[] levelBand46 = { 202,203,204,204,205,205,205,206,206,206,207 };

    private static final int[] levelTable107 = { 202,203,204,204,205,205,205,206,206,206,207 };

    private static final int[] levelTable108 = { 208,209,210,210,211,211,211,212,212,212,213 };

    private static final int[] levelBand47 = { 208,209,210,210,211,211,211,212,212,212,213 };

    private static final int[] levelTable110 = { 208,209,210,210,211,211,211,212,212,212,213 };

    private static final int[] levelTable111 = { 214,215,216,216,217,217,217,218,218,218,219 };

    private static final int[] levelTable112 = { 9,221,222,222,223,223,223,224,224,224,13 };

    private static final int[] levelTable113 = { 226,227,228,228,229,229,229,230,230,230,231 };

    private static final int[] levelTable114 = { 232,233,234,234,235,235,235,236,236,236,237 };

    private static final int[] levelTable115 = { 232,233,234,234,235,235,235,236,236,236,237 };

    private static final int[] levelBand48 = { 238,239,240,240,241,241,241,242,242,242,243 };

    private static final int[] levelBand49 = { 238,239,240,240,241,241,241,242,242,242,243 };

    private static final int[] levelTable118 = { 238,239,240,240,241,241,241,242,242,242,243 };

    private static final int[] levelTable119 = { 244,245,246,246,247,247,247,248,248,248,249 };

    private static final int[] levelTable120 = { 244,245,246,246,247,247,247,248,248,248,249 };

    private static final int[] levelTable121 = { 244,245,246,246,247,247,247,248,248,248,249 };

    private static final int[] levelTable122 = { 11,251,252,252,253,253,253,254,254,254,15 };

    /**
     * First red level: its eleven leaves are taken in order as green levels 0 to 10, so
     * levelCube[0][g] is the g-th array listed here.
     */
    private static final int[][] levelRows01 = new int[][] { levelBand01, levelTable003, levelTable004, levelBand02, levelTable006, levelBand03, levelTable008, levelBand04, levelBand05, levelTable011, levelBand06 };

    /**
     * Red level 1; its leaves sit at green levels 0 to 10 in the order listed.
     */
    private static final int[][] levelRows02 = new int[][] { levelTable013, levelBand07, levelTable015, levelTable016, levelTable017, levelBand08, levelTable019, levelTable020, levelTable021, levelTable022, levelTable023 };

    /**
     * Red level 2, with green levels following the listed order.
     */
    private static final int[][] levelRows03 = new int[][] { levelTable024, levelTable025, levelTable026, levelTable027, levelTable028, levelBand09, levelTable030, levelTable031, levelTable032, levelBand10, levelTable034 };

    /**
     * Red level 3; empty leaves here still count as green slots, keeping later entries at their
     * positions.
     */
    private static final int[][] levelRows04 = new int[][] { levelBand11, levelBand12, levelBand13, levelTable038, levelBand14, levelBand15, levelTable041, levelBand16, levelTable043, levelBand17, levelBand18 };

    /**
     * Red level 4; green level is the position in this list.
     */
    private static final int[][] levelRows05 = new int[][] { levelTable046, levelTable047, levelBand19, levelBand20, levelBand21, levelBand22, levelBand23, levelBand24, levelTable054, levelBand25, levelTable056 };

    /**
     * Red level 5, eleven leaves as green levels 0 to 10.
     */
    private static final int[][] levelRows06 = new int[][] { levelTable057, levelTable058, levelTable059, levelTable060, levelTable061, levelBand26, levelTable063, levelTable064, levelTable065, levelTable066, levelTable067 };

    /**
     * Red level 6; green level is the position in this list.
     */
    private static final int[][] levelRows07 = new int[][] { levelTable068, levelBand27, levelBand28, levelBand29, levelBand30, levelBand31, levelBand32, levelBand33, levelBand34, levelTable077, levelTable078 };

    /**
     * Red level 7, eleven leaves as green levels 0 to 10.
     */
    private static final int[][] levelRows08 = new int[][] { levelTable079, levelTable080, levelTable081, levelBand35, levelBand36, levelTable084, levelTable085, levelTable086, levelTable087, levelBand37, levelTable089 };

    /**
     * Red level 8; green level is the position in this list.
     */
    private static final int[][] levelRows09 = new int[][] { levelTable090, levelBand38, levelTable092, levelBand39, levelBand40, levelTable095, levelTable096, levelBand41, levelBand42, levelTable099, levelTable100 };

    /**
     * Red level 9, eleven leaves as green levels 0 to 10.
     */
    private static final int[][] levelRows10 = new int[][] { levelTable101, levelBand43, levelBand44, levelTable104, levelBand45, levelBand46, levelTable107, levelTable108, levelBand47, levelTable110, levelTable111 };

    /**
     * Last red level, 10; its leaves fill green levels 0 to 10.
     */
    private static final int[][] levelRows11 = new int[][] { levelTable112, levelTable113, levelTable114, levelTable115, levelBand48, levelBand49, levelTable118, levelTable119, levelTable120, levelTable121, levelTable122 };

    /**
     * Outer dimension indexed by red level: levelRows01 is level 0 through levelRows11 at level
     * 10, so a lookup reads levelCube[r][g][b] with r, g and b each coming from quantizeLevel.
     */
    private static final int[][][] levelCube = new int[][][] { levelRows01, levelRows02, levelRows03, levelRows04, levelRows05, levelRows06, levelRows07, levelRows08, levelRows09, levelRows10, levelRows11 };

    /**
     * Keeps no state of its own; image and cell go to the base class, and the geometry fields used
     * below (width, height, originX, originY, operandCount) are inherited.
     */
    public ColorLookupCodec(PdfBitmap4 image,BlockLayout cell)
    {
        super(image,cell);
    }

    /**
     * Expects a pixel packed as 0xRRGGBB in an int; the 0xff masks drop everything above each
     * byte, so 0x80FF8040 gives r=255, g=128, b=64.
     */
    private int rgbToIndex(final int pv){
        int r=pv>>16&0xff;
        int g=pv>>8&0xff;
        int b=pv&0xff;
        return lookupIndex(r,g,b);
    }

    /**
     * Scans thresholds from the start and returns one less than the index of the first threshold
     * greater than v, or the last index when none is. With thresholds {10, 20, 30}, v=25 first
     * fails at index 2 and yields 1, v=35 yields 2, and v=5 yields -1.
     */
    private int quantizeLevel(int v){
        for (int i = 0; i < levelTable001.length; i++) {
            if (v<levelTable001[i]){
                return i-1;
            }
        }
        return levelTable001.length-1;
    }

    /**
     * Quantizes each channel separately, so the result depends only on which level band each
     * channel falls into; pixels whose channels share bands get the same index.
     */
    private int lookupIndex(int r,int g,int b) {
        int rk = quantizeLevel(r);
        int gk = quantizeLevel(g);
        int bk = quantizeLevel(b);
        return levelCube[rk][gk][bk];
    }

    /**
     * Fills pd row by row from pv, which holds width*height samples in row-major order. After each
     * row dst jumps by operandCount, so pd needs at least height*width plus
     * (height-1)*operandCount bytes; with width 3, height 2 and operandCount 1, row 0 fills bytes
     * 0-2, byte 3 is skipped and row 1 fills bytes 4-6.
     */
    private void unpackPixels(int[] pv, byte[] pd,boolean remap) {
        int dst = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pv1 = pv[y*width+x];
                if (remap) {
                    // The cast keeps the low 8 bits, so a looked-up index above 127 is stored as a
                    // negative byte, e.g. 200 becomes -56.
                    pd[dst++] = (byte)rgbToIndex(pv1);
                } else {
                    // Without remapping only the lowest byte of the sample survives; 0x1234 is
                    // stored as 0x34.
                    pd[dst++] = (byte)(pv1&255);
                }
            }
            // The skipped bytes are never written, so whatever the caller put there stays.
            dst += operandCount;
        }
    }

    /**
     * Maps caller-supplied packed pixels through the colour lookup; pv must cover width*height
     * entries.
     */
    @Override
    public void decodeRows(int[] pv, byte[] pd) {
        unpackPixels(pv, pd, true);
    }
    /**
     * Reads band 0 of the width-by-height rectangle at originX, originY from the raster as ints,
     * then copies their low bytes without lookup, so values already in 0-255 pass through
     * unchanged.
     */
    @Override
    public void copyRaw(byte[] pd) {
        int[] pv = this.getRaster().getSamples(this.originX, this.originY, this.width, this.height, 0, (int[])null);
        unpackPixels(pv, pd, false);
    }
}

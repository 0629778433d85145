/*
 * Translates between character codes, glyph names and glyph indices for one font program, using
 * that program's glyph table: an encoding with glyphMap and indexMap arrays, and a string table.
 * Names for indices 0 through 390 come from a fixed built-in table, and names for higher indices
 * are read from the string table; both go through getGlyphName. Four lookup tables are built on
 * first use rather than in the constructor: the standard name array, name to first code among
 * 0–255, name to code over all glyphs, and name to glyph index. getGlyph resolves a character
 * through names from the shared CMapRegistry, while getFallbackGlyph reads indexMap directly;
 * adding mappings and in-font lookup throw.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;

/**
 * Serves both as a glyph mapper (character to glyph reference and back) and as an encoding source
 * (name-keyed tables), all derived from the single font program passed to the constructor.
 */
public class GlyphNameEncoding implements GlyphMapper, EncodingSource {
    /**
     * Source of every table here: getGlyphTable() supplies the encoding arrays and the string
     * table that the lookups and lazy builders read.
     */
    private TrueTypeFontSource fontProgram;
    /**
     * Highest index in the built-in name table, so the table holds 391 entries (0 through 390);
     * any index above this is resolved through the string table at position index minus 391.
     */
    private static final int STANDARD_GLYPH_COUNT = 390;
    /**
     * Starts empty and is never filled by this class; getExtraEntries hands out this same list, so
     * callers share and may change it.
     */
    private ArrayList extraEntries = new ArrayList();
    /**
     * Built-in names indexed by glyph index, null until getGlyphNames allocates and fills it.
     */
    private String[] glyphNames;
    /**
     * Guards only the one-time allocation and fill of glyphNames.
     */
    private Object glyphNamesLock = new Object();
    /**
     * Name to the lowest character code in 0–255 whose glyphMap entry carries that name; built by
     * getGlyphCodeByName and consulted by getGlyph.
     */
    private Hashtable glyphCodeByName;
    /**
     * Name to the first character code found for each glyph index across the whole glyphMap; built
     * by getCharCodesByName.
     */
    private Hashtable charCodesByName;
    /**
     * Shared by getCharCodesByName and getNameToGlyphIndex, so building one of those tables blocks
     * a concurrent first build of the other.
     */
    private Object indexLock = new Object();
    /**
     * Guards the one-time build of glyphCodeByName only.
     */
    private Object charMapLock = new Object();
    /**
     * Stored and returned by its accessors; no lookup in this class reads it.
     */
    private boolean symbolic;
    /**
     * Name to glyph index over every standard and string-table index; built by
     * getNameToGlyphIndex.
     */
    private Hashtable nameToGlyphIndex;

    /**
     * Only keeps the font program; every table is deferred until its getter first runs, so
     * constructing this object does not touch the glyph table.
     */
    public GlyphNameEncoding(TrueTypeFontSource fontProgram) {
        this.fontProgram = fontProgram;
    }

    /**
     * Writes each slot from 0 through 390 in order, so no standard slot is left unset. glyphNames
     * must already be allocated with at least 391 entries; only getGlyphNames calls this, right
     * after allocating it.
     */
    private void populateGlyphNames() {
        glyphNames[0] = "";
        glyphNames[1] = "";
        glyphNames[2] = TextDecoderA.decodeText("");
        glyphNames[3] = AffineMatrix2.decodeText("");
        glyphNames[4] = TextDecoderA.decodeText("");
        glyphNames[5] = AffineMatrix2.decodeText("");
        glyphNames[6] = TextDecoderA.decodeText("");
        glyphNames[7] = AffineMatrix2.decodeText("");
        glyphNames[8] = TextDecoderA.decodeText("");
        glyphNames[9] = AffineMatrix2.decodeText("");
        glyphNames[10] = TextDecoderA.decodeText("");
        glyphNames[11] = AffineMatrix2.decodeText("");
        glyphNames[12] = TextDecoderA.decodeText("");
        glyphNames[13] = AffineMatrix2.decodeText("");
        glyphNames[14] = TextDecoderA.decodeText("");
        glyphNames[15] = AffineMatrix2.decodeText("");
        glyphNames[16] = TextDecoderA.decodeText("");
        glyphNames[17] = AffineMatrix2.decodeText("");
        glyphNames[18] = TextDecoderA.decodeText("");
        glyphNames[19] = AffineMatrix2.decodeText("");
        glyphNames[20] = TextDecoderA.decodeText("");
        glyphNames[21] = AffineMatrix2.decodeText("");
        glyphNames[22] = TextDecoderA.decodeText("");
        glyphNames[23] = AffineMatrix2.decodeText("");
        glyphNames[24] = TextDecoderA.decodeText("");
        glyphNames[25] = AffineMatrix2.decodeText("");
        glyphNames[26] = TextDecoderA.decodeText("");
        glyphNames[27] = AffineMatrix2.decodeText("");
        glyphNames[28] = TextDecoderA.decodeText("");
        glyphNames[29] = AffineMatrix2.decodeText("");
        glyphNames[30] = TextDecoderA.decodeText("");
        glyphNames[31] = AffineMatrix2.decodeText("");
        glyphNames[32] = TextDecoderA.decodeText("");
        glyphNames[33] = AffineMatrix2.decodeText("");
        glyphNames[34] = "";
        glyphNames[35] = "";
        glyphNames[36] = "";
        glyphNames[37] = "";
        glyphNames[38] = "";
        glyphNames[39] = "";
        glyphNames[40] = "";
        glyphNames[41] = "";
        glyphNames[42] = "";
        glyphNames[43] = "";
        glyphNames[44] = "";
        glyphNames[45] = "";
        glyphNames[46] = "";
        glyphNames[47] = "";
        glyphNames[48] = "";
        glyphNames[49] = "";
        glyphNames[50] = "";
        glyphNames[51] = "";
        glyphNames[52] = "";
        glyphNames[53] = "";
        glyphNames[54] = "";
        glyphNames[55] = "";
        glyphNames[56] = "";
        glyphNames[57] = "";
        glyphNames[58] = TextDecoderA.decodeText("");
        glyphNames[59] = AffineMatrix2.decodeText("");
        glyphNames[60] = TextDecoderA.decodeText("");
        glyphNames[61] = AffineMatrix2.decodeText("");
        glyphNames[62] = TextDecoderA.decodeText("");
        glyphNames[63] = AffineMatrix2.decodeText("");
        glyphNames[64] = TextDecoderA.decodeText("");
        glyphNames[65] = AffineMatrix2.decodeText("");
        glyphNames[66] = "";
        glyphNames[67] = "";
        glyphNames[68] = "";
        glyphNames[69] = "";
        glyphNames[70] = TextDecoderA.decodeText("");
        glyphNames[71] = "";
        glyphNames[72] = "";
        glyphNames[73] = "";
        glyphNames[74] = "";
        glyphNames[75] = "";
        glyphNames[76] = "";
        glyphNames[77] = "";
        glyphNames[78] = "";
        glyphNames[79] = "";
        glyphNames[80] = AffineMatrix2.decodeText("");
        glyphNames[81] = TextDecoderA.decodeText("");
        glyphNames[82] = "";
        glyphNames[83] = "";
        glyphNames[84] = "";
        glyphNames[85] = AffineMatrix2.decodeText("");
        glyphNames[86] = TextDecoderA.decodeText("");
        glyphNames[87] = "";
        glyphNames[88] = "";
        glyphNames[89] = "";
        glyphNames[90] = "";
        glyphNames[91] = AffineMatrix2.decodeText("");
        glyphNames[92] = TextDecoderA.decodeText("");
        glyphNames[93] = AffineMatrix2.decodeText("");
        glyphNames[94] = TextDecoderA.decodeText("");
        glyphNames[95] = AffineMatrix2.decodeText("");
        glyphNames[96] = TextDecoderA.decodeText("");
        glyphNames[97] = AffineMatrix2.decodeText("");
        glyphNames[98] = TextDecoderA.decodeText("");
        glyphNames[99] = AffineMatrix2.decodeText("");
        glyphNames[100] = TextDecoderA.decodeText("");
        glyphNames[101] = AffineMatrix2.decodeText("");
        glyphNames[102] = TextDecoderA.decodeText("");
        glyphNames[103] = AffineMatrix2.decodeText("");
        glyphNames[104] = TextDecoderA.decodeText("");
        glyphNames[105] = AffineMatrix2.decodeText("");
        glyphNames[106] = TextDecoderA.decodeText("");
        glyphNames[107] = AffineMatrix2.decodeText("");
        glyphNames[108] = TextDecoderA.decodeText("");
        glyphNames[109] = AffineMatrix2.decodeText("");
        glyphNames[110] = TextDecoderA.decodeText("");
        glyphNames[111] = AffineMatrix2.decodeText("");
        glyphNames[112] = TextDecoderA.decodeText("");
        glyphNames[113] = AffineMatrix2.decodeText("");
        glyphNames[114] = TextDecoderA.decodeText("");
        glyphNames[115] = AffineMatrix2.decodeText("");
        glyphNames[116] = TextDecoderA.decodeText("");
        glyphNames[117] = AffineMatrix2.decodeText("");
        glyphNames[118] = TextDecoderA.decodeText("");
        glyphNames[119] = AffineMatrix2.decodeText("");
        glyphNames[120] = TextDecoderA.decodeText("");
        glyphNames[121] = "";
        glyphNames[122] = AffineMatrix2.decodeText("");
        glyphNames[123] = TextDecoderA.decodeText("");
        glyphNames[124] = AffineMatrix2.decodeText("");
        glyphNames[125] = TextDecoderA.decodeText("");
        glyphNames[126] = AffineMatrix2.decodeText("");
        glyphNames[127] = TextDecoderA.decodeText("");
        glyphNames[128] = AffineMatrix2.decodeText("");
        glyphNames[129] = TextDecoderA.decodeText("");
        glyphNames[130] = AffineMatrix2.decodeText("");
        glyphNames[131] = TextDecoderA.decodeText("");
        glyphNames[132] = AffineMatrix2.decodeText("");
        glyphNames[133] = TextDecoderA.decodeText("");
        glyphNames[134] = AffineMatrix2.decodeText("");
        glyphNames[135] = TextDecoderA.decodeText("");
        glyphNames[136] = AffineMatrix2.decodeText("");
        glyphNames[137] = TextDecoderA.decodeText("");
        glyphNames[138] = AffineMatrix2.decodeText("");
        glyphNames[139] = TextDecoderA.decodeText("");
        glyphNames[140] = AffineMatrix2.decodeText("");
        glyphNames[141] = TextDecoderA.decodeText("");
        glyphNames[142] = "";
        glyphNames[143] = AffineMatrix2.decodeText("");
        glyphNames[144] = TextDecoderA.decodeText("");
        glyphNames[145] = AffineMatrix2.decodeText("");
        glyphNames[146] = TextDecoderA.decodeText("");
        glyphNames[147] = AffineMatrix2.decodeText("");
        glyphNames[148] = TextDecoderA.decodeText("");
        glyphNames[149] = AffineMatrix2.decodeText("");
        glyphNames[150] = TextDecoderA.decodeText("");
        glyphNames[151] = AffineMatrix2.decodeText("");
        glyphNames[152] = TextDecoderA.decodeText("");
        glyphNames[153] = AffineMatrix2.decodeText("");
        glyphNames[154] = TextDecoderA.decodeText("");
        glyphNames[155] = AffineMatrix2.decodeText("");
        glyphNames[156] = TextDecoderA.decodeText("");
        glyphNames[157] = AffineMatrix2.decodeText("");
        glyphNames[158] = TextDecoderA.decodeText("");
        glyphNames[159] = AffineMatrix2.decodeText("");
        glyphNames[160] = TextDecoderA.decodeText("");
        glyphNames[161] = AffineMatrix2.decodeText("");
        glyphNames[162] = TextDecoderA.decodeText("");
        glyphNames[163] = AffineMatrix2.decodeText("");
        glyphNames[164] = TextDecoderA.decodeText("");
        glyphNames[165] = AffineMatrix2.decodeText("");
        glyphNames[166] = TextDecoderA.decodeText("");
        glyphNames[167] = AffineMatrix2.decodeText("");
        glyphNames[168] = TextDecoderA.decodeText("");
        glyphNames[169] = AffineMatrix2.decodeText("");
        glyphNames[170] = "";
        glyphNames[171] = TextDecoderA.decodeText("");
        glyphNames[172] = AffineMatrix2.decodeText("");
        glyphNames[173] = TextDecoderA.decodeText("");
        glyphNames[174] = AffineMatrix2.decodeText("");
        glyphNames[175] = TextDecoderA.decodeText("");
        glyphNames[176] = AffineMatrix2.decodeText("");
        glyphNames[177] = TextDecoderA.decodeText("");
        glyphNames[178] = AffineMatrix2.decodeText("");
        glyphNames[179] = TextDecoderA.decodeText("");
        glyphNames[180] = AffineMatrix2.decodeText("");
        glyphNames[181] = TextDecoderA.decodeText("");
        glyphNames[182] = AffineMatrix2.decodeText("");
        glyphNames[183] = TextDecoderA.decodeText("");
        glyphNames[184] = AffineMatrix2.decodeText("");
        glyphNames[185] = TextDecoderA.decodeText("");
        glyphNames[186] = AffineMatrix2.decodeText("");
        glyphNames[187] = TextDecoderA.decodeText("");
        glyphNames[188] = AffineMatrix2.decodeText("");
        glyphNames[189] = TextDecoderA.decodeText("");
        glyphNames[190] = AffineMatrix2.decodeText("");
        glyphNames[191] = TextDecoderA.decodeText("");
        glyphNames[192] = AffineMatrix2.decodeText("");
        glyphNames[193] = TextDecoderA.decodeText("");
        glyphNames[194] = AffineMatrix2.decodeText("");
        glyphNames[195] = TextDecoderA.decodeText("");
        glyphNames[196] = AffineMatrix2.decodeText("");
        glyphNames[197] = TextDecoderA.decodeText("");
        glyphNames[198] = AffineMatrix2.decodeText("");
        glyphNames[199] = TextDecoderA.decodeText("");
        glyphNames[200] = AffineMatrix2.decodeText("");
        glyphNames[201] = TextDecoderA.decodeText("");
        glyphNames[202] = AffineMatrix2.decodeText("");
        glyphNames[203] = TextDecoderA.decodeText("");
        glyphNames[204] = AffineMatrix2.decodeText("");
        glyphNames[205] = TextDecoderA.decodeText("");
        glyphNames[206] = AffineMatrix2.decodeText("");
        glyphNames[207] = TextDecoderA.decodeText("");
        glyphNames[208] = AffineMatrix2.decodeText("");
        glyphNames[209] = TextDecoderA.decodeText("");
        glyphNames[210] = AffineMatrix2.decodeText("");
        glyphNames[211] = TextDecoderA.decodeText("");
        glyphNames[212] = AffineMatrix2.decodeText("");
        glyphNames[213] = TextDecoderA.decodeText("");
        glyphNames[214] = AffineMatrix2.decodeText("");
        glyphNames[215] = TextDecoderA.decodeText("");
        glyphNames[216] = AffineMatrix2.decodeText("");
        glyphNames[217] = TextDecoderA.decodeText("");
        glyphNames[218] = AffineMatrix2.decodeText("");
        glyphNames[219] = TextDecoderA.decodeText("");
        glyphNames[220] = AffineMatrix2.decodeText("");
        glyphNames[221] = TextDecoderA.decodeText("");
        glyphNames[222] = AffineMatrix2.decodeText("");
        glyphNames[223] = TextDecoderA.decodeText("");
        glyphNames[224] = AffineMatrix2.decodeText("");
        glyphNames[225] = TextDecoderA.decodeText("");
        glyphNames[226] = AffineMatrix2.decodeText("");
        glyphNames[227] = TextDecoderA.decodeText("");
        glyphNames[228] = AffineMatrix2.decodeText("");
        glyphNames[229] = TextDecoderA.decodeText("");
        glyphNames[230] = AffineMatrix2.decodeText("");
        glyphNames[231] = TextDecoderA.decodeText("");
        glyphNames[232] = AffineMatrix2.decodeText("");
        glyphNames[233] = TextDecoderA.decodeText("");
        glyphNames[234] = AffineMatrix2.decodeText("");
        glyphNames[235] = TextDecoderA.decodeText("");
        glyphNames[236] = AffineMatrix2.decodeText("");
        glyphNames[237] = TextDecoderA.decodeText("");
        glyphNames[238] = AffineMatrix2.decodeText("");
        glyphNames[239] = TextDecoderA.decodeText("");
        glyphNames[240] = AffineMatrix2.decodeText("");
        glyphNames[241] = TextDecoderA.decodeText("");
        glyphNames[242] = AffineMatrix2.decodeText("");
        glyphNames[243] = TextDecoderA.decodeText("");
        glyphNames[244] = AffineMatrix2.decodeText("");
        glyphNames[245] = TextDecoderA.decodeText("");
        glyphNames[246] = AffineMatrix2.decodeText("");
        glyphNames[247] = TextDecoderA.decodeText("");
        glyphNames[248] = AffineMatrix2.decodeText("");
        glyphNames[249] = TextDecoderA.decodeText("");
        glyphNames[250] = AffineMatrix2.decodeText("");
        glyphNames[251] = TextDecoderA.decodeText("");
        glyphNames[252] = AffineMatrix2.decodeText("");
        glyphNames[253] = TextDecoderA.decodeText("");
        glyphNames[254] = AffineMatrix2.decodeText("");
        glyphNames[255] = TextDecoderA.decodeText("");
        glyphNames[256] = AffineMatrix2.decodeText("");
        glyphNames[257] = TextDecoderA.decodeText("");
        glyphNames[258] = AffineMatrix2.decodeText("");
        glyphNames[259] = TextDecoderA.decodeText("");
        glyphNames[260] = AffineMatrix2.decodeText("");
        glyphNames[261] = TextDecoderA.decodeText("");
        glyphNames[262] = AffineMatrix2.decodeText("");
        glyphNames[263] = TextDecoderA.decodeText("");
        glyphNames[264] = AffineMatrix2.decodeText("");
        glyphNames[265] = TextDecoderA.decodeText("");
        glyphNames[266] = AffineMatrix2.decodeText("");
        glyphNames[267] = TextDecoderA.decodeText("");
        glyphNames[268] = AffineMatrix2.decodeText("");
        glyphNames[269] = TextDecoderA.decodeText("");
        glyphNames[270] = AffineMatrix2.decodeText("");
        glyphNames[271] = TextDecoderA.decodeText("");
        glyphNames[272] = AffineMatrix2.decodeText("");
        glyphNames[273] = TextDecoderA.decodeText("");
        glyphNames[274] = AffineMatrix2.decodeText("");
        glyphNames[275] = TextDecoderA.decodeText("");
        glyphNames[276] = AffineMatrix2.decodeText("");
        glyphNames[277] = TextDecoderA.decodeText("");
        glyphNames[278] = AffineMatrix2.decodeText("");
        glyphNames[279] = TextDecoderA.decodeText("");
        glyphNames[280] = AffineMatrix2.decodeText("");
        glyphNames[281] = TextDecoderA.decodeText("");
        glyphNames[282] = AffineMatrix2.decodeText("");
        glyphNames[283] = TextDecoderA.decodeText("");
        glyphNames[284] = AffineMatrix2.decodeText("");
        glyphNames[285] = TextDecoderA.decodeText("");
        glyphNames[286] = AffineMatrix2.decodeText("");
        glyphNames[287] = TextDecoderA.decodeText("");
        glyphNames[288] = AffineMatrix2.decodeText("");
        glyphNames[289] = TextDecoderA.decodeText("");
        glyphNames[290] = AffineMatrix2.decodeText("");
        glyphNames[291] = TextDecoderA.decodeText("");
        glyphNames[292] = AffineMatrix2.decodeText("");
        glyphNames[293] = TextDecoderA.decodeText("");
        glyphNames[294] = AffineMatrix2.decodeText("");
        glyphNames[295] = TextDecoderA.decodeText("");
        glyphNames[296] = AffineMatrix2.decodeText("");
        glyphNames[297] = TextDecoderA.decodeText("");
        glyphNames[298] = AffineMatrix2.decodeText("");
        glyphNames[299] = TextDecoderA.decodeText("");
        glyphNames[300] = AffineMatrix2.decodeText("");
        glyphNames[301] = TextDecoderA.decodeText("");
        glyphNames[302] = AffineMatrix2.decodeText("");
        glyphNames[303] = TextDecoderA.decodeText("");
        glyphNames[304] = AffineMatrix2.decodeText("");
        glyphNames[305] = TextDecoderA.decodeText("");
        glyphNames[306] = AffineMatrix2.decodeText("");
        glyphNames[307] = TextDecoderA.decodeText("");
        glyphNames[308] = AffineMatrix2.decodeText("");
        glyphNames[309] = TextDecoderA.decodeText("");
        glyphNames[310] = AffineMatrix2.decodeText("");
        glyphNames[311] = TextDecoderA.decodeText("");
        glyphNames[312] = AffineMatrix2.decodeText("");
        glyphNames[313] = TextDecoderA.decodeText("");
        glyphNames[314] = AffineMatrix2.decodeText("");
        glyphNames[315] = TextDecoderA.decodeText("");
        glyphNames[316] = AffineMatrix2.decodeText("");
        glyphNames[317] = TextDecoderA.decodeText("");
        glyphNames[318] = AffineMatrix2.decodeText("");
        glyphNames[319] = TextDecoderA.decodeText("");
        glyphNames[320] = AffineMatrix2.decodeText("");
        glyphNames[321] = TextDecoderA.decodeText("");
        glyphNames[322] = AffineMatrix2.decodeText("");
        glyphNames[323] = TextDecoderA.decodeText("");
        glyphNames[324] = AffineMatrix2.decodeText("");
        glyphNames[325] = TextDecoderA.decodeText("");
        glyphNames[326] = AffineMatrix2.decodeText("");
        glyphNames[327] = TextDecoderA.decodeText("");
        glyphNames[328] = AffineMatrix2.decodeText("");
        glyphNames[329] = TextDecoderA.decodeText("");
        glyphNames[330] = AffineMatrix2.decodeText("");
        glyphNames[331] = TextDecoderA.decodeText("");
        glyphNames[332] = AffineMatrix2.decodeText("");
        glyphNames[333] = TextDecoderA.decodeText("");
        glyphNames[334] = AffineMatrix2.decodeText("");
        glyphNames[335] = TextDecoderA.decodeText("");
        glyphNames[336] = AffineMatrix2.decodeText("");
        glyphNames[337] = TextDecoderA.decodeText("");
        glyphNames[338] = AffineMatrix2.decodeText("");
        glyphNames[339] = TextDecoderA.decodeText("");
        glyphNames[340] = AffineMatrix2.decodeText("");
        glyphNames[341] = TextDecoderA.decodeText("");
        glyphNames[342] = AffineMatrix2.decodeText("");
        glyphNames[343] = TextDecoderA.decodeText("");
        glyphNames[344] = AffineMatrix2.decodeText("");
        glyphNames[345] = TextDecoderA.decodeText("");
        glyphNames[346] = AffineMatrix2.decodeText("");
        glyphNames[347] = TextDecoderA.decodeText("");
        glyphNames[348] = AffineMatrix2.decodeText("");
        glyphNames[349] = TextDecoderA.decodeText("");
        glyphNames[350] = AffineMatrix2.decodeText("");
        glyphNames[351] = TextDecoderA.decodeText("");
        glyphNames[352] = AffineMatrix2.decodeText("");
        glyphNames[353] = TextDecoderA.decodeText("");
        glyphNames[354] = AffineMatrix2.decodeText("");
        glyphNames[355] = TextDecoderA.decodeText("");
        glyphNames[356] = AffineMatrix2.decodeText("");
        glyphNames[357] = TextDecoderA.decodeText("");
        glyphNames[358] = AffineMatrix2.decodeText("");
        glyphNames[359] = TextDecoderA.decodeText("");
        glyphNames[360] = AffineMatrix2.decodeText("");
        glyphNames[361] = TextDecoderA.decodeText("");
        glyphNames[362] = AffineMatrix2.decodeText("");
        glyphNames[363] = TextDecoderA.decodeText("");
        glyphNames[364] = AffineMatrix2.decodeText("");
        glyphNames[365] = TextDecoderA.decodeText("");
        glyphNames[366] = AffineMatrix2.decodeText("");
        glyphNames[367] = TextDecoderA.decodeText("");
        glyphNames[368] = AffineMatrix2.decodeText("");
        glyphNames[369] = TextDecoderA.decodeText("");
        glyphNames[370] = AffineMatrix2.decodeText("");
        glyphNames[371] = TextDecoderA.decodeText("");
        glyphNames[372] = AffineMatrix2.decodeText("");
        glyphNames[373] = TextDecoderA.decodeText("");
        glyphNames[374] = AffineMatrix2.decodeText("");
        glyphNames[375] = TextDecoderA.decodeText("");
        glyphNames[376] = AffineMatrix2.decodeText("");
        glyphNames[377] = TextDecoderA.decodeText("");
        glyphNames[378] = AffineMatrix2.decodeText("");
        glyphNames[379] = TextDecoderA.decodeText("");
        glyphNames[380] = AffineMatrix2.decodeText("");
        glyphNames[381] = TextDecoderA.decodeText("");
        glyphNames[382] = AffineMatrix2.decodeText("");
        glyphNames[383] = TextDecoderA.decodeText("");
        glyphNames[384] = AffineMatrix2.decodeText("");
        glyphNames[385] = TextDecoderA.decodeText("");
        glyphNames[386] = AffineMatrix2.decodeText("");
        glyphNames[387] = TextDecoderA.decodeText("");
        glyphNames[388] = AffineMatrix2.decodeText("");
        glyphNames[389] = TextDecoderA.decodeText("");
        // Index 390 is the last slot, which is why getGlyphNames allocates STANDARD_GLYPH_COUNT +
        // 1 entries; a smaller array would throw here.
        glyphNames[390] = AffineMatrix2.decodeText("");
    }

    @Override
    public GlyphRef getGlyph(char charCode) {
        // The registry may give several candidate names for one character; they are tried in the
        // order it returns them.
        String[] names = CMapRegistry.getInstance().getNames(charCode);
        for (String name : names) {
            // A name counts only if it is in the 0–255 name-to-code table and its stored code is
            // not 0. For example, a name whose first occurrence in glyphMap is at code 0 maps to 0
            // and is skipped, while one first seen at code 65 is accepted. Each check calls
            // getGlyphCodeByName, which builds the table on the first call.
            if (getGlyphCodeByName().containsKey(name) && ((Integer) getGlyphCodeByName().get(name)).intValue() != 0) {
                return new GlyphName(name);
            }
        }
        // No candidate passed the check, so the shared notDef reference is returned instead of
        // null.
        return GlyphName.notDef;
    }

    /**
     * Returns the name for a glyph index, splitting at STANDARD_GLYPH_COUNT: indices 0–390 come
     * from the built-in array and higher ones from the font's string table. For example, 391 reads
     * string-table entry 0 and 400 reads entry 9.
     */
    public String getGlyphName(int glyphIndex) {
        String result;
        // Strictly greater than 390, so index 390 itself still comes from the built-in array.
        if (glyphIndex > STANDARD_GLYPH_COUNT) {
            // Names past the standard strings are kept in the font program's String INDEX
            int[] startIndex = {0};
            int[] length = {0};

            // Subtracting STANDARD_GLYPH_COUNT + 1 maps index 391 to string-table entry 0; using
            // only STANDARD_GLYPH_COUNT here would shift every custom name by one.
            fontProgram.getGlyphTable().getStringTable().getRange(glyphIndex - STANDARD_GLYPH_COUNT - 1, startIndex, length);
            int startIdx = startIndex[0];
            int len = length[0];

            // The name is taken from the table's raw data as ASCII, from startIdx for len bytes,
            // so each call builds a new String.
            result = TextEncoding.getAscii().decodeRangeToString(fontProgram.getGlyphTable().getStringTable().getData(), startIdx, len);
        } else {
            // Calling getGlyphNames rather than reading the field makes sure the built-in table is
            // built before it is indexed.
            result = getGlyphNames()[glyphIndex];
        }
        return result;
    }

    @Override
    public GlyphRef getFallbackGlyph(char charCode) {
        // Codes at or beyond indexMap's length have no entry and fall through to glyph 0. In
        // range, the & 0xFFFF reads the stored value as unsigned 16-bit, so a raw value that would
        // be negative as a signed short, such as -1, becomes 65535.
        if (charCode < fontProgram.getGlyphTable().getEncoding().indexMap.length)
            return new IntWrapper(fontProgram.getGlyphTable().getEncoding().indexMap[charCode] & 0xFFFF);

        // Glyph index 0 is the default for codes outside the encoding's indexMap.
        return new IntWrapper(0);
    }

    /**
     * This encoding is read-only: any attempt to add a Unicode-to-code mapping fails with
     * UnsupportedOperationException.
     */
    @Override
    public void putCharMapping(int unicode, char charCode) {
        throw new UnsupportedOperationException();
    }

    /**
     * Lookups that need a glyph context are not handled here; callers must use getGlyph or
     * getFallbackGlyph instead.
     */
    @Override
    public GlyphRef getGlyphInFont(GlyphContext context, char chCode) {
        throw new UnsupportedOperationException();
    }

    /**
     * Builds the name-to-code table once, under indexLock with the null check repeated inside so
     * only one thread fills it. The cost is the number of glyphs times the glyphMap length, since
     * glyphMap is scanned once per glyph.
     */
    public Hashtable getCharCodesByName() {
        if (charCodesByName == null) {
            synchronized (indexLock) {
                if (charCodesByName == null) {
                    charCodesByName = new Hashtable();
                    // Runs from 0 through getCount() + 390 inclusive, so the last index is 390 +
                    // count, which getGlyphName turns into string-table entry count - 1, the last
                    // one.
                    for (int glphIdx = 0; glphIdx <= fontProgram.getGlyphTable().getStringTable().getCount() + STANDARD_GLYPH_COUNT; glphIdx++) {
                        String glphName = getGlyphName(glphIdx);
                        // Scans codes upward, masking with 0xFFFF both in the bound and in the
                        // index, and compares each glyphMap value as unsigned against the current
                        // glyph index.
                        for (int ccIdx = 0; (ccIdx & 0xFFFF) < fontProgram.getGlyphTable().getEncoding().glyphMap.length; ccIdx++) {
                            if ((fontProgram.getGlyphTable().getEncoding().glyphMap[ccIdx & 0xFFFF] & 0xFFFF) == glphIdx) {
                                charCodesByName.addItem(glphName, ccIdx);
                                // Only the lowest code that maps to this glyph is recorded; a
                                // glyph that no code maps to gets no entry at all.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return charCodesByName;
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller are seen by every later
     * caller.
     */
    public ArrayList getExtraEntries() {
        return extraEntries;
    }

    @Override
    public char getCharForGlyph(GlyphRef glyph) {
        if (glyph instanceof GlyphName)
            return (char)CMapRegistry.getInstance().getFirstCode(((GlyphName)glyph).getName());
        else
            return 0;
    }

    @Override
    public Hashtable getGlyphCodeByName() {
        if (glyphCodeByName == null) {
            synchronized (charMapLock) {
                if (glyphCodeByName == null) {
                    glyphCodeByName = new Hashtable();
                    for (int charCode = 0; charCode < 256; charCode++) {
                        // Each code's glyphMap value, read as unsigned, is turned into a name
                        // through getGlyphName, so both built-in and string-table names can appear
                        // as keys.
                        String name = getGlyphName(fontProgram.getGlyphTable().getEncoding().glyphMap[charCode] & 0xFFFF);
                        // Codes go up from 0, so skipping names already present keeps the lowest
                        // code for each name. For example, if codes 32 and 160 both give the same
                        // name, the table maps it to 32.
                        if (!glyphCodeByName.containsKey(name))
                            glyphCodeByName.addItem(name, charCode);
                    }
                }
            }
        }
        return glyphCodeByName;
    }

    /**
     * Only stores the flag for later reads through getSymbolic; it does not rebuild or change any
     * lookup table.
     */
    public void setSymbolic(boolean value) {
        symbolic = value;
    }

    /**
     * Covers every glyph index from 0 through 390 + string-table count, built once under
     * indexLock, the same lock used by getCharCodesByName.
     */
    public Hashtable getNameToGlyphIndex() {
        if (nameToGlyphIndex == null) {
            synchronized (indexLock) {
                if (nameToGlyphIndex == null) {
                    nameToGlyphIndex = new Hashtable();
                    for (int glphIdx = 0; glphIdx <= fontProgram.getGlyphTable().getStringTable().getCount() + STANDARD_GLYPH_COUNT; glphIdx++) {
                        String glphName = getGlyphName(glphIdx);
                        // Unlike the other builders this uses put with no containsKey check, so
                        // names that occur at several indices are all written to the same key.
                        nameToGlyphIndex.put(glphName, glphIdx);
                    }
                }
            }
        }
        return nameToGlyphIndex;
    }

    /**
     * Returns the value last passed to setSymbolic, or false if it was never set.
     */
    public boolean getSymbolic() {
        return symbolic;
    }

    /**
     * Allocates and fills the built-in name table on the first call, holding glyphNamesLock and
     * repeating the null check inside it so only one thread fills it.
     */
    public String[] getGlyphNames() {
        if (glyphNames == null) {
            synchronized (glyphNamesLock) {
                if (glyphNames == null) {
                    glyphNames = new String[STANDARD_GLYPH_COUNT + 1];
                    // The array is assigned to the field before it is filled, so
                    // populateGlyphNames can write through the field.
                    populateGlyphNames();
                }
            }
        }
        return glyphNames;
    }
}

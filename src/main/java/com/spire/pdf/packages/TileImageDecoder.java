/*
 * Maps 24-bit RGB colors to 4-bit codes and copies rectangular regions of a raster that packs two
 * 4-bit pixels per byte into a destination array. To quantize, quantizeRgb splits the color into
 * red, green and blue; thresholdIndex sorts each into one of 13 bands; and the three bands index
 * LOOKUP_CUBE as [red][green][blue]. writeByte hands each code to a BlockInfo, and createBuffer
 * builds that block as a StridedBlockInfo. copyRaw copies whole bytes through copyPlanarRows when
 * the region starts on an even column, and otherwise reads the samples one at a time. The
 * inherited width, height, originX, originY and operandCount fields are shared by createBuffer,
 * copyRaw and copyPlanarRows, so the block layout and the copied row spacing come from the same
 * values.
 */
package com.spire.pdf.packages;

/**
 * The fields width, height, originX, originY and operandCount, and the methods getImage,
 * getRasterBuffer, getRaster and readSamples, are not declared here, so they are inherited through
 * BaseTables.
 */
public class TileImageDecoder extends BaseTables {
    // Lower bounds of the 13 bands a color component (0-255) is sorted into.
    private static final int[] THRESHOLDS = new int[]{0, 64, 80, 96,
            112, 128, 144, 160,
            176, 192, 208, 224,
            240};

    /**
     * TABLE_1 through TABLE_169 are the rows of LOOKUP_CUBE. TABLE_n sits at red band (n-1)/13 and
     * green band (n-1)%13, and its 13 entries are indexed by blue band. For example, TABLE_1 is
     * red band 0, green band 0, and its entry 0 (black) gives code 0, while its entry 12 gives
     * code 12. Every entry in these tables lies between 0 and 15.
     */
    private static final int[] TABLE_1 =
            new int[]{0, 4, 4, 4,
                    4, 4, 4, 4,
                    4, 12, 12, 12,
                    12};

    private static final int[] TABLE_2 =
            new int[]{2, 6, 6, 6,
                    6, 6, 6, 6,
                    6, 12, 12, 12,
                    12};

    private static final int[] TABLE_3 =
            new int[]{2, 6, 6, 6,
                    6, 6, 6, 6,
                    6, 6, 12, 12,
                    12};

    private static final int[] TABLE_4 =
            new int[]{2, 6, 6, 6,
                    6, 6, 6, 6,
                    6, 6, 6, 12,
                    12};

    private static final int[] TABLE_5 =
            new int[]{2, 6, 6, 6,
                    6, 6, 6, 6,
                    6, 6, 6, 6,
                    12};

    private static final int[] TABLE_6 =
            new int[]{2, 6, 6, 6,
                    6, 6, 6, 6,
                    6, 6, 6, 6,
                    14};

    private static final int[] TABLE_7 =
            new int[]{2, 6, 6, 6,
                    6, 6, 6, 6,
                    6, 6, 6, 14,
                    14};

    private static final int[] TABLE_8 =
            new int[]{2, 6, 6, 6,
                    6, 6, 6, 6,
                    6, 6, 14, 14,
                    14};

    private static final int[] TABLE_9 =
            new int[]{2, 6, 6, 6,
                    6, 6, 6, 6,
                    6, 14, 14, 14,
                    14};

    private static final int[] TABLE_10 =
            new int[]{10, 10, 6, 6,
                    6, 6, 6, 6,
                    14, 14, 14, 14,
                    14};

    private static final int[] TABLE_11 =
            new int[]{10, 10, 10, 6,
                    6, 6, 6, 14,
                    14, 14, 14, 14,
                    14};

    private static final int[] TABLE_12 =
            new int[]{10, 10, 10, 10,
                    6, 6, 14, 14,
                    14, 14, 14, 14,
                    14};

    /**
     * TABLE_13 is red band 0, green band 12. Pure green 0x00FF00 gives bands 0, 12, 0, so it reads
     * entry 0 here and maps to code 10.
     */
    private static final int[] TABLE_13 =
            new int[]{10, 10, 10, 10,
                    10, 14, 14, 14,
                    14, 14, 14, 14,
                    14};

    private static final int[] TABLE_14 =
            new int[]{1, 5, 5, 5,
                    5, 5, 5, 5,
                    5, 12, 12, 12,
                    12};

    private static final int[] TABLE_15 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 12, 12, 12,
                    12};

    private static final int[] TABLE_16 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 12, 12,
                    12};

    private static final int[] TABLE_17 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 12,
                    12};

    private static final int[] TABLE_18 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 7,
                    12};

    private static final int[] TABLE_19 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 7,
                    14};

    private static final int[] TABLE_20 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 14,
                    14};

    private static final int[] TABLE_21 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 14, 14,
                    14};

    private static final int[] TABLE_22 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 14, 14, 14,
                    14};

    private static final int[] TABLE_23 =
            new int[]{10, 10, 7, 7,
                    7, 7, 7, 7,
                    14, 14, 14, 14,
                    14};

    private static final int[] TABLE_24 =
            new int[]{10, 10, 10, 7,
                    7, 7, 7, 14,
                    14, 14, 14, 14,
                    14};

    private static final int[] TABLE_25 =
            new int[]{10, 10, 10, 10,
                    7, 7, 14, 14,
                    14, 14, 14, 14,
                    14};

    private static final int[] TABLE_26 =
            new int[]{10, 10, 10, 10,
                    10, 14, 14, 14,
                    14, 14, 14, 14,
                    14};

    private static final int[] TABLE_27 =
            new int[]{1, 5, 5, 5,
                    5, 5, 5, 5,
                    5, 5, 12, 12,
                    12};

    private static final int[] TABLE_28 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 12, 12,
                    12};

    private static final int[] TABLE_29 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 12,
                    12};

    private static final int[] TABLE_30 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 7,
                    12};

    private static final int[] TABLE_31 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 7,
                    7};

    private static final int[] TABLE_32 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 7,
                    7};

    private static final int[] TABLE_33 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 7,
                    8};

    private static final int[] TABLE_34 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 8,
                    14};

    private static final int[] TABLE_35 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 8, 14,
                    14};

    private static final int[] TABLE_36 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 8, 14, 14,
                    14};

    private static final int[] TABLE_37 =
            new int[]{10, 10, 7, 7,
                    7, 7, 7, 7,
                    8, 14, 14, 14,
                    14};

    private static final int[] TABLE_38 =
            new int[]{10, 10, 10, 7,
                    7, 7, 7, 8,
                    14, 14, 14, 14,
                    14};

    private static final int[] TABLE_39 =
            new int[]{10, 10, 10, 10,
                    7, 7, 8, 14,
                    14, 14, 14, 14,
                    14};

    private static final int[] TABLE_40 =
            new int[]{1, 5, 5, 5,
                    5, 5, 5, 5,
                    5, 5, 5, 12,
                    12};

    private static final int[] TABLE_41 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 12,
                    12};

    private static final int[] TABLE_42 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 7,
                    12};

    private static final int[] TABLE_43 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 7,
                    7};

    private static final int[] TABLE_44 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 7,
                    7};

    private static final int[] TABLE_45 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 7,
                    8};

    private static final int[] TABLE_46 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 8,
                    8};

    private static final int[] TABLE_47 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 8, 8,
                    8};

    private static final int[] TABLE_48 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 8, 8, 8,
                    8};

    private static final int[] TABLE_49 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_50 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 8,
                    8, 8, 8, 8,
                    14};

    private static final int[] TABLE_51 =
            new int[]{10, 10, 7, 7,
                    7, 7, 8, 8,
                    8, 8, 8, 14,
                    14};

    private static final int[] TABLE_52 =
            new int[]{10, 10, 10, 7,
                    7, 8, 8, 8,
                    8, 8, 14, 14,
                    14};

    private static final int[] TABLE_53 =
            new int[]{1, 5, 5, 5,
                    5, 5, 5, 5,
                    5, 5, 5, 5,
                    12};

    private static final int[] TABLE_54 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 7,
                    12};

    private static final int[] TABLE_55 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 7,
                    7};

    private static final int[] TABLE_56 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 7,
                    7};

    private static final int[] TABLE_57 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 7,
                    8};

    private static final int[] TABLE_58 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 8,
                    8};

    private static final int[] TABLE_59 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 8, 8,
                    8};

    private static final int[] TABLE_60 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 8, 8, 8,
                    8};

    private static final int[] TABLE_61 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_62 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_63 =
            new int[]{3, 7, 7, 7,
                    7, 7, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_64 =
            new int[]{3, 7, 7, 7,
                    7, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_65 =
            new int[]{10, 10, 7, 7,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_66 =
            new int[]{1, 5, 5, 5,
                    5, 5, 5, 5,
                    5, 5, 5, 5,
                    13};

    /**
     * TABLE_67 is red band 5, green band 1. The color 0x8040C0 has red 128 (band 5), green 64
     * (band 1) and blue 192 (band 9), so it reads entry 9 here, which is code 7.
     */
    private static final int[] TABLE_67 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 7,
                    13};

    private static final int[] TABLE_68 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 7,
                    7};

    private static final int[] TABLE_69 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 7,
                    8};

    private static final int[] TABLE_70 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 8,
                    8};

    private static final int[] TABLE_71 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 8, 8,
                    8};

    private static final int[] TABLE_72 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 8, 8, 8,
                    8};

    private static final int[] TABLE_73 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_74 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_75 =
            new int[]{3, 7, 7, 7,
                    7, 7, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_76 =
            new int[]{3, 7, 7, 7,
                    7, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_77 =
            new int[]{3, 7, 7, 7,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_78 =
            new int[]{11, 11, 7, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_79 =
            new int[]{1, 5, 5, 5,
                    5, 5, 5, 5,
                    5, 5, 5, 13,
                    13};

    private static final int[] TABLE_80 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 13,
                    13};

    private static final int[] TABLE_81 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 7,
                    8};

    private static final int[] TABLE_82 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 8,
                    8};

    private static final int[] TABLE_83 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 8, 8,
                    8};

    private static final int[] TABLE_84 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 8, 8, 8,
                    8};

    private static final int[] TABLE_85 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_86 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_87 =
            new int[]{3, 7, 7, 7,
                    7, 7, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_88 =
            new int[]{3, 7, 7, 7,
                    7, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_89 =
            new int[]{3, 7, 7, 7,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_90 =
            new int[]{11, 11, 7, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_91 =
            new int[]{11, 11, 8, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_92 =
            new int[]{1, 5, 5, 5,
                    5, 5, 5, 5,
                    5, 5, 13, 13,
                    13};

    private static final int[] TABLE_93 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 13, 13,
                    13};

    private static final int[] TABLE_94 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 7, 8,
                    13};

    private static final int[] TABLE_95 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 8, 8,
                    8};

    private static final int[] TABLE_96 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 8, 8, 8,
                    8};

    private static final int[] TABLE_97 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_98 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_99 =
            new int[]{3, 7, 7, 7,
                    7, 7, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_100 =
            new int[]{3, 7, 7, 7,
                    7, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_101 =
            new int[]{3, 7, 7, 7,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_102 =
            new int[]{11, 11, 7, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_103 =
            new int[]{11, 11, 8, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_104 =
            new int[]{11, 11, 11, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    15};

    private static final int[] TABLE_105 =
            new int[]{1, 5, 5, 5,
                    5, 5, 5, 5,
                    5, 13, 13, 13,
                    13};

    private static final int[] TABLE_106 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 13, 13, 13,
                    13};

    private static final int[] TABLE_107 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 7, 8, 13,
                    13};

    private static final int[] TABLE_108 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 8, 8, 8,
                    8};

    private static final int[] TABLE_109 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_110 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_111 =
            new int[]{3, 7, 7, 7,
                    7, 7, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_112 =
            new int[]{3, 7, 7, 7,
                    7, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_113 =
            new int[]{3, 7, 7, 7,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_114 =
            new int[]{11, 11, 7, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_115 =
            new int[]{11, 11, 8, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_116 =
            new int[]{11, 11, 11, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    15};

    /**
     * This table is wrapped differently from its neighbours but still holds 4 + 4 + 3 + 2 = 13
     * entries. Every row must keep exactly 13 entries, because a blue component of 240 or more
     * indexes entry 12.
     */
    private static final int[] TABLE_117 =
            new int[]{11, 11, 11, 8,
                    8, 8, 8, 8,
                    8, 8, 8,
                    15, 15};

    private static final int[] TABLE_118 =
            new int[]{9, 9, 5, 5,
                    5, 5, 5, 5,
                    13, 13, 13, 13,
                    13};

    private static final int[] TABLE_119 =
            new int[]{9, 9, 7, 7,
                    7, 7, 7, 7,
                    13, 13, 13, 13,
                    13};

    private static final int[] TABLE_120 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    7, 8, 13, 13,
                    13};

    private static final int[] TABLE_121 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 7,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_122 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_123 =
            new int[]{3, 7, 7, 7,
                    7, 7, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_124 =
            new int[]{3, 7, 7, 7,
                    7, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_125 =
            new int[]{3, 7, 7, 7,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_126 =
            new int[]{11, 11, 7, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_127 =
            new int[]{11, 11, 8, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_128 =
            new int[]{11, 11, 11, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    15};

    private static final int[] TABLE_129 =
            new int[]{11, 11, 11, 8,
                    8, 8, 8, 8,
                    8, 8, 8,
                    15, 15};

    private static final int[] TABLE_130 =
            new int[]{11, 11, 11, 8,
                    8, 8, 8, 8,
                    8, 8, 15, 15,
                    15};

    private static final int[] TABLE_131 =
            new int[]{9, 9, 9, 5,
                    5, 5, 5, 13,
                    13, 13, 13, 13,
                    13};

    private static final int[] TABLE_132 =
            new int[]{9, 9, 9, 7,
                    7, 7, 7, 13,
                    13, 13, 13, 13,
                    13};

    private static final int[] TABLE_133 =
            new int[]{9, 9, 7, 7,
                    7, 7, 7, 7,
                    8, 13, 13, 13,
                    13};

    private static final int[] TABLE_134 =
            new int[]{3, 7, 7, 7,
                    7, 7, 7, 8,
                    8, 8, 8, 8,
                    13};

    private static final int[] TABLE_135 =
            new int[]{3, 7, 7, 7,
                    7, 7, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_136 =
            new int[]{3, 7, 7, 7,
                    7, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_137 =
            new int[]{3, 7, 7, 7,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_138 =
            new int[]{11, 11, 7, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_139 =
            new int[]{11, 11, 8, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_140 =
            new int[]{11, 11, 11, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    15};

    private static final int[] TABLE_141 =
            new int[]{11, 11, 11, 8,
                    8, 8, 8, 8,
                    8, 8, 8,
                    15, 15};

    private static final int[] TABLE_142 =
            new int[]{11, 11, 11, 8,
                    8, 8, 8, 8,
                    8, 8, 15, 15,
                    15};

    private static final int[] TABLE_143 =
            new int[]{11, 11, 11, 11,
                    8, 8, 8, 8,
                    8, 15, 15, 15,
                    15};

    private static final int[] TABLE_144 =
            new int[]{9, 9, 9, 9,
                    5, 5, 13, 13,
                    13, 13, 13, 13,
                    13};

    private static final int[] TABLE_145 =
            new int[]{9, 9, 9, 9,
                    7, 7, 13, 13,
                    13, 13, 13, 13,
                    13};

    private static final int[] TABLE_146 =
            new int[]{9, 9, 9, 7,
                    7, 7, 7, 8,
                    13, 13, 13, 13,
                    13};

    private static final int[] TABLE_147 =
            new int[]{9, 9, 7, 7,
                    7, 7, 8, 8,
                    8, 8, 8, 13,
                    13};

    private static final int[] TABLE_148 =
            new int[]{3, 7, 7, 7,
                    7, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_149 =
            new int[]{3, 7, 7, 7,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_150 =
            new int[]{11, 11, 7, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_151 =
            new int[]{11, 11, 8, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_152 =
            new int[]{11, 11, 11, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    15};

    private static final int[] TABLE_153 =
            new int[]{11, 11, 11, 8,
                    8, 8, 8, 8,
                    8, 8, 8,
                    15, 15};

    private static final int[] TABLE_154 =
            new int[]{11, 11, 11, 8,
                    8, 8, 8, 8,
                    8, 8, 15, 15,
                    15};

    private static final int[] TABLE_155 =
            new int[]{11, 11, 11, 11,
                    8, 8, 8, 8,
                    8, 15, 15, 15,
                    15};

    private static final int[] TABLE_156 =
            new int[]{11, 11, 11, 11,
                    8, 8, 8, 8,
                    15, 15, 15, 15,
                    15};

    /**
     * TABLE_157 is red band 12, green band 0. Pure red 0xFF0000 gives bands 12, 0, 0 and maps to
     * entry 0 here, which is code 9.
     */
    private static final int[] TABLE_157 =
            new int[]{9, 9, 9, 9,
                    9, 13, 13, 13,
                    13, 13, 13, 13,
                    13};

    private static final int[] TABLE_158 =
            new int[]{9, 9, 9, 9,
                    9, 13, 13, 13,
                    13, 13, 13, 13,
                    13};

    private static final int[] TABLE_159 =
            new int[]{9, 9, 9, 9,
                    7, 7, 8, 13,
                    13, 13, 13, 13,
                    13};

    private static final int[] TABLE_160 =
            new int[]{9, 9, 9, 7,
                    7, 8, 8, 8,
                    8, 8, 13, 13,
                    13};

    private static final int[] TABLE_161 =
            new int[]{9, 9, 7, 7,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_162 =
            new int[]{11, 11, 7, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_163 =
            new int[]{11, 11, 8, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    8};

    private static final int[] TABLE_164 =
            new int[]{11, 11, 11, 8,
                    8, 8, 8, 8,
                    8, 8, 8, 8,
                    15};

    private static final int[] TABLE_165 =
            new int[]{11, 11, 11, 8,
                    8, 8, 8, 8,
                    8, 8, 8,
                    15, 15};

    private static final int[] TABLE_166 =
            new int[]{11, 11, 11, 8,
                    8, 8, 8, 8,
                    8, 8, 15, 15,
                    15};

    private static final int[] TABLE_167 =
            new int[]{11, 11, 11, 11,
                    8, 8, 8, 8,
                    8, 15, 15, 15,
                    15};

    private static final int[] TABLE_168 =
            new int[]{11, 11, 11, 11,
                    8, 8, 8, 8,
                    15, 15, 15, 15,
                    15};

    /**
     * TABLE_169 is the last row, red band 12 and green band 12. White 0xFFFFFF reads entry 12 here
     * and maps to code 15.
     */
    private static final int[] TABLE_169 =
            new int[]{11, 11, 11, 11,
                    8, 8, 8, 15,
                    15, 15, 15, 15,
                    15};

    /**
     * GROUP_k lists the 13 rows for red band k in green-band order, so a table's position in its
     * group is its green band. Swapping two entries changes which colors map to which codes, not
     * just the order of storage.
     */
    private static final int[][] GROUP_0 = new int[][]{TABLE_1, TABLE_2, TABLE_3, TABLE_4,
            TABLE_5, TABLE_6, TABLE_7, TABLE_8,
            TABLE_9, TABLE_10, TABLE_11, TABLE_12,
            TABLE_13};

    private static final int[][] GROUP_1 = new int[][]{TABLE_14, TABLE_15, TABLE_16, TABLE_17,
            TABLE_18, TABLE_19, TABLE_20, TABLE_21,
            TABLE_22, TABLE_23, TABLE_24, TABLE_25,
            TABLE_26};

    private static final int[][] GROUP_2 = new int[][]{TABLE_27, TABLE_28, TABLE_29, TABLE_30,
            TABLE_31, TABLE_32, TABLE_33, TABLE_34,
            TABLE_35, TABLE_36, TABLE_37, TABLE_38,
            TABLE_39};

    private static final int[][] GROUP_3 = new int[][]{TABLE_40, TABLE_41, TABLE_42, TABLE_43,
            TABLE_44, TABLE_45, TABLE_46, TABLE_47,
            TABLE_48, TABLE_49, TABLE_50, TABLE_51,
            TABLE_52};

    private static final int[][] GROUP_4 = new int[][]{TABLE_53, TABLE_54, TABLE_55, TABLE_56,
            TABLE_57, TABLE_58, TABLE_59, TABLE_60,
            TABLE_61, TABLE_62, TABLE_63, TABLE_64,
            TABLE_65};

    private static final int[][] GROUP_5 = new int[][]{TABLE_66, TABLE_67, TABLE_68, TABLE_69,
            TABLE_70, TABLE_71, TABLE_72, TABLE_73,
            TABLE_74, TABLE_75, TABLE_76, TABLE_77,
            TABLE_78};

    private static final int[][] GROUP_6 = new int[][]{TABLE_79, TABLE_80, TABLE_81, TABLE_82,
            TABLE_83, TABLE_84, TABLE_85, TABLE_86,
            TABLE_87, TABLE_88, TABLE_89, TABLE_90,
            TABLE_91};

    private static final int[][] GROUP_7 = new int[][]{TABLE_92, TABLE_93, TABLE_94, TABLE_95,
            TABLE_96, TABLE_97, TABLE_98, TABLE_99,
            TABLE_100, TABLE_101, TABLE_102, TABLE_103,
            TABLE_104};

    private static final int[][] GROUP_8 = new int[][]{TABLE_105, TABLE_106, TABLE_107, TABLE_108,
            TABLE_109, TABLE_110, TABLE_111, TABLE_112,
            TABLE_113, TABLE_114, TABLE_115, TABLE_116,
            TABLE_117};

    private static final int[][] GROUP_9 = new int[][]{TABLE_118, TABLE_119, TABLE_120, TABLE_121,
            TABLE_122, TABLE_123, TABLE_124, TABLE_125,
            TABLE_126, TABLE_127, TABLE_128, TABLE_129,
            TABLE_130};

    private static final int[][] GROUP_10 = new int[][]{TABLE_131, TABLE_132, TABLE_133, TABLE_134,
            TABLE_135, TABLE_136, TABLE_137, TABLE_138,
            TABLE_139, TABLE_140, TABLE_141, TABLE_142,
            TABLE_143};

    private static final int[][] GROUP_11 = new int[][]{TABLE_144, TABLE_145, TABLE_146, TABLE_147,
            TABLE_148, TABLE_149, TABLE_150, TABLE_151,
            TABLE_152, TABLE_153, TABLE_154, TABLE_155,
            TABLE_156};

    /**
     * GROUP_12 covers red components from 240 to 255, the last band that thresholdIndex can
     * return.
     */
    private static final int[][] GROUP_12 = new int[][]{TABLE_157, TABLE_158, TABLE_159, TABLE_160,
            TABLE_161, TABLE_162, TABLE_163, TABLE_164,
            TABLE_165, TABLE_166, TABLE_167, TABLE_168,
            TABLE_169};

    /**
     * LOOKUP_CUBE is indexed [red band][green band][blue band] and holds 13 × 13 × 13 = 2197
     * codes. It is static, so every decoder instance shares it, and no code in this class writes
     * to it.
     */
    private static final int[][][] LOOKUP_CUBE =
            new int[][][]{GROUP_0, GROUP_1, GROUP_2, GROUP_3,
                    GROUP_4, GROUP_5, GROUP_6, GROUP_7,
                    GROUP_8, GROUP_9, GROUP_10, GROUP_11,
                    GROUP_12};

    /**
     * The constructor passes the image and layout straight to the base class and adds no state of
     * its own, since every table is static.
     */
    public TileImageDecoder(PdfBitmap4 image, BlockLayout layout) {
        super(image, layout);
    }

    // Copies rows of 4-bit packed pixels. For an odd width that does not
    // reach the right image edge, the trailing low nibble is cleared.
    private void copyPlanarRows(byte[] dest, int x, int y,
                                int width, int rows) {
        // The cast throws ClassCastException if the image data is not a ChunkedByteBuffer2.
        byte[] source = ((ChunkedByteBuffer2) getRasterBuffer()).getFirstChunk();
        // sourceStride is the byte length of one full source row, rounded up because an odd image
        // width leaves a last byte that holds one pixel plus a padding nibble. An image width of
        // 11 gives 6.
        int sourceStride = (int) (Math.ceil(getImage().getWidth() / 2F));
        // halfWidth is the number of bytes one copied row covers. A span width of 5 gives 3 bytes:
        // two full bytes and one byte whose high nibble is the fifth pixel.
        int halfWidth = (int) (Math.ceil(width / 2F));
        // With an odd span width, the last byte of each row holds only one pixel of the span.
        boolean oddWidth = width % 2 != 0;
        // When the span reaches the image's last column, the low nibble after an odd span is the
        // source row's padding rather than a neighbouring pixel, so it can be copied unmasked.
        boolean atRightEdge = x + width >= getImage().getWidth();
        // x is always even here because copyRaw calls this only for an even originX, so x / 2
        // lands exactly on the byte holding pixel x in its high nibble. For example, x = 6, y = 3
        // and image width 11 give stride 6 and offset 3 + 18 = 21.
        int srcOffset = x / 2 + y * sourceStride;
        // Destination rows start at offset 0 and are spaced halfWidth + operandCount bytes apart,
        // as the advance at the end of the loop shows.
        int dstOffset = 0;
        // When rows is 0 or negative, the loop body never runs and dest is left unchanged.
        for (int row = 0; row < rows; row++) {
            // Example: x = 0, width = 5 and image width 11 make oddWidth true and atRightEdge
            // false (5 < 11). Each row then copies 2 whole bytes and masks the third.
            if (oddWidth && !atRightEdge) {
                System.arraycopy(source, srcOffset, dest, dstOffset,
                        halfWidth - 1);
                // The mask 0xf0 keeps the high nibble, which is the span's last pixel, and zeroes
                // the low nibble, which is the pixel just right of the span. This keeps a
                // neighbouring pixel out of dest.
                dest[(dstOffset + halfWidth - 1)] =
                        (byte) (source[(srcOffset + halfWidth - 1)] & 0xf0);
            } else {
                // This branch covers even widths, where every byte lies wholly inside the span,
                // and odd spans that end at the image edge, where the trailing nibble is padding.
                System.arraycopy(source, srcOffset, dest, dstOffset,
                        halfWidth);
            }
            // The next source row starts one full image row later, however narrow the copied span
            // is.
            srcOffset += sourceStride;
            // Each destination row is halfWidth data bytes followed by operandCount bytes that
            // this loop does not touch. With halfWidth 3 and operandCount 1, rows start at 0, 4
            // and 8, so dest needs at least (rows - 1) × 4 + 3 bytes.
            dstOffset += this.operandCount + halfWidth;
        }
    }

    // Maps a color component to the index of its band in THRESHOLDS.
    private int thresholdIndex(int color) {
        // At each comparison, index equals the loop counter i, so iteration i tests the color
        // against THRESHOLDS[i].
        int index = 0;
        for (int i = 0; i < THRESHOLDS.length; i++) {
            // The first threshold above the color ends the search, and the band is the one before
            // it. For color 100, the values 0, 64, 80 and 96 pass, 112 is the first one above, and
            // the result is 3. For inputs from 0 to 255, the test against THRESHOLDS[0] = 0 never
            // succeeds, so the result is never -1.
            if (color < THRESHOLDS[index]) {
                return index - 1;
            }
            index = i + 1;
        }
        // A color of 240 or more passes every threshold and falls through to band 12, the last
        // one. For inputs from 0 to 255, the result always lies between 0 and 12, which matches
        // the 13-entry size of each cube dimension.
        return THRESHOLDS.length - 1;
    }

    // Looks up the code for an RGB triple in LOOKUP_CUBE.
    private int lookupCode(int red, int green, int blue) {
        // Each component is banded on its own with the same thresholds, so the red, green and blue
        // bands each lie between 0 and 12 when the components are between 0 and 255.
        int redIndex = thresholdIndex(red);
        int greenIndex = thresholdIndex(green);
        int blueIndex = thresholdIndex(blue);
        // The red band selects a group, the green band a table within it, and the blue band an
        // entry. For example, bands 0, 0 and 12 (pure blue) read TABLE_1[12], which is 12.
        return LOOKUP_CUBE[redIndex][greenIndex][blueIndex];
    }

    /**
     * The span width and the row gap given to the block must match those that copyPlanarRows uses,
     * or the written codes and the copied bytes would fall on different row offsets.
     */
    @Override
    public BlockInfo createBuffer(byte[] bytes) {
        // The block is built from the same width and operandCount fields that copyRaw
        // and copyPlanarRows use as span width and per-row gap.
        return new StridedBlockInfo(width,
                this.operandCount, bytes);
    }

    /**
     * Overrides the base quantizer, so every color passed through this decoder resolves to a 4-bit
     * code from LOOKUP_CUBE.
     */
    @Override
    public int quantizeRgb(int rgb) {
        // Shifting before masking takes red from bits 16-23, green from bits 8-15 and blue from
        // bits 0-7, and ignores any alpha in bits 24-31. The 0xff masks keep each component
        // between 0 and 255, which thresholdIndex needs to return an index inside the cube. For
        // example, 0x8040C0 yields code 7.
        return lookupCode(rgb >> 16 & 0xff, rgb >> 8 & 0xff, rgb & 0xff);
    }

    /**
     * The cast to byte keeps the low 8 bits, so codes from 0 to 15 reach the block unchanged.
     */
    @Override
    public void writeByte(int b, BlockInfo block) {
        // The block packs the code (0-15 from quantizeRgb) into the next nibble.
        block.writeBit((byte) b);
    }

    /**
     * Overrides the base copy hook. The region comes from the inherited originX, originY, width
     * and height, not from parameters.
     */
    @Override
    public void copyRaw(byte[] bytes) {
        // Whole bytes can be copied only when the region starts on a byte boundary, which with two
        // pixels per byte means an even originX. An odd start would split every byte between two
        // destination pixels, so that case reads the samples one by one instead.
        if (originX % 2 == 0) {
            // width is passed as the width of the copied span and height as the number of rows.
            copyPlanarRows(bytes, originX, originY,
                    width, height);
        } else {
            // The odd-start path hands this decoder and the raster callback to a SampleSink, and
            // readSamples receives that sink along with the destination array.
            BlockCallback blockCallback = getRaster();
            readSamples(bytes, new SampleSink(this, blockCallback));
        }
    }
}

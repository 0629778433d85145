/*
 * Turns a rectangle of bitmap pixels into 4-bit values packed two per byte. There are two entry
 * points. decodeRows splits each packed RGB int into red, green and blue, maps each channel to one
 * of 13 levels using levelAnchors, and looks up a value from 0 to 15 in the 13×13×13 colorCube.
 * copyRaw reads band 0 samples from the raster and packs them without any colour mapping. Both end
 * in packNibbles, which lays out rows using width, height and operandCount from BitmapCodecBase;
 * the caller must supply an output array large enough for that layout. All tables are static final
 * and shared by every instance, and the class keeps no per-call state between calls.
 */
package com.spire.pdf.packages;

/**
 * Declares no instance fields of its own. The geometry it reads (width, height, originX, originY,
 * operandCount) and the raster come from the base class, filled from the bitmap and layout given
 * to the constructor.
 */
@Deprecated
public class NibblePaletteEncoder extends BitmapCodecBase {
   /**
    * Lower bound of each channel level. Level 0 covers 0..63 (64 values), levels 1 to 11 cover 16
    * values each, and level 12 covers 240..255. The 13 entries match the 13 slots in each
    * dimension of colorCube, so levelOf's results 0..12 always index it when the input is 0..255.
    */
   private static final int[] levelAnchors = new int[]{0, 64, 80, 96, 112, 128, 144, 160, 176, 192, 208, 224, 240};
   /**
    * Each levelRow holds the cube entries for blue levels 0..12, with red and green fixed. Every
    * entry in every row lies between 0 and 15, so the & 15 in packNibbles never drops bits from a
    * looked-up value. Row n (counting from 1) belongs to plane (n-1)/13 and green level (n-1)%13,
    * both counted from 0. For example, levelRow014 is red level 1, green level 0.
    */
   private static final int[] levelRow001 = new int[]{0, 4, 4, 4, 4, 4, 4, 4, 4, 12, 12, 12, 12};
   private static final int[] levelRow002 = new int[]{2, 6, 6, 6, 6, 6, 6, 6, 6, 12, 12, 12, 12};
   private static final int[] levelRow003 = new int[]{2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 12, 12, 12};
   private static final int[] levelRow004 = new int[]{2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 12, 12};
   private static final int[] levelRow005 = new int[]{2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 12};
   private static final int[] levelRow006 = new int[]{2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 14};
   private static final int[] levelRow007 = new int[]{2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 14, 14};
   private static final int[] levelRow008 = new int[]{2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 14, 14, 14};
   private static final int[] levelRow009 = new int[]{2, 6, 6, 6, 6, 6, 6, 6, 6, 14, 14, 14, 14};
   private static final int[] levelRow010 = new int[]{10, 10, 6, 6, 6, 6, 6, 6, 14, 14, 14, 14, 14};
   private static final int[] levelRow011 = new int[]{10, 10, 10, 6, 6, 6, 6, 14, 14, 14, 14, 14, 14};
   private static final int[] levelRow012 = new int[]{10, 10, 10, 10, 6, 6, 14, 14, 14, 14, 14, 14, 14};
   private static final int[] levelRow013 = new int[]{10, 10, 10, 10, 10, 14, 14, 14, 14, 14, 14, 14, 14};
   private static final int[] levelRow014 = new int[]{1, 5, 5, 5, 5, 5, 5, 5, 5, 12, 12, 12, 12};
   private static final int[] levelRow015 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12, 12, 12};
   private static final int[] levelRow016 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12, 12};
   private static final int[] levelRow017 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12};
   private static final int[] levelRow018 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12};
   private static final int[] levelRow019 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 14};
   private static final int[] levelRow020 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 14, 14};
   private static final int[] levelRow021 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 14, 14, 14};
   private static final int[] levelRow022 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 14, 14, 14, 14};
   private static final int[] levelRow023 = new int[]{10, 10, 7, 7, 7, 7, 7, 7, 14, 14, 14, 14, 14};
   private static final int[] levelRow024 = new int[]{10, 10, 10, 7, 7, 7, 7, 14, 14, 14, 14, 14, 14};
   private static final int[] levelRow025 = new int[]{10, 10, 10, 10, 7, 7, 14, 14, 14, 14, 14, 14, 14};
   private static final int[] levelRow026 = new int[]{10, 10, 10, 10, 10, 14, 14, 14, 14, 14, 14, 14, 14};
   private static final int[] levelRow027 = new int[]{1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 12, 12, 12};
   private static final int[] levelRow028 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12, 12};
   private static final int[] levelRow029 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12};
   private static final int[] levelRow030 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12};
   private static final int[] levelRow031 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
   private static final int[] levelRow032 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
   private static final int[] levelRow033 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
   private static final int[] levelRow034 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 14};
   private static final int[] levelRow035 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 14, 14};
   private static final int[] levelRow036 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 14, 14, 14};
   private static final int[] levelRow037 = new int[]{10, 10, 7, 7, 7, 7, 7, 7, 8, 14, 14, 14, 14};
   private static final int[] levelRow038 = new int[]{10, 10, 10, 7, 7, 7, 7, 8, 14, 14, 14, 14, 14};
   private static final int[] levelRow039 = new int[]{10, 10, 10, 10, 7, 7, 8, 14, 14, 14, 14, 14, 14};
   private static final int[] levelRow040 = new int[]{1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 12, 12};
   private static final int[] levelRow041 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12};
   private static final int[] levelRow042 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12};
   private static final int[] levelRow043 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
   private static final int[] levelRow044 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
   private static final int[] levelRow045 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
   private static final int[] levelRow046 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8};
   private static final int[] levelRow047 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
   private static final int[] levelRow048 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
   private static final int[] levelRow049 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
   private static final int[] levelRow050 = new int[]{3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 14};
   private static final int[] levelRow051 = new int[]{10, 10, 7, 7, 7, 7, 8, 8, 8, 8, 8, 14, 14};
   private static final int[] levelRow052 = new int[]{10, 10, 10, 7, 7, 8, 8, 8, 8, 8, 14, 14, 14};
   private static final int[] levelRow053 = new int[]{1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 12};
   private static final int[] levelRow054 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12};
   private static final int[] levelRow055 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
   private static final int[] levelRow056 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
   private static final int[] levelRow057 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
   private static final int[] levelRow058 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8};
   private static final int[] levelRow059 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
   private static final int[] levelRow060 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
   private static final int[] levelRow061 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
   private static final int[] levelRow062 = new int[]{3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow063 = new int[]{3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow064 = new int[]{3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow065 = new int[]{10, 10, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow066 = new int[]{1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 13};
   private static final int[] levelRow067 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 13};
   private static final int[] levelRow068 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
   private static final int[] levelRow069 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
   private static final int[] levelRow070 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8};
   private static final int[] levelRow071 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
   private static final int[] levelRow072 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
   private static final int[] levelRow073 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
   private static final int[] levelRow074 = new int[]{3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow075 = new int[]{3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow076 = new int[]{3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow077 = new int[]{3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow078 = new int[]{11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow079 = new int[]{1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 13, 13};
   private static final int[] levelRow080 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 13, 13};
   private static final int[] levelRow081 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8};
   private static final int[] levelRow082 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8};
   private static final int[] levelRow083 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
   private static final int[] levelRow084 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
   private static final int[] levelRow085 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
   private static final int[] levelRow086 = new int[]{3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow087 = new int[]{3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow088 = new int[]{3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow089 = new int[]{3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow090 = new int[]{11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow091 = new int[]{11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow092 = new int[]{1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 13, 13, 13};
   private static final int[] levelRow093 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 13, 13, 13};
   private static final int[] levelRow094 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 13};
   private static final int[] levelRow095 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8};
   private static final int[] levelRow096 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
   private static final int[] levelRow097 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
   private static final int[] levelRow098 = new int[]{3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow099 = new int[]{3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow100 = new int[]{3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow101 = new int[]{3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow102 = new int[]{11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow103 = new int[]{11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow104 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
   private static final int[] levelRow105 = new int[]{1, 5, 5, 5, 5, 5, 5, 5, 5, 13, 13, 13, 13};
   private static final int[] levelRow106 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 13, 13, 13, 13};
   private static final int[] levelRow107 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 13, 13};
   private static final int[] levelRow108 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8};
   private static final int[] levelRow109 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
   private static final int[] levelRow110 = new int[]{3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow111 = new int[]{3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow112 = new int[]{3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow113 = new int[]{3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow114 = new int[]{11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow115 = new int[]{11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow116 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
   private static final int[] levelRow117 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};
   private static final int[] levelRow118 = new int[]{9, 9, 5, 5, 5, 5, 5, 5, 13, 13, 13, 13, 13};
   private static final int[] levelRow119 = new int[]{9, 9, 7, 7, 7, 7, 7, 7, 13, 13, 13, 13, 13};
   private static final int[] levelRow120 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 13, 13, 13};
   private static final int[] levelRow121 = new int[]{3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8};
   private static final int[] levelRow122 = new int[]{3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow123 = new int[]{3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow124 = new int[]{3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow125 = new int[]{3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow126 = new int[]{11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow127 = new int[]{11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow128 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
   private static final int[] levelRow129 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};
   private static final int[] levelRow130 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15};
   private static final int[] levelRow131 = new int[]{9, 9, 9, 5, 5, 5, 5, 13, 13, 13, 13, 13, 13};
   private static final int[] levelRow132 = new int[]{9, 9, 9, 7, 7, 7, 7, 13, 13, 13, 13, 13, 13};
   private static final int[] levelRow133 = new int[]{9, 9, 7, 7, 7, 7, 7, 7, 8, 13, 13, 13, 13};
   private static final int[] levelRow134 = new int[]{3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 13};
   private static final int[] levelRow135 = new int[]{3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow136 = new int[]{3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow137 = new int[]{3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow138 = new int[]{11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow139 = new int[]{11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow140 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
   private static final int[] levelRow141 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};
   private static final int[] levelRow142 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15};
   private static final int[] levelRow143 = new int[]{11, 11, 11, 11, 8, 8, 8, 8, 8, 15, 15, 15, 15};
   private static final int[] levelRow144 = new int[]{9, 9, 9, 9, 5, 5, 13, 13, 13, 13, 13, 13, 13};
   private static final int[] levelRow145 = new int[]{9, 9, 9, 9, 7, 7, 13, 13, 13, 13, 13, 13, 13};
   private static final int[] levelRow146 = new int[]{9, 9, 9, 7, 7, 7, 7, 8, 13, 13, 13, 13, 13};
   private static final int[] levelRow147 = new int[]{9, 9, 7, 7, 7, 7, 8, 8, 8, 8, 8, 13, 13};
   private static final int[] levelRow148 = new int[]{3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow149 = new int[]{3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow150 = new int[]{11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow151 = new int[]{11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow152 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
   private static final int[] levelRow153 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};
   private static final int[] levelRow154 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15};
   private static final int[] levelRow155 = new int[]{11, 11, 11, 11, 8, 8, 8, 8, 8, 15, 15, 15, 15};
   private static final int[] levelRow156 = new int[]{11, 11, 11, 11, 8, 8, 8, 8, 15, 15, 15, 15, 15};
   private static final int[] levelRow157 = new int[]{9, 9, 9, 9, 9, 13, 13, 13, 13, 13, 13, 13, 13};
   private static final int[] levelRow158 = new int[]{9, 9, 9, 9, 9, 13, 13, 13, 13, 13, 13, 13, 13};
   private static final int[] levelRow159 = new int[]{9, 9, 9, 9, 7, 7, 8, 13, 13, 13, 13, 13, 13};
   private static final int[] levelRow160 = new int[]{9, 9, 9, 7, 7, 8, 8, 8, 8, 8, 13, 13, 13};
   private static final int[] levelRow161 = new int[]{9, 9, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow162 = new int[]{11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow163 = new int[]{11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
   private static final int[] levelRow164 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15};
   private static final int[] levelRow165 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15};
   private static final int[] levelRow166 = new int[]{11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15};
   private static final int[] levelRow167 = new int[]{11, 11, 11, 11, 8, 8, 8, 8, 8, 15, 15, 15, 15};
   private static final int[] levelRow168 = new int[]{11, 11, 11, 11, 8, 8, 8, 8, 15, 15, 15, 15, 15};
   private static final int[] levelRow169 = new int[]{11, 11, 11, 11, 8, 8, 8, 15, 15, 15, 15, 15, 15};
   /**
    * Each plane lists its 13 rows in green-level order, and planes go one per red level, so
    * cubePlane01 serves red values 0..63. The order of the names in these initializers is the
    * mapping itself: reordering them changes which index a colour receives.
    */
   private static final int[][] cubePlane01 = new int[][]{levelRow001, levelRow002, levelRow003, levelRow004, levelRow005, levelRow006, levelRow007, levelRow008, levelRow009, levelRow010, levelRow011, levelRow012, levelRow013};
   private static final int[][] cubePlane02 = new int[][]{levelRow014, levelRow015, levelRow016, levelRow017, levelRow018, levelRow019, levelRow020, levelRow021, levelRow022, levelRow023, levelRow024, levelRow025, levelRow026};
   private static final int[][] cubePlane03 = new int[][]{levelRow027, levelRow028, levelRow029, levelRow030, levelRow031, levelRow032, levelRow033, levelRow034, levelRow035, levelRow036, levelRow037, levelRow038, levelRow039};
   private static final int[][] cubePlane04 = new int[][]{levelRow040, levelRow041, levelRow042, levelRow043, levelRow044, levelRow045, levelRow046, levelRow047, levelRow048, levelRow049, levelRow050, levelRow051, levelRow052};
   private static final int[][] cubePlane05 = new int[][]{levelRow053, levelRow054, levelRow055, levelRow056, levelRow057, levelRow058, levelRow059, levelRow060, levelRow061, levelRow062, levelRow063, levelRow064, levelRow065};
   private static final int[][] cubePlane06 = new int[][]{levelRow066, levelRow067, levelRow068, levelRow069, levelRow070, levelRow071, levelRow072, levelRow073, levelRow074, levelRow075, levelRow076, levelRow077, levelRow078};
   private static final int[][] cubePlane07 = new int[][]{levelRow079, levelRow080, levelRow081, levelRow082, levelRow083, levelRow084, levelRow085, levelRow086, levelRow087, levelRow088, levelRow089, levelRow090, levelRow091};
   private static final int[][] cubePlane08 = new int[][]{levelRow092, levelRow093, levelRow094, levelRow095, levelRow096, levelRow097, levelRow098, levelRow099, levelRow100, levelRow101, levelRow102, levelRow103, levelRow104};
   private static final int[][] cubePlane09 = new int[][]{levelRow105, levelRow106, levelRow107, levelRow108, levelRow109, levelRow110, levelRow111, levelRow112, levelRow113, levelRow114, levelRow115, levelRow116, levelRow117};
   private static final int[][] cubePlane10 = new int[][]{levelRow118, levelRow119, levelRow120, levelRow121, levelRow122, levelRow123, levelRow124, levelRow125, levelRow126, levelRow127, levelRow128, levelRow129, levelRow130};
   private static final int[][] cubePlane11 = new int[][]{levelRow131, levelRow132, levelRow133, levelRow134, levelRow135, levelRow136, levelRow137, levelRow138, levelRow139, levelRow140, levelRow141, levelRow142, levelRow143};
   private static final int[][] cubePlane12 = new int[][]{levelRow144, levelRow145, levelRow146, levelRow147, levelRow148, levelRow149, levelRow150, levelRow151, levelRow152, levelRow153, levelRow154, levelRow155, levelRow156};
   private static final int[][] cubePlane13 = new int[][]{levelRow157, levelRow158, levelRow159, levelRow160, levelRow161, levelRow162, levelRow163, levelRow164, levelRow165, levelRow166, levelRow167, levelRow168, levelRow169};
   // Palette index for each quantized (red, green, blue) level triple.
   private static final int[][][] colorCube = new int[][][]{cubePlane01, cubePlane02, cubePlane03, cubePlane04, cubePlane05, cubePlane06, cubePlane07, cubePlane08, cubePlane09, cubePlane10, cubePlane11, cubePlane12, cubePlane13};

   /**
    * Passes both arguments to the base class unchanged and checks nothing itself.
    */
   public NibblePaletteEncoder(PdfBitmap4 bitmap, BlockLayout layout) {
      super(bitmap, layout);
   }

   /**
    * Takes bits 16..23 as red, 8..15 as green and 0..7 as blue, and ignores the top byte entirely.
    * The & 255 after each arithmetic shift keeps the channel in 0..255 even for negative ints such
    * as 0xFF000000. Example: 0xFF102040 gives 16, 32 and 64, which map to levels 0, 0 and 1, and
    * levelRow001[1] is 4.
    */
   private int argbToIndex(int pixel) {
      return this.lookupIndex(pixel >> 16 & 255, pixel >> 8 & 255, pixel & 255);
   }

   /**
    * Scans levelAnchors from the start for the first bound that is greater than the value, then
    * returns the level before it. Example: for 100 the bounds 0, 64, 80 and 96 are not greater,
    * 112 at index 4 is, so the result is 3. A value below 0 would stop at index 0 and give -1, but
    * the only caller passes masked 0..255 values.
    */
   private int levelOf(int value) {
      int level = 0;

      int result;
      while(level < levelAnchors.length) {
         if (value < levelAnchors[level]) {
            result = level - 1;
            return result;
         }

         level++;
      }

      // Reached only when no bound exceeds the value, that is for 240..255, which all fall in the
      // top level, 12.
      result = levelAnchors.length - 1;
      return result;
   }

   /**
    * Indexes the cube in red, green, blue order. The tables are not symmetric, so swapping the
    * arguments picks a different entry. For example, colorCube[0][0][1] is 4, colorCube[0][1][0]
    * is 2 and colorCube[1][0][0] is 1.
    */
   private int lookupIndex(int red, int green, int blue) {
      int redLevel = this.levelOf(red);
      int greenLevel = this.levelOf(green);
      int blueLevel = this.levelOf(blue);
      return colorCube[redLevel][greenLevel][blueLevel];
   }

   // Packs two 4-bit values per byte and skips operandCount + 1 bytes after each row.
   private void packNibbles(int[] pixels, byte[] output, boolean convert) {
      // Position of the byte holding the current pair of nibbles. It is carried across rows rather
      // than recomputed from the row number, so each row's layout depends on where the previous
      // row left it.
      int outIndex = 0;

      // Walks the pixels row by row. The input is read with a stride of exactly width, whatever
      // operandCount is; the padding applies only to the output.
      for(int row = 0; row < this.height; ++row) {
         for(int column = 0; column < this.width; ++column) {
            int pixelIndex = this.width * row + column;
            int nibble;
            // When convert is true, each int is treated as packed RGB and mapped through the cube.
            // When false, it is used as an index directly.
            if (convert) {
               nibble = this.argbToIndex(pixels[pixelIndex]);
            } else {
               // Only the low 4 bits of a raw sample survive the mask below, so a sample of 18 is
               // written as 2.
               nibble = pixels[pixelIndex];
            }

            // An even column starts a new byte. This is an assignment, not an OR, so whatever the
            // byte held before is cleared and its low nibble is zero, which the odd-column OR
            // relies on. Parity is taken from the column within the row, so every row starts on a
            // byte boundary.
            if (column % 2 == 0) {
               output[outIndex] = (byte)((nibble & 15) << 4);
            } else {
               // An odd column ORs its value into the low nibble of the byte the even column just
               // wrote. Example: 4 then 15 produce 0x40 | 0x0F, which is 0x4F.
               output[outIndex] = (byte)(nibble & 15 | output[outIndex]);
               // outIndex is not advanced after the last column, so it stays on the row's final
               // byte. When width is odd, the last column is even and also leaves outIndex on that
               // byte. In both cases the row-end step below starts from the last byte written.
               if (column < this.width - 1) {
                  ++outIndex;
               }
            }
         }

         // Moves past the row's last byte and then past operandCount more bytes, which are left as
         // the caller supplied them. Trace with width 5 and operandCount 2: row 0 fills bytes
         // 0..2, bytes 3 and 4 are untouched, and row 1 starts at byte 5. The stride is therefore
         // ceil(width/2) + operandCount, and the output needs at least (height-1)·stride +
         // ceil(width/2) bytes. With width 0, each row still advances operandCount + 1.
         outIndex += this.operandCount + 1;
      }

   }

   /**
    * Expects pixels to hold at least width·height packed RGB ints in row-major order, and maps
    * each one through the colour cube before packing.
    */
   @Override
   public void decodeRows(int[] pixels, byte[] output) {
      this.packNibbles(pixels, output, true);
   }

   /**
    * Reads band 0 for the width × height region starting at originX, originY and packs the samples
    * as they are (convert false). No colour lookup is done, so any sample above 15 keeps only its
    * low 4 bits.
    */
   @Override
   public void copyRaw(byte[] output) {
      int[] pixels = this.getRaster().getSamples(this.originX, this.originY, this.width, this.height, 0, (int[])null);
      this.packNibbles(pixels, output, false);
   }
}

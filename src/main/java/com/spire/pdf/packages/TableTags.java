package com.spire.pdf.packages;

/** @exclude */
public class TableTags
{
    public static final String EMPTY_TAG_5 = "";
    public static final String NAME = "name";
  
    public static final String KERN = "kern";
  
    public static final String EMPTY_TAG_7 = "";
    public static final String LOCA = "loca";
  
    public static final String EMPTY_TAG_11 = "";
  
    public static final String EMPTY_TAG_8 = "";
    public static final String CMAP = "cmap";
  
    public static final String PREP = "prep";
  
    public static final String EMPTY_TAG_9 = "";
    public static final String HHEA = "hhea";
  
    public static final String HEAD = "head";
  
    public static final String EMPTY_TAG_A = "";
  
    public static final String EMPTY_TAG_B = "";
    public static final String MAXP = "maxp";
  
    public static final String EMPTY_TAG_C = "";
    public static final String POST = "post";
    /*
     * Tags as the int their four bytes make, read big-endian, as the subsetter's
     * sets of tables to drop hold them.
     */

    /** GDEF, glyph definitions. */
    public static final int SUBSET_FIRST = fromBytes(new byte[]{'G', 'D', 'E', 'F'});
    /** GPOS, glyph positioning. */
    public static final int SUBSET_SECOND = fromBytes(new byte[]{'G', 'P', 'O', 'S'});
    /** GSUB, glyph substitution. */
    public static final int SUBSET_THIRD = fromBytes(new byte[]{'G', 'S', 'U', 'B'});
    /** kern, kerning. */
    public static final int SUBSET_FOURTH = fromBytes(new byte[]{'k', 'e', 'r', 'n'});
    /** vmtx, vertical metrics. */
    public static final int SUBSET_FIFTH = fromBytes(new byte[]{'v', 'm', 't', 'x'});
    /** hdmx, horizontal device metrics. */
    public static final int SHARED_FIRST = fromBytes(new byte[]{'h', 'd', 'm', 'x'});
    /** VDMX, vertical device metrics. */
    public static final int SHARED_SECOND = fromBytes(new byte[]{'V', 'D', 'M', 'X'});
    /** LTSH, linear threshold. */
    public static final int SHARED_THIRD = fromBytes(new byte[]{'L', 'T', 'S', 'H'});
    /** DSIG, digital signature. */
    public static final int SHARED_FOURTH = fromBytes(new byte[]{'D', 'S', 'I', 'G'});
    /** vhea, vertical header. */
    public static final int SHARED_FIFTH = fromBytes(new byte[]{'v', 'h', 'e', 'a'});
    /** fpgm, font program. */
    public static final int FILTER_FIRST = fromBytes(new byte[]{'f', 'p', 'g', 'm'});
    /** prep, control value program. */
    public static final int FILTER_SECOND = fromBytes(new byte[]{'p', 'r', 'e', 'p'});
    /** cvt, control value table. */
    public static final int FILTER_THIRD = fromBytes(new byte[]{'c', 'v', 't', ' '});

    /**
     * Returns the tag whose bytes are given, first byte highest; a tag of
     * fewer than four bytes is padded with spaces, as OpenType pads them.
     */
    public static int fromBytes(byte[] tag) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            int b = i < tag.length ? tag[i] & 0xFF : ' ';
            value = (value << 8) | b;
        }
        return value;
    }
}

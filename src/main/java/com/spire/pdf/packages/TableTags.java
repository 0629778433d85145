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
}

/*
 * Holds integer codes for font encodings and converts between codes and names. getEncodingName and
 * getEncodingFontName each pick one of three decoded strings for a code. values and fromName cover
 * only the default and ANSI codes, so ENCODING_UNICODE has no reverse lookup.
 */
package com.spire.pdf.packages;

/**
 * 字体编码类型.
 */
public final class FontEncodingType {
    public static final int ENCODING_DEFAULT =0;

    /**
     * Unicode编码.
     */
    public static final int ENCODING_UNICODE =2;

    /**
     * ACSII编码.
     */
    public static final int ENCODING_ANSI =8;

    /**
     * Private, so the class is used only through its static members.
     */
    private FontEncodingType(){
    }

    /**
     * 获取字体编码的名称.
     * @param encoding 编码类型
     * @return 编码名称
     */
    public static String getEncodingName(int encoding){
        String fontEncoding;
        if(encoding == ENCODING_DEFAULT){
            fontEncoding = StringDecoder9.decode("");
        }else if (ENCODING_ANSI == encoding){
            fontEncoding = StringDecoder9.decode("");
        }else{
            // Any value other than 0 or 8, including ENCODING_UNICODE (2), takes this branch.
            fontEncoding = StringDecoder9.decode("");
        }
        return fontEncoding;
    }

    /**
     * 字体编码名称
     * @param encoding 编码类型
     * @return 编码名称
     */
    public static String getEncodingFontName(int encoding){
        String fontEncoding;

        if(encoding == ENCODING_DEFAULT){
            fontEncoding = StringDecoder9.decode("");
        }else if(ENCODING_ANSI == encoding){
            fontEncoding = StringDecoder9.decode("");
        }else{
            fontEncoding = StringDecoder9.decode("");
        }
        return fontEncoding;
    }

    /**
     *  所有字体编码类型
     * @return 所有字体编码类型
     */
    public static int[] values(){
        // Only 0 and 8 are returned; ENCODING_UNICODE is left out.
        return new int[] { ENCODING_DEFAULT, ENCODING_ANSI };
    }

    /**
     * 按名称获取字体编码.
     * @param name 编码名称
     * @return 编码类型
     */
    public static int fromName(String name){
        int fontEncoding;
        if (StringDecoder9.decode("").equals(name)){
            fontEncoding = ENCODING_DEFAULT;
        }else if (StringDecoder9.decode("").equals(name))
        {
            fontEncoding = ENCODING_ANSI;
        }else{
            // Any other name, null included, ends here, because String.equals(null) is false.
            throw new IllegalArgumentException(StringDecoder9.decode(""));
        }
        return fontEncoding;
    }

}

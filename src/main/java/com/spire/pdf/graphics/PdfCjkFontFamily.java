package com.spire.pdf.graphics;

/**
 * The Chinese, Japanese and Korean fonts that PDF readers supply (their CID fonts need not be
 * embedded), each with the base font name a document gives it.
 */
public enum PdfCjkFontFamily {
    Hanyang_Systems_Gothic_Medium("HYGoThic-Medium"),
    Hanyang_Systems_Shin_Myeong_Jo_Medium("HYSMyeongJo-Medium"),
    Heisei_Kaku_Gothic_W_5("HeiseiKakuGo-W5"),
    Heisei_Mincho_W_3("HeiseiMin-W3"),
    Monotype_Hei_Medium("MHei-Medium"),
    Monotype_Sung_Light("MSung-Light"),
    Sino_Type_Song_Light("STSong-Light");

    private final String name;

    PdfCjkFontFamily(String name) {
        this.name = name;
    }

    /** The base font name. */
    public String getName() {
        return name;
    }
}

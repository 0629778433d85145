/*
 * Builds the PDF font dictionary for one CJK font family and style set. The constructor fills
 * everything in one pass. The width object supplies the base font name, a number taken from its
 * RangeMap default value, and its own built PDF object. A font descriptor comes from
 * FontDescriptors for the same family, style and widths. The family alone decides the CID system
 * info.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfCjkFontFamily;
import com.spire.pdf.graphics.PdfFontStyle;

import java.util.EnumSet;

public class CidFontDictionary
        extends PdfDictionary5 {
    public CidFontDictionary(final PdfCjkFontFamily pdfCjkFontFamily, final EnumSet<PdfFontStyle> set, final TextMetrics2 fontCidWidth) {
        super();
        this.setItem("Type", new PdfName("Font"));
        this.setItem("Subtype", new PdfName("CIDFontType2"));
        this.setItem("BaseFont", new PdfName(fontCidWidth.familyName));
        // The font reference is read as a RangeMap here for its default value, and the next entry
        // stores the same reference built into a PDF object.
        this.setItem("", new PdfNumber2(TypeUtil.cast(fontCidWidth.getFontRef(), RangeMap.class).getDefaultValue()));
        this.setItem("", fontCidWidth.getFontRef().build());
        this.setItem("FontDescriptor", FontDescriptors.create(pdfCjkFontFamily, set, fontCidWidth));
        this.setItem("CIDSystemInfo", this.buildCidSystemInfo(pdfCjkFontFamily));
    }

    /**
     * The registry entry is the same for every family, while the ordering and supplement follow
     * the family. The supplement is 1, 2, 0 and 2 for the four case groups in order.
     */
    private PdfDictionary5 buildCidSystemInfo(final PdfCjkFontFamily cjkFamily) {
        final PdfDictionary5 cidSystemInfo = new PdfDictionary5();
        cidSystemInfo.setItem("Registry", new PdfString("Adobe"));
        switch (cjkFamily) {
            case Hanyang_Systems_Gothic_Medium:
            case Hanyang_Systems_Shin_Myeong_Jo_Medium: {
                cidSystemInfo.setItem("Ordering", new PdfString(StreamUtil.decodeString("")));
                cidSystemInfo.setItem("Supplement", new PdfNumber2(1));
                break;
            }
            case Heisei_Kaku_Gothic_W_5:
            case Heisei_Mincho_W_3: {
                cidSystemInfo.setItem("Ordering", new PdfString(StyleHolder.decodeString("")));
                cidSystemInfo.setItem("Supplement", new PdfNumber2(2));
                break;
            }
            case Monotype_Hei_Medium:
            case Monotype_Sung_Light: {
                cidSystemInfo.setItem("Ordering", new PdfString(StreamUtil.decodeString("")));
                cidSystemInfo.setItem("Supplement", new PdfNumber2(0));
                break;
            }
            case Sino_Type_Song_Light: {
                cidSystemInfo.setItem("Ordering", new PdfString(StyleHolder.decodeString("")));
                cidSystemInfo.setItem("Supplement", new PdfNumber2(2));
                break;
            }
            // Only seven families are listed above, so construction of the whole font dictionary
            // fails with IllegalArgumentException for any other family, naming it in the message.
            default: {
                throw new IllegalArgumentException(StreamUtil.decodeString("") + cjkFamily.getName() + StyleHolder.decodeString(""));
            }
        }
        return cidSystemInfo;
    }
}

package com.spire.pdf;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.NumberStyleConverter;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfString;

/**
 * A page label (an entry of the catalog's /PageLabels number tree): the style of the numbers,
 * the text before them and the number the first page of its range gets.
 */
public class PdfPageNumber implements IPdfWrapper {
    private PdfNumberStyle style = PdfNumberStyle.Numeric;
    private String prefix = "";
    private int startNumber = 1;

    /** The label dictionary: /S the style, /P the prefix, /St the first number. */
    @Override
    public PdfObject3 getElement() {
        PdfDictionary5 dictionary = new PdfDictionary5();
        String code = styleCode(style);
        if (code != null) {
            dictionary.setItem("S", new PdfName(code));
        }
        if (prefix.length() > 0) {
            dictionary.setItem("P", new PdfString(prefix));
        }
        if (startNumber != 1) {
            dictionary.setItem("St", new PdfNumber2(startNumber));
        }
        return dictionary;
    }

    /**
     * The label of the page of the index under the catalog's /PageLabels: the prefix and number
     * of the range the page falls in, or the page's number from 1 where there are no labels.
     */
    public static String formatPageLabel(int pageIndex, PdfDictionary5 catalog) {
        PdfObject3 labels = PdfDocumentWriter2.resolve(catalog.get("PageLabels"));
        PdfArray2 array = new PdfArray2();
        if (labels instanceof PdfDictionary5) {
            collectNums((PdfDictionary5) labels, array);
        }
        int rangeStart = -1;
        PdfDictionary5 label = null;
        for (int i = 0; i + 1 < array.size(); i += 2) {
            PdfObject3 key = PdfDocumentWriter2.resolve(array.get(i));
            if (key instanceof PdfNumber2) {
                int start = ((PdfNumber2) key).intValue();
                PdfObject3 value = PdfDocumentWriter2.resolve(array.get(i + 1));
                if (start <= pageIndex && start > rangeStart && value instanceof PdfDictionary5) {
                    rangeStart = start;
                    label = (PdfDictionary5) value;
                }
            }
        }
        if (label == null) {
            return String.valueOf(pageIndex + 1);
        }
        PdfObject3 first = PdfDocumentWriter2.resolve(label.get("St"));
        int number = (first instanceof PdfNumber2 ? ((PdfNumber2) first).intValue() : 1) + pageIndex - rangeStart;
        PdfObject3 prefixEntry = PdfDocumentWriter2.resolve(label.get("P"));
        String text = prefixEntry instanceof PdfString ? ((PdfString) prefixEntry).getValue() : "";
        PdfObject3 styleEntry = PdfDocumentWriter2.resolve(label.get("S"));
        if (styleEntry instanceof PdfName) {
            text += NumberStyleConverter.convert(number, styleOf(((PdfName) styleEntry).getText()));
        }
        return text;
    }

    /** The key and value pairs of the number tree node's /Nums and those of its /Kids, in order (ISO 32000-1 7.9.7). */
    private static void collectNums(PdfDictionary5 node, PdfArray2 pairs) {
        PdfObject3 nums = PdfDocumentWriter2.resolve(node.get("Nums"));
        for (int i = 0; nums instanceof PdfArray2 && i < ((PdfArray2) nums).size(); i++) {
            pairs.add(((PdfArray2) nums).get(i));
        }
        PdfObject3 kids = PdfDocumentWriter2.resolve(node.get("Kids"));
        for (int i = 0; kids instanceof PdfArray2 && i < ((PdfArray2) kids).size(); i++) {
            PdfObject3 kid = PdfDocumentWriter2.resolve(((PdfArray2) kids).get(i));
            if (kid instanceof PdfDictionary5) {
                collectNums((PdfDictionary5) kid, pairs);
            }
        }
    }

    private static String styleCode(PdfNumberStyle style) {
        switch (style) {
            case Numeric:
                return "D";
            case UpperRoman:
                return "R";
            case LowerRoman:
                return "r";
            case UpperLatin:
                return "A";
            case LowerLatin:
                return "a";
            default:
                return null;
        }
    }

    private static PdfNumberStyle styleOf(String code) {
        for (PdfNumberStyle style : PdfNumberStyle.values()) {
            if (code.equals(styleCode(style))) {
                return style;
            }
        }
        return PdfNumberStyle.None;
    }
}

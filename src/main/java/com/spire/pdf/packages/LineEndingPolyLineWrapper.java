/*
 * Reads and writes a polyline annotation's line-ending style and intent as PDF names in the
 * annotation's dictionary. Neither value is cached: each getter reads the dictionary again and
 * matches the stored name against each enum constant's getName. Each setter stores the constant's
 * name and then marks the dictionary modified, so a later get returns the new value at once.
 */
package com.spire.pdf.packages;

import com.spire.pdf.annotations.PdfLineEndingStyle;
import com.spire.pdf.annotations.PdfPolyLineIntent;

public class LineEndingPolyLineWrapper extends PolygonAnnotationWidget {
    private PdfDictionary5 dictionary;
    private PdfDocumentWriter2 owner;
    @Experimental
    public LineEndingPolyLineWrapper(PdfDictionary5 dictionary, PdfDocumentWriter2 owner) {
        super(dictionary, owner);
        this.dictionary = dictionary;
        this.owner = owner;
    }
    /**
     * 读取线条结束样式
     */
    private PdfLineEndingStyle readLineEndingStyle()
    {
        // A missing entry, a null name value, or a name that matches no constant all fall through
        // to None.
        if (getDictionary().containsKey(""))
        {
            String ending = TypeUtil.convert(getDictionary().getItem(""), PdfName.class).getValue();
            if(ending!=null){
                PdfLineEndingStyle[] styles = PdfLineEndingStyle.values();
                for (PdfLineEndingStyle state : styles)
                {
                    if (ending.equals(state.getName()))
                    {
                        return state;
                    }
                }
            }
        }
        return PdfLineEndingStyle.None;

    }
    /**
     * 读取polyLineIntent类型
     */
    private PdfPolyLineIntent readPolyLineIntent()
    {
        if (getDictionary().containsKey(""))
        {
            String polyIntent = TypeUtil.convert(getDictionary().getItem(""), PdfName.class).getValue();
            if(polyIntent!=null){
                PdfPolyLineIntent[] lineIntents = PdfPolyLineIntent.values();
                for (PdfPolyLineIntent state : lineIntents)
                {
                    if (polyIntent.equals(state.getName()))
                    {
                        return state;
                    }
                }
            }
        }
        // The fallback here is PolyLineDimension, whereas the line-ending read falls back to None.
        return PdfPolyLineIntent.PolyLineDimension;
    }
    /**
     * 获取polyLineIntent类型
     */
    public PdfPolyLineIntent getPolyLineIntent(){
        return readPolyLineIntent();
    }
    /**
     * 设置线条结束样式
     */
    public void setLineEndingStyle(PdfLineEndingStyle style)
    {
        getDictionary().setProperty("", new PdfName(style.getName()));
        // Both steps run on every set: the entry is replaced as a PdfName, then the dictionary is
        // flagged as changed.
        getDictionary().markModified();
    }
    /**
     * 设置polyLineIntent类型
     */
    public void setPolyLineIntent(PdfPolyLineIntent intent)
    {
        getDictionary().setProperty("", new PdfName(intent.getName()));
        getDictionary().markModified();
    }
    /**
     * 获取线条结束样式
     */
    public PdfLineEndingStyle getLineEndingStyle()
    {
        return readLineEndingStyle();
    }
}

/*
 * Presents one outline entry whose title, colour, display style, destination and siblings are read
 * from the outline dictionary passed to the constructor, with indirect entries resolved through
 * the ObjectResolver context. Most getters call a private reader that looks up one key ("Title",
 * "C", "F", "Dest" or "A", "Next" or "Prev") on each call. Colour and style setters write back
 * into that dictionary, while the other setters go to the base class. Destination parsing runs
 * only while the base class holds no destination, so the first result is kept and later calls
 * reuse it. Most failures are printed and swallowed, which leaves null or a default value.
 */
package com.spire.pdf.bookmarks;

import android.graphics.PointF;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.general.PdfDestination;
import com.spire.pdf.general.PdfDestinationMode;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.ObjectResolver;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.widget.PdfDocumentWidget;

/**
 * No property values are kept in fields here; each getter reads the dictionary again, so edits to
 * the dictionary show up on the next call.
 */
public class PdfBookmarkWidget extends PdfBookmark {

    /**
     * The dictionary may be null, because findNextSibling and findPreviousSibling still build a
     * widget when resolving "Next" or "Prev" fails.
     */
    public PdfBookmarkWidget(PdfDictionary5 dict, ObjectResolver context){
        super(dict,context);
    }

    /**
     * Uses the direct "Dest" entry first and the "D" entry of the action dictionary "A" only when
     * "Dest" is absent. Both paths run only while the base destination is null, and the result is
     * stored with super.setDestination. The return value is whatever the base then holds, which is
     * null when nothing could be parsed.
     */
    private PdfDestination resolveDestination(){
        PdfPageBase destPage=null;
        if (getDictionary().containsKey("Dest")&&super.getDestination()==null){
            PdfObject3 objectDest=null,tempDest=null;
            PdfArray2 destArray=null;
            PdfName destName=null;
            PdfString namedDest=null;
            PdfDocumentWidget widgetDocument;
            try{
                // If resolving fails, tempDest stays null and none of the casts below match, so no
                // destination is built.
                tempDest=getContext().resolveObject(getDictionary().get("Dest"));
                objectDest=tempDest;
            }catch (Exception e){
                e.printStackTrace();
            }
            // The resolved value is expected to be an explicit destination array, a name, or a
            // string naming a destination.
            destArray= TypeUtil.cast(tempDest, PdfArray2.class);
            destName=TypeUtil.cast(objectDest,PdfName.class);
            namedDest=TypeUtil.cast(objectDest,PdfString.class);
            widgetDocument=TypeUtil.cast(getContext().getDocument(), PdfDocumentWidget.class);
            // Named lookups need the document as a PdfDocumentWidget; without one, only the
            // direct-array case can produce a destination.
            if (widgetDocument!=null){
                if (destName!=null){
                    try{
                        // A name goes through getNamedObject and a string through
                        // getNamedDestination; the array found replaces the null from the direct
                        // cast.
                        destArray=widgetDocument.getNamedObject(destName);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if (namedDest!=null){
                    try{
                        destArray=widgetDocument.getNamedDestination(namedDest);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            // The array holds the page in item 0 and the mode name in item 1, followed by the
            // mode's numbers; item 0 is either a reference to a page dictionary or a numeric page
            // index.
            if (destArray!=null){
                PdfReference2 pageRef=null;
                pageRef=TypeUtil.cast(destArray.getItem(0),PdfReference2.class);
                if (pageRef==null&&(destArray.getItem(0) instanceof PdfNumber2)){
                    // the page is given by its index instead of a reference
                    PdfNumber2 pageNumber=TypeUtil.cast(destArray.getItem(0),PdfNumber2.class);
                    try{
                        // The number is passed unchanged to getPages().get; on failure destPage
                        // stays null and coordinates are kept as stored.
                        destPage=TypeUtil.cast(getContext().getDocument(), PdfDocumentWidget.class).getPages().get(pageNumber.getIntValue());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    PdfName mode;
                    mode=TypeUtil.cast(destArray.getItem(1),PdfName.class);
                    PdfNumber2 x,y,z;
                    float fLeft,fTop;
                    // In this page-index branch only the XYZ mode builds a destination; any other
                    // mode name leaves it null, and a missing mode name gives a whole-page fit.
                    if (mode!=null){
                        if ("XYZ".equals(mode.getText())){
                            x=TypeUtil.cast(destArray.getItem(2),PdfNumber2.class);
                            y=TypeUtil.cast(destArray.getItem(3),PdfNumber2.class);
                            z=TypeUtil.cast(destArray.getItem(4),PdfNumber2.class);
                            // Converts the bottom-up y into a distance from the page top: with a
                            // page height of 792 and y of 700, fTop is 92. A missing y gives 0.
                            fTop=y==null?0f:destPage==null?y.getFloatValue():SizeVector.fromSizeF(destPage.getSize()).getHeight()-y.getFloatValue();
                            fLeft=x==null?0.0f:x.getFloatValue();
                            try{
                                super.setDestination(new PdfDestination(destPage,new PointF(fLeft,fTop)));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            if (z!=null){
                                try{
                                    super.getDestination().setZoom(z.getFloatValue());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            // A destination is still set with zero defaults, but any missing
                            // coordinate or zoom marks it as not validated.
                            if (x==null || y==null || z==null){
                                super.getDestination().setValidation(false);
                            }
                        }
                    }else{
                        if (destPage!=null){
                            try{
                                super.setDestination(new PdfDestination(destPage));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            try{
                                super.getDestination().setMode(PdfDestinationMode.Fit_To_Page);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Resolves the referenced page dictionary and maps it to a page object with
                // getOrCreatePage; if either step fails, destPage stays null.
                if (pageRef!=null){
                    PdfDictionary5 objDestDic,resDestDic;
                    objDestDic=null;
                    resDestDic=null;
                    try{
                        objDestDic=TypeUtil.cast(getContext().resolveObject(pageRef),PdfDictionary5.class);
                        resDestDic=objDestDic;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (objDestDic!=null){
                        try{
                            destPage=TypeUtil.cast(getContext().getDocument(), PdfDocumentWidget.class).getPages().getOrCreatePage(resDestDic);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    PdfName mode;
                    mode=TypeUtil.cast(destArray.getItem(1),PdfName.class);
                    PdfNumber2 x,y,z;
                    float fLeft,fTop;
                    if (mode!=null){
                        if ("XYZ".equals(mode.getText())){
                            // The size checks cover short XYZ arrays: [page /XYZ] has size 2, so
                            // x, y and z are null, the point is (0, 0), no zoom is set and
                            // validation is turned off.
                            if (destArray.getSize()>2){
                                x=TypeUtil.cast(destArray.getItem(2),PdfNumber2.class);
                            }else{
                                x=null;
                            }
                            if (destArray.getSize()>3){
                                y=TypeUtil.cast(destArray.getItem(3),PdfNumber2.class);
                            }else{
                                y=null;
                            }
                            if (destArray.getSize()>4){
                                z=TypeUtil.cast(destArray.getItem(4),PdfNumber2.class);
                            }else{
                                z=null;
                            }
                            fTop=y==null?0.0f:destPage==null?y.getFloatValue():SizeVector.fromSizeF(destPage.getSize()).getHeight()-y.getFloatValue();
                            fLeft=x==null?0.0f:x.getFloatValue();
                            try{
                                super.setDestination(new PdfDestination(destPage,new PointF(fLeft,fTop)));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            if (z!=null){
                                try{
                                    super.getDestination().setZoom(z.getFloatValue());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            if (x==null || y==null || z==null){
                                super.getDestination().setValidation(false);
                            }
                        }else if ("FitH".equals(mode.getText())){
                            // FitH keeps only the page and the mode; no top value is read from the
                            // array.
                            super.setDestination(new PdfDestination(destPage));
                            super.getDestination().setMode(PdfDestinationMode.Fit_H);
                        }else if ("FitR".equals(mode.getText())){
                            // The four numbers in items 2 to 5 go to the rectangle in array order,
                            // and all four plus the page must be present, otherwise no destination
                            // is set.
                            x=TypeUtil.cast(destArray.getItem(2),PdfNumber2.class);
                            y=TypeUtil.cast(destArray.getItem(3),PdfNumber2.class);
                            PdfNumber2 width,height;
                            width=TypeUtil.cast(destArray.getItem(4),PdfNumber2.class);
                            height=TypeUtil.cast(destArray.getItem(5),PdfNumber2.class);
                            if (destPage!=null&&x!=null&&y!=null&&width!=null&&height!=null){
                                super.setDestination(new PdfDestination(destPage,new PdfRectangle2(x.getFloatValue(),y.getFloatValue(),width.getFloatValue(),height.getFloatValue())));
                                super.getDestination().setMode(PdfDestinationMode.Fit_R);
                            }
                        }else{
                            // Any other mode name, such as Fit or FitV, becomes a whole-page fit,
                            // but only when the page was found.
                            if (destPage!=null){
                                try{
                                    super.setDestination(new PdfDestination(destPage));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                try{
                                    super.getDestination().setMode(PdfDestinationMode.Fit_To_Page);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }else if (getDictionary().containsKey("A")&&super.getDestination()==null){
            // destination taken from the action's "D" entry
            PdfObject3 obj,objD,abjDC;
            obj=null;
            objD=null;
            abjDC=null;
            PdfArray2 d=null;
            PdfDictionary5 aDic=null;
            PdfName name=null;
            PdfString strD=null;
            try{
                obj=getContext().resolveObject(getDictionary().get("A"));
            }catch (Exception e){
                e.printStackTrace();
            }
            aDic=TypeUtil.cast(obj,PdfDictionary5.class);
            objD=aDic==null?null:aDic.get("D");
            // A referenced "D" is followed once. If that fails, objD keeps the reference, and none
            // of the array, name or string casts match it.
            if (objD instanceof PdfReference2){
                try{
                    objD= TypeUtil.cast(objD,PdfReference2.class).getReferencedObject();
                    abjDC=objD;
                }catch (Exception e){
                    e.printStackTrace();
                    abjDC=objD;
                }
            }else{
                abjDC=objD;
            }
            d= TypeUtil.cast(objD,PdfArray2.class);
            name=TypeUtil.cast(abjDC,PdfName.class);
            strD=TypeUtil.cast(abjDC,PdfString.class);
            PdfDocumentWidget doc=TypeUtil.cast(getContext().getDocument(), PdfDocumentWidget.class);
            if (doc!=null){
                if (name!=null){
                    try{
                        d=doc.getNamedObject(name);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if (strD!=null){
                    try{
                        d=doc.getNamedDestination(strD);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            // Only page references are resolved here; a numeric page index in item 0 leaves
            // destPage null.
            if (d!=null){
                PdfNumber2 x,y,z;
                PdfName mode;
                PdfReference2 pageRef=null;
                pageRef=TypeUtil.cast(d.getItem(0),PdfReference2.class);
                if (pageRef!=null){
                    PdfDictionary5 objDestDic,resDestDic;
                    objDestDic=null;
                    resDestDic=null;
                    try{
                        objDestDic=TypeUtil.cast(getContext().resolveObject(pageRef),PdfDictionary5.class);
                        resDestDic=objDestDic;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (objDestDic!=null){
                        try{
                            destPage=TypeUtil.cast(getContext().getDocument(), PdfDocumentWidget.class).getPages().getOrCreatePage(resDestDic);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                mode=TypeUtil.cast(d.getItem(1),PdfName.class);
                PdfNumber2 width,height;
                float fLeft,fTop;
                if (mode!=null){
                    if ("FitBH".equals(mode.getText())){
                        // FitBH carries only a top value in item 2, so left is fixed at 0.
                        x=TypeUtil.cast(d.getItem(2),PdfNumber2.class);
                        // Without a resolved page the top value is kept as given.
                        fTop=x==null?0f:destPage==null?x.getFloatValue():SizeVector.fromSizeF(destPage.getSize()).getHeight()-x.getFloatValue();
                        try{
                            super.setDestination(new PdfDestination(destPage,new PointF(0f,fTop)));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if (x==null){
                            super.getDestination().setValidation(false);
                        }
                    }else if ("XYZ".equals(mode.getText())){
                        x=TypeUtil.cast(d.getItem(2),PdfNumber2.class);
                        y=TypeUtil.cast(d.getItem(3),PdfNumber2.class);
                        // The zoom is read only when the array has exactly five entries; otherwise
                        // a zero zoom is supplied, so in that case z is never null.
                        if (d.getSize()==5){
                            z=TypeUtil.cast(d.getItem(4),PdfNumber2.class);
                        }else{
                            z=new PdfNumber2(0);
                        }
                        // Unlike the "Dest" path, XYZ here sets nothing unless the page was
                        // resolved.
                        if (destPage!=null){
                            fTop=y==null?0.0f:SizeVector.fromSizeF(destPage.getSize()).getHeight()-y.getFloatValue();
                            fLeft=x==null?0.0f:x.getFloatValue();
                            try{
                                super.setDestination(new PdfDestination(destPage,new PointF(fLeft,fTop)));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            if (z!=null){
                                try{
                                    super.getDestination().setZoom(z.getFloatValue());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            if (x==null || y==null || z==null){
                                super.getDestination().setValidation(false);
                            }
                        }
                    }else if ("FitR".equals(mode.getText())){
                        // The rectangle takes items 2 to 5 in array order and is set only when the
                        // page was resolved.
                        x=TypeUtil.cast(d.getItem(2),PdfNumber2.class);
                        y=TypeUtil.cast(d.getItem(3),PdfNumber2.class);
                        width=TypeUtil.cast(d.getItem(4),PdfNumber2.class);
                        height=TypeUtil.cast(d.getItem(5),PdfNumber2.class);
                        if (destPage!=null){
                            super.setDestination(new PdfDestination(destPage,new PdfRectangle2(x.getFloatValue(),y.getFloatValue(),width.getFloatValue(),height.getFloatValue())));
                            super.getDestination().setMode(PdfDestinationMode.Fit_R);
                        }
                    }else{
                        // Any other mode name becomes a whole-page fit, but only when the page is
                        // known.
                        if (destPage!=null){
                            super.setDestination(new PdfDestination(destPage));
                            super.getDestination().setMode(PdfDestinationMode.Fit_To_Page);
                        }
                    }
                }
            }
        }
        return super.getDestination();
    }

    /**
     * Returns an empty string when "Title" is absent, cannot be resolved, or is not a string; the
     * entry is read again on each call.
     */
    private String readTitle(){
        String strTitle="";
        PdfString title=null;
        if (getDictionary().containsKey("Title")){
            try{
                title=TypeUtil.cast(getContext().resolveObject(getDictionary().get("Title")),PdfString.class);
            }catch (Exception e){
                e.printStackTrace();
            }
            strTitle=title==null?"":title.getText();
        }
        return strTitle;
    }

    private PdfBookmark findPreviousSibling(){
        // The search runs on the parent's children list, as findNextSibling's does. Past its
        // start, the search falls back to the "Prev" entry.
        int index=getParent().getChildren().indexOf(this);
        index--;
        PdfBookmark bb=null;
        if (index>=0){
            // If this bookmark is first in the list, the index drops to -1 and the "Prev" entry is
            // used instead.
            bb=TypeUtil.cast(getParent().getChildren().get_Item(index),PdfBookmark.class);
        }else{
            PdfDictionary5 dict=null;
            if (getDictionary().containsKey("Prev")){
                try{
                    dict=TypeUtil.cast(getContext().resolveObject(getDictionary().get("Prev")),PdfDictionary5.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Each call builds a new widget, so repeated calls return distinct objects; with
                // no "Prev" entry the result is null.
                bb=new PdfBookmarkWidget(dict,getContext());
            }
        }
        return bb;
    }

    /**
     * Returns Regular when "F" is absent. Exceptions thrown here reach getDisplayStyle, which
     * turns them into a null result.
     */
    private PdfTextStyle readDisplayStyle() throws Exception {
        PdfTextStyle fontStyle=PdfTextStyle.Regular;
        if (getDictionary().containsKey("F")){
            PdfNumber2 num=TypeUtil.cast(getContext().resolveObject(getDictionary().get("F")),PdfNumber2.class);
            int temp=num.getIntValue();
            // The stored flags are ORed with Regular's value, so any bit already set in Regular is
            // always kept.
            fontStyle=PdfTextStyle.fromValue(temp|fontStyle.getValue());
        }
        return fontStyle;
    }

    /**
     * Called only through setDisplayStyle, which prints any exception and leaves the dictionary as
     * it was.
     */
    private void writeDisplayStyle(PdfTextStyle style) throws Exception {
        // The new style replaces the stored flags, so setting Regular after Bold clears Bold.
        getDictionary().setInt("F",style.getValue());
    }

    private PdfRGBColor readColor(){
        // The default is black, built with the byte constructor and returned when "C" is absent,
        // cannot be resolved or is not an array.
        PdfRGBColor color=new PdfRGBColor((byte)0,(byte)0,(byte)0);
        if (getDictionary().containsKey("C")){
            PdfArray2 arr=null;
            try{
                arr=TypeUtil.cast(getContext().resolveObject(getDictionary().get("C")),PdfArray2.class);
            }catch (Exception e){
                e.printStackTrace();
            }
            if (arr==null){
                return color;
            }
            float r,g,b;
            // Items 0 to 2 are read as red, green and blue floats in the same order that saveColor
            // writes them.
            r=TypeUtil.cast(arr.getItem(0),PdfNumber2.class).getFloatValue();
            g=TypeUtil.cast(arr.getItem(1),PdfNumber2.class).getFloatValue();
            b=TypeUtil.cast(arr.getItem(2),PdfNumber2.class).getFloatValue();
            color=new PdfRGBColor(r,g,b);
        }
        return color;
    }

    /**
     * Uses the parent's children list first; with three children and this one at index 2, the
     * index becomes 3, which is not below 3, so the "Next" entry is used.
     */
    private PdfBookmark findNextSibling(){
        PdfDictionary5 dict=null;
        PdfBookmark bb=null;
        int index=getParent().getChildren().indexOf(this);
        index++;
        if (index<getParent().getChildren().size()){
            bb=TypeUtil.cast(getParent().getChildren().get_Item(index),PdfBookmark.class);
        }else{
            if (getDictionary().containsKey("Next")){
                try{
                    dict=TypeUtil.cast(getContext().resolveObject(getDictionary().get("Next")),PdfDictionary5.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // A new widget is built on each call; with no "Next" entry the result is null.
                bb=new PdfBookmarkWidget(dict,getContext());
            }
        }
        return bb;
    }

    @Override
    public void setPrev(PdfBookmark value) {
        super.setPrev(value);
    }

    /**
     * Ignores any value stored by setNext and derives the sibling from the parent list or the
     * "Next" entry.
     */
    @Override
    public com.spire.pdf.bookmarks.PdfBookmark getNext() {
        return findNextSibling();
    }

    @Override
    public List<PdfBookmarkCollection> getChildren() {
        // An empty list calls loadWidgetChain on every call, so a bookmark with no children
        // repeats that attempt each time. Failures are printed, and the list is returned as it was
        // fetched.
        List<PdfBookmarkCollection> list=super.getChildren();
        if (list.size()==0){
            try{
                loadWidgetChain();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Ignores any value stored by setPrev and derives the sibling from the parent list or the
     * "Prev" entry.
     */
    @Override
    public PdfBookmark getPrev() {
        return findPreviousSibling();
    }

    @Override
    public PdfBookmarkCollection getParent() {
        return super.getParent();
    }

    /**
     * Read from the "C" entry on each call; see readColor for the black default.
     */
    @Override
    public PdfRGBColor getColor() {
        return readColor();
    }

    /**
     * Each call runs resolveDestination, which parses only while the base destination is still
     * null.
     */
    @Override
    public PdfDestination getDestination() {
        return resolveDestination();
    }

    /**
     * Returns null instead of a style when reading "F" throws.
     */
    @Override
    public PdfTextStyle getDisplayStyle() {
        PdfTextStyle style=null;
        try{
            style=readDisplayStyle();
        }catch (Exception e){
            e.printStackTrace();
        }
        return style;
    }

    @Override
    public String getTitle() {
        return readTitle();
    }

    @Override
    public void setNext(PdfBookmark value) {
        super.setNext(value);
    }

    /**
     * Replaces any existing "C" entry with a new three-number array of the red, green and blue
     * values.
     */
    public void saveColor(PdfRGBColor color){
        float[] colorf=new float[]{
                color.getRed(),color.getGreen(),color.getBlue()
        };
        PdfArray2 array=new PdfArray2(colorf);
        getDictionary().setObject("C",array);
    }

    @Override
    public void setColor(PdfRGBColor value) {
        saveColor(value);
    }

    /**
     * Once a non-null value is stored here, resolveDestination skips parsing, so this value wins
     * over any "Dest" or "A" entry.
     */
    @Override
    public void setDestination(PdfDestination value) {
        super.setDestination(value);
    }

    @Override
    public void setDisplayStyle(PdfTextStyle value) {
        try{
            writeDisplayStyle(value);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * getTitle does not read this back from the base class; it always reads the dictionary's
     * "Title" entry.
     */
    @Override
    public void setTitle(String value) {
        super.setTitle(value);
    }

}

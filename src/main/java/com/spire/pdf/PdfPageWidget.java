/*
 * Wraps an existing page dictionary from a parsed document and answers size, origin, resource,
 * layer and font-field queries by reading that dictionary and its Parent chain. The constructor
 * ties the page to its document and cross-reference table, loads annotations and registers a
 * before listener and an after listener on the dictionary. handleAfterEvent, reached through the
 * static notifyAfterEvent, calls drawPage. Box and resource lookups fall back through inherited
 * Parent entries. getResources records its first resolution in resourcesResolved, so later calls
 * take its fallback branch.
 */
package com.spire.pdf;

import android.util.SizeF;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.annotations.PdfAnnotation;
import com.spire.pdf.annotations.PdfAnnotationWidget;
import com.spire.pdf.packages.AsciiEncoding;
import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.Callback2;
import com.spire.pdf.packages.CultureInfo;
import com.spire.pdf.packages.DoubleFormatter;
import com.spire.pdf.packages.ObjectPair2;
import com.spire.pdf.packages.PageAfterListener;
import com.spire.pdf.packages.PageBeforeListener;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfObjectHolder;
import com.spire.pdf.packages.PdfPageResources;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfTokenizer;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.StringHelper2;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.widget.PdfDocumentWidget;

import java.util.Hashtable;

public class PdfPageWidget extends com.spire.pdf.PdfPageBase {

    /** Told, with the sink, before the page is written. */
    public final java.util.List<com.spire.pdf.packages.ObservableBinding> drawListeners;

    /**
     * The base class is built from the dictionary and cross table first. The document is then
     * stored before loadAnnotations, so any use of getDocument() during annotation loading sees
     * it, and the two listeners are added last.
     */
    public PdfPageWidget(PdfDocumentBase doc, PdfDocumentWriter2 crossTable, PdfDictionary5 dic)
    {
        super(dic, crossTable);
        this.drawListeners = getPageDictionary().handlers;

        if (doc == null)
            throw new NullPointerException(StringDecoder.decode(""));
        if (crossTable == null)
            throw new NullPointerException(ObjectPair2.decode(""));

        this.document = doc;

        loadAnnotations();

        getPageDictionary().listeners.add(new PageBeforeListener(this));
        getPageDictionary().pageListeners.add(new PageAfterListener(this));
    }

    /**
     * Width and height are the absolute differences between the corners of the MediaBox, found on
     * the page or inherited through Parent, so [0 0 612 792] and [612 792 0 0] both give 612 x
     * 792. Each read has its own try block: if the box is absent or an item cannot be read, the
     * exception is printed and that coordinate stays 0, so a missing box yields 0 x 0.
     */
    private SizeVector computeMediaBoxSize() {

        PdfArray2 mediabox = null;
        try {
            mediabox = TypeUtil.cast(getPageDictionary().getInheritedObject(getObjectResolver(),"MediaBox","Parent"), PdfArray2.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        float left =0,right = 0,top = 0 ,bottom =0 ;
        try{
            left = TypeUtil.cast(mediabox.getItem(0), PdfNumber2.class).toFloat();
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            top = TypeUtil.cast(mediabox.getItem(1), PdfNumber2.class).toFloat();
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            right = TypeUtil.cast(mediabox.getItem(2), PdfNumber2.class).toFloat();
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            bottom = TypeUtil.cast(mediabox.getItem(3), PdfNumber2.class).toFloat();
        }catch (Exception e){
            e.printStackTrace();
        }
        return new SizeVector(Math.abs(right -left), Math.abs(bottom- top));
    }

    /**
     * Same computation as computeMediaBoxSize, but prefers CropBox when the page dictionary itself
     * has that key. The key test looks only at the page, while the value is then fetched with
     * Parent inheritance; for example, CropBox [10 10 300 400] gives 290 x 390.
     */
    private SizeVector getSizeRectangle()
    {
        PdfArray2 mediabox;
        if(getPageDictionary().containsKey("CropBox"))
        {
            try {
                mediabox = TypeUtil.cast(getPageDictionary().getInheritedObject(getObjectResolver(),"CropBox","Parent"), PdfArray2.class);
            }catch (Exception e){
                e.printStackTrace();
                mediabox = null;
            }
        }
        else
        {
            try {
                mediabox = TypeUtil.cast(getPageDictionary().getInheritedObject(getObjectResolver(),"MediaBox","Parent"), PdfArray2.class);
            }catch (Exception e){
                e.printStackTrace();
                mediabox = null;
            }
        }
        float left =0,right = 0,top = 0 ,bottom =0 ;
        try{
            left = TypeUtil.cast(mediabox.getItem(0), PdfNumber2.class).toFloat();
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            top = TypeUtil.cast(mediabox.getItem(1), PdfNumber2.class).toFloat();
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            right = TypeUtil.cast(mediabox.getItem(2), PdfNumber2.class).toFloat();
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            bottom = TypeUtil.cast(mediabox.getItem(3), PdfNumber2.class).toFloat();
        }catch (Exception e){
            e.printStackTrace();
        }
        return new SizeVector(Math.abs(right - left), Math.abs(bottom - top));
    }
    /**
     * Static bridge that forwards a before-write event to the given page's private handler.
     */
    public static void notifyBeforeEvent(PdfPageWidget page, Object sender, PdfObjectHolder dic)
    {
        page.handleBeforeEvent(sender, dic);
    }
    private void handleBeforeEvent(Object sender, PdfObjectHolder dic)
    {
        return;
    }

    /**
     * Static bridge for the after event; the page's handler then draws the page with a fresh
     * Callback2.
     */
    public static void notifyAfterEvent(PdfPageWidget page, Object sender, PdfObjectHolder dic)
    {
        page.handleAfterEvent(sender, dic);
    }
    private void handleAfterEvent(Object sender, PdfObjectHolder dic)
    {
        Callback2 callback = new Callback2();
        drawPage(callback);
    }

    /**
     * The page's resource dictionary is resolved in one of two ways. On the first call with a
     * Resources entry, the entry is resolved through the cross table and wrapped. Later calls
     * start from the base class's resources. If those lack fonts or entries and the page's own
     * Resources dictionary is empty, they borrow the Resources of the Parent or, one level higher,
     * the grandparent.
     */
    @Override
    public PdfPageResources getResources() {
        PdfPageResources pageRes = null;

        if (getPageDictionary().containsKey("Resources") &&  !resourcesResolved )
        {
            PdfObject3 resObj = getPageDictionary().get("Resources");
            PdfDictionary5 resDic = null;
            try{
                resDic = TypeUtil.cast(getCrossTable().resolveObject(resObj), PdfDictionary5.class);
            }catch (Exception e){
                e.printStackTrace();
            }
            pageRes = new PdfPageResources(resDic);

            // A stored reference resolves to a different dictionary, so the wrapper is cached in
            // the document's cross table under that dictionary. When the entry was the dictionary
            // itself, the wrapper replaces it in the page dictionary.
            if (resDic != resObj)
            {
                 getCrossTable().getDocument().getCrossTable().addToCache(resDic, pageRes);
            }
            else
            {
                getPageDictionary().put("Resources", pageRes);
            }
            setResources(pageRes);
        }
        else
        {
            pageRes = super.getResources();

            // Fallback is wanted when either the fonts or the entries of the current resources are
            // empty, for example a page with entries but no fonts.
            boolean needFind = pageRes.getFonts().size() == 0 || pageRes.getEntries().size() == 0;
            // If the page's own Resources entry, direct or referenced, still has entries, the
            // fallback is cancelled even though the base resources looked empty.
            if (needFind && getPageDictionary().containsKey("Resources"))
            {
                if (getPageDictionary().get("Resources") instanceof PdfDictionary5)
                {
                    needFind = TypeUtil.cast(getPageDictionary().get("Resources"), PdfDictionary5.class).getEntries().size() == 0;
                }
                if (getPageDictionary().get("Resources") instanceof PdfReference2)
                {
                    needFind = TypeUtil.cast(TypeUtil.cast(getPageDictionary().get("Resources"), PdfReference2.class).getTarget(), PdfDictionary5.class).getEntries().size() == 0;
                }
            }
            if (needFind)
            {
                if (getPageDictionary().containsKey("Parent"))
                {
                    PdfDictionary5 dic = null;
                    PdfObject3 parent = getPageDictionary().get("Parent");
                    if(parent instanceof PdfReference2)
                        dic = TypeUtil.cast(TypeUtil.cast(parent, PdfReference2.class).getTarget(), PdfDictionary5.class);
                    else
                        dic = TypeUtil.cast(parent, PdfDictionary5.class);

                    // Only one extra level is tried: the grandparent replaces the parent only when
                    // the parent has no Resources and the grandparent has one.
                    if (!dic.containsKey("Resources") && dic.containsKey("Parent"))
                    {
                        PdfObject3 parentObj = dic.get("Parent");
                        if (parentObj instanceof PdfReference2)
                        {
                            PdfReference2 reference = TypeUtil.cast(parentObj, PdfReference2.class);
                            parentObj = reference.getTarget();
                        }

                        if (parentObj instanceof PdfDictionary5)
                            if (TypeUtil.cast(parentObj, PdfDictionary5.class).containsKey("Resources"))
                                dic = TypeUtil.cast(parentObj, PdfDictionary5.class);
                    }

                    // A direct dictionary is copied into the page only when it has at least one
                    // entry, while a reference is copied without checking its target's size;
                    // either way the page's Resources entry is overwritten.
                    if (dic != null && dic.containsKey("Resources"))
                    {
                        PdfObject3 resObj = dic.get("Resources");
                        if (resObj instanceof PdfDictionary5)
                        {
                            PdfDictionary5 dictionary = TypeUtil.cast(resObj, PdfDictionary5.class);
                            if (dictionary.getEntries().size() > 0)
                            {
                                getPageDictionary().put("Resources", resObj);
                                PdfDictionary5 parentRes = (PdfDictionary5) resObj;
                                pageRes = new PdfPageResources(parentRes);
                            }
                        }
                        else if (resObj instanceof PdfReference2)
                        {
                            getPageDictionary().put("Resources", resObj);
                            PdfDictionary5 parentRes = (PdfDictionary5) TypeUtil.cast(resObj, PdfReference2.class).getTarget();
                            pageRes = new PdfPageResources(parentRes);
                        }
                    }
                }
            } else {
                // The resources were judged usable, so they are re-resolved and wrapped as in the
                // first branch, with the same cache-or-replace rule.
                PdfObject3 resObj = getPageDictionary().get("Resources");
                PdfDictionary5 resDic = TypeUtil.cast(getCrossTable().resolveObject(resObj), PdfDictionary5.class);
                pageRes = new PdfPageResources(resDic);

                if (resDic != resObj)
                {
                     getCrossTable().getDocument().getCrossTable().addToCache(resDic, pageRes);
                }
                else
                {
                    getPageDictionary().put("Resources", pageRes);
                }

                setResources(pageRes);
            }
        }

        // Set on every path, so only the first call per page can take the first branch.
        resourcesResolved = true;

        return pageRes;
    }

    /**
     * If the page has an Annots entry, it is resolved to an array, the entry equal to a new
     * reference to the annotation's dictionary is removed, the array is marked dirty and it is
     * written back with update.
     */
    @Override
    public void addAnnotation(PdfAnnotation annotation)
    {
        if (getPageDictionary().containsKey("Annots"))
        {
            PdfObject3 annotsObject = getPageDictionary().get("Annots");
            PdfArray2 annots = TypeUtil.cast( getCrossTable().resolveObject(annotsObject), PdfArray2.class);
            PdfReference2 curRef = new PdfReference2(annotation.getDictionary());
            annots.remove(curRef);
            annots.markDirty();
            getPageDictionary().update("Annots", annots);
        }
        if (annotation instanceof PdfAnnotationWidget)
        {

        }
    }
    @Override
    public PdfDocumentBase getDocument() {
        return document;
    }

    /**
     * Built once and cached in pageLayerDefines, so later calls return the same list even if the
     * resources change. Each key of the resources' Properties dictionary whose raw, unresolved
     * value is a key of the document's layer map yields one PageLayerDefine. It carries that
     * property name, the layer's name and display state, and the object; the document is cast to
     * PdfDocumentWidget to reach the map.
     */
    public List getPageLayerDefines()
    {
        if (pageLayerDefines == null)
        {
            pageLayerDefines = new List();
            final Hashtable<Object,PageLayerDefine> layers = TypeUtil.<PdfDocumentWidget>cast(getDocument(), PdfDocumentWidget.class).getDocumentHelper().buildLayerMap();
            PdfPageResources resource = this.getResources();
            if (resource.containsKey("Properties"))
            {
                PdfDictionary5 dic = TypeUtil.cast(getCrossTable().resolveObject(resource.get("Properties")), PdfDictionary5.class);
                for (PdfName color : dic.getKeys())
                {
                    PdfObject3 obj = dic.getRaw(color);
                    if (layers.containsKey(obj))
                    {
                        PageLayerDefine define = layers.get(obj);
                        PageLayerDefine definePage = PageLayerDefine.create(color.getValue(), define.getLayerName(), define.getDisplayed(), obj);
                        pageLayerDefines.add(definePage);
                    }
                }
            }
        }
        return pageLayerDefines;
    }
    /**
     * Set once in the constructor and returned by getDocument().
     */
    private PdfDocumentBase document;
    private List pageLayerDefines;
    /**
     * False until getResources first runs; it decides which branch getResources takes.
     */
    private boolean resourcesResolved;


    /**
     * Reports the MediaBox size, not the CropBox.
     */
    @Override
    public SizeF getSize() {

        return SizeVector.toSizeF(computeMediaBoxSize());
    }

    /**
     * Origin of the MediaBox, its first two numbers; for example, [36 36 576 756] gives (36, 36).
     * Unlike the size methods, the item reads are not guarded, so a box that cannot be found or
     * read raises an exception.
     */
    @Override
    public Point4 getMargins2() {

        PdfArray2 mediabox = null;
        try {
            mediabox =  TypeUtil.cast(getPageDictionary().getInheritedObject(getObjectResolver(),"MediaBox","Parent"), PdfArray2.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        float x = TypeUtil.cast(mediabox.getItem(0), PdfNumber2.class).toFloat();
        float y = TypeUtil.cast(mediabox.getItem(1), PdfNumber2.class).toFloat();
        Point4 margins = new Point4(x,y);
        return margins;
    }

    /**
     * Splits a field string into tokens and returns the token before the last one, parsing the
     * last one with the invariant culture into fontSize[0]. The loop slides a window of three
     * tokens and stops when the tokenizer yields an empty token. Example: tokens /Helv, 12 and
     * then an empty token give the result /Helv and fontSize[0] = 12. fontSize needs at least one
     * element.
     */
    public String extractTextValue(String field,float[] fontSize)
    {
        byte[] content = AsciiEncoding.getInstance().getBytes(field);
        ByteArrayStream stream = new ByteArrayStream(content);
        String text = null;

        try
        {
            PdfTokenizer tokenizer = new PdfTokenizer(stream);
            try
            {
                String operators = "";
                tokenizer.setPosition(0);

                text = tokenizer.readToken();

                String operator = tokenizer.readToken();
                String previousText = null;
                // Reset first so the caller sees 0 whenever no size is parsed.
                fontSize[0] = 0;
                while (true)
                {
                    // A null or empty operator ends the scan without parsing a size, and the
                    // result falls back to previousText, which is null if only one token was read.
                    if (operator == null || StringUtils2.equalsNullSafe(operator, ""))
                    {
                        text = previousText;
                        break;
                    }
                    operators = tokenizer.readToken();
                    if ("".equals(operators))
                    {
                        fontSize[0] = (float) DoubleFormatter.parse(operator, 167, CultureInfo.getCachedInvariant());
                        break;
                    }
                    previousText = text;
                    text = operator;
                    operator = operators;
                }
            }
            finally
            {
                // The tokenizer and the stream are released in nested finally blocks, inner first,
                // even when reading or parsing throws.
                if (tokenizer != null)
                    tokenizer.dispose();
            }
        }
        finally
        {
            if (stream != null)
                stream.close();
        }
        return text;
    }
}

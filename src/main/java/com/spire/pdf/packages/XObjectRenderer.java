/*
 * Draws and inspects one PDF XObject, either a form (or widget) content stream or an image, held
 * as the dictionary given to the constructor. The constructor reads Subtype, and that value picks
 * the path in draw, renderTo, getImageInfos and the build methods. Forms gather resources with
 * collectResources, merge them with the caller's, decode and parse the stream, and run the
 * commands in a nested PageContext or PdfContentRenderer. Images are decoded by PdfImage3, passed
 * through applyMask and applySoftMask, given the fill opacity and then painted. The page, rotation
 * angle and printing, transform and transparency flags must be set before drawing, since draw and
 * renderTo read them and also write back group flags, hasTransparency and textDrawn.
 */
package com.spire.pdf.packages;

import android.graphics.Bitmap;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.exporting.PdfImageInfo;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfUnitConvertor;
import com.spire.pdf.htmlconverter.qt.FRect;

/**
 * One instance wraps one XObject dictionary; draw and renderTo can change its group flags, so an
 * instance carries state from one drawing to the next.
 */
public class XObjectRenderer {
    private int pageIndex; 
    private String name; 
    /**
     * Set by its setter, or by draw and renderTo when the Group dictionary marks a transparency
     * group; draw and renderTo hand it to the nested renderer.
     */
    private boolean transparencyGroup = false;
    /**
     * Filled from the Group dictionary's boolean entry during draw and renderTo, and passed on to
     * the nested renderer together with transparencyGroup.
     */
    private boolean isolated  = false;
    /**
     * When true, draw sizes a non-mask image in points converted from its pixel size instead of
     * the unit square, and drawFormClipped passes it on to the form renderer.
     */
    private boolean scaleToPoints  = false;
    /**
     * Angle in degrees. draw compares it with the page rotation times 90, and renderTo turns the
     * device coordinates for the values 90, 180 and 270.
     */
    private int rotationAngle = 0;
    /**
     * Overwritten by draw's form path with the nested renderer's transparency result once the form
     * has rendered.
     */
    private boolean hasTransparency = false;
    
    /**
     * Supplies the page rotation used by draw and the document font cache used by
     * collectResources; many methods call getPage, so it must be set first.
     */
    private PdfPageBase page; 

    public void setPage(PdfPageBase value)
    {
        page = value; 
    }

    /**
     * Wraps this object's own Resources dictionary, without merging any parent resources; returns
     * null when there is no dictionary or no Resources entry.
     */
    public PdfPageResources getResources()
    {
        PdfPageResources resources;
        if (dictionary != null && dictionary.containsKey("Resources"))
        {
            // Resources may be stored inline or as an indirect reference; a reference is resolved
            // once before the cast.
            PdfDictionary5 resources1 = (dictionary.get("Resources") instanceof PdfReference2) ? (PdfDictionary5)TypeUtil.cast(TypeUtil.cast(dictionary.get("Resources"), PdfReference2.class).getObject(), PdfDictionary5.class) : (PdfDictionary5)TypeUtil.cast(dictionary.get("Resources"), PdfDictionary5.class);
            resources = new PdfPageResources(resources1);
        }
        else
        {
            return null;
        }
        return resources;
    }

    /**
     * 设置一个值，指示透明组是否独立
     */
    public void setIsolated(boolean value)
    {
        isolated = value;
    }

    /**
     * 获取一个值，指示透明组是否独立
     */
    public boolean isIsolated()
    {
        return isolated;
    }

    /**
     *收集页面资源 
     */
    public ResourceDictionary3 collectPageResources()
    {
        return collectResources(this.getPage(), dictionary);
    }

    /**
     * 从表单数据中构建绘制命令。
     * 如果您收集了父表单的所有资源，则此方法可用于执行嵌套表单。 
     */
    public Dictionary<String, Object> buildFormDictionary(ResourceDictionary3 pageResources)
    {
        if ("Form".equals(this.getSubtype()) || "Widget".equals(this.getSubtype()))
        {      
        	PdfDictionary5 dict = TypeUtil.cast(dictionary, PdfDictionary5.class);
            ResourceDictionary3 resources = collectResources(this.getPage(), dictionary);
            // The merge runs in both directions, so the caller's collection receives the form's
            // entries and the form's collection receives the caller's entries.
            pageResources.merge(resources);
            resources.merge(pageResources);
            PdfStream stream = TypeUtil.cast(dictionary, PdfStream.class);
            // Must run before getBuffer, because the parser reads the buffer as it is after the
            // stream's filters are applied.
            stream.applyFilters();
            PdfContentParser parser = new PdfContentParser(stream.getBuffer().toArray());
            // A second, unmerged collection of only this form's resources; collectResources builds
            // a new object each time, so the merge above leaves it unchanged.
            ResourceDictionary3 resources2 = collectResources(this.getPage(), dictionary);
            PageContext r = new PageContext(parser.parse(), resources,null, null, false, resources2 );
            Dictionary<String, Object> d = r.getFormInfo();
            // When the info describes an object but has no Resources entry, the form's own
            // dictionary is stored under that key.
            if (d != null && d.containsKey("ObjectType") && !d.containsKey("Resources"))
            {
                d.addItem("Resources",dictionary);
            }
            
            return d;
        }
        else
        {
            return null;
        }
    }

    /**
     * Gets the page index of the form xobject is on.
     */
    public int getPageIndex()
    {
        return this.pageIndex;
    }

    /**
     * Sets the page index of the form xobject is on.
     */
    public void setPageIndex(int value)
    {
        this.pageIndex = value;
    }

    /**
     * 获取表单对象字典
     * Gets the dictionary of form Xobject.
     */
    public PdfDictionary5 getDictionary()
    {
        return dictionary;
    }

    /**
     * 设置是否为内联对象
     */
    public void setInline(boolean value)
    {
        inline = value;
    }

    /**
     * 获取是否为内联对象
     */
    public boolean isInline()
    {
        return inline;
    }

    /**
     * 获取xobject 所在的页。
     * Gets xobject is on the page.
     */
    public PdfPageBase getPage()
    {
        return page;
    }

    public boolean getScaleToPoints()
    {
        return scaleToPoints;
    }

    public void setScaleToPoints(boolean value)
    {
        scaleToPoints = value;
    }

    /**
     * 设置一个值，该值指示变换组是否是透明的 
     */
    public void setTransparencyGroup(boolean value)
    {
        transparencyGroup = value;
    }
    
    /**
     * 获取一个值，该值指示转换组是否为透明组
     */
    public boolean getTransparencyGroup()
    {
        return transparencyGroup;
    }


    /**
     *  获取表单标识符
     * @return the form identifier
     */
    public String getName()
    {
        return name;
    }

    /**
     *  设置表单标识符
     */
    public void setName(String value)
    {
        name = value;
    }

    /**
     * 设置表单旋转角度
     */
    public void setRotationAngle(int value)
    {
    	rotationAngle = value;
    }
    
    /**
     *收集资源字典。
     * @param page Page.
     * @param formDict Form dictionary.
     */
    public static ResourceDictionary3 collectResources(PdfPageBase page, PdfDictionary5 formDict)
    {
        ResourceDictionary3 resources = new ResourceDictionary3();
        if (formDict != null && formDict.containsKey("Resources"))
        {
            // The Resources value may be inline or an indirect reference; a reference is resolved
            // once.
            PdfDictionary5 rdict = (formDict.get("Resources") instanceof PdfReference2) ?
            		(PdfDictionary5)TypeUtil.cast(TypeUtil.cast(formDict.get("Resources"), PdfReference2.class).getObject(), PdfDictionary5.class)
            		: (PdfDictionary5)TypeUtil.cast(formDict.get("Resources"), PdfDictionary5.class);

            try
            {
            	
                for (Object item : rdict.getItems())
                {
                	KeyValuePair entry = (KeyValuePair) item;
                    // Groups other than XObject and Font are kept whole, with one level of
                    // indirection resolved.
                    if (!"XObject".equals(((PdfName)(entry.getKey())).getValue()) && !"Font".equals(((PdfName)(entry.getKey())).getValue()))
                    {
                    	PdfObject3 dic = (PdfObject3) entry.getValue();
                    	PdfReference2 r = (PdfReference2)((dic instanceof PdfReference2) ? dic : null);
                        if (r != null)
                        {
                            dic = r.getObject();
                        }
                        resources.put(((PdfName)(entry.getKey())).getValue(), dic);
                    }
                    else
                    {
                    	// An XObject or Font group is itself a dictionary, inline or referenced,
                    	// whose entries are copied one by one.
                    	PdfObject3 resDic = (PdfObject3) entry.getValue();
                    	PdfDictionary5 subDict;
                    	if (resDic instanceof PdfReference2)
                        {
                            subDict = (PdfDictionary5)TypeUtil.cast(TypeUtil.cast(resDic, PdfReference2.class).getObject(), PdfDictionary5.class);
                        }
                        else
                        {
                            subDict = (PdfDictionary5)TypeUtil.cast(resDic, PdfDictionary5.class);
                        }
                        for (Object subItem : subDict.getItems())
                        {
                            KeyValuePair subEntry = (KeyValuePair) subItem;
                            PdfObject3 dic = (PdfObject3) subEntry.getValue();
                            // Each group entry is usually a reference to its stream or font
                            // dictionary, so it is resolved before storing.
                            PdfReference2 r = (PdfReference2)((dic instanceof PdfReference2) ? dic : null);
                            if (r != null)
                            {
                                dic = r.getObject();
                            }
                            // Without a page there is no document font cache, so font dictionaries
                            // are stored raw instead of as layouters.
                            if ("Font".equals(((PdfName)entry.getKey()).getValue()) && page != null)
                            {
                            	PdfTextLayouter font;
                                // The cache is keyed by the resolved font dictionary, so a font
                                // shared by several forms on the document gets one
                                // PdfTextLayouter, built on first use and reused afterwards.
                                if (page.getDocument().getFontCache().containsKey(dic))
                                {
                                    font = (PdfTextLayouter)TypeUtil.cast(page.getDocument().getFontCache().get(dic), PdfTextLayouter.class);
                                }
                                else
                                {
                                    font = new PdfTextLayouter(page, dic);
                                    page.getDocument().getFontCache().put(dic, font);
                                }
                                resources.put(((PdfName)subEntry.getKey()).getValue(), font);
                            }
                            else
                            {
                                resources.put(((PdfName)(subEntry.getKey())).getValue(), dic);
                            }
                        }
                    }
                }
            }
            catch (Exception ex)
            {
            }
        }
        // Never null, even when the input has no resources or the walk failed.
        return resources;
    }

    /**
     * The XObject's dictionary; the form and image paths also cast it to PdfStream to read the
     * content bytes.
     */
    private PdfDictionary5 dictionary;
    /**
     * Holds the Subtype name; it stays null when the dictionary has no Subtype, and the drawing
     * methods then take the image path or do nothing.
     */
    private String subtype;
    /**
     * Passed on to the nested PageContext by draw.
     */
    private  boolean inline;
    // The page's settings that a form's content is drawn with, and whether it drew text.
    private boolean printing;
    private boolean ignoreTransform;
    private boolean transparencyEnabled;
    private boolean textDrawn;

    /**
     * The dictionary must not be null, because readSubtype calls containsKey on it at once.
     */
    public XObjectRenderer(PdfDictionary5 xobjectDict, String name)
    {
        this.dictionary = xobjectDict;
        this.name = name;
        this.readSubtype();
    }

    /**
     * 将图像转换为位图.
     */
    
    public static Bitmap toBitmap(PageContext a, PdfCanvas2 pc, PdfDictionary5 dict)
    {
    	return renderImage(a,pc, dict, false, true);
    }
    /**
     * 渲染内联图像。
     */
    public static void drawImage(PdfContentRenderer pja, PdfDictionary5 dict)
    {
        PdfImage3 img = new PdfImage3(pja, dict);
        Image2 image = img.decodeAsImage();
        if (image != null)
        {
            pja.getDevice().applyFilter(image, img.isImageMask());
        }
    }

    /**
     * 将给定的图像xobject绘制在指定的画布上。
     */
    public static void paintImage(PageContext a, PdfCanvas2 pc, PdfDictionary5 dict)
    {
        PdfImage3 img = new PdfImage3(a, dict);
        Image2 image = img.decodeAsImage();
        if (image != null)
        {
            if (img.isImageMask())
            {
                // A 1x1 stencil mask acts as a solid fill, so its destination height is stretched
                // by 1/|d| when |d| is below 1; with d = -0.25 the height becomes 4.
                if(image.getWidth()==1 && image.getHeight()==1){
                    float f1 = 1.0F;
                    if (PdfMath.absFloat(pc.getTransform().getElements()[0]) < 1.0F) {
             		   f1 = PdfMath.absFloat(pc.getTransform().getElements()[0]);
                    }
                    float f2 = 1.0F;
                    if (PdfMath.absFloat(pc.getTransform().getElements()[3]) < 1.0F) {
             		   f2 = 1.0F/PdfMath.absFloat(pc.getTransform().getElements()[3]);
             	   }
                     
                    	PatternRef ref = new PatternRef();
                        try{
		                    ref.setWrapMode(3);
		                    // The whole 1x1 source is painted over the computed destination.
		                    pc.drawImage(image, new Rectangle3(0, 0, (int)f1, (int)f2), 0f, 0f, image.getWidth(), image.getHeight(), 2, ref);
                        } finally {
                        	if(ref!=null)
                        		ref.dispose();
                        }           
                    
                }else{
               	   PatternRef ref = new PatternRef();
                   try{
                   	ref.setWrapMode(3);
                   	pc.drawImage(image, new Rectangle3(0, 0, 1, 1), 0f, 0f, image.getWidth(), image.getHeight(), 2, ref);
                   } finally {
                   	if(ref!=null)
                   		ref.dispose();
                   }
                }
            }
            else
            {
               	
           	   // Each side is widened to at least one device unit on shrinking transforms: with a
           	   // = 0.5, b = 0, hypot is 0.5, f1 becomes 2, and 2 units at scale 0.5 span one
           	   // device unit. Larger scales or a zero a keep 1.
           	   float f1 = 1.0F;
           	   if ((float) Math.hypot(pc.getTransform().getElements()[0], pc.getTransform().getElements()[1]) < 1.0F && pc.getTransform().getElements()[0] != 0) {
           		   f1 = 1.0F/(float) Math.hypot(pc.getTransform().getElements()[0], pc.getTransform().getElements()[1]);
           	   }
           	   float f2 = 1.0F;
           	   // Same rule for the height, from the second column c and d, skipped when d is zero.
           	   if ((float) Math.hypot(pc.getTransform().getElements()[2], pc.getTransform().getElements()[3]) < 1.0F  && pc.getTransform().getElements()[3] != 0) {
           		   f2 = 1.0F/(float) Math.hypot(pc.getTransform().getElements()[2], pc.getTransform().getElements()[3]);
           	   }            	   
           	   // The PatternRef is disposed in the finally block whether drawImage succeeds or
           	   // throws.
           	   PatternRef ref = new PatternRef();
               try{      
               	// 临时切换插值模式绘制，绘制后恢复
               	int clipF = pc.getInterpolationMode();
           		pc.setInterpolationMode(7);
                   ref.setWrapMode(3);
               	pc.drawImage(image,new Rectangle3(0,0,(int)f1, (int)f2), 0f, 0f, image.getWidth(), image.getHeight(), 2, ref);
               	pc.setInterpolationMode(clipF);	
               } finally {
               	if(ref!=null)
               		ref.dispose();
               }
            }
        }
    }

    /**
     * 加载内联图像信息。
     */
    public static InlineImageInfo loadImageInfo(PdfContentRenderer pja, PdfDictionary5 dict, InlineImageInfo imgInfo)
    {
        PdfImage3 img = null;
        Image2 image;
        boolean isImageMask = false;
        if (imgInfo != null)
        {
            image = (Image2)TypeUtil.cast(imgInfo.getImage(), Image2.class);
            isImageMask = imgInfo.isImageMask();
        }
        else
        {
            img = new PdfImage3(pja, dict);
            image = img.decodeAsImage();
            isImageMask = img.isImageMask();
        }
        if (image != null)
        {
            pja.getDevice().applyFilter(image, isImageMask);

            // img is null exactly when cached info was used, so only a fresh decode produces info
            // to cache.
            if (img != null && imgInfo == null)
            {
                InlineImageInfo imgInfoIn = new InlineImageInfo();
                imgInfoIn.setImage(image);
                imgInfoIn.setImageMask(img.isImageMask());
                return imgInfoIn;
            }
        }
        return null;
    }

    /**
     * Applies the image's Mask entry and returns a new image; the input bitmap is disposed on
     * every path. A stream mask is decoded as a soft mask and applied as a stencil, and an array
     * is used as a color-key range. Any other value, or a mask that fails to decode, gives null,
     * and the caller then draws nothing.
     */
    private Image2 applyMask(Image2 bitmap3, PdfObject3 maskObj, RenderContext3 rc)
    {
    	PdfObject3 temp = maskObj;
        if(temp instanceof PdfReference2){
        	temp = TypeUtil.cast(temp, PdfReference2.class).getObject();
        }
        if (temp instanceof PdfStream)
        {
            PdfStream maskStream = TypeUtil.cast(temp, PdfStream.class);
            PdfImage3 img = new PdfImage3(rc, maskStream);
            img.setSoftMask(true);
            Image2 mask = img.decodeAsImage();
            if (mask != null)
            {
                Image2 result;
                // When sizes differ, the image is redrawn at the mask's size first: a 200x100
                // image with a 400x200 mask gets factors 2 and 2 and fills a 400x200 bitmap.
                if (mask.getWidth() != bitmap3.getWidth() || mask.getHeight() != bitmap3.getHeight())
                {
                    // 图形的大小不匹配，需要调整比例
                    PdfBitmap4 resized = new PdfBitmap4(mask.getWidth(), mask.getHeight());
                    PdfCanvas2 can = PdfCanvas2.of(resized);
                    try{
	                    can.setPageUnit(2);
	                    float scaleFactorX = mask.getWidth() / (float)bitmap3.getWidth();
	                    float scaleFactorY = mask.getHeight() / (float)bitmap3.getHeight();
	                    can.scaleTransform(scaleFactorX, scaleFactorY);
	                    can.drawImage(bitmap3, 0, 0, bitmap3.getWidth(), bitmap3.getHeight());
                    } finally {
                    	if(can!=null)
                    		can.dispose();
                    }
                    // The temporary resized bitmap is disposed once the stencil result exists.
                    result = ConformanceChecks.applyStencilMask((PdfBitmap4)TypeUtil.cast(resized, PdfBitmap4.class), (PdfBitmap4)TypeUtil.cast(mask, PdfBitmap4.class));
                    resized.dispose();
                }
                else
                {
                    result = ConformanceChecks.applyStencilMask((PdfBitmap4)TypeUtil.cast(bitmap3, PdfBitmap4.class), (PdfBitmap4)TypeUtil.cast(mask, PdfBitmap4.class));
                }
                mask.dispose();
                bitmap3.dispose();
                return result;
            }
        }
        else if (temp instanceof PdfArray2)
        {
        	// A color-key array lists component ranges; the bitmap is cast to PdfBitmap4 for the
        	// helper.
        	Image2 ret = ConformanceChecks.applyColorKeyMask((PdfBitmap4)TypeUtil.cast(bitmap3, PdfBitmap4.class), (PdfArray2)TypeUtil.cast(temp, PdfArray2.class));
            bitmap3.dispose();
        	return ret;
        }
        bitmap3.dispose();
        return null;
    }
    /**
     * Paints an inline image met while a pattern cell is drawn, as an image mask is painted, and
     * gives the pattern's result: the one the cell has, or a new one for the cell's operators.
     */
    public static PatternResult drawInlineImagePattern(PageContext a, PdfCanvas2 pc, PdfDictionary5 dict, PatternResult result)
    {
        // The decoded image info is discarded, because drawImageMask is called with null and so
        // decodes anew each time.
        drawImageMask(a, pc, dict, null);
        if (result == null)
        {
            result = new PatternResult();
        }
        return result;
    }

    /** A copy of the mask with its levels inverted, as a Decode array of [1 0] reads it. */
    private static PdfBitmap4 invertMask(PdfBitmap4 mask)
    {
        PdfBitmap4 inverted = new PdfBitmap4(mask);
        for (int y = 0; y < inverted.getHeight(); y++)
        {
            for (int x = 0; x < inverted.getWidth(); x++)
            {
                // The alpha byte is kept and the three color bytes are complemented: 0xFF202020
                // becomes 0xFFDFDFDF.
                int argb = inverted.getPixel(x, y).toArgb();
                inverted.setPixel(x, y, PdfColor.fromArgbInt((argb & 0xFF000000) | (~argb & 0x00FFFFFF)));
            }
        }
        return inverted;
    }

    /**
     *绘制图像掩码图像。
     */
    public static InlineImageInfo drawImageMask(PageContext a, PdfCanvas2 pc, PdfDictionary5 dict, InlineImageInfo imgInfo)
    {
        PdfImage3 img = null;
        Image2 image;
        boolean isImageMask = false;
        if (imgInfo != null)
        {
            image = (Image2)TypeUtil.cast(imgInfo.getImage(), Image2.class);
            isImageMask = imgInfo.isImageMask();
        }
        else
        {            
        	// Removes ImageMask from the caller's dictionary before decoding, so later users of
        	// the same dictionary no longer see that key; the mask flag then comes from the
        	// decoder.
        	dict.removeKey("ImageMask");
            img = new PdfImage3(a, dict);
            image = img.decodeAsImage();
            isImageMask = img.isImageMask();
        }
        if (image != null)
        {
            if(isImageMask){
            	PatternRef ref = new PatternRef();
                try{
		            ref.setWrapMode(3);
		            pc.drawImage(image, new Rectangle3(0, 0, 1, 1), 0f, 0f, image.getWidth(), image.getHeight(), 2, ref);
                } finally {
                	if(ref!=null)
                		ref.dispose();
                } 
            }
            else{
            	 pc.drawImage(image, new PdfRectangle2(0, 0, 1.0f, 1.0f));
            }

            if (img != null && imgInfo == null)
            {
                InlineImageInfo imgInfoIn = new InlineImageInfo();
                imgInfoIn.setImage(image);
                imgInfoIn.setImageMask(img.isImageMask());
                // When the dictionary holds a number under the looked-up key, its integer value is
                // stored in the returned info.
                if (dict.get(FRect.decode(""))  instanceof PdfNumber2){
                	imgInfoIn.setValue(TypeUtil.cast(dict.get(Messages2.decode("")), PdfNumber2.class).intValue());
                }
                return imgInfoIn;
            }
        }
        return null;
    }

    /**
     * 初始化Xobject的子类型
     */
    /** Reads the kind of the object again from its dictionary. */
    public void load()
    {
        this.readSubtype();
    }

    /**
     * Throws when Subtype is present but is not a name, because the cast result is dereferenced.
     */
    private void readSubtype()
    {
        if (dictionary.containsKey("Subtype"))
        {
            this.subtype = (TypeUtil.cast(dictionary.get("Subtype"), PdfName.class)).getValue();
        }
    }

    /**
     * 替换页面资源中已存在的同名XObject。
     */
    public static void registerXObject(PdfDictionary5 pageDict, String key, PdfObject3 obj)
    {
       	ResourceDictionary3 xobjColl = new ResourceDictionary3();
        if (pageDict != null && pageDict.containsKey("Resources"))
        {
        	PdfDictionary5 rdict = (pageDict.get("Resources") instanceof PdfReference2) ?
            		(PdfDictionary5)TypeUtil.cast(TypeUtil.cast(pageDict.get("Resources"), PdfReference2.class).getObject(), PdfDictionary5.class)
            		: (PdfDictionary5)TypeUtil.cast(pageDict.get("Resources"), PdfDictionary5.class);
            // Every XObject group found in Resources is checked, whether it is stored inline or by
            // reference.
            for (Object item : rdict.getItems())
            {
                KeyValuePair entry = (KeyValuePair) item;
                if (("XObject").equals(((PdfName)(entry.getKey())).getValue()))
                {
                    PdfDictionary5 subDict;
                    PdfObject3 resDic = (PdfObject3)entry.getValue();
                    if (resDic instanceof PdfReference2)
                    {
                        subDict = (PdfDictionary5)TypeUtil.cast(TypeUtil.cast(resDic, PdfReference2.class).getObject(), PdfDictionary5.class);
                    }
                    else
                    {
                        subDict = (PdfDictionary5)TypeUtil.cast(resDic, PdfDictionary5.class);
                    }
                    if (subDict != null && subDict.containsKey(key))
                    {
                        // The old entry is removed before the new one is added under a fresh
                        // PdfName, and markModified flags the dictionary as changed.
                        subDict.remove(new PdfName(key));
                        subDict.getItems().addItem(new PdfName(key), obj);
                        subDict.markModified();
                    }
                }
            }
        }
    }
    /**
     * Decodes the image with the decoder's enabled flag set to flag and converts it to an Android
     * Bitmap; returns null when decoding yields nothing.
     */
    public static Bitmap renderImage(PageContext a, PdfCanvas2 pc,PdfDictionary5 dict, boolean accordance, boolean flag){
    	PdfImage3 img = new PdfImage3(a, dict);
    	img.enabled = flag;
        Image2 image = img.decodeAsImage();
        Bitmap bitmap = null;
        if (image != null)
        {
        	bitmap = BitmapConverter.toBitmap(image);
        }
    	return bitmap;
    }

    /**
     * Applies a soft mask and returns a new image; the input bitmap is disposed on every path, and
     * null is returned when there is no mask stream or the mask fails to decode. The mask stream
     * is taken from this object's own SMask entry, stored inline or through one reference.
     */
    private Image2 applySoftMask(Image2 bitmap, PdfObject3 smaskObj, RenderContext3 rc) {
    	PdfStream maskStream = TypeUtil.cast(dictionary.get("SMask"), PdfStream.class);
    	if (maskStream == null && dictionary.get("SMask") instanceof PdfReference2) {
    		maskStream = TypeUtil.cast(TypeUtil.cast(dictionary.get("SMask"), PdfReference2.class).getObject(), PdfStream.class);
    	}
    	Image2 result;
    	if(maskStream!=null) {
    		// With a Matte array, the image is combined with the mask by applyMatteMask. Which
    		// decoder produces the mask depends on the filter chain and on whether the mask's size
    		// equals the image's.
    		byte[] matte = ConformanceChecks.readMatte(maskStream.get("Matte"));
    		PdfImage3 img = new PdfImage3(rc, maskStream);
    		if(matte!=null) {
    			String[] filters = img.getFilterChain();
    			if (filters.length == 1 && filters[0].contains("")) {
    				if (bitmap.getWidth() == img.getWidth() && bitmap.getHeight() == img.getHeight()) {
						result = ConformanceChecks.applyMatteMask((PdfBitmap4)TypeUtil.cast(bitmap, PdfBitmap4.class), img.decodeToGrayBitmap(img.openStream(), true), matte);
					} else {
						// The mask is decoded through its color space at the image's size, so the
						// matte step gets two bitmaps of equal size.
						result = ConformanceChecks.applyMatteMask((PdfBitmap4)TypeUtil.cast(bitmap, PdfBitmap4.class), img.decodeWithColorSpace(img.resolveNamedColorSpace(img.getColorSpaceName()), img.openStream(), bitmap.getWidth(), bitmap.getHeight(), true), matte);
					}	
				} else {
					result = ConformanceChecks.applyMatteMask((PdfBitmap4)TypeUtil.cast(bitmap, PdfBitmap4.class), img.decodeToBitmap(img.openStream(), true), matte);
				}
    		}
    		else {
	    		Image2 mask = img.decodeAsImage();
	    		// Decode may be inline or a reference. A first element of 1, as in [1 0], inverts
	    		// the mask levels; [0 1] leaves them. JBIG2 masks are never inverted here.
	    		if(maskStream.containsKey("Decode")) {
	    			PdfArray2 decodeArr = TypeUtil.cast(maskStream.get("Decode"), PdfArray2.class);
	    			if(decodeArr==null) {
	    				decodeArr = TypeUtil.cast(TypeUtil.cast(maskStream.get("Decode"), PdfReference2.class).getObject(), PdfArray2.class);
	    			}
	    			if (decodeArr != null && decodeArr.size() > 0 && TypeUtil.cast(decodeArr.getItem(0), PdfNumber2.class).intValue() == 1 && !("JBIG2Decode").equals(img.getFilterName()))
	    			{
	    				mask = invertMask((PdfBitmap4)TypeUtil.cast(mask, PdfBitmap4.class));
	    			}
	    		}
	    		if(mask!=null) {
		    		// Equal sizes let the soft mask be applied straight to the image.
		    		if (mask.getWidth() == bitmap.getWidth() && mask.getHeight() == bitmap.getHeight()) {
		    			result = ConformanceChecks.applySoftMask((PdfBitmap4)TypeUtil.cast(bitmap, PdfBitmap4.class), (PdfBitmap4)TypeUtil.cast(mask, PdfBitmap4.class));
		    		}
		    		else {
		    			// 图像大小不匹配时先缩放
		    	    	float widthFactor = (float)mask.getWidth()/bitmap.getWidth();
		    	    	// A 300x150 image with a 600x300 mask gives factors 2.0 and 2.0, so the
		    	    	// image is redrawn to fill the mask-sized bitmap before masking.
		    	    	float heightFactor = (float)mask.getHeight()/bitmap.getHeight();
		    	    	PdfBitmap4 resized = new PdfBitmap4(mask.getWidth(), mask.getHeight());
		    	    	PdfCanvas2 can = PdfCanvas2.of(resized);
		    	    	try{
		    		    	can.setPageUnit(2);
		    		    	PatternRef ref = new PatternRef();
		    		    	try{
		    			    	ref.setWrapMode(3);
		    			    	can.scaleTransform(widthFactor, heightFactor);
		    			    	can.drawImage(bitmap, new Rectangle3(0, 0, bitmap.getWidth(), bitmap.getHeight()), 0, 0, bitmap.getWidth(), bitmap.getHeight(), 2, ref);
							} finally
		    		    	{
			    		    	if(ref!=null)
			    		    		ref.dispose();
							}
		    	    	} finally {
		    	    		if(can!=null)
		    	    			can.dispose();
		    	    	}
		    	    	// The resized copy is disposed once the masked result exists; the mask is
		    	    	// disposed after either branch.
		    	    	PdfBitmap4 scaled = ConformanceChecks.applySoftMask((PdfBitmap4)TypeUtil.cast(resized, PdfBitmap4.class), (PdfBitmap4)TypeUtil.cast(mask, PdfBitmap4.class));
		    	    	resized.dispose();
		    	    	result = scaled;
		    		}
		    		mask.dispose();
	    		}
	    		else {
	    			result = null;
	    		}
    		}
		}
    	else {
    		result = null;
    	}
    	bitmap.dispose();
    	return result;
	}

	/**
     * 绘制xobject内容的方法。
     */
	public void draw(PdfCanvas2 pc, ResourceDictionary3 resources, PageContext page) {
		if ("Form".equals(this.getSubtype()) || "Widget".equals(this.getSubtype())) {
			PdfDictionary5 dict = TypeUtil.cast(dictionary, PdfDictionary5.class);
			PdfArray2 matrix = TypeUtil.cast(dict.get("Matrix"), PdfArray2.class);
			
			// The Group entry, inline or referenced, can set transparencyGroup and isolated on
			// this instance before they are handed to the nested renderer.
			if (dict.containsKey("Group"))
			{
				PdfDictionary5 groupDict;
				PdfObject3 group = (PdfObject3)((dict.get("Group") instanceof PdfReference2) ? dict.get("Group") : null);
				if (group != null)
				{
					group = ((PdfReference2)group).getObject();
					groupDict = (PdfDictionary5)TypeUtil.cast(group, PdfDictionary5.class);
				}
				else
				{
					groupDict = (PdfDictionary5)TypeUtil.cast(dict.get("Group"), PdfDictionary5.class);
				}
				if (groupDict != null && groupDict.containsKey(""))
				{
					if (groupDict.get("").toString().contains("Transparency"))
					{
						this.transparencyGroup = true;
					}
				}
				if (groupDict != null && groupDict.containsKey(""))
				{
					PdfBoolean iso = (PdfBoolean)TypeUtil.cast(groupDict.get(""), PdfBoolean.class);
					if (iso != null)
					{
						this.setIsolated(iso.getValue());
					}
				}
			}
			PdfArray2 bBox = TypeUtil.cast(dict.get("BBox"), PdfArray2.class);
			if (matrix != null && matrix.size() == 6)
			{
				Matrix5 startMat = new Matrix5();
				float dis =  TypeUtil.cast(matrix.getItem(5), PdfNumber2.class).floatValue();
				if(pc.getTransform().getElements()[0]>0&&pc.getTransform().getElements()[3]>0) PdfMath.absFloat(dis);
				
				// The page must be set here, since its rotation index times 90 gives the rotation
				// in degrees, compared with rotationAngle.
				int angle = this.getPage().getRotation().getValue() * 90;
				int distE = angle - rotationAngle;
				// Negating b, c and f equals conjugating the form matrix by a vertical flip:
				// Matrix [0 1 -1 0 10 20] becomes (0, -1, 1, 0, 10, -20).
				startMat = new Matrix5(TypeUtil.cast(matrix.getItem(0), PdfNumber2.class).floatValue(), -TypeUtil.cast(matrix.getItem(1), PdfNumber2.class).floatValue(),
						-TypeUtil.cast(matrix.getItem(2), PdfNumber2.class).floatValue(), TypeUtil.cast(matrix.getItem(3), PdfNumber2.class).floatValue(),
						TypeUtil.cast(matrix.getItem(4), PdfNumber2.class).floatValue(), -TypeUtil.cast(matrix.getItem(5), PdfNumber2.class).floatValue());

				pc.multiplyTransform(startMat);
				// 调整矩阵为表单
				if (("Form").equals(this.getSubtype()) || "Widget".equals(this.getSubtype()))
				{
					float hTran = TypeUtil.cast(matrix.getItem(1), PdfNumber2.class).floatValue();
					float rotation = TypeUtil.cast(matrix.getItem(2), PdfNumber2.class).floatValue();
					// A product of b and c below zero marks a quarter turn, as in [0 1 -1 0 ...]
					// where 1 * -1 = -1.
					float multi = rotation * hTran;
					if (multi < 0)
					{
						// On a page turned 90 degrees with rotationAngle 0, the form is shifted by
						// its BBox height: BBox [0 0 100 50] translates by (0, 50).
						if(angle == 90 && distE == 90 && bBox instanceof PdfArray2){
							float height = TypeUtil.cast(bBox.getItem(3), PdfNumber2.class).floatValue() 
									- TypeUtil.cast(bBox.getItem(1), PdfNumber2.class).floatValue();
							pc.translateTransform(0, Math.abs(height));
						}
					}
				}
            }
			// Resources are merged in both directions, so the caller's collection also gains this
			// form's entries for later drawing.
			ResourceDictionary3 subRes = XObjectRenderer.collectResources(this.getPage(), dictionary);
			resources.merge(subRes);
            subRes.merge(resources);        
            PdfStream contentObject = null;           
            contentObject = TypeUtil.cast(dictionary, PdfStream.class);
            // When the dictionary is not itself a stream, a name entry can point to another of its
            // own entries holding the stream. That stream's Resources are merged in, and the
            // naming entry is removed once read.
            if (contentObject == null)
            {
            	if (dictionary.containsKey(""))
            	{
            		String key = (TypeUtil.cast(dictionary.get(""), PdfName.class)).getValue();
            		PdfObject3 rdict = dictionary.get(key);

            		if (rdict != null)
            		{
            			PdfObject3 dictObj = rdict instanceof PdfReference2? TypeUtil.cast(rdict, PdfReference2.class).getObject():rdict;
            			if (dictObj instanceof PdfStream)
            			{
            				contentObject = TypeUtil.cast((TypeUtil.cast(dictionary.get(key), PdfReference2.class)).getObject(), PdfStream.class);
            			}
            			if (contentObject != null && contentObject.containsKey("Resources"))
            			{
            				ResourceDictionary3 rest = XObjectRenderer.collectResources(this.getPage(), contentObject);
            				subRes.merge(rest);
            			}
            		}
            		dictionary.removeKey("");
            	}
            	// With no stream found, nothing is drawn and the page context is left untouched.
            	if (contentObject == null)
            	{
            		return;
            	}
            }            
            
            contentObject.applyFilters();
            PdfContentParser parser = new PdfContentParser(contentObject.getBuffer().toArray());
            ResourceDictionary3 pageResources = XObjectRenderer.collectResources(this.getPage(), dictionary);
			PageContext formRenderer = new PageContext(parser.parse(), subRes, pc, page.page, false,  pageResources );
			page.setInsideForm(true);
			// The page's current transform is saved as its ctm before the nested renderer starts,
			// and the form's base matrix is the canvas transform that already includes the form
			// matrix.
			page.ctm = page.getCanvas().getTransform().copy();
			formRenderer.setBaseMatrix(pc.getTransform().copy());
			formRenderer.setParentContext(page);
			formRenderer.setTransparencyGroup(this.transparencyGroup);
			formRenderer.setIsolated(this.isolated);
			// Combines page opacity with fill alpha scaled from 0..255; a fill alpha of 255 leaves
			// the page opacity unchanged.
			formRenderer.setOpacity((page.getOpacity() * page.getFillAlpha()) / 255);
			PdfNumber2 type = TypeUtil.cast(dict.get("FormType"), PdfNumber2.class);
			// FormType 1 marks the nested renderer as inside a form; other values or a missing
			// entry leave the default.
			if (type != null && type.intValue() == 1)
			{
				formRenderer.setInsideForm(true);
			}
			formRenderer.setNested(true);
			formRenderer.setInline(this.inline);
			formRenderer.setClipBounds(page.getClipBounds());
			formRenderer.setPrintMode(this.printing);
			formRenderer.setIgnoreTransform(this.ignoreTransform);
			formRenderer.setTransparencyEnabled(this.transparencyEnabled);
			
        	if (bBox != null && bBox.size() == 4)
        	{
	            float x1 = TypeUtil.cast(bBox.getItem(0), PdfNumber2.class).floatValue();
	            float y1 = TypeUtil.cast(bBox.getItem(1), PdfNumber2.class).floatValue();
	            float x2 = TypeUtil.cast(bBox.getItem(2), PdfNumber2.class).floatValue();
	            float y2 = TypeUtil.cast(bBox.getItem(3), PdfNumber2.class).floatValue();
	            
			// The BBox clip is applied when the dictionary has more than four entries or the
			// subtype is not Form; a Form dictionary holding only Type, Subtype, BBox and Length
			// is not clipped.
			if (dict.getItems().size() > 4 || (dict.containsKey("Subtype") && dict.get("Subtype")instanceof PdfName && !TypeUtil.cast(dict.get("Subtype"), PdfName.class).getValue() .equals("Form")))
			{
				formRenderer.clipRectangle(x1, y1, x2, y2);
			}
        	}
			// A copy is given, so graphics-state changes inside the form do not leak back into the
			// page's state.
			formRenderer.setGraphicsState(page.getGraphicsState().copy());
			formRenderer.setFillColor(page.getFillColor());
			formRenderer.setFontSize(page.getFontSize());
			formRenderer.setFontName(page.getFontName());
			formRenderer.render(false);
			// These results are only valid after render returns, and they are read before the
			// nested renderer is disposed.
			this.hasTransparency = formRenderer.isTransparencyEnabled();
			this.textDrawn = formRenderer.isTextDrawn();
			formRenderer.dispose();
		}
		else if (this.getSubtype() != null && !"".equals(this.getSubtype()))
		{
			PdfImage3 img = new PdfImage3(page, dictionary);
			Image2 image = img.decodeAsImage();
			// Mask and SMask are applied in that order, each on the previous result; either may
			// return null, which skips drawing.
			if (dictionary.containsKey("Mask") && image != null)
			{
				image = applyMask(image, dictionary.get("Mask"), page);
			}
			if (dictionary.containsKey("SMask") && image != null)
			{
				image = applySoftMask(image, dictionary.get("SMask"), page);
			}
			// The fill alpha, 0..255, becomes an opacity: 128 gives about 0.502, and only values
			// other than 1 change the image.
			int randomNumber = page.getFillColor().getAlpha();
			float opa = ((float)(randomNumber & 0xFF)) / 255;
			if (opa != 1)
			{
				image = ConformanceChecks.applyOpacity(TypeUtil.cast(image, PdfBitmap4.class), opa);
			}
        	if (image != null)
        	{
				// Moves the unit square by one unit before drawing, along y normally and along x
				// when the page context reports rotated text.
				if (!page.isRotatedText())
				{			
					pc.translateTransform(0, -1);
				}
				else {
					pc.translateTransform(-1, 0);
				}

				// Image masks are drawn tiled over the unit square, and any drawing exception is
				// swallowed so the page keeps rendering.
				if (img.isImageMask()) {        				
					PatternRef ref = new PatternRef();
					try{
						ref.setWrapMode(3);
						try{
							int clipF = pc.getInterpolationMode();
							pc.setInterpolationMode(7);
							pc.drawImage(image, new Rectangle3(0, 0, 1, 1), 0f, 0f, img.getWidth(), img.getHeight(), 2, ref);
							pc.setInterpolationMode(clipF);	
						}catch(Exception e){

						}
					} finally {
						if(ref!=null)
							ref.dispose();
					}
				}
				else
					if (getScaleToPoints())
					{
						PdfUnitConvertor unit = new PdfUnitConvertor();
						pc.drawImage(image, new PdfRectangle2(0, 0, unit.fromBaseUnits(image.getWidth(), PdfGraphicsUnit.Point), unit.fromBaseUnits(image.getHeight(), PdfGraphicsUnit.Point)));
					}
					else
					{
						PatternRef ref = new PatternRef();
						ref.setWrapMode(3);
						try{
							// 内存不足时缩小大图
							if (Runtime.getRuntime().maxMemory() < image.getWidth() * image.getHeight() * 12 && (image.getWidth() > 3000 || image.getHeight() > 3000)) {
								int scale = Math.max(image.getWidth() / 3000, image.getHeight() / 3000);
								image = image.downscale(scale);
							}
							int clipF = pc.getInterpolationMode();
							pc.setInterpolationMode(7);
							pc.drawImage(image,new Rectangle3(0,0,1,1), 0, 0, image.getWidth(), image.getHeight(), 2, ref);
							pc.setInterpolationMode(clipF);	
						}catch(Exception e){
							System.out.println(Messages2.decode("")+e.getMessage()+"\r\n"+e.getStackTrace());
						}
					}

				if (img.getBytesPerPixel(image.getPixelFormat()) * (image.getWidth() * image.getHeight()) > 5.24288E07)
				{
				}        							
				// The decoded image belongs to this method and is disposed after drawing.
				image.dispose();
        	}
				
		}		
	}   

	/**
	 * 绘制表单内容。
	 */
	public void drawForm(PdfCanvas2 pc, ResourceDictionary3 resources, AnnotationWidgetHelper widget)
	{
		ResourceDictionary3 resources2 = XObjectRenderer.collectResources(this.getPage(), dictionary);
		PdfStream contentStream = TypeUtil.cast(dictionary, PdfStream.class);
		contentStream.applyFilters();

		PdfContentParser parser = new PdfContentParser(contentStream.getBuffer().toArray());
		PageContext formRenderer = new PageContext(parser.parse(), resources2, pc, widget, false);
		formRenderer.setScaleToPoints(true);
		formRenderer.render(false);
	}

	/**
	 * 获取表单变换矩阵。 
	 */
	public AffineMatrix7 getMatrix() {
		PdfArray2 matrix =  TypeUtil.cast(dictionary.get("Matrix"), PdfArray2.class);
		AffineMatrix7 matrixVar = null;
		if (matrix != null && matrix.size() == 6)
		{
			double[] ds = new double[6];
	        ds[0] =  TypeUtil.cast(matrix.getItem(0), PdfNumber2.class).floatValue();
	        ds[1] =  TypeUtil.cast(matrix.getItem(1), PdfNumber2.class).floatValue();
	        ds[2] =  TypeUtil.cast(matrix.getItem(2), PdfNumber2.class).floatValue();
	        ds[3] =  TypeUtil.cast(matrix.getItem(3), PdfNumber2.class).floatValue();
	        ds[4] =  TypeUtil.cast(matrix.getItem(4), PdfNumber2.class).floatValue();
	        ds[5] =  TypeUtil.cast(matrix.getItem(5), PdfNumber2.class).floatValue();
	        matrixVar = new AffineMatrix7(ds);
		}
		return matrixVar;
	}
	/**
	  *  获取一个值，该值指示是否存在透明度。 
	 * @return  <c>true</c>
	 */
	public void setPrinting(boolean value) {
		// Read only by draw's form path, which copies it into the nested renderer.
		this.printing = value;
	}

	public void setIgnoreTransform(boolean value) {
		this.ignoreTransform = value;
	}

	public void setTransparencyEnabled(boolean value) {
		this.transparencyEnabled = value;
	}

	/**
	 * Set by draw's form path from the nested renderer; before any form has been drawn it is
	 * false.
	 */
	public boolean isTextDrawn() {
		return this.textDrawn;
	}

	public boolean getHasTransparency() {
		return hasTransparency;
	}
	/**
	 * 设置一个值，该值指示是否存在透明度。 
	 */
	public void setHasTransparency(boolean value)
	{
		hasTransparency = value;
	}
    /**
     * 获取xobject字典中指定键的值
	 */
	public PdfObject3 getEntry(String key) {
		PdfObject3 result = null;
        if (dictionary != null && dictionary.containsKey(key))
        {
            result = dictionary.get(key);
        }
        return result;
	}
    /**
     * 简析图像的xobject的方法。
     */
	public PdfImageInfo[] extractImages(PdfCanvas2 pc, ResourceDictionary3 resources, PageContext page)
	{
		return this.getImageInfos(pc, resources, page, false, true);
	}
	
    /**
     * 简析图像的xobject的方法。 
     */
	public PdfImageInfo[] getImageInfos(PdfCanvas2 pc, ResourceDictionary3 resources, PageContext page, boolean drawing, boolean enabled) {
		PdfImageInfo imgInfo = null;
		List<PdfImageInfo> imgT = null;
		List<PdfImageInfo> images = new List<PdfImageInfo>();

        // 递归检查所有子表单。
		if (("Form").equals(this.getSubtype()))
		{
			ResourceDictionary3 subRes = XObjectRenderer.collectResources(this.getPage(), dictionary);
			resources.merge(subRes);
            subRes.merge(resources);        
            PdfStream contentStream;
            contentStream = TypeUtil.cast(dictionary, PdfStream.class);
            
            contentStream.applyFilters();
            PdfContentParser parser = new PdfContentParser(contentStream.getBuffer().toArray());
			List<PdfImageInfo>[] arr = new List[]{new List<PdfImageInfo>()} ;
			images = new PageContext(parser.parse(), subRes, pc, page.page, false ).extractImages(false, enabled, arr, true);
			imgT = arr[0];
		}
		else
		{						
			PdfImage3 img = new PdfImage3(page, dictionary);
			img.enabled = enabled;
			Image2 image = img.decodeAsImage();
			if (dictionary.containsKey("Mask") && image != null)
			{
				image = applyMask(image, dictionary.get("Mask"), page);
			}
			if (dictionary.containsKey("SMask") && image != null)
			{
				image = applySoftMask(image, dictionary.get("SMask"), page);
			}
			if (image != null)
			{
				imgInfo = new PdfImageInfo();
				imgInfo.setImage(BitmapConverter.toBitmap(image));
				images.add(imgInfo);
			}
		}
		return images != null && images.size() > 0 ? (PdfImageInfo[])images.toArray(new PdfImageInfo[0]) : null;
	}

	/**
	 * 获取xobject子类型。
	 */
	public String getSubtype() {
		return subtype;
	}

	/**
	 * 设置xobject的子类型。 
	 */
	public void setSubtype(String value) {
		this.subtype = value;		
	}

	/**
	 * 获取xobject内容流所绘制的命令。 
	 */
	public ItemList5 buildContentStream(ResourceDictionary3 pageResources) {
        if ("Form".equals(this.getSubtype()) || "Widget".equals(this.getSubtype()))
        {      
            PdfStream stream = TypeUtil.cast(dictionary, PdfStream.class);
            stream.applyFilters();
            PdfContentParser parser = new PdfContentParser(stream.getBuffer().toArray());
            ItemList5 commands = parser.parse();
            return commands;
        }
        else
        {
            return null;
        }
	}
	/**
	 * 获取xobject内容流所绘制的命令。 
	 */
	public ItemList5 buildContentStreamWithStack(ResourceDictionary3 resources, Stack<GraphicsState4> savedGS) {
        if ("Form".equals(this.getSubtype()) || "Widget".equals(this.getSubtype()))
        {      
            PdfStream stream = TypeUtil.cast(dictionary, PdfStream.class);
            stream.applyFilters();
            PdfContentParser parser = new PdfContentParser(stream.getBuffer().toArray());
            ItemList5 commands = parser.parse();
            return commands;
        }
        else
        {
            return null;
        }
	} 

	/**
	 * 将xobject绘制到指定的渲染器。
	 */
	public void renderTo(ResourceDictionary3 resources, PdfContentRenderer renderer) {
		PdfDictionary5 dict = TypeUtil.cast(dictionary, PdfDictionary5.class);
		StateOperation groupState;
		if (dict.containsKey("Group"))
		{
			PdfDictionary5 groupDict;
			if (dict.get("Group") instanceof PdfReference2)
			{
				groupDict = TypeUtil.cast(TypeUtil.cast(dict.get("Group"), PdfReference2.class).getObject(), PdfDictionary5.class);
			}
			else
			{
				groupDict = TypeUtil.cast(dict.get("Group"), PdfDictionary5.class);
			}
			TransparencyGroup group = new TransparencyGroup(groupDict);
			// The group's isolated and knockout flags configure the state sent to the device.
			groupState = new ParserOptions(renderer.getDevice().getGraphics(), group.isIsolated(), group.isKnockout(), null);
			if (groupDict != null && groupDict.containsKey("") && groupDict.get("").toString().contains("Transparency"))
			{
				this.transparencyGroup = true;
			}
			if (groupDict != null && groupDict.containsKey(""))
			{
				PdfBoolean iso = TypeUtil.cast(groupDict.get(""), PdfBoolean.class);
				if (iso != null)
				{
					this.setIsolated(iso.getValue());
				}
			}
		}
		else
		{
			groupState = null;
		}
		try
		{
			if (groupState != null)
			{
				renderer.getDevice().drawElement(groupState);
			}
			if ("Form".equals(this.getSubtype()) || "Widget".equals(this.getSubtype()))
			{
				renderer.getDevice().saveState();
				try
				{
					PdfArray2 matrix = TypeUtil.cast(dict.get("Matrix"), PdfArray2.class);
					// The form matrix is applied unchanged here, and a missing or malformed Matrix
					// applies the identity.
					if (matrix != null && matrix.size() == 6)
					{
						Matrix5 formMatrix = new Matrix5(TypeUtil.cast(matrix.getItem(0), PdfNumber2.class).floatValue(), TypeUtil.cast(matrix.getItem(1), PdfNumber2.class).floatValue(),
								TypeUtil.cast(matrix.getItem(2), PdfNumber2.class).floatValue(), TypeUtil.cast(matrix.getItem(3), PdfNumber2.class).floatValue(),
								TypeUtil.cast(matrix.getItem(4), PdfNumber2.class).floatValue(), TypeUtil.cast(matrix.getItem(5), PdfNumber2.class).floatValue());
						renderer.getDevice().applyTransform(formMatrix);
					}
					else
					{
						Matrix5 identity = new Matrix5(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
						renderer.getDevice().applyTransform(identity);
					}
					// 按表单旋转角度调整坐标系
					if (rotationAngle > 0)
					{
						Matrix5 flip = new Matrix5(-1.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F);
						renderer.getDevice().applyTransform(flip);
						if (rotationAngle == 90)
						{
							Matrix5 rotate = new Matrix5(0.0F, 1.0F, -1.0F, 0.0F, 0.0F, 0.0F);
							renderer.getDevice().applyTransform(rotate);
						}
						else if (rotationAngle == 180)
						{
							Matrix5 rotate = new Matrix5(-1.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F);
							renderer.getDevice().applyTransform(rotate);
						}
						else if (rotationAngle == 270)
						{
							Matrix5 rotate = new Matrix5(0.0F, -1.0F, 1.0F, 0.0F, 0.0F, 0.0F);
							renderer.getDevice().applyTransform(rotate);
						}
					}
					// Resources are merged both ways, as in draw, so the caller's collection gains
					// this form's entries.
					ResourceDictionary3 subRes = XObjectRenderer.collectResources(this.getPage(), dictionary);
					resources.merge(subRes);
					subRes.merge(resources);
					PdfStream contentObject = TypeUtil.cast(dictionary, PdfStream.class);
					// Same fallback as draw: a name entry can point to the entry holding the
					// stream; the naming entry is removed once read, and with no stream the method
					// returns after the finally blocks run.
					if (contentObject == null)
					{
						if (dictionary.containsKey(""))
						{
							String key = (TypeUtil.cast(dictionary.get(""), PdfName.class)).getValue();
							PdfObject3 rdict = dictionary.get(key);
							if (rdict != null)
							{
								PdfObject3 dictObj = rdict instanceof PdfReference2 ? TypeUtil.cast(rdict, PdfReference2.class).getObject() : rdict;
								if (dictObj instanceof PdfStream)
								{
									contentObject = TypeUtil.cast(TypeUtil.cast(dictionary.get(key), PdfReference2.class).getObject(), PdfStream.class);
								}
								if (contentObject != null && contentObject.containsKey("Resources"))
								{
									subRes.merge(XObjectRenderer.collectResources(this.getPage(), contentObject));
								}
							}
							dictionary.removeKey("");
						}
						if (contentObject == null)
						{
							return;
						}
					}
					contentObject.applyFilters();
					PdfContentParser parser = new PdfContentParser(contentObject.getBuffer().toArray());
					ResourceDictionary3 pageResources = XObjectRenderer.collectResources(this.getPage(), dictionary);
					PdfContentRenderer formRenderer = new PdfContentRenderer(parser.parse(), subRes, renderer.getDevice(), renderer.annotationHelper, false, pageResources);
					formRenderer.setParentRenderer(renderer);
					formRenderer.setTransparencyGroup(this.transparencyGroup);
					formRenderer.setIsolated(this.isolated);
					formRenderer.setAlpha(renderer.getAlpha());
					PdfNumber2 type = TypeUtil.cast(dict.get("FormType"), PdfNumber2.class);
					formRenderer.setNested(true);
					PdfArray2 bBox = TypeUtil.cast(dict.get("BBox"), PdfArray2.class);
					if (bBox != null && bBox.size() == 4)
					{
						float x1 = TypeUtil.cast(bBox.getItem(0), PdfNumber2.class).floatValue();
						float y1 = TypeUtil.cast(bBox.getItem(1), PdfNumber2.class).floatValue();
						float x2 = TypeUtil.cast(bBox.getItem(2), PdfNumber2.class).floatValue();
						float y2 = TypeUtil.cast(bBox.getItem(3), PdfNumber2.class).floatValue();
						// The BBox rectangle is set only when the dictionary has more than four
						// entries, and clipPath then runs whether or not a rectangle was set.
						if (dict.getItems().size() > 4)
						{
							renderer.getDevice().setRect(x1, y1, x2 - x1, y2 - y1);
						}
					}
					renderer.getDevice().clipPath();
					// The device state is reset before the nested renderer processes the form, and
					// the saved state is restored in the finally block.
					renderer.getDevice().resetState();
					formRenderer.process();
				}
				finally
				{
					renderer.getDevice().restoreState();
				}
				return;
			}
			if (this.getSubtype() != null)
			{
				PdfImage3 img = new PdfImage3(renderer, dictionary);
				img.setColorContext(renderer.getColorContext());
				Image2 image = img.decodeAsImage();
				boolean hasMask;
				if (dictionary.containsKey("Mask") && image != null)
				{
					image = applyMask(image, dictionary.get("Mask"), renderer);
					hasMask = true;
				}
				else
				{
					hasMask = false;
				}
				if (dictionary.containsKey("SMask") && image != null)
				{
					image = applySoftMask(image, dictionary.get("SMask"), renderer);
					hasMask = true;
				}
				// Opacity multiplies the device fill style by the fill alpha over 255: a style of
				// 1 with alpha 128 gives about 0.502. Values within 0.001 of 1 leave the image
				// unchanged.
				float opacity = (float) renderer.getDevice().getPaintState().getFillStyle() * ((renderer.getFillColor().getAlpha() & 0xff) / 255.0F);
				if (Math.abs(opacity - 1.0F) > 0.001F)
				{
					image = ConformanceChecks.applyOpacity((PdfBitmap4) image, opacity);
				}
				if (image != null)
				{
					renderer.getDevice().applyFilterWithFlags(image, hasMask, img.isImageMask());
				}
			}
		}
		finally
		{
			// Closes the group opened before drawing; this runs for the form, image and
			// early-return paths alike.
			if (groupState != null)
			{
				renderer.getDevice().drawForm(groupState);
			}
		}
	}

	/**
	 * 合并资源后绘制表单内容，并按边界框裁剪。
	 */
	public void drawFormClipped(PdfCanvas2 pc, ResourceDictionary3 resources, AnnotationWidgetHelper widget)
	{
		ResourceDictionary3 subRes = XObjectRenderer.collectResources(this.getPage(), dictionary);
		resources.merge(subRes);
		subRes.merge(resources);
		PdfStream contentStream = TypeUtil.cast(dictionary, PdfStream.class);
		contentStream.applyFilters();
		PdfContentParser parser = new PdfContentParser(contentStream.getBuffer().toArray());
		ResourceDictionary3 pageResources = XObjectRenderer.collectResources(this.getPage(), dictionary);
		PageContext formRenderer = new PageContext(parser.parse(), subRes, pc, widget, false, pageResources);
		PdfDictionary5 dict = TypeUtil.cast(dictionary, PdfDictionary5.class);
		PdfArray2 bBox = TypeUtil.cast(dict.get("BBox"), PdfArray2.class);
		if (bBox != null && bBox.size() == 4)
		{
			float x1 = TypeUtil.cast(bBox.getItem(0), PdfNumber2.class).floatValue();
			float y1 = TypeUtil.cast(bBox.getItem(1), PdfNumber2.class).floatValue();
			float x2 = TypeUtil.cast(bBox.getItem(2), PdfNumber2.class).floatValue();
			float y2 = TypeUtil.cast(bBox.getItem(3), PdfNumber2.class).floatValue();
			pc.getTargetImage().getWidth();
			pc.getTargetImage().getHeight();
			if (dict.getItems().size() > 4)
			{
				formRenderer.clipRectangle(x1, y1, x2, y2);
			}
		}
		formRenderer.setScaleToPoints(getScaleToPoints());
		formRenderer.render(false);
	}
}

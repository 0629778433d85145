package com.spire.pdf;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.support.annotation.RequiresApi;
import android.util.SizeF;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.annotations.PdfAnnotationCollection;
import com.spire.pdf.exporting.PdfImageInfo;
import com.spire.pdf.exporting.text.SimpleTextExtractionStrategy;
import com.spire.pdf.general.find.PdfTextFind;
import com.spire.pdf.general.find.PdfTextFindCollection;
import com.spire.pdf.general.find.TextFindParameter;
import com.spire.pdf.graphics.PdfBlendMode;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ColorKey;
import com.spire.pdf.packages.ColorValue;
import com.spire.pdf.packages.CultureInfo;
import com.spire.pdf.packages.ExtractionMode;
import com.spire.pdf.packages.ImageConverter;
import com.spire.pdf.packages.ImageHolder;
import com.spire.pdf.packages.ImageResource;
import com.spire.pdf.packages.LoadedAnnotationCollection;
import com.spire.pdf.packages.ObjectResolver;
import com.spire.pdf.packages.PageRenderContext;
import com.spire.pdf.packages.PageResources;
import com.spire.pdf.packages.PageTemplateRenderer;
import com.spire.pdf.packages.PdfArrayObject;
import com.spire.pdf.packages.PdfDictionaryObject;
import com.spire.pdf.packages.PdfNameObject;
import com.spire.pdf.packages.PdfPrimitive;
import com.spire.pdf.packages.PdfStreamObject;
import com.spire.pdf.packages.PdfStringObject;
import com.spire.pdf.packages.PointValue;
import com.spire.pdf.packages.RectangleValue;
import com.spire.pdf.packages.ReferenceHolder;
import com.spire.pdf.packages.SizeValue;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.StringUtils;
import com.spire.pdf.packages.TextDecoder;
import com.spire.pdf.packages.TextExtractor;
import com.spire.pdf.packages.TextFinder;
import com.spire.pdf.packages.ThreadContext;
import com.spire.pdf.packages.TypeCaster;
import java.util.EnumSet;
import java.util.Iterator;

public abstract class PdfPageBase implements IPdfWrapper
{
    /// <summary>
    /// 当前页面上的图层集合
    /// </summary>
    private PdfPageLayerCollection layers;
    /// <summary>
    /// 页面的背景基本色
    /// </summary>
    private ColorValue backgroundColorValue;
    private PdfAnnotationCollection annotations;
    public PdfSection section;
    /// <summary>
    /// 页面的背景钤章
    /// </summary>
    private ImageHolder backgroundImage;
    private PageTemplateRenderer pageProperties;
    private boolean allowContainTopDocTemplates = true;
    /// <summary>
    /// 获取或设置是否使用模板标记
    /// </summary>
    private boolean allowTemplates = true;
    /// <summary>
    /// 背景钤章透明度
    /// </summary>
    private float backgroundOpacity = (float) 0.25;
    /// <summary>
    /// 默认的页面图层索引
    /// </summary>
    private int defaultLayerIndex = -1;
    private List<RectangleValue> boundsList = null;
    private boolean blankFlag = false;
    /// <summary>
    /// 获取或设置自动调整内容布局标记
    /// </summary>
    private boolean autoAdjustContent = true;
    /// <summary>
    /// 添加钤章的区域
    /// </summary>
    private RectangleValue backgroundRegion = RectangleValue.Empty.Clone();
    private Dictionary<PdfNameObject, PdfPrimitive> glyphMap = new Dictionary<>();
    /// <summary>
    /// 页面上的图片信息
    /// </summary>
    private PdfImageInfo[] images = null;
    /// <summary>
    /// 是否对用户输入的要查询内容进行精准查询
    /// </summary>
    private boolean findFlag = false;
    /// <summary>
    /// 页面字典
    /// </summary>
    private PdfDictionaryObject pageDictionary;

    /**
     * 删除指定索引的图片,指定图片的索引位置。在索引范围之内。。
     *
     * @param index 图片的索引位置
     */
    public void deleteImage(int index) throws com.spire.ms.System.Exception
    {
        //所需要替换内容的字符串
        String path;

        if (index < 0)
            throw new IllegalArgumentException(TextDecoder.decodeText(""));

        PdfImageInfo[] imageInfo = getImagesInfo();
        if (index >= imageInfo.length)
            throw new IllegalArgumentException(StringDecoder.decode(""));

        //获取当前的内容
        path = imageInfo[index].getTag();
        //如果直为空则无法替换
        if (path == null) return;

        //调用内定方法替换内容
        setContents(path);

        //删除的图片重新修正图片列表
        List<PdfImageInfo> _images = new List<PdfImageInfo>();
        for (int i = 0; i < imageInfo.length; i++)
            if (i != index)
                _images.add(imageInfo[i]);

        //重新动态分配数组大小
        images = new PdfImageInfo[_images.size()];

        //复制之前的数据信息
        for (int i = 0; i < images.length; i++)
            images[i] = _images.get(i);
    }

    public void collectFontResources(Dictionary<PdfNameObject, PdfPrimitive> dicts) throws com.spire.ms.System.Exception {
        Iterator iterator = dicts.iterator();
        while (iterator.hasNext()) {
            KeyValuePair entry = (KeyValuePair) iterator.next();
            if (StringDecoder.decode("").equals(((PdfNameObject) entry.getKey()).toString())) {
                PdfPrimitive obj1 = (PdfPrimitive) entry.getValue();

                if (obj1 instanceof ReferenceHolder)
                    obj1 = TypeCaster.tryCast(obj1, ReferenceHolder.class).getObject();

                PdfPrimitive obj2 = TypeCaster.tryCast(obj1, PdfDictionaryObject.class).getItem("XObject");

                if (obj2 != null) {
                    //拿到XObject字典
                    Iterator xObjects = TypeCaster.tryCast(obj2, PdfDictionaryObject.class).getItems().iterator();
                    while (xObjects.hasNext()) {
                        KeyValuePair obj = (KeyValuePair) xObjects.next();
                        //处理的是一个表单资源
                        if (TypeCaster.tryCast(obj.getValue(), ReferenceHolder.class).getObject() instanceof PdfStreamObject) {
                            Dictionary<PdfNameObject, PdfPrimitive> dicts2 = TypeCaster.tryCast((PdfStreamObject) TypeCaster.tryCast(
                                    TypeCaster.tryCast(obj.getValue(), ReferenceHolder.class).getObject(), PdfStreamObject.class),
                                    PdfDictionaryObject.class).getItems();
                            Iterator formEntries = dicts2.iterator();
                            while (formEntries.hasNext()) {
                                KeyValuePair kvp = (KeyValuePair) formEntries.next();
                                //排除相同内容
                                if (TextDecoder.decodeText("").equals(((PdfPrimitive) kvp.getValue()).toString())
                                        && !((Dictionary) glyphMap).containsKey(obj.getKey())) {
                                    ((Dictionary) glyphMap).addItem(obj.getKey(), obj.getValue());
                                    break;
                                }
                            }
                            //处理嵌套情况
                            collectFontResources(dicts2);
                        }
                    }
                }
            }
        }
    }

    public String getStringEntry(PdfPrimitive dict, String key) {
        PdfDictionaryObject dictionary = TypeCaster.tryCast(dict, PdfDictionaryObject.class);
        if (dictionary == null) {
            dictionary = TypeCaster.tryCast(TypeCaster.tryCast(dict, ReferenceHolder.class).getObject(), PdfDictionaryObject.class);
        }
        if (dictionary.containsKey(key)) {
            PdfPrimitive value = dictionary.getItem(key);
            if (value instanceof PdfNameObject) {
                return TypeCaster.tryCast(value, PdfNameObject.class).getValue();
            }
            else if (value instanceof PdfStringObject) {
                return TypeCaster.tryCast(value, PdfStringObject.class).getText();
            }
        }
        return null;
    }

    /**
     * 提取页面中的图片
     *
     * @return Bitmap[]的实例
     */
    public Bitmap[] extractImages() {
        return renderToBitmaps(true);
    }

    /**
     * 提取页面中的图片
     *
     * @param isBzhContent 是否存在content
     * @return Bitmap[]的实例
     */
    public Bitmap[] extractImages(boolean isBzhContent) {
        return renderToBitmaps(isBzhContent);
    }

    /**
     * 从页面中提取文本。
     *
     * @return 提取出来的文本
     */
    public String extractText() {
        return extractText(true);
    }

    /**
     * 将PDF文本从指定的RectF提取到字符串
     *
     * @param sourceRectangle 从提取文本的RectF
     * @return 提取的文本
     */
    public String extractText(RectF sourceRectangle) throws com.spire.ms.System.Exception {
        return extractRegionText(RectangleValue.fromRectF(sourceRectangle));
    }

    /**
     * 使用自定义的提取策略从页面中提取文本。
     *
     * @param sourceRectangle 从提取文本的RectF。
     * @param strategy        使用策略的SimpleTextExtractionStrategy的实例。
     * @return 提取的文本。
     */
    public String extractText(RectF sourceRectangle, SimpleTextExtractionStrategy strategy) throws com.spire.ms.System.Exception {
        return extractTextByStrategy(RectangleValue.fromRectF(sourceRectangle), strategy);
    }

    /**
     * 从指定页面中提取文本，使用指定的策略
     *
     * @param strategy 使用策略的SimpleTextExtractionStrategy的实例
     * @return 提取的文本
     */
    public String extractText(SimpleTextExtractionStrategy strategy) {
        String result = "";
        result = strategy.extractFrom(this);
        return result;
    }

    /**
     * 从页面中提取文本。
     *
     * @param preserveOrder 是否启用提取文本的顺序。
     * @return 提取的文本。
     */
    public String extractText(boolean preserveOrder) {
        String result = "";
        result = extractText(preserveOrder, false, false);
        return result;
    }

    /**
     * 从页面中提取文本
     *
     * @param preserveLayout 如果需要保存PDF文本的布局
     * @param preserveSpace  如果需要将连续的重复空格转换成只有一个
     * @return 返回提取的文本。
     */
    public String extractText(boolean preserveLayout, boolean preserveSpace) {
        String result = "";
        result = extractText(preserveLayout, preserveSpace, false);
        return result;
    }

    /**
     * 从页面中提取文本
     *
     * @param preserveLayout 如果需要保存PDF文本的布局
     * @param preserveSpace  如果需要将连续的重复空格转换成只有一个
     * @param preserveBlanks 如果需要保存PDF文件中的空格
     * @return 返回提取的文本。
     */
    public String extractText(boolean preserveLayout, boolean preserveSpace, boolean preserveBlanks) {
        CultureInfo invariantCulture = ThreadContext.getCurrent().getSystemUICulture();
        ThreadContext.getCurrent().setCurrentCulture(CultureInfo.getCachedInvariant());
        TextExtractor textExtractor = new TextExtractor();
        String text = textExtractor.extract(this, preserveLayout, ExtractionMode.DEFAULT, preserveSpace, preserveBlanks);
        ThreadContext.getCurrent().setCurrentCulture(invariantCulture);
        if (getDocument().canDrawWatermark())
            return StringDecoder.decode("") + PdfDocumentBase.getWatermarkText(false) + "\r\n" + text;
        else
            return text;
    }

    /**
     * 设置背景图片
     *
     * @param image 图片
     */
    public void setBackgroundImage2(ImageHolder image) {
        this.backgroundImage = image;
        pageDictionary.setModified(true);
    }

    public PdfTextFindCollection findAllText() {
        TextFinder finder = new TextFinder();
        return finder.collectPageFinds(this);
    }

    public PdfTextFindCollection findText(String searchKey) {
        return findText(searchKey, EnumSet.of(TextFindParameter.None));
    }

    public PdfTextFindCollection findText(String text, EnumSet<TextFindParameter> parameter) {
        TextFinder finder = new TextFinder();
        return finder.findTextWithOptions(this, text, parameter);
    }

    public PdfTextFindCollection findText(String text, boolean precisely) throws com.spire.ms.System.Exception {
        this.findFlag = precisely;
        PdfTextFindCollection pdfTextFindCollection;
        if (!findFlag)
            return findText(text);
        else {
            pdfTextFindCollection = new PdfTextFindCollection();
            if (findFlag) {
                PdfTextFindCollection pdfTextFindCollection2 = findText(text);
                // 按结果的纵坐标分组记录其中匹配的单词
                Dictionary<Float, List<String>> strDic = new Dictionary();
                List<String> strs = null;
                for (int i = 0; i < pdfTextFindCollection2.getFinds().length; i++) {
                    String innerText = pdfTextFindCollection2.getFinds()[i].getOuterText();
                    String[] textArray = StringUtils.splitOnChars(innerText, '\u00A0', ' ');
                    strs = new List<String>();
                    int count = 0;
                    for (String s : textArray) {
                        if (StringUtils.equalsNullSafe(s, text) || s.contains(text)) {
                            count++;
                            strs.add(s);
                        }
                    }
                    try {
                        strDic.addItem(pdfTextFindCollection2.getFinds()[i].getPosition().y, strs);
                    } catch (com.spire.ms.System.Exception e) {

                    }

                }
                for (int i = 0; i < pdfTextFindCollection2.getFinds().length; i++) {
                    PdfTextFind find = pdfTextFindCollection2.getFinds()[i];
                    float key = find.getPosition().y;
                    List<String> value = (List<String>) strDic.get_Item(key);
                    if (value.size() > 0) {
                        if (StringUtils.equalsNullSafe(value.get_Item(0), text))
                            pdfTextFindCollection.addFind(find);
                        value.removeAt(0);
                        strDic.set_Item(key, value);
                    }
                }
            }
        }
        findFlag = false;
        return pdfTextFindCollection;
    }

    /// <summary>
    /// 查找文本
    /// </summary>
    /// <param name="text">要找的文本。</param>
    /// <param name="wholeWord">是否全字</param>
    /// <param name="ignoreCase">是否找不区分大小写的文本</param>
    /// <returns>返回找到的结果</returns>
    public PdfTextFindCollection findText(String text, boolean wholeWord, boolean ignoreCase) throws com.spire.ms.System.Exception {
        EnumSet<TextFindParameter> parameters = EnumSet.of(TextFindParameter.None);
        if (wholeWord)
            parameters.add(TextFindParameter.WholeWord);
        if (ignoreCase)
            parameters.add(TextFindParameter.IgnoreCase);
        return findText(text, parameters);
    }

    @RequiresApi(api = 21)
    public RectF getActualBounds(boolean flag) {
        return RectangleValue.toRectF(getActualBoundsValue(flag));
    }

    @RequiresApi(api = 21)
    public SizeF getActualSize() {
        return SizeValue.toSizeF(getActualSizeValue());
    }

    /**
     * 获取或设置当前页面中是否有<see cref="T:com.spire.pdf.general.PdfTemplate"></see>已添加.
     *
     * @return boolean类型返回值
     */
    public boolean getAllowContainTopDocTemplates() {
        return allowContainTopDocTemplates;
    }

    /**
     * 获取<see cref="T:com.spire.pdf.annotations.PdfAnnotationCollection"></see>对象.
     *
     * @return AnnotationsWidget实例
     */
    public PdfAnnotationCollection getAnnotationsWidget() {
        if (annotations == null) {
            if (this instanceof PdfNewPage) {
                annotations = new PdfAnnotationCollection(TypeCaster.tryCast(this, PdfNewPage.class));
                getPageDictionary().setItem("Annots", annotations.getAnnotationArray());
            } else
                annotations = new LoadedAnnotationCollection(this);
        }
        return annotations;
    }

    /**
     * 获取页面艺术框.
     *
     * @return ArtBox实例
     */
    public RectF getArtBox() {
        return RectangleValue.toRectF(getInheritedBounds());
    }

    public float getBackgroudOpacity() {
        return this.backgroundOpacity;
    }

    /**
     * 获取区域的背景基本色.
     *
     * @return ColorKey实例
     */
    public ColorKey getBackgroundColor() {
        return ColorValue.keyOf(getTextContext());
    }

    /**
     * 获取区域的背景图片.
     *
     * @return Bitmap实例
     */
    public Bitmap getBackgroundImage() {
        return ImageConverter.toBitmap(getContentStreamInfo());
    }

    /// <summary>
    /// 获取区域的背景区域.
    /// </summary>
    /// <value>应用区域背景。</value>
    public RectF getBackgroundRegion() {
        return RectangleValue.toRectF(getBounds());
    }

    /**
     * 获取出血框.
     *
     * @return BleedBox实例
     */
    public RectF getBleedBox() {
        return RectangleValue.toRectF(getBleedBox2());
    }

    /**
     * 获取一个Canvas实例
     *
     * @return Canvas实例
     */
    public PdfCanvas getCanvas() {
        return getDefaultLayer().getGraphics();
    }

    /**
     * 获取页面限定尺寸
     *
     * @return ClientSize实例
     */
    @RequiresApi(api = 21)
    public SizeF getClientSize() {
        return SizeValue.toSizeF(resolvePageSize());
    }

    /**
     * 获取裁剪框.
     *
     * @return CropBox实例
     */
    public RectF getCropBox() {
        return RectangleValue.toRectF(getCropBox2());
    }

    /**
     * 获取文档的默认索引.
     *
     * @return 类型int实例
     */
    public int getDefaultLayerIndex() {
        if ((this.layers != null) && (this.layers.getCount() == 0 || this.defaultLayerIndex == -1)) {
            // 添加一个新的图层并获得它的索引
            PdfPageLayer newLayer = this.layers.createLayer();
            this.defaultLayerIndex = getPageLayers().indexOfLayer(newLayer);
        }

        // 返回一个PDF文档默认图层索引
        return this.defaultLayerIndex;
    }

    public PdfDocumentBase getDocument() {
        return section == null ? null : section.getParent().getDocument();
    }

    /// <summary>
    /// 获取页面中所有<see cref="T:com.spire.pdf.exporting.PdfImageInfo"></see>对象.
    /// </summary>
    /// <returns></returns>
    /// <code>
    /// // 从PDF文档中提取图像和相应的图像信息。
    /// //创建一个新的PdfDocument实例
    /// PdfDocument doc = new PdfDocument();
    /// //把指定的PDF文件加载到对象
    /// doc.loadFromFile("C:/Users/Administrator/Desktop/示例程序.pdf");
    /// //创建一个列表记录文档中的所有图片
    /// List<PdfImageInfo[]> imageInfo = new List<PdfImageInfo[]>();
    /// //遍历PDF文档中的每页
    /// for(int l = 0; l < doc.Pages.Count; l++)
    /// {
    ///
    /// //从当前页面获取图像信息
    /// PdfImageInfo[] images = doc.Pages[l].getImagesInfo();
    /// //将图像添加到imageInfo
    /// imageInfo.add(images);
    /// }
    /// </code>
    public PdfImageInfo[] getImagesInfo() throws com.spire.ms.System.Exception {
        if (images == null) {
            List[] rectList = {new List<>()};
            //提取图像，不需要内容
            renderBitmaps(true, rectList);

            List imageList = rectList[0];
        }
        return images;
    }

    /**
     * 获取媒体框.
     *
     * @return MediaBox实例
     */
    public RectF getMediaBox() {
        return RectangleValue.toRectF(getMediaBox2());
    }

    /**
     * 获取页码与页面标签的对照表，PDF文档中某一页的页码与该页面上所印刷的页码不是同一回事
     *
     * @return PageLabel实例
     */
    public String getPageLabel() throws com.spire.ms.System.Exception {
        return PdfPageNumber.formatPageLabel(getDocument().getPages().indexOf(this), getDocument().getCatalog());
    }

    /**
     * 获取页面上的图层集合
     *
     * @return PageLayers实例
     */
    public PdfPageLayerCollection getPageLayers() {
        if (this.layers == null || this.layers.getCount() == 0) {
            this.layers = new PdfPageLayerCollection(this);
        }
        return this.layers;
    }

    /// <summary>
    /// 获取当前页面旋转角度.
    /// </summary>
    public PdfPageRotateAngle getRotation() {
        return getRotation2();
    }

    /**
     * 获取页面所属的文档段
     *
     * @return 文档段实例PdfSection
     */
    @RequiresApi(api = 21)
    public PdfSection getSection() {
        if (this.section == null) {
            PdfPageSettings setting = new PdfPageSettings(getActualSize(), getPageOrientation(), getMargins2().getX(),
                    getMediaBox().height() - getMargins2().getY() - getActualSize().getHeight(),
                    getMediaBox().width() - getMargins2().getX() - getActualSize().getWidth(), getMargins2().getY());
            this.section = getDocument().getSections().add(setting);
        }
        return this.section;
    }

    /**
     * 获取<see cref="T:com.spire.pdf.general.PdfPageBase"></see>当前页面的<see
     * cref="T:com.spire.pdf.PdfPageSize"></see>.
     *
     * @return SizeF实例
     */
    public abstract SizeF getSize();

    /**
     * 获取裁剪框.
     *
     * @return 类型RectF实例
     */
    public RectF getTrimBox() {
        return RectangleValue.toRectF(resolveTrimBox());
    }

    /// <summary>
    /// 加载表单的资源对象
    /// </summary>
    public void loadResources() throws com.spire.ms.System.Exception {
        if (getPageDictionary().containsKey("Resources"))
            loadFonts(getPageDictionary());
        else {
            PdfDictionaryObject parent = null;
            if (getPageDictionary().containsKey("Parent")) {
                if (getPageDictionary().getItem("Parent") instanceof ReferenceHolder)
                    parent = TypeCaster.tryCast(TypeCaster.tryCast(getPageDictionary().getItem("Parent"), ReferenceHolder.class).getObject(), PdfDictionaryObject.class);
                else if (getPageDictionary().getItem("Parent") instanceof PdfDictionaryObject)
                    parent = TypeCaster.tryCast(getPageDictionary().getItem("Parent"), PdfDictionaryObject.class);

                if (parent != null && parent.containsKey("Resources"))
                    loadFonts(parent);
            }
        }
    }

    /**
     * 更新图片信息
     *
     * @param img          图片
     * @param imgRectsList 图片位置
     */
    public void updateImagesInfo(List<PdfImageInfo> img, List[] imgRectsList) throws com.spire.ms.System.Exception {
        CultureInfo currentCulture = ThreadContext.getCurrent().getSystemUICulture();
        ThreadContext.getCurrent().setCurrentCulture(CultureInfo.getCachedInvariant());
        List<PdfImageInfo> imgList = new List<PdfImageInfo>();
        if (img != null) {
            if (boundsList != null) {
                //集合存在相同图片信息的情况
                int imageIndex = 0;
                int index = 0;

                PdfImageInfo imageInfo;
                for (Iterator iter = boundsList.iterator(); iter.hasNext(); ) {
                    imageInfo = new PdfImageInfo();
                    if (images[index].isRepeated()) {
                        // 重复的图片带上对应的图像
                        if (images[index].isRepeated()) {
                            Bitmap clonedImage = img.get(imageIndex).getImage();
                            imageInfo.setBounds(RectangleValue.toRectF((RectangleValue) iter.next()));
                            imageInfo.setImage(clonedImage);
                            imageInfo.setIndex(index);
                            imgList.add(imageInfo);
                            imageIndex++;
                            index++;
                        } else {
                            continue;
                        }
                    } else {
                        // boundsList中添加不重复的图片信息
                        imageInfo.setBounds(RectangleValue.toRectF((RectangleValue) iter.next()));
                        imageInfo.setImage(null);
                        imageInfo.setIndex(index);
                        imgList.add(imageInfo);
                        index++;
                    }
                }
            } else {
                int iPos = 0;
                int count = 0;
                for (int i = 0; i < img.size(); i++) {
                    PdfImageInfo info = img.get(i);
                    if (imgRectsList[0].size() == img.size())
                        info.setBounds(RectangleValue.toRectF((RectangleValue) imgRectsList[0].get_Item(i)));
                    info.setIndex(count);
                    String myStr = info.getTag();
                    if (!StringUtils.isNullOrEmpty(myStr) && getAnnotationWidgetHelper().getResources().containsKey(myStr)) {
                        //这个图片信息里层有表单属性
                        ImageResource resource = TypeCaster.tryCast(getAnnotationWidgetHelper().getResources().getItem(myStr), ImageResource.class);
                        info.setPageIndex(resource.getPageIndex());
                        info.setStreamObject(TypeCaster.tryCast(resource.getDictionary(), PdfStreamObject.class));
                    }
                    count++;
                    iPos++;
                }
            }
        }
        images = new PdfImageInfo[img.size()];
        for (int i = 0; i < images.length; i++)
            images[i] = img.get(i);
        ThreadContext.getCurrent().setCurrentCulture(currentCulture);
    }

    public void isAutoAdjustContent(boolean value) {
        this.autoAdjustContent = value;
    }

    public boolean isAutoAdjustContent() {
        return this.autoAdjustContent;
    }

    /**
     * 判断页面是否为空.
     *
     * @return boolean类型值
     */
    public boolean isBlank() {
        return blankFlag ? true : getAnnotationWidgetHelper().isEmptyPage();
    }

    public boolean hasDocument() {
        return this.section != null;
    }

    @RequiresApi(api = 21)
    public void drawBackground() {
        if (backgroundImage != null) {
            PdfImage image = PdfImage.fromImage(backgroundImage.getImageData(), true);
            getCanvas().setTransparency(this.backgroundOpacity, this.backgroundOpacity, PdfBlendMode.Normal);
            if (RectangleValue.areEqual(backgroundRegion, RectangleValue.Empty)) {
                RectF shape2 = RectangleValue.toRectF(new RectangleValue(PointValue.origin(), SizeValue.fromSizeF(getCanvas().getClientSize())));
                getCanvas().drawImage(image, shape2);
            } else {
                getCanvas().drawImage(image, RectangleValue.toRectF(backgroundRegion));
            }
        } else if (backgroundColorValue != ColorValue.Empty && backgroundColorValue != null) {
            PdfSolidBrush pdfBrush = new PdfSolidBrush(PdfRGBColor.fromColorValue(backgroundColorValue));
            getCanvas().setTransparency(backgroundOpacity, backgroundOpacity, PdfBlendMode.Normal);
            if (RectangleValue.areEqual(backgroundRegion, RectangleValue.Empty)) {
                RectF shape = new RectF(0.0F, 0.0F, getSize().getWidth(), getSize().getHeight());
                getCanvas().drawRectangle(pdfBrush, shape);
            } else {
                getCanvas().drawRectangle(pdfBrush, RectangleValue.toRectF(backgroundRegion));
            }
        }
    }

    public abstract PointValue getMargins2();

    public String getFontResourceName(PdfNameObject font) {
        PageResources resources = getResources();
        if (resources.containsKey("Font")) {
            Iterator iterator = (resources.getItem("Font") instanceof PdfDictionaryObject
                    ? (PdfDictionaryObject) TypeCaster.tryCast(resources.getItem("Font"), PdfDictionaryObject.class)
                    : (PdfDictionaryObject) TypeCaster.tryCast(TypeCaster.tryCast(resources.getItem("Font"), ReferenceHolder.class).getObject(),
                    PdfDictionaryObject.class)).getItems().iterator();

            while (iterator.hasNext()) {
                KeyValuePair e = (KeyValuePair) iterator.next();
                PdfDictionaryObject d = TypeCaster.tryCast(TypeCaster.tryCast(e.getValue(), ReferenceHolder.class).getObject(), PdfDictionaryObject.class);
                if (StringUtils.equalsNullSafe(TypeCaster.tryCast(getObjectResolver().resolveObject(d.getItem("BaseFont")), PdfNameObject.class).getValue(), font.getValue())) {
                    return ((PdfNameObject) e.getKey()).getValue();
                }
            }
            return null;
        }
        return null;
    }

    public void copyAnnotations(PdfDocumentBase dest, PdfPageBase page, java.util.List acroFields) {
        Iterable iterable = page.getAnnotArray();
        if (iterable != null) {
            PdfArrayObject destArray = new PdfArrayObject();
            ReferenceHolder refresh = new ReferenceHolder(this);
            getPageDictionary().setItem("Annots", destArray);
            for (PdfPrimitive objRef : (Iterable<PdfPrimitive>) iterable) {
                PdfDictionaryObject source = TypeCaster.tryCast(ObjectResolver.dereference(objRef), PdfDictionaryObject.class);
                PdfDictionaryObject newDict = new PdfDictionaryObject(source);
                newDict.putEntry("", refresh);
                destArray.add(new ReferenceHolder(newDict));

                if (newDict.containsKey("Dest")) {
                    PdfArrayObject destination = resolveDestination(dest, newDict);
                    if (destination != null) {
                        acroFields.add(destination);
                        newDict.setItem("Dest", destination);
                    }
                }

                if ((dest._getForm() == null) && newDict.containsKey("Parent")) {
                    PdfDictionaryObject parent = TypeCaster.tryCast(ObjectResolver.dereference(newDict.getItem("Parent")), PdfDictionaryObject.class);
                    if (parent != null && parent.containsKey("Kids")) {
                        PdfArrayObject kids = TypeCaster.tryCast(parent.getItem("Kids"), PdfArrayObject.class);
                        kids.add(new ReferenceHolder(newDict));
                    }
                }
            }
        }
    }

    public void drawPage(PageRenderContext canvas) {
        drawBackground();

        if (pageProperties != null) {
            pageProperties.render(this, canvas);
        }
    }

    public void applyTemplates(java.util.List annotations) {
        setAnnotationDictList(List.fromJava(annotations));
    }

    public boolean isAllowTemplates() {
        return this.allowTemplates;
    }

    /**
     * 释放提取图片的资源
     */
    public void releaseExtactImageInfo() {
        this.images = null;
        getAnnotationWidgetHelper().clearImageCache();
    }
}

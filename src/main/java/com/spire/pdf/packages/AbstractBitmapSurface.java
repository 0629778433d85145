/*
 * An abstract raster surface that reads pixels through a replaceable Renderer delegate and writes
 * them through the subclass's writeRows. A read clips the rectangle to the surface and, when a
 * clip region is set, wraps the target sink in a decoding codec. It then walks the area with
 * TraversalDispatcher, using an OperationSink that pairs the delegate with the sink, and gathers
 * the values in a PixelCollector. A write clips the rectangle against the supplied buffer before
 * calling writeRows. The surface owns its delegate and disposes it on replacement or disposal, and
 * getRenderState stamps the stored options, pixel format, resolution and color space onto the
 * delegate's state.
 */
package com.spire.pdf.packages;

public abstract class AbstractBitmapSurface extends AbstractDrawable implements Renderer
{
    /**
     * Starts as a DefaultRenderer bound to this surface, so reads work before setDelegate is
     * called.
     */
    private Renderer delegate = new DefaultRenderer(this);
    private ColorTransform renderOptions;
    private int pixelFormat;
    private int resolution;
    private AlphaChannel colorSpace;

    /**
     * When non-null, renderToSink decodes through a codec built from this region's depth, bit
     * depth and stream.
     */
    private ImageParams2 clipRegion;

    public AbstractBitmapSurface()
    {
        super();
    }

    public AbstractBitmapSurface(ColorPalette palette)
    {
        super(palette);
    }

    private byte[] renderBytes(Rectangle rect, byte[] data, boolean overwrite, ContextSettings renderState, ColorSpace2 converter)
    {
        delegate.render(rect.Clone(), renderState, converter);
        return  null;
    }

    /**
     * Render path: render calls this, and this checks disposal, clips the rectangle to the surface
     * size and hands the clipped copy to renderBytes, which passes it to delegate.render.
     */
    private byte[] fetchBytes(Rectangle rect, boolean overwrite, ContextSettings renderState, ColorSpace2 converter)
    {
        throwIfDisposed();
        rect = this.clipToSize(rect.Clone());
        byte[] data = null;
        data = new byte[8];
        renderBytes(rect.Clone(), data, overwrite, renderState, converter);
        return data;
    }

    private int[] fetchPixels(Rectangle rect, int[] pixels, boolean overwrite, RowSink borrower)
    {
        readIntoSink(rect.Clone(), borrower);
        return null;
    }

    /**
     * Shared by every pixel write below; clipBuffer trims the rectangle against the pixel array
     * before the subclass stores the rows.
     */
    private void writeInts(Rectangle rect, int[] pixels, boolean overwrite)
    {
        throwIfDisposed();
        rect = clipBuffer(rect.Clone(), pixels);
        writeRows(rect.Clone(), pixels);
    }

    /**
     * Central read step used by drawTo, drawPixels and the read helpers; the rectangle is clipped
     * to the surface size before any sink sees it.
     */
    private int[] renderToSink(Rectangle area, boolean overwrite, RowSink borrower)
    {
        throwIfDisposed();
        area = clipToSize(area.Clone());
        if (clipRegion != null)
        {
            // The caller's sink is wrapped rather than replaced, so decoded rows still reach it;
            // the codec is given the unclipped surface height and width plus the clipped area.
            borrower = PixelCodecBase.createDefault(clipRegion.getDepth(), clipRegion.getBitDepth(),
                    clipRegion.getStream(), getHeight(), getWidth(),
                    area.Clone(),
                    borrower);
            // With a clip region the walk covers the getFont() rectangle instead of the clipped
            // area.
            area = getFont().Clone();
        }
        return fetchPixels(area.Clone(), null, overwrite, borrower);
    }

    public int[] getPixels(Rectangle bounds)
    {
        return readPixelData(bounds.Clone());
    }

    /**
     * The line drawer receives rows through a PixelConsumerSink adapter.
     */
    public void drawTo(Rectangle rect, RegionFilter lineDrawer)
    {
        throwIfDisposed();
        renderToSink(rect.Clone(), true, new PixelConsumerSink(lineDrawer));
    }

    @Deprecated
    public void setClipRegion(ImageParams2 clipRegion) {
        this.clipRegion = clipRegion;
    }


    public void setSmoothing2(boolean enabled) {
    }

    @Deprecated
    public ImageParams2 getClipRegion() {
        return clipRegion;
    }

    /**
     * 释放委托渲染器。
     */
    @Override
    public void disposeManaged()
    {
        // Only a delegate that implements IDisposable is disposed; the reference is cleared either
        // way before the base class disposes its own resources.
        IDisposable disposable = TypeUtil.tryCast(delegate,IDisposable.class);
        if (disposable != null)
        {
            disposable.dispose();
        }
        delegate = null;
        super.disposeManaged();
    }
    public int[] readPixelData(Rectangle rect)
    {
        throwIfDisposed();
        // The collector is sized to the requested rectangle and filled by the delegate walk;
        // toArray hands back the gathered values.
        PixelCollector backupMap = new PixelCollector(rect.Clone());
        renderToSink(rect.Clone(), true, backupMap);
        int[] values = backupMap.toArray();
        return values;
    }

    public void setGamma(float fltEncoderGamma)
    {
        applyGamma(fltEncoderGamma, true, 0);
    }

    public int[] fillPixels(Rectangle area)
    {
        // Every entry gets the palette's first color, or 0 when no palette is set; a 3 by 2 area
        // yields six equal values.
        int num = (getPaint() != null) ? getPaint().colorAt(0) : 0;
        int[] array = null;
        try
        {
            // The width is converted before multiplying; an OverflowException2 from that
            // conversion surfaces as MemoryExhaustedError.
            array = new int[(int)(TypeUtil.changeType(area.getWidth(), 9) * area.getHeight())];
        }
        catch (OverflowException2 ex)
        {
            throw new MemoryExhaustedError();
        }
        int num2 = 0;
        int index = 0;
        // num2 mirrors index, so the loop stops once every slot has been filled.
        while (num2 < array.length)
        {
            array[index++] = num;
            num2 = index;
        }
        return array;
    }

    public void setPixel(int x, int y, int pixel)
    {
        setPixelValue2(x, y, pixel);
    }

    public void setRow(int i, int[] points) {
        throwIfDisposed();
        Rectangle boundsRect = new Rectangle(0,i,getHeight(),1);
        writeInts(boundsRect.Clone(), points, true);
    }

    public PixelFormat getDefaultPalette()
    {
        return PixelFormat.createGray1();
    }

    public void setDelegate(Renderer d)
    {
        if (d == null)
        {
            throw new NullValueException("");
        }

        // nothing to do if the delegate is unchanged
        if (d == delegate)
        {
            return;
        }

        // The delegate being replaced is disposed when it is IDisposable; the early return above
        // keeps a delegate from being disposed when it is set again.
        IDisposable disp = TypeUtil.tryCast(delegate, IDisposable.class);
        if (disp != null)
        {
            disp.dispose();
        }
        delegate = d;
    }

    public boolean hasAlpha() {
        return false;
    }

    public void setHorizontalScale(float v) {
        throw new NotImplementedException();
    }

    public void setRegion(Rectangle availableRegion) {
        throw new NotImplementedException();
    }

    public int getFlags(){
        return  0;
    }

    public int getPixel(int x, int y) {
        return readPixel(x, y);
    }

    @Override
    public void applyPaint(ColorPalette palette, boolean preserve) {
        // With preserve, pixels are read under the old palette, the palette is swapped, and the
        // same values are written back over the whole getFont() rectangle.
        if (preserve){
            Rectangle bounds= getFont().Clone();
            int[]pixels=readPixelData(bounds.Clone());
            setPaint(palette);
            writeRegion(bounds.Clone(),pixels);
        }
        else
        setPaint(palette);
    }

    public void setMaskValue(byte alpha) {
        throw new NotImplementedException();
    }

    public void setColorSpace(AlphaChannel newColorSpace) {
        this.colorSpace = newColorSpace;
    }

    public double getDefaultDpi()
    {
        return 96.0;
    }

    public int[] readRow(int i) {
       throwIfDisposed();
        Rectangle boundsRect = new Rectangle(0,i,getHeight(),1);
        PixelCollector backupMap = new PixelCollector(boundsRect.Clone());
       renderToSink(boundsRect.Clone(), true, backupMap);
       return backupMap.toArray();
    }

    public void flush(){
        throw new NotImplementedException();
    }

    public void setSubRegion(int x1, int y1, int x2, int y2) {
        setRegion(new Rectangle(x1,x2,getHeight() - x1 - y1,getWidth() - x2 - y2));
    }

    /**
     * Neither this nor fetchPixels checks disposal; callers such as renderToSink do that first.
     */
    public void readIntoSink(Rectangle region, RowSink borrower) {
        OperationSink borrower2 = new OperationSink(delegate, borrower);
        TraversalDispatcher.dispatch(region.Clone(), borrower2);
    }

    public void writePixels(Rectangle rect, int[] pixels) {
        writeRegion(rect.Clone(), pixels);
    }

    public void setSpacing(double value) {

    }

    @Deprecated
    public void setResolution(int model) {
        this.resolution = model;
    }

    public void setRgbColor(float v1, float v2, float v3) {
        throw new NotImplementedException();
    }

    public void setOffset(double v1, double v2) {
    }

    public PdfColor[] readPoints(Rectangle area) {
        throwIfDisposed();
        PixelCollector backupMap = new PixelCollector(area.Clone());
        renderToSink(area.Clone(), true, backupMap);
        int[] v2 = backupMap.toArray();
        // A null collector result stays null instead of being converted to points.
        return  (v2!=null?PointCodec.toPoints(v2):null );
    }

    public void setRotation(double value) {

    }

    @Override
    public boolean isReady(){
        throwIfDisposed();
        return delegate.isReady();
    }

    /**
     * 渲染到字节数组
     * @param roi
     * @param state
     * @param target
     */
   @Override
   public  void render(Rectangle roi, ContextSettings state, ColorSpace2 target){
        throwIfDisposed();
        fetchBytes(roi.Clone(),true,state,target);
    }
    /**
     * 将像素映射到目标接收器。
     * @param region
     * @param borrower
     */
    @Override
    public  void drawPixels(Rectangle region, RowSink borrower)
    {
        throwIfDisposed();
        renderToSink(region.Clone(), true, borrower);
    }

    /**
     * 设置索引颜色组件。
     * @param x 横坐标。
     * @param y 纵坐标。
     * @param pixel 像素值。
     */
    @Override
    public void setPixelValue(int x, int y, int pixel){
        throw new NotImplementedException();
    }
    /**
     * 设置指定区域的像素值。
     * @param bounds 写进的区域。
     * @param pixels 包含像素值的数组。
     */
    public void writeRegion(Rectangle bounds, int[] pixels)
    {
        throwIfDisposed();
        writeInts(bounds.Clone(), pixels, true);
    }

    public Renderer getDelegate()
    {
        return delegate;
    }

    /**
     * Whether the pixels are kept by an in-memory raster delegate; a plain surface keeps none.
     */
    public boolean hasRasterDelegate()
    {
        return false;
    }

    public void rotateFlip(int mode)
    {
        throw new NotImplementedException();
    }

    /**
     * Makes sure the pixel store exists; a plain surface holds it from the start.
     */
    public void ensureRaster()
    {
        throwIfDisposed();
    }
    public ColorTransform getRenderOptions()
    {
        return renderOptions;
    }
    public AlphaChannel getColorSpace()
    {
        return colorSpace;
    }
    /**
     * Walks the region with a PayloadProcessor2 that pairs this surface with the sink.
     */
    public void streamTo(Rectangle region, RowSink borrower)
    {
        PayloadProcessor2 walker = new PayloadProcessor2(this,borrower);
        TraversalDispatcher.dispatch(region.Clone(), walker);
    }
    public void writePoints(Rectangle rect, PdfColor[] points)
    {
        // Points are converted to int pixels and written through writeRegion.
        int[] v1 = PointCodec.fromPoints(points);
        writeRegion(rect.Clone(), v1);
    }

    public void applyGamma(float v1, boolean v2, int v3) {
        throw new NotImplementedException();
    }

    public int getPixelFormat() {
        return pixelFormat;
    }

    /**
     * 将指定的行数组存储在接收器中。
     * @param rect 要存储的行矩形。
     * @param pixels 含有存储数据的行数组。
     */
    public abstract void writeRows(Rectangle rect, int[] pixels);

    public void setBlur(float v) {
        throw new NotImplementedException();
    }

    public void setInterpolation() {
        throw new NotImplementedException();
    }

    public int readPixel(int x, int y) {
        throwIfDisposed();
        Rectangle boundsRect = new Rectangle(x,y,1,1);
        PixelCollector backupMap = new PixelCollector(boundsRect.Clone());
        renderToSink(boundsRect.Clone(), true, backupMap);
        // A read that yields no value, as for a point outside the surface, raises
        // PixelReadException instead of returning a default.
        if (backupMap.toArray() == null || backupMap.toArray().length == 0)
            throw new PixelReadException(MessageTable.decodeString(""));
        return backupMap.toArray()[0];

    }

    public void setPixelValue2(int x, int y, int pixel){
        throwIfDisposed();
        Rectangle boundsRect = new Rectangle(x,y,1,1);
        // A single pixel goes through the same clipped write path as a region, as a 1 by 1
        // rectangle.
        writeInts(boundsRect.Clone(), new int[] { pixel }, true);
    }

    @Deprecated
    public int getResolution() {

        return resolution;
    }

    public void setPixelFormat(int pixelFormat) {
        this.pixelFormat = pixelFormat;
    }

    public void setBorder(int value) {
    }

    public void setStride2(int stride) {
        throw new NotImplementedException();
    }

    public int getCompression() {
        return 0;
    }

    /**
     * Walks the bounds with an EncryptingWriter built from this surface, the output color space
     * and the render state.
     */
    public void renderTo(Rectangle bounds, ColorSpace2 outputSpace, ContextSettings renderState) {
        EncryptingWriter walker = new EncryptingWriter(this, outputSpace, renderState);
        TraversalDispatcher.dispatch(bounds.Clone(), walker);
    }

    public double getNominalDpi() {
        return 96.0;
    }

    /**
     * 返回委托的渲染状态，并填入本对象的设置。
     * @return 当前的渲染状态。
     */
    @Override
    public ContextSettings getRenderState() {
        // The delegate's state object is changed in place and returned; these four fields override
        // whatever the delegate had set.
        ContextSettings state = delegate.getRenderState();
        state.setTable(renderOptions);
        state.setCount(pixelFormat);
        state.setLength(resolution);
        state.setBuffer(colorSpace);
        return state;
    }

    /**
     * 根据指定的矩形和呈现状态所需的缓冲区大小返回一个新的字节数组。
     * @param region 缓冲区所需的区域。
     * @param state 要显示的一组选项。
     * @return 字节缓冲区
     */
    public byte[] allocateBuffer(Rectangle region, ContextSettings state)
    {
        // A null state is rejected before its converter or offset is used.
        if (state == null)
        {
            throw new NullValueException(ParserBuilder.decodeString(""));
        }
        long npropCount = 0;
        // When the region starts at 0 and its right edge equals getHeight(), the per-row byte
        // count is taken from state.getOffset().
        if ((region.getLeft() == 0) &&
                (region.getRight() == getHeight()))
        {
            npropCount = state.getOffset();
        }
        else
        {
            // Otherwise the row spans the bytes from the left edge to the rounded-up right edge:
            // at 4 bits per pixel, left 3 and right 10 give bytes 1 to 5, so 4 bytes per row.
            int nstart = state.getConverter().getBitsPerPixel();
            int n = (region.getLeft() * nstart / 8);
            int N = ((region.getRight() * nstart) + 7) / 8;
            npropCount = N - n;
        }
        byte []numArray = null;
        try
        {
            // The total is row bytes times region height; an OverflowException2 becomes
            // MemoryExhaustedError.
            numArray = new byte[(int) (npropCount * region.getHeight())];
        }
        catch (OverflowException2 ex)
        {
            throw new MemoryExhaustedError();
        }
        return numArray;
    }

    public void setRenderOptions(ColorTransform renderOptions) {
        this.renderOptions = renderOptions;
    }

    /**
     * 存储指定区域中的字节。
     * @param data 字节值。
     * @param stride 数组中的步幅。
     * @param bounds 将存储数据的区域。
     * @param state 要显示的一组选项。
     */
    public void putBytes(byte[] data, int stride, Rectangle bounds, ContextSettings state)
    {
        throw new NotImplementedException();
    }

}

/*
 * Builds the graphics-state rule that paints an image. createRule loads the image bytes through
 * the ImageSource, runs the filter, then sizes and renders the image with the StreamProcessor.
 * Last, it adds a centering transform and a scale transform to the effect's matrix. Filter,
 * processor, loader and matrix are created lazily with defaults, so setters may replace or clear
 * them before use.
 */
package com.spire.pdf.packages;

public class PictureElement
  extends ImageBuilder
{
  private boolean enabled;
  private ImageSource loader;
  private PictureEffectFilter filter;
  private StreamProcessor processor;
  private MatrixTransform matrix = new MatrixTransform();
  private long streamLength;
  
  private void applyClipping(AlphaEffect effect, GraphicsContext4 context)
  {
    if (isEnabled())
    {
      PointF2 center = new PointF2(context.getBounds().getWidth() / 2.0F, context.getBounds().getHeight() / 2.0F);
      AffineMatrix8 transform = ClipUtils.centerTransform(context, center);
      effect.getMatrix().concatenate(transform, 1);
    }
  }
  
  private static void applyBoundsClip(AlphaEffect effect, GraphicsContext4 context)
  {
    // A negative scale mirrors the image, so the translation shifts by the full extent to keep it
    // in the box. For example, scaleX -1 and width 100 give x' = -x + 100, which maps 0 to 100 and
    // 100 to 0.
    float f1 = context.getScaleX() < 0.0D ? context.getBounds().getWidth() : 0.0F;
    float f2 = context.getScaleY() < 0.0D ? context.getBounds().getHeight() : 0.0F;
    AffineMatrix8 transform = new AffineMatrix8((float)context.getScaleX(), 0.0F, 0.0F, (float)context.getScaleY(), f1, f2);
    effect.getMatrix().concatenate(transform, 1);
  }
  
  private KeyType adjustBox(KeyType info)
  {
    // only the low 32 bits decide whether the stored value is applied
    if ((getStreamLength() & 0xFFFFFFFFL) != 0L) {
      // The stored length is passed twice as the extra bounds arguments. A length of 0x100000000
      // has zero low bits and leaves info unchanged.
      info = KeyType.createWithBounds(info.getLeft(), info.getTop(), info.getRight(), info.getBottom(), getStreamLength(), getStreamLength());
    }
    return info;
  }
  
  private void drawStream(AlphaEffect effect, GraphicsContext4 context, byte[] bytes)
    throws Exception
  {
    KeyType info = ImageFormatReader.readImageInfo(bytes);
    KeyType adjusted = adjustBox(info);
    effect.setBounds(transformRect(adjusted.getWidth(), adjusted.getHeight()));
    getProcessor().process(effect, context, adjusted);
  }
  
  @Override
  public Color3 getColor(GraphicsContext4 context)
  {
    return Color3.Image;
  }
  
  @Override
  public GStateData createRule(GraphicsContext4 context)
  {
    GStateData result;
    byte[] bytes = getLoader().loadBytes(context.getSource());
    if (bytes == null)
    {
      result = new ColoredAnnotation(Color3.Transparent);
    }
    else
    {
      AlphaEffect effect = new AlphaEffect(bytes);
      // The filter runs before drawing and receives the loader's items along with the context.
      getFilter().apply(effect, context, getLoader().getItems());
      try
      {
        drawStream(effect, context, bytes);
      }
      catch (Exception e)
      {
        // An exception while reading or drawing is printed and not rethrown, and the effect is
        // still transformed and returned.
        e.printStackTrace();
      }
      // The centering transform is concatenated before the scale transform, so swapping these
      // calls changes the final matrix.
      applyClipping(effect, context);
      applyBoundsClip(effect, context);
      result = effect;
    }
    return result;
  }
  
  @Override
  public ImageBuilder copy()
  {
    PictureElement element = new PictureElement();
    element.setStreamLength(getStreamLength());
    // The filter is not carried over, so the copy creates a default filter on its first getFilter
    // call.
    element.setEnabled(isEnabled());
    // Matrix, processor and loader are copied only when set, and an unset one is created lazily in
    // the copy later.
    if (matrix != null) {
      element.setMatrix(matrix.copy());
    }
    if (processor != null) {
      element.setProcessor(processor.copy());
    }
    if (loader != null) {
      element.setLoader(loader.copy());
    }
    return element;
  }
  
  public boolean isEnabled()
  {
    return enabled;
  }
  
  public PictureEffectFilter getFilter()
  {
    if (filter == null) {
      filter = new DefaultFilter();
    }
    return filter;
  }
  
  public StreamProcessor getProcessor()
  {
    if (processor == null) {
      processor = new FallbackRenderOp();
    }
    return processor;
  }
  
  public long getStreamLength()
  {
    return streamLength;
  }
  
  public ImageSource getLoader()
  {
    if (loader == null) {
      loader = new ImageSource();
    }
    return loader;
  }
  
  public MatrixTransform getMatrix()
  {
    if (matrix == null) {
      matrix = new MatrixTransform();
    }
    return matrix;
  }
  
  public RectF2 transformRect(float width, float height)
  {
    RectF2 rect = new RectF2(0.0F, 0.0F, width, height);
    return getMatrix().transform(rect);
  }
  
  public void setFilter(PictureEffectFilter streamFilter)
  {
    filter = streamFilter;
  }
  
  public void setEnabled(boolean value)
  {
    enabled = value;
  }
  
  public void setMatrix(MatrixTransform transform)
  {
    matrix = transform;
  }
  
  public void setStreamLength(long value)
  {
    streamLength = value;
  }
  
  public void setProcessor(StreamProcessor streamProcessor)
  {
    processor = streamProcessor;
  }
  
  public void setLoader(ImageSource source)
  {
    loader = source;
  }
  
  @Override
  public void visit(LayoutNode2 node) {}
}

/*
 * Wraps a PdfBitmap4 image that can hold several frames, loaded from a class resource, an input
 * source, a file path or an existing bitmap. Constructors that take a width and height then pick
 * the active frame through seekNearest. The getters for width, height and size read whichever
 * frame is active, and the sharing constructor reuses the parent's bitmap object, so selecting a
 * frame there also changes the parent's active frame.
 */
package com.spire.pdf.packages;

@Marker
public final class SpatialCursor implements DeepCloneable, Disposable2
{
  private PdfBitmap4 delegate;

  private SpatialCursor()
  {
  }

  public SpatialCursor(SpatialCursor parent, int width, int height) {
    // Shares the parent's bitmap rather than copying it.
    this.delegate = parent.delegate;
    seekNearest(width, height);
  }

  public SpatialCursor(SpatialCursor parent, Dimensions size) {
    this(parent, size.getWidth(), size.getHeight());
  }

  public SpatialCursor(TypeInfo klass, String name) {
    if (klass == null)
      throw new NullValueException("");
    // The resource is looked up relative to the given class; a missing resource raises
    // FileNotFoundFault with the name in the message.
    ByteArrayStream stream = DocumentWriter3.fromStream(klass.getJavaClass().getResourceAsStream(name));
    if (stream == null)
      throw new FileNotFoundFault(new StringBuilder().insert(0, Messages9.decode("")).append(name).append("").toString());
    this.delegate = new PdfBitmap4(stream, false, PdfVersionProfile.getSeptenaryInstance());
  }

  public SpatialCursor(PdfBitmap4 bitmap) {
    this.delegate = bitmap;
  }

  public SpatialCursor(InputSource source)
  {
    // A requested size of 0 by 0 usually matches no frame, so the fallback rules below choose the
    // frame.
    this(source, 0, 0);
  }

  public SpatialCursor(InputSource source, int width, int height) {
    this.delegate = new PdfBitmap4(source, false, PdfVersionProfile.getSeptenaryInstance());
    seekNearest(width, height);
  }

  public SpatialCursor(String path) {
    this(path, 0, 0);
  }

  public SpatialCursor(String path, int width, int height) {
    this(new FileStream(checkNotNull(path), false, false), width, height);
  }

  private static String checkNotNull(String value) {
    if (value == null)
      throw new ArgumentException(DocumentReference2.decode(""));
    return value;
  }

  // Selects the frame with exactly the requested size, or else the best fitting one.
  private void seekNearest(int width, int height) {
    // On an exact match the loop breaks and leaves that frame active.
    int largestIndex = 0;
    int count = this.delegate.getFrameCount(ImageKind.getDefault());

    int found = 0;
    for (int index = 0; index < count; index++) {
      this.delegate.selectActiveFrame(ImageKind.getDefault(), index);
      if ((this.delegate.getHeight() == height) && (this.delegate.getWidth() == width)) {
        found = 1;
        break;
      }
    }

    if (found == 0) {
      // target is the average of the requested sides. For each frame, the largest smaller side
      // that at least one requested side can hold is tracked, along with the frame whose side
      // average is closest to target (ties go to the larger smaller side). Request 32x32 with
      // frames 16x16 and 48x48: largestMin becomes 16 (frame 0), closestMin 48 (frame 1, tie
      // broken by size), and since 48 > 16, frame 1 is chosen.
      int target = (width + height) / 2;
      int closestMid = Integer.MAX_VALUE;
      int closestMin = 0;
      int largestMin = 0;
      int closestIndex = 0;
      for (int index = 0; index < count; index++) {
        this.delegate.selectActiveFrame(ImageKind.getDefault(), index);
        int mid = (this.delegate.getHeight() + this.delegate.getWidth()) / 2;
        int min = Math.min(this.delegate.getWidth(), this.delegate.getHeight());

        if ((min > largestMin) && ((width >= min) || (height >= min))) {
          largestMin = min;
          largestIndex = index;
        }

        if ((Math.abs(target - mid) < Math.abs(target - closestMid)) || ((closestMin < min) && (Math.abs(target - mid) == Math.abs(target - closestMid)))) {
          closestMin = min;
          closestMid = mid;
          closestIndex = index;
        }
      }

      // The closest frame is used only when its smaller side exceeds the best one that fits;
      // otherwise the largest fitting frame wins.
      int selected = closestMin <= largestMin ? largestIndex : closestIndex;
      this.delegate.selectActiveFrame(ImageKind.getDefault(), selected);
    }
  }

  @PropertyAccess(exposed=false)
  public int getY() {
    // Returns the active frame's height; getX returns its width.
    return this.delegate.getHeight();
  }

  public void setTarget(InputSource source) {
    // Writes the bitmap to the given source using the same profile used for loading.
    this.delegate.save(source, PdfVersionProfile.getSeptenaryInstance());
  }

  @PropertyAccess(exposed=false)
  public int getX() {
    return this.delegate.getWidth();
  }

  public Dimensions getBounds() {
    return this.delegate.getSize();
  }

  @Override
  public Object deepClone() {
    SpatialCursor copy = new SpatialCursor();
    // Unlike the parent constructor, the clone gets its own deep copy of the bitmap.
    copy.delegate = ((PdfBitmap4)this.delegate.deepClone());

    return copy;
  }

  @Override
  public void dispose()
  {
  }

  public PdfBitmap4 getDelegate() {
    return this.delegate;
  }

  @Override
  public String toString() {
    return DocumentReference2.decode("");
  }
}

/*
 * Parses typed binary records from an InputSource into drawing objects: brushes, line styles, clip
 * regions, paths, fonts and glyph metrics. One StreamReader4 wraps the source and is shared with
 * StreamObjectReader and PathReader, so every read, whichever helper makes it, advances the same
 * position, and fields must be consumed in exactly the order they were stored. readValue is the
 * entry point, dispatching on a record type code and returning null on any failure. Several
 * readers test bits of a leading flags word to decide which optional fields follow.
 */
package com.spire.pdf.packages;

@Alias
public class BinaryObjectParser
{
  /**
   * Shared cursor over the input; every helper reads through it.
   */
  private StreamReader4 reader;
  private StreamObjectReader objectReader;
  private PathReader pathReader;
  /**
   * Supplies the unit converter and the settings holding an optional font factory.
   */
  private DocumentContext3 context;

  public BinaryObjectParser(InputSource material, DocumentContext3 newKey)
  {
    this.context = newKey;
    this.reader = new StreamReader4(material);
    this.objectReader = new StreamObjectReader(this.reader, this.context);
    this.pathReader = new PathReader(this.reader, this.context);
  }

  /**
   * Reads a line style: flags, unit and width, then one optional field per set bit in ascending
   * bit order; the width is converted from the stored unit through the context registry. A matrix
   * under bit 0x1 is read only to advance past it, and bits 0x800 and 0x1000 skip counted blocks.
   */
  private CellVisitor readCellHeader()
  {
    int flags = this.reader.readInt();
    int unit = this.reader.readInt();
    float lineWidth = this.reader.readFloat();
    CellVisitor state = new CellVisitor();
    state.setWidth((float)this.context.getRegistry().convertUnits(lineWidth, unit));

    if ((flags & 0x1) != 0) {
      this.reader.readMatrix();
    }
    if ((flags & 0x2) != 0) {
      state.setStartCap(this.reader.readInt());
    }
    if ((flags & 0x4) != 0) {
      state.setEndCap(this.reader.readInt());
    }
    if ((flags & 0x8) != 0) {
      state.setLineJoin(this.reader.readInt());
    }
    if ((flags & 0x10) != 0) {
      state.setMiterLimit(this.reader.readFloat());
    }
    if ((flags & 0x20) != 0) {
      state.setDashStyle(this.reader.readInt());
    }
    if ((flags & 0x40) != 0) {
      state.setDashCap(this.reader.readInt());
    }
    if ((flags & 0x80) != 0) {
      state.setDashOffset(this.reader.readFloat());
    }
    if ((flags & 0x100) != 0) {
      state.setDashPattern(readDashes());
    }
    if ((flags & 0x200) != 0) {
      state.setAlignment(this.reader.readInt());
    }
    if ((flags & 0x400) != 0) {
      state.setDashFractions(readDashPattern());
    }
    if ((flags & 0x800) != 0) {
      skipRun2();
    }
    if ((flags & 0x1000) != 0) {
      skipRun();
    }
    return state;
  }

  /**
   * Reads a path-based gradient: flags, unit, background color, center point, a counted list of
   * colors and the boundary path, then the shared gradient fields; the block under flag 0x40 must
   * come after applyGradientFields.
   */
  private GStateData readShading()
  {
    int flags = this.reader.readInt();
    int unit = this.reader.readInt();
    Color3 background = this.reader.readColor4();
    Point4 gradientCenter = this.reader.readPointF();
    int stopCount = this.reader.readInt();
    // stopCount sizes the array directly; zero gives an empty color list.
    Color3[] colors = new Color3[stopCount];
    int i = 0;

    while (i < stopCount) {
      colors[i] = this.reader.readColor4();
      i++;
    }
    DrawItem path = readShapePath(flags);

    ItemNode2 shading = new ItemNode2(path, gradientCenter);
    shading.setChildren(colors);

    shading.setSelected(background);

    applyGradientFields(flags, shading);

    if ((flags & 0x40) != 0) {
      skipShadingExtras();
    }
    // The record's unit code is stored unconverted through setLevel.
    shading.setLevel(unit);
    return shading;
  }

  /**
   * Count-prefixed float array, used for the dash pattern under bit 0x100.
   */
  private float[] readDashes()
  {
    int dashCount = this.reader.readInt();
    return this.reader.readFloatArray(dashCount);
  }

  /**
   * Type 1 brush: a kind code and two colors, passed to HatchFill.
   */
  private HatchFill readSpan()
  {
    int kind = this.reader.readInt();
    Color3 startColor = this.reader.readColor4();
    Color3 endColor = this.reader.readColor4();

    return new HatchFill(kind, startColor, endColor);
  }

  /**
   * Reads a byte count and repositions the source to the value getLength returns plus that count,
   * discarding the block.
   */
  private void skipRun()
  {
    int count = this.reader.readInt();
    long pos = this.reader.getSource().getLength();
    this.reader.getSource().setPosition(pos + count);
  }

  /**
   * Bit 0x2 adds a transform; bit 0x4 reads color stops, and only when it is clear do bits 0x8 or
   * 0x10 read two float arrays of one length, first the values for getBackground, then those for
   * getDecodeArray.
   */
  private void applyGradientFields(int flags, GradientBase paint)
  {
    if ((flags & 0x2) != 0) {
      AffineMatrix8 matrix = this.reader.readMatrix();
      paint.setAttributes(matrix);
    }
    if ((flags & 0x4) != 0) {
      ColorStop[] stops = readColorStops();
      paint.setFunctions(stops);
    } else if (((flags & 0x8) != 0) || ((flags & 0x10) != 0)) {
      int len = this.reader.readInt();
      paint.setDecodeArray(new float[len]);
      paint.setBackground(new float[len]);

      int i = 0;

      while (i < len)
      {
        paint.getBackground()[(i++)] = this.reader.readFloat();
      }

      i = 0;
      while (i < len)
      {
        paint.getDecodeArray()[(i++)] = this.reader.readFloat();
      }
    }
  }

  /**
   * Same layout as readDashes; used for the fractions under bit 0x400.
   */
  private float[] readDashPattern()
  {
    int count = this.reader.readInt();
    return this.reader.readFloatArray(count);
  }

  private void skipRun2()
  {
    int count = this.reader.readInt();
    long pos = this.reader.getSource().getLength();
    this.reader.getSource().setPosition(pos + count);
  }

  /**
   * Stored as all offsets first, then all colors, so stops are created up front and filled in two
   * passes; count 2 reads float, float, color, color.
   */
  private ColorStop[] readColorStops()
  {
    int count = this.reader.readInt();
    ColorStop[] stops = new ColorStop[count];
    int i = 0;

    while (i < count)
    {
      stops[(i++)] = new ColorStop();
    }
    i = 0;
    while (i < count)
    {
      stops[(i++)].setOffset(this.reader.readFloat());
    }
    i = 0;
    while (i < count)
    {
      stops[(i++)].setColor(this.reader.readColor4());
    }
    return stops;
  }

  /**
   * Consumes an int and two floats that are not used, so the next field starts at the right place.
   */
  private void skipShadingExtras()
  {
    int someInt = this.reader.readInt();
    float someFloat1 = this.reader.readFloat();
    float someFloat2 = this.reader.readFloat();
  }

  /**
   * Type 0 brush: a single color.
   */
  private ColoredAnnotation readAnnotation()
  {
    Color3 color = this.reader.readColor4();
    return new ColoredAnnotation(color);
  }

  /**
   * Type 4 brush: flags, unit, rectangle and two end colors, then two unused ints that must still
   * be read before the optional gradient fields.
   */
  private GStateData readGradientPaint()
  {
    int flags = this.reader.readInt();
    int unit = this.reader.readInt();
    PdfRectangle2 bounds = this.reader.readRectangle();
    Color3 from = this.reader.readColor4();
    Color3 to = this.reader.readColor4();

    int someInt1 = this.reader.readInt();
    int someInt2 = this.reader.readInt();
    GradientPaint paint = new GradientPaint(bounds, from, to);
    applyGradientFields(flags, paint);
    paint.setLevel(unit);
    return paint;
  }

  /**
   * Kinds 1 to 5 recurse to read two nested clips and combine them, so clip records nest as a
   * tree; the other listed kinds read a rectangle, give an empty rectangle, convert a path through
   * VectorPathRecorder, or give a default ClipShape, as unknown kinds do.
   */
  private ClipShape readClipShape()
  {
    int kind = this.reader.readInt();
    switch (kind)
    {
    case 1:
    case 2:
    case 3:
    case 4:
    case 5:
      return readCombinedClip(kind);
    case 268435456:
      PdfRectangle2 rect = this.reader.readRectangle();
      return new ClipShape(rect);
    case 268435458:
      return new ClipShape(new RectF2(0.0F, 0.0F, 0.0F, 0.0F));
    case 268435457:
      // The int before the path is read and not used.
      int someInt = this.reader.readInt();
      DrawItem path = readPath();
      VectorPathRecorder transformer = new VectorPathRecorder();
      path.drawTo(transformer);
      return new ClipShape(transformer.getResult());
    case 268435459:
      return new ClipShape();
    }
    return new ClipShape();
  }

  /**
   * Type 2 brush: flags, wrap mode and, when bit 0x2 is set, a transform, otherwise null; the
   * image itself is read by objectReader at position.
   */
  private AlphaEffect readImagePaint(long position)
  {
    int flags = this.reader.readInt();
    boolean hasTransform = (flags & 0x2) != 0;
    int wrapMode = this.reader.readInt();
    AffineMatrix8 transform = null;
    if (hasTransform) {
      transform = this.reader.readMatrix();
    }
    StreamObject image = this.objectReader.readObject(position);

    AlphaEffect effect = new AlphaEffect(image.getContent(), wrapMode);
    effect.setTransform(transform);
    return effect;
  }

  /**
   * The first clip read is applied to the second, which is returned; operation 4, for example,
   * unions the first into the second.
   */
  private ClipShape readCombinedClip(int operation)
  {
    ClipShape first = readClipShape();
    ClipShape second = readClipShape();

    switch (operation)
    {
    case 4:
      second.unionClip(first);
      break;
    case 5:
      second.intersectClip(first);
      break;
    case 3:
      second.setFrom(first);
      break;
    case 1:
      second.excludeClip(first);
      break;
    case 2:
      second.intersectWith(first);
    }

    return second;
  }

  // With flag 1 the path is prefixed by its size, and reading resumes right after it.
  private DrawItem readShapePath(int flags)
  {
    if ((flags & 0x1) != 0)
    {
      int pathSize = this.reader.readInt();
      long pos = this.reader.getSource().getLength();

      DrawItem path = this.pathReader.readPath();
      this.reader.getSource().setPosition(pos + pathSize);
      return path;
    }
    return this.pathReader.readAbsolutePath();
  }

  /**
   * Skips a leading int, then dispatches on type codes 0 to 4; any other code throws
   * IllegalArgumentException, which readValue turns into null, and position is used only by the
   * image brush.
   */
  public GStateData readGState(long position)
  {
    int someInt = this.reader.readInt();
    int type = this.reader.readInt();
    GStateData value;
    switch (type)
    {
    case 0:
      value = readAnnotation();
      break;
    case 1:
      value = readSpan();
      break;
    case 2:
      value = readImagePaint(position);
      break;
    case 3:
      value = readShading();
      break;
    case 4:
      value = readGradientPaint();
      break;
    default:
      throw new IllegalArgumentException();
    }

    return value;
  }

  /**
   * Two leading ints are read and not used; the line style header is followed directly by its
   * brush record.
   */
  public CellVisitor readCell(long position)
  {
    int version = this.reader.readInt();
    int flags = this.reader.readInt();
    CellVisitor state = readCellHeader();
    state.setBrush(readGState(position));
    return state;
  }

  // Reads one record of the given type; any failure yields null.
  public Object readValue(int count, int size)
  {
    Object ret = null;
    try
    {
      // start is the value getLength returns plus size, passed as the position for object, brush
      // and cell records.
      long start = this.reader.getSource().getLength() + size;
      // Codes 8 and 9, unknown codes and any exception all yield null, so callers cannot tell them
      // apart.
      switch (count)
      {
      case 8:
        ret = readPlaceholder();
        break;
      case 9:
        ret = readPlaceholder2();
        break;
      case 5:
        ret = readObject(start);
        break;
      case 3:
        ret = readPath();
        break;
      case 4:
        ret = readClipValue();
        break;
      case 1:
        ret = readGState(start);
        break;
      case 2:
        ret = readCell(start);
        break;
      case 6:
        ret = readFont();
        break;
      case 7:
        ret = readGlyphMetrics();
      }
    }
    catch (Exception localException) {
    }
    return ret;
  }

  public StreamObject readObject(long position)
  {
    return this.objectReader.readObject(position);
  }

  public DrawItem readPath()
  {
    return this.pathReader.readPath();
  }

  public GlyphMetrics readGlyphMetrics()
  {
    return GlyphMetrics.readMetrics(this.reader);
  }

  public Object readPlaceholder()
  {
    return null;
  }

  public Object readPlaceholder2()
  {
    return null;
  }

  public ClipShape readClipValue()
  {
    int someInt1 = this.reader.readInt();
    int someInt2 = this.reader.readInt();
    return readClipShape();
  }

  public FontInfo readFont()
  {
    // Reads flags, a size, its unit, a family code, an unused int and a length-prefixed name
    // decoded by ByteCodec3.decodeCodePoints.
    int flags = this.reader.readInt();
    float charSpacing = this.reader.readFloat();
    int unit = this.reader.readInt();
    int family = this.reader.readInt();
    int someInt = this.reader.readInt();
    int length = this.reader.readInt();
    String familyName = ByteCodec3.decodeCodePoints(this.reader.readUnicodeString(length));

    float charSpacing2 = (float)this.context.getRegistry().convertUnits(charSpacing, unit);

    // A font factory in the context settings takes precedence over the global FontFactory
    // instance; both get the converted size, the family code and a fixed fallback family name.
    return this.context.getSettings().getFontFactory() != null ? this.context.getSettings().getFontFactory().createFont(familyName, charSpacing2, family, "Microsoft Sans Serif") : FontFactory.getInstance().createFont(familyName, charSpacing2, family, "Microsoft Sans Serif");
  }
}

/*
 * Builds color lookup tables for a gradient with several stops and turns a fraction along the
 * gradient into an ARGB color. The constructor stores the inverse transform in six matrix fields.
 * It then takes tables already held by GradientCacheInfo's soft references or, if none are left,
 * builds them in buildTables and stores them there. buildTables interpolates between neighboring
 * stops in sRGB or linear RGB and makes either one combined table (direct) or one 256-entry table
 * per interval. getRaster hands a raster's int bank to the subclass's fillRow, and lookupColor
 * maps a fraction through the spread method to a table entry. One released raster is shared across
 * instances in a static weak reference: acquirePixmap takes it and dispose gives it back.
 */
package com.spire.pdf.packages;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

public abstract class AbstractGradient
  implements ShaderContext
{
  /**
   * Together with cachedSource, holds the last released raster and the color model it belongs to;
   * the reference is weak, so the collector can clear it, and acquirePixmap and releasePixmap use
   * both fields while holding the class lock.
   */
  public static WeakReference<KeyParams> cachedPixmapRef;
  public static ColorModel cachedSource;
  /**
   * True when lut is one combined table indexed directly by fraction; false when lookupColor must
   * search rangeLuts interval by interval.
   */
  public boolean direct;
  public int lutMax;
  /**
   * One interpolated table per gap between neighboring stops; in combined mode the lengths follow
   * the gap widths, in per-range mode each has 256 entries.
   */
  private int[][] rangeLuts;

  /**
   * Chosen over ColorModel.getDefault() at the end of buildTables when every stop color is fully
   * opaque.
   */
  private static ColorModel defaultModel = new BitfieldColorModel(24, 16711680, 65280, 255);
  public static final int TABLE_SIZE = 256;
  public static final int MAX_COMPONENT = 255;
  /**
   * Same limit as the literal 5000 in buildTables: above it, one table per interval is built.
   */
  private static final int MAX_ENTRIES = 5000;
  /**
   * Map an 8-bit sRGB component to linear light and back; both are filled by the static block
   * below.
   */
  private static final int[] toLinearLut = new int[256];
  private static final int[] fromLinearLut = new int[256];

  private float[] stopDeltas; public ColorModel model; private final float[] stops; private int alphaMask; public int[] lut;
  static {
    for (int i = 0; i < toLinearLut.length; i++) {
      toLinearLut[i] = srgbToLinear(i);
      fromLinearLut[i] = linearToSrgb(i);
    }
  }

  /**
   * Standard sRGB decoding curve on a 0..255 value. Example: 10 gives v = 0.0392, which is at most
   * 0.04045, so 0.0392 / 12.92 × 255 = 0.77, which rounds to 1.
   */
  private static int srgbToLinear(int value) {
    float out, v = value / 255.0F;
    if (v <= 0.04045F) {
      out = v / 12.92F;
    } else {

      out = (float)Math.pow(((v + 0.055D) / 1.055D), 2.4D);
    }
    return Math.round(out * 255.0F);
  }

  /**
   * Inverse curve, where 0.41666 is 1/2.4. Example: 1 gives v = 0.00392, above 0.0031308, so 1.055
   * × v^(1/2.4) − 0.055 = 0.0499, and ×255 rounds to 13. A round trip through both tables changes
   * dark values: 10 comes back as 13.
   */
  private static int linearToSrgb(int value) {
    float out, v = value / 255.0F;
    if (v <= 0.0031308D) {
      out = 12.92F * v;
    } else {

      out = 1.055F * (float)Math.pow(v, 0.4166666666666667D) - 0.055F;
    }
    return Math.round(out * 255.0F);
  }

  /**
   * Needs at least as many colors as stops, because interval j reads colors[j] and colors[j + 1].
   * In LinearRgb mode the stop colors are converted to linear components, alpha unchanged, so
   * interpolation runs in linear space; the build methods convert the results back with
   * encodeArgb.
   */
  private void buildTables(ColorInfo[] colors) {
    if (this.colorSpace == ColorSpaceType.LinearRgb) {
      ColorInfo[] linearColors = new ColorInfo[colors.length];
      for (int i = 0; i < colors.length; i++) {
        int color = colors[i].toArgb();
        int r = toLinearLut[color >> 16 & 0xFF];
        int g = toLinearLut[color >> 8 & 0xFF];
        int b = toLinearLut[color & 0xFF];
        linearColors[i] = new ColorInfo(r, g, b, color >>> 24);
      }

      colors = linearColors;
    }

    this.stopDeltas = new float[this.stops.length - 1];

    for (int i = 0; i < this.stopDeltas.length; i++) {
      this.stopDeltas[i] = this.stops[i + 1] - this.stops[i];
    }
    // Every alpha bit starts set, and each stop color is ANDed in, so the top byte is still 255
    // only if every stop is opaque.
    this.alphaMask = -16777216;
    this.rangeLuts = new int[this.stopDeltas.length][];

    // Smallest interval width, capped at 1.0.
    float minDelta = 1.0F;
    for (int j = 0; j < this.stopDeltas.length; j++) {
      if (minDelta > this.stopDeltas[j]) {
        minDelta = this.stopDeltas[j];
      }
    }

    // size a single combined table would need
    int total = 0;
    // Example: stops {0, 0.25, 1} have widths 0.25 and 0.75, so total = 256 + 768 = 1024 and the
    // combined table is used; stops {0, 0.01, 1} give about 25600 and one table per interval is
    // used.
    for (int k = 0; k < this.stopDeltas.length; k++) {
      total = (int)(total + 256.0F * (this.stopDeltas[k] / minDelta));
    }

    if (total > 5000) {
      buildPerRange(colors);
    } else {

      buildCombined(colors, minDelta);
    }

    if (this.alphaMask >>> 24 == 255) {
      this.model = defaultModel;
    } else {

      this.model = ColorModel.getDefault();
    }
  }

  /**
   * The narrowest interval gets 255 entries and the others get entries in proportion to their
   * width, up to 655360. i starts at 1 to keep one extra slot at the end. Example: stops {0, 0.25,
   * 1} give lengths 255 and 765, so lut has 1021 entries and lutMax is 1020.
   */
  private void buildCombined(ColorInfo[] colors, float minDelta) {
    this.direct = true;
    int i = 1;
    for (int j = 0; j < this.rangeLuts.length; j++) {
      int length = Math.min(655360, (int)(this.stopDeltas[j] / minDelta * 255.0F));
      i += length;
      this.rangeLuts[j] = new int[length];
      int argb1 = colors[j].toArgb();
      int argb2 = colors[j + 1].toArgb();
      interpolateRange(argb1, argb2, this.rangeLuts[j]);
      this.alphaMask &= argb1;
      this.alphaMask &= argb2;
    }

    this.lut = new int[i];

    int k = 0;
    for (int n = 0; k < this.rangeLuts.length; n += (this.rangeLuts[k]).length, k++) {
      System.arraycopy(this.rangeLuts[k], 0, this.lut, n, this.rangeLuts[k].length);
    }
    // interpolateRange stops one step short of each interval's end color, so the last slot holds
    // the final stop color exactly.
    this.lut[this.lut.length - 1] = colors[colors.length - 1].toArgb();

    if (this.colorSpace == ColorSpaceType.LinearRgb) {
      for (int m = 0; m < this.lut.length; m++) {
        this.lut[m] = encodeArgb(this.lut[m]);
      }
    }
    this.lutMax = this.lut.length - 1;
  }

  /**
   * Each interval gets 256 entries whatever its width; lookupColor then finds the interval by
   * comparing the fraction with the stops.
   */
  private void buildPerRange(ColorInfo[] colors) {
    this.direct = false;
    for (int i = 0; i < this.rangeLuts.length; i++) {
      this.rangeLuts[i] = new int[256];
      int argb1 = colors[i].toArgb();
      int argb2 = colors[i + 1].toArgb();
      interpolateRange(argb1, argb2, this.rangeLuts[i]);
      this.alphaMask &= argb1;
      this.alphaMask &= argb2;
    }

    if (this.colorSpace == ColorSpaceType.LinearRgb) {
      for (int i1 = 0; i1 < this.rangeLuts.length; i1++) {
        for (int j = 0; j < (this.rangeLuts[i1]).length; j++) {
          this.rangeLuts[i1][j] = encodeArgb(this.rangeLuts[i1][j]);
        }
      }
    }
  }

  private int encodeArgb(int argb) {
    return (argb >> 24 & 0xFF) << 24 | (fromLinearLut[argb >> 16 & 0xFF] << 16) | (fromLinearLut[argb >> 8 & 0xFF] << 8) | fromLinearLut[argb & 0xFF];
  }

  /**
   * Entry j is begin + j / length × (end − begin) for each component, rounded by adding 0.5, so
   * the end color itself is never written. Example: for length 256 and red going from 0 to 255,
   * entry 255 is (int)(254.004 + 0.5) = 254.
   */
  private void interpolateRange(int begin, int end, int[] range) {
    float step = 1.0F / range.length;

    int a1 = begin >> 24 & 0xFF;
    int r1 = begin >> 16 & 0xFF;
    int g1 = begin >> 8 & 0xFF;
    int b1 = begin & 0xFF;

    int dA = (end >> 24 & 0xFF) - a1;
    int dR = (end >> 16 & 0xFF) - r1;
    int dG = (end >> 8 & 0xFF) - g1;
    int dB = (end & 0xFF) - b1;

    int i = 0;
    for (int j = 0; j < range.length; ) {
      int aVal = (int)(a1 + j * dA * step + 0.5D);
      int rVal = (int)(r1 + j * dR * step + 0.5D);
      int gVal = (int)(g1 + j * dG * step + 0.5D);
      int bVal = (int)(b1 + j * dB * step + 0.5D);

      range[i++] = bVal | aVal << 24 | rVal << 16 | gVal << 8;

      j++;
    }
  }

  /**
   * Reuses the cached raster only if it was made for this same model object and is large enough;
   * clearing the reference means no second caller receives the same raster. In every other case a
   * new raster is created.
   */
  private static synchronized KeyParams acquirePixmap(ColorModel model, int width, int height) {
    if (model == cachedSource && cachedPixmapRef != null) {
      KeyParams r = cachedPixmapRef.get();
      if (r != null && r.getWidth() >= width && r.getHeight() >= height) {
        cachedPixmapRef = null;
        return r;
      }
    }
    return model.createCompatibleRaster(width, height);
  }

  /**
   * Keeps the raster already cached if it is still reachable and either covers the new one in both
   * dimensions or has at least as many pixels. Example: with 200×40 cached, a released 80×80
   * raster is dropped because 8000 ≥ 6400.
   */
  private static synchronized void releasePixmap(ColorModel model, KeyParams in) {
    if (cachedPixmapRef != null) {
      KeyParams cached = cachedPixmapRef.get();
      if (cached != null) {
        int cachedWidth = cached.getWidth();
        int cachedHeight = cached.getHeight();
        int newWidth = in.getWidth();
        int newHeight = in.getHeight();
        if (cachedWidth >= newWidth && cachedHeight >= newHeight) {
          return;
        }
        if (cachedHeight * cachedWidth >= newWidth * newHeight) {
          return;
        }
      }
    }
    cachedSource = model;
    cachedPixmapRef = new WeakReference<KeyParams>(in);
  }

  /**
   * getRaster passes the raster's int array, the offset of the first pixel, adjust as the scanline
   * stride minus width (the ints to skip after each row), and the device origin and size of the
   * area.
   */
  public abstract void fillRow(int[] pixels, int offset, int adjust, int x, int y, int width, int height);

  @Override
  public final void dispose() {
    if (this.cachedPixmap != null) {
      releasePixmap(this.model, this.cachedPixmap);
      this.cachedPixmap = null;
    }
  }

  public SpreadMethod extend;
  public ColorSpaceType colorSpace;
  public KeyParams cachedPixmap;
  /**
   * The six values of the inverse of xform in the order getMatrix returns them; if xform cannot be
   * inverted, a default-constructed matrix supplies them.
   */
  public double matrixA;
  public double matrixB;
  public double matrixC;
  public double matrixD;
  public double matrixE;
  public double matrixF;

  @Override
  public final KeyParams getRaster(int left, int top, int columns, int rows) {
    KeyParams buffer = this.cachedPixmap;
    if (buffer == null || buffer.getWidth() < columns || buffer.getHeight() < rows) {
      buffer = acquirePixmap(this.model, columns, rows);
      this.cachedPixmap = buffer;
    }

    IntBandRaster raster = (IntBandRaster)buffer.getRaster();
    fillRow(raster.getBankData(0), raster.getDataOffset(), ((ShortRaster)buffer.getSampleLayout()).getScanlineStride() - columns, left, top, columns, rows);

    return buffer;
  }

  public AbstractGradient(GradientCacheInfo info, ColorModel model, IntRect deviceBounds, ClipBounds userBounds, AffineMatrix3 xform, KeyedValueMap2 hints, float[] stops, ColorInfo[] colors, SpreadMethod extend, ColorSpaceType colorSpace) {
    if (deviceBounds == null) {
      throw new NullPointerException(Messages5.decodeString(""));
    }
    if (userBounds == null) {
      throw new NullPointerException(CertificateSigner.decodeXor(""));
    }
    if (xform == null) {
      throw new NullPointerException(Messages5.decodeString(""));
    }
    if (hints == null) {
      throw new NullPointerException(CertificateSigner.decodeXor(""));
    }

    AffineMatrix3 inverse;
    try {
      inverse = xform.createInverse();
    } catch (NonInvertibleException e) {

      inverse = new AffineMatrix3();
    }

    double m[] = new double[6];
    inverse.getMatrix(m);

    this.matrixA = m[0];
    this.matrixB = m[1];
    this.matrixC = m[2];
    this.matrixD = m[3];
    this.matrixE = m[4];
    this.matrixF = m[5];
    this.extend = extend;
    this.colorSpace = colorSpace;
    this.stops = stops;

    // Either soft reference may already be cleared. The cached tables are shared with other
    // instances, so they must be built from the same stops and colors; this.stops still comes from
    // the argument.
    int[] li = (info.lutCache != null) ? info.lutCache.get() : null;
    int[][] ri = (info.rangeCache != null) ? info.rangeCache.get() : null;
    if (li == null && ri == null) {

      // nothing cached (or collected): build the tables and share them
      buildTables(colors);
      info.model = this.model;
      info.stopDeltas = this.stopDeltas;
      info.direct = this.direct;
      if (this.direct) {
        info.lutMax = this.lutMax;
        info.lutCache = new SoftReference<>(this.lut);
      } else {

        info.rangeCache = new SoftReference<>(this.rangeLuts);
      }
    } else {

      this.model = info.model;
      this.stopDeltas = info.stopDeltas;
      this.direct = info.direct;
      this.lut = li;
      this.lutMax = info.lutMax;
      this.rangeLuts = ri;
    }
  }

  public final int lookupColor(float fraction, float center, float scale) {
    // bring the fraction into [0, 1] by clamping, repeating or reflecting
    if (!((center >= -0.001D && center <= 0.001D) || this.extend == SpreadMethod.Pad)) {
      // Repeat keeps only the fractional part: 2.3 becomes 0.3 and −0.3 becomes 0.7. An exact 1.0,
      // or a value just above it, stays at 1.0, so the end color is reached.
      if (this.extend == SpreadMethod.Repeat) {
        if (fraction > 1.0F && fraction < 1.001F) fraction = 1.0F;
        if (fraction != 1.0F) {
          fraction -= (int)fraction;
        }

        if (fraction < 0.0F) fraction++;

      } else {
        // Reflect: −1.3 becomes 1.3, whose whole part 1 is odd, so 0.3 is flipped to 0.7; 2.3
        // stays 0.3.
        if (fraction < 0.0F) fraction = -fraction;
        int part = (int)fraction;
        fraction -= part;
        if ((part & 0x1) == 1) fraction = 1.0F - fraction;

      }
    } else {
      if (fraction > 1.0F)
        fraction = 1.0F;
      if (fraction < 0.0F) {
        fraction = 0.0F;
      }
    }

    // Uses the first interval whose upper stop is above the fraction; with scale 1, index = offset
    // / width × 255. A fraction at or past the last stop returns the last entry of the last table.
    if (!this.direct) {
      for (int i = 0; i < this.rangeLuts.length; i++) {
        if (fraction < this.stops[i + 1]) {
          float offset = fraction - this.stops[i];
          float normalizedoffset = offset / this.stopDeltas[i];
          int index = (int)(normalizedoffset * Math.round(255.0F * scale));
          return this.rangeLuts[i][index];
        }
      }

      return this.rangeLuts[this.rangeLuts.length - 1][255];
    }

    // Rises from 0 to 1 up to center, then falls back to 0 at fraction 1; stop positions are
    // already built into the lengths of the combined table. Example: center 0.5, fraction 0.75,
    // lutMax 1020 and scale 1 give norm 0.5 and index 510.
    float norm = (fraction < center) ? (fraction / center) : ((center == 1.0F) ? 1.0F : (1.0F - (fraction - center) / (1.0F - center)));

    int index = (int)(norm * this.lutMax * scale);

    return this.lut[index];
  }

  @Override
  public final ColorModel getColorModel() {
    return this.model;
  }
}

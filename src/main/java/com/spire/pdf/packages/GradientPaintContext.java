/*
 * Paints a two-colour linear gradient into integer-pixel rasters, one device-space region at a
 * time. The constructor turns the two points and the transform into a per-pixel step of the
 * gradient parameter (0 at the first colour, 1 at the second) and precomputes a colour table over
 * that parameter. paintRegion computes the parameter at the region's corner, takes a raster, and
 * fills it row by row. A cyclic gradient reflects, running 0 to 1 and back over a period of 2;
 * otherwise each end colour is held past its end. Rasters are lent through one shared, weakly
 * held, synchronized cache, and release hands the current raster back to it.
 */
package com.spire.pdf.packages;

import java.lang.ref.WeakReference;

/** The paint context of a two-colour linear gradient: fills rasters row by row, repeating or reflecting the gradient. */
public class GradientPaintContext implements PaintSource {

  // 颜色
  public static ColorModel rgbModel = new BitfieldColorModel(
    24, 0xFF0000, 0x00FF00, 0x0000FF);
  /**
   * Used instead of rgbModel when the target model stores blue in the low byte, so table entries
   * need no repacking.
   */
  public static ColorModel bgrModel = new BitfieldColorModel(
    24, 0x0000FF, 0x00FF00, 0xFF0000);

  public ColorModel colorModel;
  /**
   * 257 entries sample the ramp at i/256; when cyclic, entries 256 to 512 mirror 256 back down to
   * 0 to give the reflected half.
   */
  public int[] lookup;

  // 变换
  public double originX;
  public double originY;
  /**
   * stepX and stepY are how much the gradient parameter changes per device pixel along x and along
   * y.
   */
  public double stepX;
  public double stepY;
  public boolean cyclic;

  // 像素数据缓存
  public KeyParams buffer;
  public static ColorModel cachedColorModel;
  public static WeakReference bufferRef;

  // 创建
  public GradientPaintContext(ColorModel model,
                       Point point1, Point point2,
                       AffineMatrix3 transform,
                       ColorInfo color1, ColorInfo color2,
                       boolean cyclic) {

    // 计算线性变换阵
    Point pu = new PointD(1, 0);
    Point pv = new PointD(0, 1);

    // Mapping unit device steps back through the inverse gives their size in gradient space; a
    // singular transform leaves both zero, so the whole region gets one colour.
    try {
      AffineMatrix3 toGradientSpace = transform.createInverse();
      toGradientSpace.deltaTransform(pu, pu);
      toGradientSpace.deltaTransform(pv, pv);
    }
    catch (NonInvertibleException e) {
      pu.setLocation(0, 0);
      pv.setLocation(0, 0);
    }

    // 计算渐变方向
    double dx = point2.getX() - point1.getX();
    double dy = point2.getY() - point1.getY();
    double length = dx * dx + dy * dy;

    // Coincident points give no direction, so every pixel takes the parameter at the origin.
    if (length <= Double.MIN_VALUE) {
      stepX = 0;
      stepY = 0;
    }
    else {
      stepX = (pu.getX() * dx + pu.getY() * dy) / length;
      stepY = (pv.getX() * dx + pv.getY() * dy) / length;

      // Reducing modulo 1 keeps each step below 1 in size, so fillRowsCyclic's step times 2^31
      // fits in an int.
      if (cyclic) {
        stepX %= 1;
        stepY %= 1;
      }
      else if (stepX < 0) {
        // fillRowsRepeat expects the parameter to rise along a row, so the direction is flipped
        // and the ends and colours are swapped, which maps t to 1 - t and leaves the picture
        // unchanged.
        stepX = -stepX;
        stepY = -stepY;

        Point tmpPt = point1;
        point1 = point2;
        point2 = tmpPt;

        ColorInfo tmpCl = color1;
        color1 = color2;
        color2 = tmpCl;
      }
    }

    // 计算偏移
    Point origin = transform.transform(point1, null);
    originX = origin.getX();
    originY = origin.getY();
    this.cyclic = cyclic;

    // 解析颜色
    int rgb1 = color1.getArgb();
    int rgb2 = color2.getArgb();

    int a0 = rgb1 >> 24 & 0xFF;
    int r0 = rgb1 >> 16 & 0xFF;
    int g0 = rgb1 >> 8 & 0xFF;
    int b0 = rgb1 & 0xFF;

    int da = (rgb2 >> 24 & 0xFF) - a0;
    int dr = (rgb2 >> 16 & 0xFF) - r0;
    int dg = (rgb2 >> 8 & 0xFF) - g0;
    int db = (rgb2 & 0xFF) - b0;

    // 匹配颜色模式
    if (a0 == 255 && da == 0) {
      colorModel = rgbModel;
      if (model instanceof BitfieldColorModel) {
        BitfieldColorModel bitfieldModel =(BitfieldColorModel) model;
        int alphaMask = bitfieldModel.getAlphaMask();
        if ((alphaMask == 0 || alphaMask == 255) && bitfieldModel.getBlueMask() == 255 &&
            bitfieldModel.getGreenMask() == 0xFF00 && bitfieldModel.getRedMask() == 0xFF0000) {
          colorModel = bgrModel;
          int t = r0;
          r0 = b0;
          b0 = t;
          t = dr;
          dr = db;
          db = t;
        }
      }

    }
    else {
      colorModel = ColorModel.getDefault();
    }

    // 构造颜色查找表
    lookup = new int[cyclic ? 513 : 257];

    // Example: i = 128 gives fp = 0.5, so each channel sits halfway, as with red 0 to 200 giving
    // 100.
    for (int i = 0; i <= 256; ++i) {
      float fp = i / 256f;
      int c = (int) (a0 + da * fp) << 24 |
          (int) (r0 + dr * fp) << 16 |
          (int) (g0 + dg * fp) << 8 |
          (int) (b0 + db * fp);

      lookup[i] = c;

      if (cyclic)
        lookup[512 - i] = c;
    }
  }

  /**
   * 取缓存的栅格，不合适时新建
   *
   * @param model 模式
   * @param width 宽度
   * @param height 高度
   *
   * @return 栅格
   */
  public static synchronized KeyParams obtainBuffer(ColorModel model, int width, int height) {

    KeyParams raster = null;

    // A cached raster is handed out only when it is at least as large as asked for, and the
    // reference is then cleared so no other caller gets it too.
    if (model == cachedColorModel && bufferRef != null) {
      raster = (KeyParams) bufferRef.get();
      if (raster != null) {
        if (raster.getWidth() >= width && raster.getHeight() >= height)
          bufferRef = null;
        else
          raster = null;
      }
    }

    if (raster == null)
      raster = model.createCompatibleRaster(width, height);

    return raster;
  }

  public static synchronized void cacheBuffer(ColorModel model, KeyParams raster) {

    boolean cache = true;

    if (bufferRef != null) {
      KeyParams cachedRaster = (KeyParams) bufferRef.get();
      if (cachedRaster != null) {
        int cachedWidth = cachedRaster.getWidth();
        int cachedHeight = cachedRaster.getHeight();
        int width = raster.getWidth();
        int height = raster.getHeight();

        // The new raster is kept only when the cached one is neither at least as wide and tall nor
        // at least as large in area.
        if ((cachedWidth >= width && cachedHeight >= height) ||
            (cachedHeight * cachedWidth >= width * height))
          cache = false;
      }
    }

    if (cache) {
      cachedColorModel = model;
      bufferRef = new WeakReference(raster);
    }
  }

  /**
   * 填充颜色
   *
   * @param pixels 所占用的像素
   */

  public void fillRowsRepeat(
      int[] pixels, int i, int adjust,
      int width, int height, double startOffset,
      double offsetRight, double offsetLeft) {

    double offset = startOffset;

    while (--height >= 0) {
      double pixelOffset = offset;
      int length = width;

      // Pixels before the gradient's start get the first colour until the parameter turns
      // positive.
      if (pixelOffset <= 0) {
        int color = lookup[0];
        do {
          pixels[i++] = color;
          offset += offsetRight;
        }
        while (--length > 0 && offset <= 0);

        pixelOffset = offset;
      }

      while (pixelOffset < 1 && --length >= 0) {
        pixels[i++] = lookup[(int) (pixelOffset * 256)];
        pixelOffset += offsetRight;
      }

      // Whatever is left of the row lies past the end and takes the last colour.
      if (length > 0) {
        int color = lookup[256];
        do {
          pixels[i++] = color;
        }
        while (--length > 0);
      }

      // adjust skips the raster's stride beyond the region, and each row restarts from the row
      // above's start plus the y step.
      i += adjust;
      startOffset += offsetLeft;
      offset = startOffset;
    }
  }

  public void fillRowsCyclic(
      int[] pixels, int i, int adjust,
      int width, int height, double startOffset,
      double offsetRight, double offsetLeft) {

    // Fixed point where 1.0 is 2^31, so one 32-bit wrap is a period of 2; for example, 0.5 becomes
    // 2^30.
    int startIndex = (int) (startOffset % 2 * (1 << 30)) << 1;
    int rowOffset = (int) (-offsetRight * -2147483648);
    int rowInc = (int) (-offsetLeft * -2147483648);

    while (--height >= 0) {
      int offset = startIndex;
      int length = width;

      while (--length >= 0) {
        // The top 9 bits index the 513-entry table: 2^30 >>> 23 is 128, the middle of the first
        // ramp.
        pixels[i++] = lookup[offset >>> 23];
        offset += rowOffset;
      }

      i += adjust;
      startIndex += rowInc;
    }

  }

  @Override
  public KeyParams paintRegion(int x, int y, int width, int height) {
    // The gradient parameter at the region's top-left pixel, measured from the first point's
    // device position.
    double offset = (x - originX) * stepX + (y - originY) * stepY;

    KeyParams buf = buffer;
    // The held raster is kept while it is large enough; otherwise one comes from the shared cache
    // or is created.
    if (buf == null || buf.getWidth() < width || buf.getHeight() < height)
      buffer = buf = obtainBuffer(colorModel, width, height);

    RasterCursor p = new RasterCursor(buf.getRaster(), buf.getColorModel(), new IntRect(0, 0, buf.getRaster().getWidth(), buf.getRaster().getHeight()), new Point7(0, 0), buf);

    int idx = p.getOffset(0);
    // Elements between the end of one region row and the start of the next.
    int adjust = p.getStride() - width;
    int[] pixels = p.getPixels();

    if (cyclic)
      fillRowsCyclic(pixels, idx, adjust, width, height, offset, stepX, stepY);
    else
      fillRowsRepeat(pixels, idx, adjust, width, height, offset, stepX, stepY);
    return buf;
  }

  @Override
  public void release() {
    if (buffer != null) {
      cacheBuffer(colorModel, buffer);
      buffer = null;
    }
  }

  public ColorModel getPaint() {
    return colorModel;
  }
}

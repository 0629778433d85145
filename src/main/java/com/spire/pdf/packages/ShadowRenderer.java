/*
 * Builds a soft shadow for a DrawItem as a PdfContentNode tree. createShadow first scales the item
 * about its centre by an amount tied to the blur. It then stacks copies from buildBlurLayers, each
 * carrying a CellVisitor with a fading colour and a shrinking width, under one copy annotated with
 * the shadow colour. When the colour's alpha is not 255, applyResolutionScale renders the whole
 * node to a bitmap with that alpha, through rasterizeShadow and renderToBytes, and returns an
 * image node instead. The caller's item is changed in place, because its extra-data matrix
 * receives the expand transform.
 */
package com.spire.pdf.packages;

public class ShadowRenderer {
   private ShadowRenderer() {
   }

   /**
    * A negligible blur skips every transform and simply wraps the item. Otherwise alpha is read
    * before color is rebuilt with 255, so the layers and the top copy use the rebuilt colour and
    * the original alpha is applied only in the rasterizing step.
    */
   public static PdfContentNode createShadow(DrawItem item, double blur, Color3 color, ResolutionUnit resolution, boolean expand) {
      PdfContentNode node;
      if (AngleUtils.isNegligible(blur)) {
         node = new PdfContentNode();
         node.addChild(item);
      } else {
         applyExpandTransform(item, blur, expand);
         int alpha = color.alpha();
         color = new Color3(255, color);
         node = buildBlurLayers(item, blur, color);
         // The top copy loses its visitor and gets an annotation from the colour instead. It is
         // added last, so it follows every blur layer in the node.
         DrawItem copy = item.copy(true);
         copy.setVisitor((CellVisitor)null);
         copy.setAnnotation(new ColoredAnnotation(color));
         node.addChild(copy);
         if (alpha != 255) {
            node = applyResolutionScale(node, alpha, resolution);
         }
      }

      return node;
   }

   public static PdfContentNode buildBlurLayers(DrawItem item, double blur, Color3 color) {
      PdfContentNode node = new PdfContentNode();
      float unit = MathUtil2.toDeviceUnits(1.0D);
      // The layer count is the blur divided by one device unit, truncated, with a floor of one. A
      // blur of 3.7 units gives 3 layers, step 1/3, and widths of blur, blur-1 and blur-2 units.
      int layerCount = (int)(blur / (double)unit);
      if (layerCount == 0) {
         ++layerCount;
      }

      double step = 1.0D / (double)layerCount;
      float width = (float)blur;
      int accumulated = 0;
      // Layer i targets a cumulative coverage of (i+1)*step of the maximum alpha. computeAlpha
      // gives the alpha that, laid over what has already accumulated, reaches that target.
      int alpha = computeAlpha(step, color.alpha(), accumulated);
      accumulated = blendAlpha(accumulated, alpha);

      // each layer is one device unit thinner; alphas add up to the shadow's full opacity
      for(int layer = 0; layer < layerCount; ++layer) {
         // A layer whose alpha is zero is not added, but its width reduction below still happens.
         if (alpha != 0) {
            DrawItem copy = item.copy(true);
            copy.setAnnotation((GStateData) null);
            copy.setVisitor(new CellVisitor(new Color3(alpha, color), width));
            copy.getPen().setLineJoin(2);
            node.addChild(copy);
         }

         width -= unit;
         alpha = computeAlpha((double)(layer + 2) * step, color.alpha(), accumulated);
         accumulated = blendAlpha(accumulated, alpha);
      }

      return node;
   }

   public static PdfContentNode applyResolutionScale(PdfContentNode node, int alpha, ResolutionUnit resolution) {
      // factor is the reference resolution divided by the given one. The node is scaled up by it
      // before rasterizing, and the image node gets the inverse scale, so the bitmap has factor
      // times as many pixels per side while keeping its size on the page. The passed node's matrix
      // is altered.
      float factor = (float)(ResolutionUnit.REFERENCE.getValue() / resolution.getValue());
      if (node.getExtraData() == null) {
         node.setExtraData(new AffineMatrix8());
      }

      node.getExtraData().scale(factor, factor, 1);
      PdfContentNode result = rasterizeShadow(node, alpha);
      result.setExtraData(new AffineMatrix8());
      result.getExtraData().setScale(1.0F / factor, 1.0F / factor);
      return result;
   }

   private static int blendAlpha(int current, int added) {
      double currentRatio = (double)current / 255.0D;
      // In effect added + current - added*current/255; for current 100 and added 51 the result is
      // about 131 before truncation.
      return (int)(((double)added / 255.0D * (1.0D - currentRatio) + currentRatio) * 255.0D);
   }

   private static void applyExpandTransform(DrawItem item, double blur, boolean expand) {
      ContentStateTracker tracker = new ContentStateTracker();
      PdfRectangle2 bounds = tracker.computeMatrix(item);
      Point4 center = new Point4(bounds.getLeft() + bounds.getWidth() / 2.0F, bounds.getTop() + bounds.getHeight() / 2.0F);
      float half = (float)blur / 2.0F;
      short sign = (short)(expand ? 1 : -1);
      // For each axis the factor is 1 plus or minus half the blur divided by (size minus half the
      // blur), or 1 when the size is at most the blur. With width 100, height 20 and blur 10,
      // expanding gives about 1.05 and 1.33, and the larger one, 1.33, is used for both axes.
      float scale = Math.max(bounds.getWidth() <= blur ? 1.0F : (float)sign * half / (bounds.getWidth() - half) + 1.0F,
            !(bounds.getHeight() <= blur) ? 1.0F + (float)sign * half / (bounds.getHeight() - half) : 1.0F);

      AffineMatrix8 transform = new AffineMatrix8();
      // Translate by minus the centre, scale, then translate back, so the scaling happens about
      // the bounds' centre and the item stays centred.
      transform.setTranslation(-center.getX(), -center.getY(), 1);
      transform.scale(scale, scale, 1);
      transform.setTranslation(center.getX(), center.getY(), 1);
      if (item.getExtraData() == null) {
         item.setExtraData(transform);
      } else {
         item.getExtraData().concatenate(transform, 1);
      }

   }

   private static byte[] renderToBytes(PdfRectangle2 bounds, PdfContentNode node, int alpha) throws Exception {
      int width = MathUtil2.roundToInt(bounds.getWidth());
      int height = MathUtil2.roundToInt(bounds.getHeight());
      if (node.getExtraData() == null) {
         node.setExtraData(new AffineMatrix8());
      }

      // Shifts the node by minus the bounds' origin so its content lands inside a bitmap of the
      // rounded bounds size.
      node.getExtraData().setTranslation(-bounds.getX(), -bounds.getY(), 1);
      PdfBitmap2 bitmap = new PdfBitmap2(width, height);

      try {
         BitmapCanvas canvas = new BitmapCanvas(bitmap);

         try {
            (new PageContentRenderer2()).renderElement(node, canvas.getContext());
         } finally {
            canvas.close();
         }

         // The first canvas is already closed here, so RenderCanvas reads the finished bitmap. The
         // bitmap itself is closed in the outer finally, after the bytes are taken.
         RenderCanvas renderCanvas = new RenderCanvas(bitmap);
         renderCanvas.getRenderState().setPaint(PointFactory.createPaint(alpha));
         renderCanvas.flush();
         return renderCanvas.getBytes();
      } finally {
         bitmap.close();
      }
   }

   private static int computeAlpha(double coverage, int maxAlpha, int accumulated) {
      double accumulatedRatio = (double)accumulated / 255.0D;
      // Solves accumulated + a*(1-accumulated) = coverage*max for a, working in 0–1 ratios, then
      // scales the result to 0–255. Coverage 0.5, max 255 and accumulated 0 give 127.
      int alpha = (int)((coverage * ((double)maxAlpha / 255.0D) - accumulatedRatio) / (1.0D - accumulatedRatio) * 255.0D);
      return alpha >= 0 || alpha <= maxAlpha ? alpha : maxAlpha;
   }

   private static PdfContentNode rasterizeShadow(PdfContentNode node, int alpha) {
      PdfContentNode result = new PdfContentNode();
      ContentStateTracker tracker = new ContentStateTracker();
      PdfRectangle2 bounds = tracker.computeMatrix(node);

      byte[] imageBytes;
      try {
         imageBytes = renderToBytes(bounds, node, alpha);
      } catch (Exception e) {
         // A rendering failure is printed and yields a node with no children instead of an
         // exception.
         e.printStackTrace();
         imageBytes = null;
      }

      if (imageBytes != null) {
         KeyType image = ImageDecoder.readImageInfo(imageBytes);
         SizeVector size = new SizeVector((float)image.getWidth(), (float)image.getHeight());
         // Centres the image on the bounds: bounds x of 10 and width 100 with a 102-wide image
         // give x 9.
         float x = bounds.getX() - (size.getWidth() - bounds.getWidth()) / 2.0F;
         float y = bounds.getY() - (size.getHeight() - bounds.getHeight()) / 2.0F;
         result.addChild(new PdfImage2(new Point4(x, y), size, imageBytes));
      }

      return result;
   }
}

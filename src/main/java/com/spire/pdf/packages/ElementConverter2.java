/*
 * Turns brush description elements into paint objects. convertElement picks a private converter by
 * the element's runtime class and then by its type. Each converter copies colours, transform, wrap
 * mode and colour stops onto a new paint. renderToBytes uses the same path-gradient conversion to
 * paint into a bitmap and wraps the saved bytes as an image element. Every member is static and
 * the constructor is private, so no state is kept between calls.
 */
package com.spire.pdf.packages;

public class ElementConverter2 {
   private ElementConverter2() {
   }

   /**
    * Used only by convertShape, and only when the gradient's decode array is non-null; the decode
    * array becomes the secondary value and the background the primary.
    */
   private static LockableFloatPair createBrushSettings(GradientBase gradient) {
      LockableFloatPair settings = new LockableFloatPair();
      settings.setSecondaryIfUnlocked(gradient.getDecodeArray());
      settings.setPrimaryIfUnlocked(gradient.getBackground());
      return settings;
   }

   // Falls back to the full image size when the bounds are empty.
   private static PdfRectangle2 resolveBounds(AlphaEffect effect, Image2 image) {
      // Bounds equal to EMPTY are replaced by a rectangle at the origin with the decoded image's
      // size, so a 640x480 image gives 0, 0, 640, 480.
      return PdfRectangle2.areEqual(effect.getBounds(), PdfRectangle2.EMPTY) ? new PdfRectangle2(0.0F, 0.0F, image.getWidth(), image.getHeight()) : effect.getBounds();
   }

   private static Brush2 convertGradientBrush(HatchFill fill) {
      // The hatch style is kept as it is, while both colours are converted with toPdfColor.
      ImageSymbol symbol = new ImageSymbol(fill.getStyle(), fill.getForegroundColor().toPdfColor(), fill.getBackgroundColor().toPdfColor());
      return symbol;
   }

   private static Brush2 convertRectangle(GradientShading shading) {
      // The shading's colours are passed on without toPdfColor, unlike the other converters.
      ShadingPaint paint = new ShadingPaint(shading.getStartPoint(), shading.getEndPoint(), shading.getStartColor(), shading.getEndColor());
      return paint;
   }

   private static void applyTransparency(AlphaEffect effect, PatternRef attributes) {
      // The value -3.4028235E38F, the negative of Float.MAX_VALUE, marks an unset opacity; in that
      // case no colour matrix is put on the attributes.
      if (effect.getOpacity() != -3.4028235E38F) {
         Matrix matrix = new Matrix();
         // When the image bytes are detected as ALL_CHANNELS, diagonal entries 0 to 3 are all
         // scaled by the opacity; otherwise only entry (3,3) is. For example, an opacity of 0.5
         // puts 0.5 at (3,3) alone in the second case.
         if (ImageFormatReader.detectFormat(effect.getImageData()) == Rect3.ALL_CHANNELS) {
            for (int index = 0; index < 4; index++) {
               matrix.setElement(index, index, effect.getOpacity());
            }
         } else {
            matrix.setElement(3, 3, effect.getOpacity());
         }

         attributes.setColorMatrix(matrix, 0, 1);
      }

   }

   private static Brush2 convertImage(AlphaEffect effect) {
      PatternRef attributes = new PatternRef();
      // The remap table and colour matrix must be on the attributes before either ImagePaint
      // constructor runs, because both take the attributes.
      applyImageProperties(effect, attributes);
      applyTransparency(effect, attributes);
      Image2 image = Image2.fromStream(new ByteArrayStream(effect.getImageData()));
      PdfRectangle2 bounds = resolveBounds(effect, image);

      ImagePaint paint = null;
      try {
         paint = new ImagePaint(image, bounds, attributes);
      } catch (Exception e) {
         // Images that cannot be used directly are redrawn into a bitmap first
         paint = renderFallback(image, bounds, attributes);
      }

      // Transform and wrap mode are set after the try, so they apply whether the direct paint or
      // the fallback paint was built.
      paint.setTransform(TransformFormatter.toLegacyMatrix(effect.getTransform()));
      paint.setWrapMode(effect.getWrapMode());
      return paint;
   }

   private static void applyPathPoints(ItemNode2 node, RadialPaint paint) {
      // Null children leave the surround colours unset; an empty array sets an empty colour list.
      if (node.getChildren() != null) {
         PdfColor[] colors = new PdfColor[node.getChildren().length];

         for (int index = 0; index < node.getChildren().length; index++) {
            colors[index] = node.getChildren()[index].toPdfColor();
         }

         paint.setSurroundColors(colors);
      }

   }

   private static Brush2 convertPath(ItemNode2 node) {
      VectorPathRecorder transformer = new VectorPathRecorder();
      // The source writes its figure into the recorder, and the recorded path becomes the outline
      // of the radial paint.
      node.getSource().writeTo(transformer);
      PdfPath2 path = transformer.getPath();
      RadialPaint paint = new RadialPaint(PdfPath2.wrap(path));
      paint.setCenterPoint(node.getDefaultValue());
      // Without a selected colour the paint keeps whatever centre colour it starts with.
      if (node.getSelected() != null) {
         paint.setCenterColor(node.getSelected().toPdfColor());
      }

      paint.setTransform(TransformFormatter.toLegacyMatrix(node.getTransform()));
      paint.setWrapMode(node.getWrapMode());
      if (node.getFunctions() != null) {
         paint.setColorStops(buildColorStops(node, true));
      }

      applyPathPoints(node, paint);
      return paint;
   }

   private static Brush2 convertShape(GradientPaint gradient) {
      ShadingPaint paint;
      // The two-point form is used only when both points are non-empty; otherwise the gradient's
      // bounds and gradient mode define the direction.
      if (!gradient.getStartPoint().isEmpty() && !gradient.getEndPoint().isEmpty()) {
         paint = new ShadingPaint(gradient.getStartPoint(), gradient.getEndPoint(), gradient.getStartColor().toPdfColor(), gradient.getEndColor().toPdfColor());
      } else {
         paint = new ShadingPaint(gradient.getBounds(), gradient.getStartColor().toPdfColor(), gradient.getEndColor().toPdfColor(), 0.0F, gradient.getGradientMode());
      }

      paint.setBrushTransform(TransformFormatter.toLegacyMatrix(gradient.getTransform()));
      paint.setWrapMode(gradient.getWrapMode());
      if (gradient.getDecodeArray() != null) {
         paint.setBrushSettings(createBrushSettings(gradient));
      }

      if (gradient.getFunctions() != null) {
         paint.setColorStops(buildColorStops(gradient, false));
      }

      return paint;
   }

   // Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
   public static String decodeString(Object value) {
      String text = (String)value;
      char[] chars = new char[text.length()];
      int index = chars.length - 1;

      while(index >= 0) {
         // Indices are taken from the end in pairs, so for a length-3 string index 2 uses 121,
         // index 1 uses 37 and index 0 uses 121 again.
         int current = index--;
         chars[current] = (char)(text.charAt(current) ^ 121);
         if (index < 0) {
            break;
         }

         current = index--;
         chars[current] = (char)(text.charAt(current) ^ 37);
      }

      return new String(chars);
   }

   // Renders the path gradient into a 100x100 bitmap and returns it as an image element.
   public static AlphaEffect renderToBytes(ItemNode2 node) {
      try {
         // The cast holds only when the node's type is PATH_GRADIENT, so that convertElement
         // reaches convertPath; any other type makes it fail.
         RadialPaint paint = (RadialPaint)convertElement(node);
         try {
            PdfRectangle2 bounds = paint.getBounds();
            // The bitmap is always 100x100 at 96 dpi, whatever the size of the gradient bounds.
            PdfBitmap4 bitmap = new PdfBitmap4(100, 100);
            try {
               bitmap.setResolution(96.0F, 96.0F);
               // The transform maps the paint bounds onto the whole bitmap; the same transform is
               // stored on the returned image element.
               AffineMatrix8 transform = AffineMatrix8.rectToRect(bounds, new PdfRectangle2(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight()));
               PdfCanvas2 canvas = PdfCanvas2.of(bitmap);
               try {
                  canvas.setInterpolationMode(2);
                  canvas.setTransform(TransformFormatter.toLegacyMatrix(transform));
                  canvas.fillRectangle(paint, bounds);
               } finally {
                  if (canvas != null) {
                     // The canvas is disposed before the bitmap is saved, so all drawing is done
                     // by the time the bytes are written.
                     canvas.dispose();
                  }
               }

               ByteArrayStream stream = new ByteArrayStream();
               byte[] data;
               try {
                  bitmap.save(stream, PdfVersionProfile.getPrimaryInstance());
                  data = stream.toArray();
               } finally {
                  if (stream != null) {
                     stream.close();
                  }
               }

               AlphaEffect image = new AlphaEffect(data);
               image.setTransform(transform);
               return image;
            } finally {
               if (bitmap != null) {
                  bitmap.deepClone();
               }
            }
         } finally {
            if (paint != null) {
               paint.dispose();
            }
         }
      } catch (Throwable thrown) {
         // Any failure, checked or not, leaves this method unchanged and undeclared.
         throw sneakyThrow(thrown);
      }
   }

   private static Brush2 convertBitmapBrush(ColoredAnnotation annotation) {
      GuardedValue value = new GuardedValue(annotation.getColor().toPdfColor());
      return value;
   }

   private static PdfColorArrayHolder buildColorStops(GradientBase gradient, boolean reversed) {
      // Colours and positions are parallel arrays of the same length, kept in the gradient's
      // order.
      PdfColor[] colors = new PdfColor[gradient.getFunctions().length];
      float[] positions = new float[gradient.getFunctions().length];

      for (int index = 0; index < gradient.getFunctions().length; index++) {
         colors[index] = gradient.getFunctions()[index].getColor().toPdfColor();
         float position = gradient.getFunctions()[index].getPosition();
         positions[index] = position;
      }

      PdfColorArrayHolder holder = new PdfColorArrayHolder();
      holder.setItems(colors);
      holder.setFloats(positions);
      return holder;
   }

   private static void applyImageProperties(AlphaEffect effect, PatternRef attributes) {
      if (effect.getRemapColors() != null) {
         // Remap colours are read as old/new pairs, so an odd count drops the last entry; five
         // colours give two map entries.
         ColorMapEntry[] entries = new ColorMapEntry[effect.getRemapColors().length / 2];

         for (int index = 0; index < entries.length; index++) {
            ColorMapEntry entry = new ColorMapEntry();
            entry.setOldColor(effect.getRemapColors()[index * 2].toPdfColor());
            entry.setNewColor(effect.getRemapColors()[index * 2 + 1].toPdfColor());
            entries[index] = entry;
         }

         attributes.setRemapTable(entries);
      }

   }

   public static Brush2 convertElement(GStateData element) {
      // This class test runs before the type switch, so a GradientShading is converted here
      // whatever its type reports.
      if (element instanceof GradientShading) {
         return convertRectangle((GradientShading)element);
      }

      // Each case casts to the class its type implies; an element whose class does not match its
      // type fails with a ClassCastException.
      switch(element.getType()) {
      case SOLID:
         return convertBitmapBrush((ColoredAnnotation)element);
      case HATCH:
         return convertGradientBrush((HatchFill)element);
      case TEXTURE:
         return convertImage((AlphaEffect)element);
      case LINEAR_GRADIENT:
         return convertShape((GradientPaint)element);
      case PATH_GRADIENT:
         return convertPath((ItemNode2)element);
      default:
         throw new IllegalStateException(BrushMessages.decodeString(""));
      }
   }

   private static ImagePaint renderFallback(Image2 image, PdfRectangle2 bounds, PatternRef attributes) {
      // The fallback copies the image into a bitmap of the same size and resolution, and the paint
      // is then built from that bitmap.
      PdfBitmap4 bitmap = new PdfBitmap4(image.getWidth(), image.getHeight());
      bitmap.setResolution(image.getHorizontalResolution(), image.getVerticalResolution());
      PdfCanvas2 canvas = PdfCanvas2.of(bitmap);

      try {
         canvas.drawImage(image, 0, 0, image.getWidth(), image.getHeight());
      } finally {
         if (canvas != null) {
            canvas.dispose();
         }

      }

      return new ImagePaint(bitmap, bounds, attributes);
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets T be inferred as RuntimeException at the call site, so checked
      // throwables pass without a throws clause; the declared return type is never reached.
      throw (T) thrown;
   }
}

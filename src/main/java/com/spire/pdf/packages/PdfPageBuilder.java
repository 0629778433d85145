/*
 * Raster frame that pairs a pixel source with a TiffDirectory of image fields and writes both to a
 * stream as a directory plus pixel strips. It is built either from a document and a size, or from
 * a surface whose adapter becomes the delegate supplying width, height and paint. applyStream
 * opens a PrimitiveStream and calls writePage, which measures the directory, writes the pixels
 * after it, then updates the strip fields and writes the directory back at its start. clonePage
 * and cloneWithDocument copy a frame, either sharing or redrawing its pixels.
 */
package com.spire.pdf.packages;

public final class PdfPageBuilder extends RasterGraphics {
   private TiffDirectory document;
   private int width;
   private int height;
   private ExifTagSet resources;

   /**
    * Throws NullValueException for a null document; the size is taken as given and no pixel
    * delegate is set.
    */
   public PdfPageBuilder(TiffDirectory document, int width, int height) {
      if (document == null) {
         throw new NullValueException(MatrixFiller.decodeString(""));
      } else {
         this.document = document;
         this.width = width;
         this.height = height;
      }
   }

   /**
    * As the three-argument form, but also installs delegate as the pixel source when it is not
    * null.
    */
   public PdfPageBuilder(TiffDirectory document, int width, int height, Renderer delegate) {
      if (document == null) {
         throw new NullValueException(IpAddressValidator.decodeString(""));
      } else {
         this.document = document;
         this.width = width;
         this.height = height;
         if (delegate != null) {
            this.setDelegate(delegate);
         }

      }
   }

   /**
    * Wraps the surface together with a TiffDirectory made by its no-argument constructor.
    */
   public PdfPageBuilder(AbstractBitmapSurface surface) {
      this(surface, new TiffDirectory());
   }

   public PdfPageBuilder(AbstractBitmapSurface surface, TiffDirectory document) {
      if (document == null) {
         throw new NullValueException(IpAddressValidator.decodeString(""));
      } else {
         SurfaceAdapter source = new SurfaceAdapter(surface);
         this.initFrom(source, document);
      }
   }

   /**
    * The adapter becomes the delegate, and width, height and paint are copied from its surface at
    * this moment, so later size changes on the surface are not tracked by these fields.
    */
   private void initFrom(SurfaceAdapter source, TiffDirectory document) {
      this.setDelegate(source);
      this.document = document;
      this.width = source.getSurface().getWidth();
      this.height = source.getSurface().getHeight();
      this.setPaint(source.getSurface().getPaint());
   }

   /**
    * Throws once the frame is disposed; disposeManaged clears this reference before the base
    * disposal runs.
    */
   public TiffDirectory getDocument() {
      this.throwIfDisposed();
      return this.document;
   }

   @Override
   public void disposeManaged() {
      this.document = null;
      super.disposeManaged();
   }

   @Override
   public void applySize(int width, int height) {
      this.width = width;
      this.height = height;
   }

   @Override
   public int getWidth() {
      return this.width;
   }

   public void setResources(ExifTagSet resources) {
      this.resources = resources;
   }

   public ExifTagSet getResources() {
      return this.resources;
   }

   /** Whether the frame's pixels are in memory to be read. */
   @Override
   public boolean isReadable() {
      return this.hasRasterDelegate();
   }

   /** Brings the frame's pixels into memory, so it no longer reads its source for them. */
   @Override
   public void detachStream() {
      this.ensureRaster();
   }

   /** The renderer that decodes the frame's pixels (it keeps their colour state). */
   public Renderer getHandler() {
      return this.getDelegate();
   }

   @Override
   public int getHeight() {
      return this.height;
   }

   /**
    * The byte-order argument defaults to a fixed value and is replaced by the parent's z-index
    * when the parent is an ElementGroup; the whole page is then written with finish set to true.
    */
   @Override
   public void applyStream(InputSource input) {
      this.throwIfDisposed();
      int byteOrder = 18761;
      if (TypeUtil.isInstance(this.getParent(), ElementGroup.class)) {
         byteOrder = TypeUtil.cast(this.getParent(), ElementGroup.class).getZIndex();
      }

      PrimitiveStream stream = ShapeHandlerFactory.create(input, byteOrder);
      writePage(this, stream, true, this.document, this.resources);
   }

   /**
    * The copy gets its own TiffDirectory copy and the same size; if the source has a delegate, the
    * copy shares that same object, otherwise the source's pixels are drawn into the copy through
    * PageBuilderPixelSink.
    */
   public static PdfPageBuilder clonePage(PdfPageBuilder source) {
      if (source == null) {
         throw new NullValueException(MatrixFiller.decodeString(""));
      } else {
         TiffDirectory documentCopy = new TiffDirectory(source.document);
         PdfPageBuilder copy = new PdfPageBuilder(documentCopy, source.width, source.height);
         if (source.getDelegate() != null) {
            copy.setDelegate(source.getDelegate());
         } else {
            source.drawPixels(source.getFont().Clone(), new PageBuilderPixelSink(copy));
         }

         return copy;
      }
   }

   /**
    * Unlike clonePage, this always redraws the pixels and uses the given directory as is rather
    * than copying it.
    */
   public static PdfPageBuilder cloneWithDocument(PdfPageBuilder source, TiffDirectory document) {
      if (source == null) {
         throw new NullValueException(IpAddressValidator.decodeString(""));
      } else if (document == null) {
         throw new NullValueException(MatrixFiller.decodeString(""));
      } else {
         PdfPageBuilder copy = new PdfPageBuilder(document, source.width, source.height);
         source.drawPixels(source.getFont().Clone(), new PageBuilderPixelSink(copy));
         return copy;
      }
   }

   /**
    * Throws once disposed; the value comes from the document's bits per pixel.
    */
   @Override
   public int getStride() {
      this.throwIfDisposed();
      return this.getDocument().getBitsPerPixel();
   }

   /** Rotates and flips the page's image by the type (the rotate-flip modes of rotateFlip), as JpegImage does. */
   @Override
   public void setStride(int rotateFlipType) {
      this.rotateFlip(rotateFlipType);
   }

   /**
    * The directory's size must be known before any pixels are written, because pixel data starts
    * right after it. So the strip fields first get one-element placeholders and the codec is
    * measured. Only after the pixels are written do the real strip sizes, offsets and rows per
    * strip go in, and the directory is written back at the starting position.
    */
   public static void writePage(AbstractBitmapSurface surface, PrimitiveStream stream, boolean finish, TiffDirectory directory, ExifTagSet tagSet) {
      ExifTag[] tags = null;
      ExifTag[] extraTags = null;
      directory.ensureValid();
      directory.setImageWidth(TypeUtil.convert(surface.getWidth(), 9));
      directory.setImageLength(TypeUtil.convert(surface.getHeight(), 9));
      // For compression value 7, one strip covers every row and two fixed-valued fields are added
      // before the directory is measured.
      if (directory.getCompression() == 7) {
         directory.setRowsPerStrip(TypeUtil.convert(surface.getHeight(), 9));
         ShortArrayValue shortField = new ShortArrayValue(530);
         short[] shortValues = new short[]{2, 2};
         shortField.setShorts(shortValues);
         IntArrayValue intField = new IntArrayValue(284);
         intField.setValues(new int[]{1});
         directory.addField(shortField);
         directory.addField(intField);
      }

      directory.setStripByteCounts(new long[]{0L});
      directory.setStripOffsets(new long[]{0L});
      // A placeholder is set through setRowsPerStrip only when field 278 is absent; the writer's
      // chunk size overwrites it once the pixels are written.
      if (!directory.hasField(278)) {
         directory.setRowsPerStrip(4294967295L);
      }

      if (tagSet != null) {
         tags = tagSet.getTags();
         extraTags = tagSet.getExtraTags();
      }

      TiffDirectory2 directoryCodec = new TiffDirectory2(directory.getFields(), tags, extraTags);
      long position = stream.getPosition();
      long byteLength = directoryCodec.getByteLength();
      // Pixel data starts at the current position plus the directory's byte length, after TypeUtil
      // conversions; the codec is built first so that this length includes tagSet's tags.
      long dataStart = TypeUtil.convert(TypeUtil.convert(position, 11), 10);
      long dataOffset = TypeUtil.convert(TypeUtil.convert(byteLength, 10) + dataStart, 10);
      int surfaceHeight = surface.getHeight();
      int surfaceWidth = surface.getWidth();
      StripPixelWriter writer = new StripPixelWriter(directory, dataOffset, stream, surfaceWidth, surfaceHeight);
      // Surfaces with alpha go through a ConvertingPixelSink, configured from the surface's
      // compression and bit depth, before reaching the strip writer.
      if (surface.hasAlpha()) {
         int compression = surface.getCompression();
         int bitDepth = surface.getBitDepth();
         ConvertingPixelSink sink = new ConvertingPixelSink(compression, bitDepth, writer);
         surface.drawPixels(surface.getFont().Clone(), sink);
      } else {
         surface.drawPixels(surface.getFont().Clone(), writer);
      }

      directory.setStripByteCounts(writer.getStripInfo().getSizes());
      directory.setStripOffsets(writer.getStripInfo().getStartPositions());
      directory.setRowsPerStrip(writer.getStripInfo().getChunkSize());
      // Only fields 278, 279 and 273 are refreshed in the codec; the rest were fixed when it was
      // built.
      directoryCodec.replaceEntries(new ExifTag[]{directory.getField(278), directory.getField(279), directory.getField(273)});
      long endOffset = writer.getStripInfo().getPosition();
      // The stream is rewound to where writing began and the directory is written there, with
      // endOffset (the writer's final position) passed on together with the finish flag.
      stream.seek(position, 0);
      directoryCodec.write(stream, endOffset, finish);
   }
}

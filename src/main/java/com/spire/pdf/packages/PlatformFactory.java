/*
 * Builds rendering objects such as matrices, paths, shapes, paints, brushes, text content and
 * graphics processors, choosing the concrete class from an OperatorKind, or from what
 * fontFile.getResources() or document.getKind() returns. Most methods accept only PS; the matrix
 * and graphics-context builders also accept ALT, while createDrawingSurface and
 * createGraphicsState pass the kind into a constructor without checking it. An unsupported kind
 * ends in an exception before anything is returned. The fill-source, bezier and positioned-context
 * builders call other builders here first, so those builders' checks on kind apply before their
 * own. xorDecode is a standalone helper that reverses a character-level XOR.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;

public class PlatformFactory {
   public static ByteState createByteStateUnsupported(CallableBase callable, Object[] operands, Object target, PaintState paintState, GraphicsState2 matrix, double[] values, ByteState state, OperatorKind kind) {
      switch(kind) {
      case PS:
         throw new UnsupportedOperationException();
      default:
         throw new IllegalArgumentException(XorDecoder.decode(""));
      }
   }

   public static Paint createPaintFromByteState(ByteState state, double value, OperatorKind kind) {
      switch(kind) {
      case PS:
         return new PaintImpl(state, value);
      default:
         throw new IllegalArgumentException(BarcodeException.decode(""));
      }
   }

   public static DrawingSurface createDrawingSurface(OperatorKind kind) {
      // No kind check happens here; the kind goes straight to the ObservableWrapper constructor.
      return new ObservableWrapper(kind);
   }

   /**
    * Both PS and ALT yield a PathShape, so the kind only decides whether the call is allowed.
    */
   public static GraphicsContext createGraphicsContext(OperatorKind kind) {
      GraphicsContext context;
      switch(kind) {
      case PS:
         context = new PathShape();
         break;
      case ALT:
         context = new PathShape();
         break;
      default:
         throw new IllegalArgumentException(BarcodeException.decode(""));
      }

      return context;
   }

   /**
    * PS yields Matrix2 and ALT yields MatrixImpl; both are returned as GraphicsState2.
    */
   public static GraphicsState2 createMatrix(OperatorKind kind) {
      GraphicsState2 matrix;
      switch(kind) {
      case PS:
         matrix = new Matrix2();
         break;
      case ALT:
         matrix = new MatrixImpl();
         break;
      default:
         throw new IllegalArgumentException(XorDecoder.decode(""));
      }

      return matrix;
   }

   /**
    * Copies the six coefficients a to f into a new matrix whose class follows kind, not the
    * source's class; a Matrix2 source copied with ALT comes back as a MatrixImpl. A null source
    * throws NullPointerException only for PS or ALT, since other kinds fail before it is read.
    */
   public static GraphicsState2 copyMatrix(OperatorKind kind, GraphicsState2 source) {
      Object copy;
      switch(kind) {
      case PS:
         copy = new Matrix2(source.getA(), source.getB(), source.getC(), source.getD(), source.getE(), source.getF());
         break;
      case ALT:
         copy = new MatrixImpl(source.getA(), source.getB(), source.getC(), source.getD(), source.getE(), source.getF());
         break;
      default:
         throw new IllegalArgumentException(BarcodeException.decode(""));
      }

      return (GraphicsState2)copy;
   }

   public static FillSource createFillSource(OperatorKind kind, PdfBitmap4 bitmap) {
      // The shape is built first through createShape, which already throws
      // IllegalArgumentException for any kind but PS.
      Shape2 shape = createShape(kind, bitmap, false);
      switch(kind) {
      case PS:
         return new FillSourceImpl(shape);
      default:
         throw new IllegalArgumentException(XorDecoder.decode(""));
      }
   }

   public static Brush createBrush(OperatorKind kind) {
      switch(kind) {
      case PS:
         return new BrushImpl();
      default:
         throw new IllegalArgumentException(XorDecoder.decode(""));
      }
   }

   public static GraphicsContext createGraphicsContextAt(OperatorKind kind, float x, float y) {
      // Reuses createGraphicsContext so its kind check applies, then moves to (x, y) so the first
      // path segment starts there.
      GraphicsContext context = createGraphicsContext(kind);
      context.moveTo(x, y);
      return context;
   }

   public static PointSource createPointFromFloats(OperatorKind kind, float x, float y) {
      switch(kind) {
      case PS:
         return new PointWrapper(x, y);
      default:
         throw new IllegalArgumentException(XorDecoder.decode(""));
      }
   }

   public static StateOperation createStateOperation(PdfCanvas3 fontFile, boolean flag, boolean secondFlag, RenderOptions options) {
      // The kind comes from the font file rather than an argument, so a null fontFile throws
      // NullPointerException before any check.
      switch(fontFile.getResources()) {
      case PS:
         return new StateOperationImpl(fontFile, flag, secondFlag, options);
      default:
         throw new IllegalArgumentException(BarcodeException.decode(""));
      }
   }

   public static Paint createPaintFromBytes(byte[] data, AffineMatrix8 matrix, OperatorKind kind) {
      switch(kind) {
      case PS:
         return new PaintImpl(data, matrix);
      default:
         throw new IllegalArgumentException(BarcodeException.decode(""));
      }
   }

   public static Shape2 createShape(OperatorKind kind, PdfBitmap4 bitmap, boolean flag) {
      // Passes null render options and forwards the flag unchanged.
      return createShapeWithOptions(kind, bitmap, (RenderOptions)null, flag);
   }

   public static ContentSource createContentSource(PdfCanvas3 fontFile, PdfPageProperties properties, String text, GlyphRef[] glyphs, byte[] bytes, int bytesPerChar, double value, Hashtable offsets, Encoding encoding, double secondValue, double thirdValue, boolean flag, boolean secondFlag, FontManager layout) {
      switch(fontFile.getResources()) {
      case PS:
         // Note the order passed on: secondValue sits right after offsets and before encoding, a
         // fixed 0.0 comes after encoding, then thirdValue and a null matrix, and the last
         // constructor flag is false.
         return new TextElement(fontFile, text, glyphs, bytes, bytesPerChar, value, offsets, secondValue, encoding, 0.0D, thirdValue, (GraphicsState2)null, flag, secondFlag, properties, layout, false);
      default:
         throw new IllegalArgumentException(XorDecoder.decode(""));
      }
   }

   public static ByteState createByteStateWithBooleans(CallableBase callable, Object[] operands, Object target, PaintState paintState, double[] values, boolean[] flags, double[] otherValues, ByteState state, OperatorKind kind, GraphicsState2 matrix) {
      switch(kind) {
      case PS:
         throw new UnsupportedOperationException();
      default:
         throw new IllegalArgumentException(BarcodeException.decode(""));
      }
   }

   /**
    * Dispatches on the document's kind and hands the matrix to the processor unchanged.
    */
   public static PdfCanvas3 createFontFileWithMatrix(Document3 document, GraphicsState2 matrix) {
      switch(document.getKind()) {
      case PS:
         return new PdfGraphicsProcessor(document, matrix);
      default:
         throw new IllegalArgumentException(BarcodeException.decode(""));
      }
   }

   public static PdfCanvas3 createFontFile(Document3 document) {
      switch(document.getKind()) {
      case PS:
         return new PdfGraphicsProcessor(document);
      default:
         throw new IllegalArgumentException(XorDecoder.decode(""));
      }
   }

   /**
    * A kind other than PS raises CalendarException here, not IllegalArgumentException, which
    * matters to callers catching by type.
    */
   public static Paint createPaintFromColors(int value, Color3 firstColor, Color3 secondColor, OperatorKind kind) {
      switch(kind) {
      case PS:
         return new PaintImpl(value, firstColor, secondColor);
      default:
         throw new CalendarException(BarcodeException.decode(""));
      }
   }

   public static Shape2 createShapeWithOptions(OperatorKind kind, PdfBitmap4 bitmap, RenderOptions options, boolean flag) {
      switch(kind) {
      case PS:
         return new PdfBitmap3(bitmap, options, flag);
      default:
         throw new IllegalArgumentException(XorDecoder.decode(""));
      }
   }

   public static ByteState createByteStateFromShape(Shape2 shape, GraphicsState2 matrix, OperatorKind kind) {
      switch(kind) {
      case PS:
         throw new UnsupportedOperationException();
      default:
         throw new IllegalArgumentException(BarcodeException.decode(""));
      }
   }

   public static Paint createPaintWithFontFile(ByteState state, double value, OperatorKind kind, PdfCanvas3 fontFile) {
      switch(kind) {
      case PS:
         return new PaintImpl(state, value, fontFile);
      default:
         throw new IllegalArgumentException(XorDecoder.decode(""));
      }
   }

   public static GraphicsState createGraphicsState(OperatorKind kind) {
      // Like createDrawingSurface, the kind goes into Layout3 unchecked.
      return new Layout3(kind);
   }

   // Decodes from the last character backwards, alternating the XOR keys 0x17 and 0x59.
   public static String xorDecode(Object encoded) {
      // The cast throws ClassCastException for a non-String argument, and length() throws
      // NullPointerException for null.
      String source = (String)encoded;
      int index = source.length();
      char[] decoded = new char[index];
      // Starting from the last index, an empty input skips the loop and yields an empty string of
      // the same length.
      --index;

      // Because the keys alternate from the end, a character's key depends on its distance from
      // the last position: for length 3, positions 2 and 0 use 0x17 and position 1 uses 0x59; for
      // length 4, positions 3 and 1 use 0x17 and positions 2 and 0 use 0x59.
      while(index >= 0) {
         char current = source.charAt(index);
         int position = index--;
         decoded[position] = (char)((current ^ '\u0017') & '\uffff');
         // With an odd length the first character is handled by the 0x17 step, and this break
         // stops the loop before reading index -1; an even length ends through the loop condition
         // instead.
         if (index < 0) {
            break;
         }

         position = index--;
         decoded[position] = (char)(('Y' ^ source.charAt(position)) & '\uffff');
      }

      return new String(decoded);
   }

   public static ContentSource createContentSourceFromString(PdfCanvas3 fontFile, String text, Rect2[] origins, PdfPageProperties properties, double value, double secondValue, double thirdValue, boolean flag, FontManager layout, boolean secondFlag) {
      // The arrays are sized from text, so a null text throws NullPointerException here, before
      // the kind check.
      GlyphRef[] glyphs = new GlyphRef[text.length()];
      byte[] bytes = new byte[2 * text.length()];
      Hashtable offsets = new Hashtable(text.length());
      // count and index always advance together, so the loop runs min(text length, origins length)
      // times; when origins is shorter, trailing glyph slots stay null and their byte pairs stay
      // zero.
      int count = 0;
      int index = 0;

      while(count < text.length() && index < origins.length) {
         char ch = text.charAt(index);
         glyphs[index] = properties.getDocument().glyphFor(ch);
         // Each char is stored as two big-endian bytes, matching the bytesPerChar of 2 passed
         // below; for example 'A' (0x0041) becomes 0x00 then 0x41.
         bytes[2 * index] = (byte)(ch >> 8 & 255);
         bytes[2 * index + 1] = (byte)(ch & 255);
         // Offsets are keyed by character code, so a repeated character keeps the origin of its
         // last occurrence; a null origin records (0, 0).
         if (origins[index] == null) {
            offsets.put((int)ch, new Rect2(0.0D, 0.0D));
         } else {
            offsets.put((int)ch, new Rect2(origins[index].originX, origins[index].originY));
         }

         ++count;
         ++index;
      }

      // All of the work above runs before this check, so for an unsupported kind it is discarded
      // when the exception is thrown.
      switch(fontFile.getResources()) {
      case PS:
         // Unlike createContentSource, the flag right after flag is fixed false and secondFlag
         // goes in the last position; the encoding is always Encoding.System.
         return new TextElement(fontFile, text, glyphs, bytes, 2, value, offsets, secondValue, Encoding.System, 0.0D, thirdValue, (GraphicsState2)null, flag, false, properties, layout, secondFlag);
      default:
         throw new IllegalArgumentException(BarcodeException.decode(""));
      }
   }

   public static PaintState createPaintState(float x, float y, float width, float height, OperatorKind kind) {
      switch(kind) {
      case PS:
         throw new UnsupportedOperationException();
      default:
         throw new IllegalArgumentException(BarcodeException.decode(""));
      }
   }

   public static GlyphRun createGlyphRun(ByteState state, double value, OperatorKind kind, PdfCanvas3 fontFile) {
      switch(kind) {
      case PS:
         return new GlyphRunImpl(state);
      default:
         throw new IllegalArgumentException();
      }
   }

   public static ByteState createByteStateNoop(CallableBase callable, Object[] operands, Object target, PaintState paintState, double[] values, boolean[] flags, double[] otherValues, ByteState state, OperatorKind kind, GraphicsState2 matrix) {
      switch(kind) {
      case PS:
         throw new UnsupportedOperationException();
      default:
         throw new IllegalArgumentException(XorDecoder.decode(""));
      }
   }

   public static ByteState createByteStateWithList(CallableBase callable, Object[] operands, Object target, PaintState paintState, int value, int secondValue, int thirdValue, ArrayList list, ByteState state, OperatorKind kind, GraphicsState2 matrix, BitStream stream) {
      switch(kind) {
      case PS:
         throw new UnsupportedOperationException();
      default:
         throw new IllegalArgumentException(XorDecoder.decode(""));
      }
   }

   public static Shape2 createShapeWithFlags(OperatorKind kind, PdfBitmap4 bitmap, boolean flag, boolean secondFlag) {
      switch(kind) {
      case PS:
         return new PdfBitmap3(bitmap, flag, secondFlag);
      default:
         throw new IllegalArgumentException(BarcodeException.decode(""));
      }
   }

   public static IndexBand createIndexBand(OperatorKind kind, int[] indices) {
      switch(kind) {
      case PS:
         return new IntBand(indices);
      default:
         throw new IllegalArgumentException(XorDecoder.decode(""));
      }
   }

   public static ByteState createByteStateWithListAndStream(CallableBase callable, Object[] operands, Object target, PaintState paintState, int value, int secondValue, int thirdValue, ArrayList list, ByteState state, OperatorKind kind, GraphicsState2 matrix, BitStream stream) {
      switch(kind) {
      case PS:
         throw new UnsupportedOperationException();
      default:
         throw new IllegalArgumentException(BarcodeException.decode(""));
      }
   }

   public static BezierBase createBezier(OperatorKind kind, PdfBitmap4 bitmap, double[] points) {
      // As in createFillSource, the shape comes from createShape, so a kind other than PS fails
      // there first.
      Shape2 shape = createShape(kind, bitmap, false);
      switch(kind) {
      case PS:
         return new BezierSegment(shape, points);
      default:
         throw new IllegalArgumentException(BarcodeException.decode(""));
      }
   }

   /**
    * The float coefficients go, in order a to f, to Matrix2 for PS and MatrixImpl for ALT.
    */
   public static GraphicsState2 createMatrixFromFloats(float a, float b, float c, float d, float e, float f, OperatorKind kind) {
      Object matrix;
      switch(kind) {
      case PS:
         matrix = new Matrix2(a, b, c, d, e, f);
         break;
      case ALT:
         matrix = new MatrixImpl(a, b, c, d, e, f);
         break;
      default:
         throw new IllegalArgumentException(XorDecoder.decode(""));
      }

      return (GraphicsState2)matrix;
   }

   public static Paint createPaintFromShading(OperatorKind kind, ShadingPaint shading) {
      switch(kind) {
      case PS:
         return new PaintImpl(shading);
      default:
         throw new CalendarException(XorDecoder.decode(""));
      }
   }
}

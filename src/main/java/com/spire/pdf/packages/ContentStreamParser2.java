/*
 * Decodes a binary record stream into calls on a ContentWriter4: decode builds a content tree with
 * PdfPageGraphics, and parseGraphicsContent gathers bounds with BoundsCollector. Both set
 * contentWriter and call begin, then initParsing, which positions the input, wraps it in a
 * BinaryTableReader and a TimedSegment, and loops over records while bytes remain.
 * processNextOperator switches on each record's count and hands off to a handler. The handler
 * reads that record's operands from byteStream and updates the DocumentContext, the ResourceMap or
 * the writer. Both are reached through contentWriter's canvas, so handlers need an entry point to
 * have set it.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

@Experimental
/**
 *
 * Parses a binary record stream and dispatches each record to the content writer.
 *
 */
public class ContentStreamParser2 extends BaseContentParser {
   /**
    * Recreated by each initParsing call; every handler reads its operands from it in record order.
    */
   private BinaryTableReader byteStream;
   /**
    * Assigned by decode or parseGraphicsContent before parsing starts.
    */
   private ContentWriter4 contentWriter;
   /**
    * Frames records: its count selects the handler, its body length bounds the loop and
    * readOperandArray checks what remains in it.
    */
   private TimedSegment opReader;

   /**
    *
    * @param input the origin parser input
    */
   public ContentStreamParser2(ParserInput input) {
      this(input, new ReverseLookupTable2());
   }

   /**
    *
    * @param input the origin parser input
    * @param info the reverse lookup table
    */
   public ContentStreamParser2(ParserInput input, ReverseLookupTable2 info) {
      super(input, info);
   }

   /**
    * Consumes a short and an unsigned short without using them, keeping the stream at the next
    * field.
    */
   private void flushPendingState() {
      byteStream.readShort();
      byteStream.readUnsignedShort();
   }

   /**
    * Returns null when the current encoding is unsupported or the record has fewer bytes left than
    * the operands need. Each operand takes 2 bytes, or 4 when flag 8192 makes readOperand read a
    * second short, so 5 operands with that flag need 20 bytes.
    */
   private SizeVector[] readOperandArray(int length,
         int encodedFlags) {
      SizeVector[] returnValue = null;
      if (CodePages.isSupportedEncoding(graphicsState().getEncoding())) {
         int availableBytes = (encodedFlags & 8192) != 0 ? length * 4 : length * 2;
         if (opReader.remainingTime() < availableBytes) {
            return null;
         }

         returnValue = new SizeVector[length];
         int index = 0;
         for (int i = 0; i < length; i++) {
            SizeVector value = readOperand(encodedFlags);
            returnValue[index++] = value;
         }
      }

      return returnValue;
   }

   /**
    * Skips a leading int, loads a DataBlockReader from the raw bytes after it and adds it to the
    * resource map.
    */
   private void emitSaveGraphicsState() {
      byteStream.readInt();
      DataBlockReader b = new DataBlockReader();
      b.loadRaw(byteStream);
      resources().addOperation(b);
   }

   private void emitSetFillColor() {
      DataBlockReader b = new DataBlockReader();
      b.readHeader(byteStream);
      resources().addOperation(b);
   }

   private void emitSetFlatness() {
      short flatness = byteStream.readShort();
      graphicsState().setFlatness(flatness);
   }

   private void emitSetStrokeColor() {
      CellVisitor b = new CellVisitor();
      b.readHeader(byteStream);
      resources().addOperation(b);
   }

   /**
    * Besides logging, sets the info flag; initParsing's loop then ends at its next test once
    * isStopped() is true.
    */
   private void reportUnknownOperator(int id) {
      getLogger().onEventWithValue(LogLevel.WARNING, LogCategory.fontMatrix, NamedItem.decodeString(""),
            StringLookupTable.lookupMixedCodes(id));

      getInfo().setFlagB(true);
   }

   private void emitSetDashPattern() {
      contentWriter.setDashPattern(byteStream.readGlyphTables());
   }

   /**
    * remainingArgument is the byte count left in the record after the caller's fixed fields and is
    * used as the raster length.
    */
   private void dispatchPathOperator(int id, PdfRectangle2 v1, PdfRectangle2 v2, boolean hasArguments,
         int remainingArgument) {
      switch (id) {
      // These four ids draw a raster from the remaining bytes when arguments are present, and
      // report the id either way.
      case 4457256:
      case 6684742:
      case 8913094:
      case 15597702:
         if (hasArguments) {
            contentWriter.drawImage(v1, v2, ImageFormatReader.readBmpRaster(byteStream, remainingArgument));
         }

         reportUnknownOperator(id);
         break;

      case 11141161:
         // ignored
         break;

      // This id reports only when no arguments are present.
      case 13369376:
         if (hasArguments) {
            contentWriter.drawImage(v1, v2, ImageFormatReader.readBmpRaster(byteStream, remainingArgument));
         } else {
            reportUnknownOperator(id);
         }

         break;

      case 15728673:
         contentWriter.appendRectangle(v2);
         break;

      default:
         reportUnknownOperator(id);
      }
   }

   private void emitNamedOperator(int id) {
      String name = StringLookupTable.lookupSparseCodes(id);
      getLogger().onEventWithValue(LogLevel.INFO, LogCategory.fontMatrix, NamedItem.decodeString(""), name);
   }

   /**
    * Returns an empty string unless the current font has a glyph table. Otherwise each code is
    * looked up in it, and its character is appended when toCharString gives a non-null value.
    */
   private String decodeGlyphText(int[] s) {
      String returnValue = "";
      if (graphicsState().getFont() != null && graphicsState().getFont().getFontData().getGlyphTable() != null) {

         FontRegistry registry = graphicsState().getFont().getFontData().getGlyphTable();
         StringBuilder builder = new StringBuilder(s.length);

         for (int i : s) {
            GlyphEntry glyph = registry.findFontByCode(i);
            StrBuilder.appendIfNotNull(builder, CharCodeUtils.toCharString(glyph.getCode()));
         }

         returnValue = builder.toString();
      }

      return returnValue;
   }

   /**
    * Stores the record's 16-bit value through setPolyFillMode.
    */
   private void readAndSetFontSize() {
      graphicsState().setPolyFillMode(65535 & byteStream.readUnsignedShort());
   }

   /**
    * Reads an id, skips an unsigned short, reads two boxes and dispatches with arguments; a
    * 60-byte body leaves 60-22=38 bytes for the raster.
    */
   private void readCurveOperands(int length) {
      int internalId = byteStream.readInt();
      byteStream.readUnsignedShort();
      PdfRectangle2 v1 = byteStream.readBoxReversedAlt();
      PdfRectangle2 v2 = byteStream.readBoxReversedAlt();
      dispatchPathOperator(internalId, v1, v2, true, length - 22);
   }

   private void emitShowText() {
      contentWriter.showText(byteStream.readRecords());
   }

   /**
    * Callers pass their opcode as encodedFlags; its upper bits plus 3 are compared with
    * (totalLength+6)/2. For 2881, 2881>>8 is 11, so the result is false only when
    * (totalLength+6)/2 is 14, a length of 22 or 23.
    */
   private static boolean isLongOperandForm(int totalLength, int encodedFlags) {
      encodedFlags >>= 8;
      return (totalLength + 6) / 2 != encodedFlags + 3;
   }

   /**
    * Skips an int and appends the following box as a rectangle.
    */
   private void emitClosePath() {
      byteStream.readInt();
      PdfRectangle2 v1 = byteStream.readBoxReversedAlt();
      contentWriter.appendRectangle(v1);
   }

   private void emitLineTo() {
      SizeVector v1 = byteStream.readSwappedPair();
      PdfRectangle2 v2 = byteStream.readBoxReversed();
      contentWriter.addLine(v2, v1);
   }

   private void emitSetColorSpace() {
      DataBlockReader b = new DataBlockReader();
      b.readHeader(byteStream);
      resources().addOperation(b);
   }

   private void emitTextOperator(Point4 v1, String text, SizeVector[] v2) {
      contentWriter.drawText(v1, text, v2, 1, graphicsState().getFontSize(), graphicsState().getRenderMode());
   }

   private void emitMoveText() {
      contentWriter.moveText(byteStream.readBoxReversed());
   }

   private void reportUnsupportedOperator(int id) {
      getLogger().onEventWithValue(LogLevel.WARNING, LogCategory.fontMatrix, IntConstants6.decodeString(""), id);
   }

   /**
    * The resource at the 16-bit index is cast to PdfPathList, so any other type there throws
    * ClassCastException.
    */
   private void emitSetXObject() {
      int index = 65535 & byteStream.readUnsignedShort();
      PdfPathList b = (PdfPathList) resources().getResource(index);
      CellVisitor cellInfo = new CellVisitor(Color3.Black);
      contentWriter.setPattern(b, cellInfo, null);
   }

   private void emitSetShading() {
      int index = 65535 & byteStream.readUnsignedShort();
      PdfPathList b = (PdfPathList) resources().getResource(index);
      contentWriter.setPattern(b, null, graphicsState().getBlend());
   }

   private void emitSetMatrix() {
      Color3 v1 = byteStream.readRgb();
      Point4 v2 = byteStream.readRecord1();
      contentWriter.setColorPoint(v2, v1);
   }

   /**
    * The string length comes first, then the text in the current encoding; an odd length moves the
    * source one byte further before the reference point is read.
    */
   private void emitShowTextArray() {
      int v1 = 65535 & byteStream.readUnsignedShort();
      String text = byteStream.readString(v1, graphicsState().getEncoding());
      if (ByteCodec3.isOddLong(v1)) {
         byteStream.getSource().setPosition(byteStream.getSource().getLength() + 1L);
      }

      Point4 v2 = byteStream.readRecord1();
      emitTextOperator(v2, text, null);
   }

   /**
    * Flags 2 and 4 decide whether a box follows; flag 16 switches from encoded text to glyph
    * indices resolved by decodeGlyphText.
    */
   private void emitShowTextWithPositions() {
      Point4 v1 = byteStream.readRecord1();

      int v2 = 65535 & byteStream.readUnsignedShort();
      short encodedFlags = byteStream.readShort();
      PdfRectangle2 v3 = PdfRectangle2.EMPTY;
      if ((encodedFlags & 2) != 0 || (encodedFlags & 4) != 0) {
         v3 = byteStream.readBoxForward();
      }

      String text;
      if ((encodedFlags & 16) != 0) {
         text = decodeGlyphText(byteStream.readShortArray(v2));
      } else {
         text = byteStream.readString(v2, graphicsState().getEncoding());
      }

      // An odd count is followed by one extra byte, skipped before the operand array.
      if (ByteCodec3.isOddLong(v2)) {
         byteStream.skipByte();
      }

      SizeVector[] v5 = readOperandArray(v2, encodedFlags);
      // The clip (flag 2) and matrix concatenation (flag 4) happen between pushFrame and popFrame
      // around this one text draw.
      contentWriter.getCanvas().pushFrame();
      if ((encodedFlags & 2) != 0) {
         contentWriter.clipPath(v3);
      }

      if ((encodedFlags & 4) != 0) {
         graphicsState().concatMatrix(v3);
      }

      emitTextOperator(v1, text, v5);
      contentWriter.getCanvas().popFrame();
   }

   /**
    * When isLongOperandForm is false (length 22 or 23) an extra short sits between the boxes and
    * 22 bytes are subtracted, otherwise 20; a length of 40 in the first form passes 20.
    */
   private void readCubicCurveOperands(int totalLength) {
      int position = 2881;
      boolean hasShortControlPoint = isLongOperandForm(totalLength, position);
      int id = byteStream.readInt();
      PdfRectangle2 outDir = byteStream.readBoxReversedAlt();
      int remaining;
      if (hasShortControlPoint) {
         remaining = 12;
      } else {
         remaining = 14;
         byteStream.readShort();
      }

      PdfRectangle2 inDir = byteStream.readBoxReversedAlt();
      dispatchPathOperator(id, outDir, inDir, hasShortControlPoint, totalLength - (remaining + 8));
   }

   private void emitSetCharSpacing() {
      contentWriter.setCharSpacing(byteStream.readRecords());
   }

   private void emitRestoreGraphicsState() {
      DataBlockReader b = new DataBlockReader();
      resources().addOperation(b);
   }

   /**
    * Only a PdfPathList resource has an effect: each of its paths, cast to PdfRectangle2, is set
    * on a fresh ClipShape that then becomes the clip with mode 5.
    */
   private void emitSetFontResource() {
      int index = 65535 & byteStream.readUnsignedShort();
      Object res = resources().getResource(index);
      if (res instanceof PdfPathList) {
         PdfPathList pr = (PdfPathList) res;
         ClipShape pathVisitor = new ClipShape();
         pathVisitor.reset();

         Iterator iterator = pr.getPaths().iterator();
         while (iterator.hasNext()) {
            pathVisitor.setRectangle((PdfRectangle2) iterator.next());
         }

         graphicsState().setClip(pathVisitor, 5);
      }
   }

   private void emitSetTextRise() {
      Point4 v1 = byteStream.readRecord1();
      Point4 v2 = byteStream.readRecord1();
      PdfRectangle2 v3 = byteStream.readBoxReversed();
      contentWriter.curveTo(v3, v2, v1);
   }

   private void emitSetPattern() {
      PdfPathList b = new PdfPathList();
      b.readHeader(byteStream);
      resources().addOperation(b);
   }

   /**
    * The first short is negated when flag 128 is set; a second short is read and negated only when
    * flag 8192 is set, otherwise that component is 0. Flags 8320 with shorts 3 and 4 give (-3,
    * -4).
    */
   private SizeVector readOperand(int encodedFlags) {
      short value = byteStream.readShort();
      int v1 = (encodedFlags & 128) != 0 ? -value : value;
      int v2 = (encodedFlags & 8192) != 0 ? -byteStream.readShort() : 0;
      return new SizeVector(v1, v2);
   }

   /**
    * Resolved through the writer's canvas on every call rather than cached.
    */
   private DocumentContext graphicsState() {
      return contentWriter.getCanvas().getDocumentContext();
   }

   private void emitSetWordSpacing() {
      Point4 v1 = byteStream.readRecord1();
      Point4 v2 = byteStream.readRecord1();
      PdfRectangle2 v3 = byteStream.readBoxReversed();
      contentWriter.quadCurveTo(v3, v2, v1);
   }

   /**
    * Starts at the input's offset and loops while getLength() is below getSize() with at least 6
    * bytes left, and either the info flag is clear or parsing is not stopped. A record body
    * running past the end, or a handler returning false, ends the loop. applyDeadline runs after
    * each handled record.
    */
   private void initParsing() {
      InputSource inputStream = getInput().getStream();
      inputStream.setPosition(getInput().getOffset());
      byteStream = new BinaryTableReader(inputStream);
      opReader = new TimedSegment(byteStream);

      while (inputStream.getLength() < inputStream.getSize() && (!getInfo().isFlagB() || !isStopped())
            && inputStream.getLength() + 6L <= inputStream.getSize()) {
         opReader.reset();
         if (inputStream.getLength() + opReader.getBodyLength() > inputStream.getSize() || !processNextOperator()) {
            break;
         }

         opReader.applyDeadline();
      }

   }

   private ResourceMap resources() {
      return contentWriter.getCanvas().getBaseState();
   }

   /**
    * Reads a resource index and a font index, skips a short, and pairs the fourth short with the
    * indexed font in the CellVisitor.
    */
   private void emitSetExtGState() {
      int v1 = 65535 & byteStream.readUnsignedShort();
      int position = 65535 & byteStream.readUnsignedShort();
      byteStream.readShort();
      short v6 = byteStream.readShort();
      CellVisitor cellInfo = new CellVisitor(graphicsState().getFont(position), v6);
      PdfPathList b = (PdfPathList) resources().getResource(v1);
      contentWriter.setPattern(b, cellInfo, null);
   }

   private void emitSetTextPosition() {
      Point4 v1 = byteStream.readRecord1();
      Point4 v2 = byteStream.readRecord1();
      PdfRectangle2 v3 = byteStream.readBoxReversed();
      contentWriter.setTextPositionRaw(v3, v2, v1);
   }

   /**
    * Reads an id, then y before x as unsigned 16-bit values. The box read next gives its size to a
    * first rectangle placed at x and y. For 2368 the form flag is false at lengths 18 and 19,
    * adding a short and subtracting 18 instead of 16.
    */
   private void readQuadCurveOperands(int totalLength) {
      int position = 2368;
      boolean flag1 = isLongOperandForm(totalLength, position);
      int id = byteStream.readInt();
      float y = byteStream.readUnsignedShort() & '\uffff';
      float x = byteStream.readUnsignedShort() & '\uffff';
      int v5;
      if (flag1) {
         v5 = 8;
      } else {
         v5 = 10;
         byteStream.readShort();
      }

      PdfRectangle2 v6 = byteStream.readBoxReversedAlt();
      PdfRectangle2 v7 = new PdfRectangle2(x, y, v6.getWidth(), v6.getHeight());
      dispatchPathOperator(id, v7, v6, flag1, totalLength - (v5 + 8));
   }

   private void readAndSetRenderingIntent() {
      graphicsState().setRenderingIntent(byteStream.readUnsignedShort() & '\uffff');
   }

   private void emitSetLineDash() {
      DataBlockReader b = new DataBlockReader();
      b.readBytes(byteStream);
      resources().addOperation(b);
   }

   private void emitSetFontAndSize() {
      int v1 = 65535 & byteStream.readUnsignedShort();
      int position = 65535 & byteStream.readUnsignedShort();
      PdfPathList rr = (PdfPathList) resources().getResource(v1);
      contentWriter.setPattern(rr, null, graphicsState().getFont(position));
   }

   public BinaryTableReader getByteStream() {
      return byteStream;
   }

   /**
    * Returns false only for count 0, which ends initParsing's loop. Unlisted counts go to
    * reportUnsupportedOperator, which logs but leaves the info flag unchanged.
    */
   public boolean processNextOperator() {
      boolean returnValue = true;
      switch (opReader.getCount()) {
      case 3379:
         emitNamedOperator(3379);
         break;

      case 0:
         returnValue = false;
         break;

      case 247:
         emitRestoreGraphicsState();
         break;

      case 258:
         graphicsState().setLineCap(byteStream.readShort());
         break;

      case 264:
         emitSetFlatness();
         break;

      case 300:
         emitSetFontResource();
         break;

      case 505:
         emitSetLineDash();
         break;

      case 299:
         emitSetShading();
         break;

      case 55:
         emitNamedOperator(55);
         break;

      case 762:
         emitSetStrokeColor();
         break;

      case 763:
         emitSetColorSpace();
         break;

      case 1078:
         emitNamedOperator(1078);
         break;

      case 1352:
         emitNamedOperator(1352);
         break;

      case 2096:
         emitSetTextRise();
         break;

      case 298:
         emitSetXObject();
         break;

      case 3907:
         readCurveOperands(opReader.getBodyLength());
         break;

      case 329:
         emitNamedOperator(329);
         break;

      case 262:
         readAndSetFontSize();
         break;

      case 313:
      case 561:
      case 564:
         emitNamedOperator(opReader.getCount());
         break;

      case 259:
         short textRise = byteStream.readShort();
         graphicsState().getTextState().setTextLeading(textRise);
         break;

      case 1049:
         emitNamedOperator(1049);
         break;

      case 1065:
         emitSetExtGState();
         break;

      case 1574:
         flushPendingState();
         break;

      case 2368:
         readQuadCurveOperands(opReader.getBodyLength());
         break;

      case 2074:
         emitSetWordSpacing();
         break;

      case 260:
         readAndSetRenderingIntent();
         break;

      case 1042:
         graphicsState().getTextState().setLineHeight(byteStream.readQuad());
         break;

      case 2610:
         emitShowTextWithPositions();
         break;

      case 805:
         emitSetCharSpacing();
         break;

      case 2881:
         readCubicCurveOperands(opReader.getBodyLength());
         break;

      case 1040:
         graphicsState().getTextState().setTextAdvance(byteStream.readQuad());
         break;

      case 522:
         emitNamedOperator(522);
         break;

      case 525:
         graphicsState().getTextState().setCharOffset(byteStream.readRecord1());
         break;

      case 526:
         graphicsState().getTextState().setExtent(byteStream.readSwappedPair());
         break;

      case 513:
         Color3 color3 = byteStream.readRgb();
         graphicsState().setBackgroundColor(color3);
         break;

      case 804:
         emitShowText();
         break;

      case 1045:
         graphicsState().setLineWidth(byteStream.readBoxReversed());
         break;

      case 521:
         graphicsState().setStrokeColor(byteStream.readRgb());
         break;

      case 527:
         graphicsState().getTextState().setTextScale(byteStream.readSwappedPair());
         break;

      case 1048:
         emitMoveText();
         break;

      case 1336:
         emitSetDashPattern();
         break;

      case 764:
         emitSetFillColor();
         break;

      case 1055:
         emitSetMatrix();
         break;

      case 30:
         contentWriter.getCanvas().pushFrame();
         break;

      case 529:
         graphicsState().getTextState().setTextRender(byteStream.readSwappedPair());
         break;

      case 53:
         emitNamedOperator(53);
         break;

      case 544:
         graphicsState().setTextRise(byteStream.readSwappedPair());
         break;

      case 552:
         emitSetFontAndSize();
         break;

      case 532:
         contentWriter.getCanvas().setPositionWithFlush(byteStream.readRecord1(), true);
         break;

      case 295:
         contentWriter.getCanvas().popFrame();
         break;

      case 523:
         graphicsState().getTextState().setTextSpacing(byteStream.readRecord1());
         break;

      case 496:
         // Removes the resource at this 16-bit index from the map.
         int v1 = 65535 & byteStream.readUnsignedShort();
         resources().removeResource(v1);
         break;

      case 1565:
         emitClosePath();
         break;

      case 524:
         graphicsState().getTextState().setWordSpacing(byteStream.readSwappedPair());
         break;

      case 322:
         emitSaveGraphicsState();
         break;

      case 1313:
         emitShowTextArray();
         break;

      case 531:
         contentWriter.getCanvas().applyPosition(byteStream.readRecord1());
         break;

      case 261:
      case 263:
         emitNamedOperator(opReader.getCount());
         break;

      case 1046:
         graphicsState().concatMatrix(byteStream.readBoxReversed());
         break;

      case 1564:
         emitLineTo();
         break;

      case 1791:
         emitSetPattern();
         break;

      case 302:
         graphicsState().setTextAlign(65535 & byteStream.readUnsignedShort());
         break;

      case 1051:
         contentWriter.applyMatrix(byteStream.readBoxReversed());
         break;

      case 301:
         int fontSize = 65535 & byteStream.readUnsignedShort();
         graphicsState().selectObject(fontSize);
         break;

      case 2071:
         emitSetTextPosition();
         break;

      default:
         reportUnsupportedOperator(opReader.getCount());
      }

      return returnValue;
   }

   public TimedSegment getOpReader() {
      return opReader;
   }

   /**
    * Each call builds a fresh PdfPageGraphics sized by getLength(), calls begin before parsing,
    * and returns the tree from buildScaledRoot.
    */
   @Override
   public PdfContentNode decode() {
      contentWriter = new PdfPageGraphics(getInput(), getLength(), false, getInfo());
      contentWriter.begin();
      initParsing();
      return ((PdfPageGraphics) contentWriter).buildScaledRoot();
   }

   /**
    * Runs the same parse into a new BoundsCollector and returns the bounds it gathered.
    */
   public PdfRectangle2 parseGraphicsContent() {
      contentWriter = new BoundsCollector(getInput(), false);
      contentWriter.begin();
      initParsing();
      return ((BoundsCollector) contentWriter).getBounds();
   }
}

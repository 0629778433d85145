/*
 * Reads glyph records from TrueType-style tables (loca, hmtx, maxp, head) and turns each into a
 * Glyph with a path, metrics and a copy of its raw bytes. It can also encode glyphs back into
 * glyph-table bytes, either reusing the raw bytes or rebuilding them from the path or component
 * list. loadGlyph finds a record through loca, reads its header and hands the body to
 * parseSimpleGlyph or parseCompositeGlyph, which recurses back into loadGlyph for each component.
 * encodeGlyph appends each new encoding to serializedGlyphs and records its position under a key
 * from glyphKey. readBytes concatenates those encodings in that order when the table is written
 * inline.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.CollectionBase;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.general.paper.font.postscript.path.PathSegmentCollection;

import java.util.Iterator;

/**
 * Caches encoded glyphs for output, and parses glyphs on demand from the owner's container stream.
 */
public class FontGlyphCache extends BaseStream {
   /**
    * Encoded glyph byte arrays in the order encodeGlyph produced them; a position in this list is
    * the value stored in glyphIndexByKey, and readBytes writes them in this same order.
    */
   private ArrayList serializedGlyphs;
   /**
    * Receives every glyph that encodeGlyph had to encode because no cached entry matched its key.
    */
   private ArrayList pendingGlyphs;
   /**
    * Maps a glyphKey string to the glyph's position in serializedGlyphs, so a repeated glyph
    * reuses its first encoding.
    */
   private Hashtable glyphIndexByKey;
   public static final String EMPTY_KEY;
   public static final String EMPTY_PREFIX;

   /**
    * Both constructors start with empty caches; only the base-class setup differs.
    */
   public FontGlyphCache(TableDirectoryBuilder handle) {
      super(handle);
      this.serializedGlyphs = new ArrayList();
      this.pendingGlyphs = new ArrayList();
      this.glyphIndexByKey = new Hashtable();
   }

   public FontGlyphCache(FontStream source, long checksum, long offset, long length) {
      super(source, checksum, offset, length);
      this.serializedGlyphs = new ArrayList();
      this.pendingGlyphs = new ArrayList();
      this.glyphIndexByKey = new Hashtable();
   }

   /**
    * Reads the component records of a composite glyph at the reader's position and adds each
    * readable component, with its transform, to glyph. Each record holds flags, a component index,
    * two offsets and an optional scale or 2x2 matrix. The loop repeats while MORE_COMPONENTS is
    * set. Each component is loaded by a recursive loadGlyph call, which moves the reader. Its
    * position is saved first and restored afterward so the next record is read from the right
    * place.
    */
   private void parseCompositeGlyph(ByteReader reader, int glyphIndex, int depth, CachedComponentGlyph glyph) {
      int flags;
      do {
         flags = reader.readUShort();
         int componentIndex = reader.readUShort() & 0xffff;
         AffineMatrix7 transform = new AffineMatrix7();
         short argX;
         short argY;
         // With ARG_WORDS the two offsets are signed 16-bit values; otherwise they are signed
         // bytes widened to short.
         if ((0xffff & flags & (CompositeGlyphFlags.ARG_WORDS.getValue() & 0xffff)) != 0) {
            argX = reader.readShort();
            argY = reader.readShort();
         } else {
            byte byteX = reader.readByte();
            byte byteY = reader.readByte();
            argX = byteX;
            argY = byteY;
         }

         // Scale values use 14 fraction bits, so dividing by 16384 maps raw 16384 to 1.0 and raw
         // 8192 to 0.5. SCALE gives one uniform factor, X_Y_SCALE two, and TWO_BY_TWO a full
         // matrix. With none of them set, the matrix keeps its defaults.
         if ((0xffff & flags & (CompositeGlyphFlags.SCALE.getValue() & 0xffff)) != 0) {
            transform.setScaleX(reader.readShort() / 16384.0F);
            transform.setScaleY(transform.getScaleX());
         } else if ((0xffff & flags & (CompositeGlyphFlags.X_Y_SCALE.getValue() & 0xffff)) != 0) {
            transform.setScaleX(reader.readShort() / 16384.0F);
            transform.setScaleY(reader.readShort() / 16384.0F);
         } else if ((0xffff & flags & (CompositeGlyphFlags.TWO_BY_TWO.getValue() & 0xffff)) != 0) {
            transform.setScaleX(reader.readShort() / 16384.0F);
            transform.setShearY(reader.readShort() / 16384.0F);
            transform.setShearX(reader.readShort() / 16384.0F);
            transform.setScaleY(reader.readShort() / 16384.0F);
         }

         // The translation fields first hold a scale factor per axis: the larger absolute matrix
         // entry of each column. A factor is doubled when the two absolute values compared below
         // are exactly equal. For scaleX 0.5 and shearY 0 the X factor is 0.5.
         transform.setTranslateX(Math.max(Math.abs(transform.getScaleX()), Math.abs(transform.getShearY())));
         transform.setTranslateY(Math.max(Math.abs(transform.getShearX()), Math.abs(transform.getScaleY())));
         if (Math.abs(Math.abs(transform.getScaleX()) - Math.abs(transform.getShearX())) <= 0.0) {
            transform.setTranslateX(2.0F * transform.getTranslateX());
         }

         if (Math.abs(Math.abs(transform.getShearX()) - Math.abs(transform.getScaleY())) <= 0.0) {
            transform.setTranslateY(2.0F * transform.getTranslateY());
         }

         if ((0xffff & flags & (CompositeGlyphFlags.SCALED_OFFSET.getValue() & 0xffff)) != 0) {
            // the offset is scaled only under SCALED_COMPONENT_OFFSET (0x0800)
            boolean scaled = (flags & 0x0800) != 0;
            // With the scaled-offset bit the offset is multiplied by the factor. For argX 100 and
            // factor 0.5 the X translation becomes 50. Without it, the raw offset is used.
            transform.setTranslateX(scaled ? transform.getTranslateX() * argX : argX);
            transform.setTranslateY(scaled ? argY * transform.getTranslateY() : argY);
         }

         long position = reader.getPosition();
         // Nested components are only followed to a limited depth and within the glyph count
         if (depth < 50 && this.isValidIndex(componentIndex & 0xffff)) {
            // One-element array used as an out parameter for loadGlyph.
            Glyph[] componentResult = new Glyph[]{null};
            this.loadGlyph(reader, componentIndex & 0xffff, componentResult, depth + 1);
            Glyph component = componentResult[0];
            glyph.getComponents().add(new GlyphComponent(component, transform));
         }

         // Returns to the byte after this component record, undoing the seeks made while loading
         // the component.
         reader.seek(position);
      } while ((0xffff & flags & (CompositeGlyphFlags.MORE_COMPONENTS.getValue() & 0xffff)) != 0);

      // Instructions are read past and discarded
      if ((0xffff & flags & (CompositeGlyphFlags.HAS_INSTRUCTIONS.getValue() & 0xffff)) != 0) {
         // The instruction length is read as a signed short, and the bytes are read only to move
         // the reader past them.
         byte[] instructions = new byte[reader.readShort()];
         for (int i = 0; i < instructions.length; i++) {
            instructions[i] = reader.readRawByte();
         }
      }

      // Composite records carry no data bytes, so encodeGlyph rebuilds composites instead of
      // copying them.
      glyph.setRecord(new GlyphRecord(this.getOwner(), new GlyphId(glyphIndex), (byte[]) null));
   }

   /**
    * Decodes a simple glyph body that follows the 10-byte header: end points, instructions, flags,
    * then X and Y deltas. It builds glyph's path one contour at a time from LineSegment starts,
    * MutablePoint lines, ControlPointSet cubics and a closing Point2D. Finally it copies the
    * glyph's raw bytes into its record. glyphOffset is the record's offset within the table, taken
    * from loca.
    */
   private void parseSimpleGlyph(ByteReader reader, int glyphIndex, Glyph glyph, long glyphOffset, short contourCount) {
      // With zero contours nothing is read, no path is built and no record is set here.
      if (contourCount != 0) {
         int[] endPoints = new int[contourCount];
         for (int i = 0; i < contourCount; i++) {
            endPoints[i] = reader.readUShort();
         }

         int instructionLength = reader.readUShort() & 0xffff;
         byte[] instructions = new byte[instructionLength];
         for (int i = 0; i < (0xffff & instructionLength); i++) {
            instructions[i] = reader.readRawByte();
         }

         // The point count comes from the largest end point, not the last one, so end points out
         // of order still size every array.
         int lastPoint = 0;
         for (int i = 0; i < endPoints.length; i++) {
            int endPoint = endPoints[i];
            if (lastPoint < (0xffff & endPoint)) {
               lastPoint = 0xffff & endPoint;
            }
         }

         int pointCount = lastPoint + 1;
         byte[] pointFlags = new byte[pointCount];
         int flagIndex = 0;
         // Each flag byte may carry the Repeat bit, followed by a count of extra copies. Flags
         // 0x01 with Repeat and then 3 fill four slots. Copies are clamped so they never run past
         // pointCount.
         while (flagIndex < pointCount) {
            byte flag = reader.readRawByte();
            pointFlags[flagIndex] = flag;
            if ((flag & 0xff & (SimpleGlyphFlags.Repeat.getValue() & 0xff)) != 0) {
               int repeatCount = reader.readRawByte() & 0xff;
               // flagIndex advances inside the repeat loop and once more below, so each repeated
               // copy takes its own slot.
               for (int r = 0; r < repeatCount && flagIndex + 1 < pointCount; r++) {
                  flagIndex++;
                  pointFlags[flagIndex] = flag;
               }
            }

            flagIndex++;
         }

         short[] xDeltas = new short[pointCount];
         double[] xs = new double[pointCount];
         for (int i = 0; i < pointCount; i++) {
            // A short delta is one unsigned byte whose sign comes from X_SAME: set means positive,
            // clear means negative. Without X_SHORT, X_SAME means the delta is 0; otherwise a
            // signed 16-bit delta follows.
            if ((pointFlags[i] & 0xff & (SimpleGlyphFlags.X_SHORT.getValue() & 0xff)) != 0) {
               if ((pointFlags[i] & 0xff & (SimpleGlyphFlags.X_SAME.getValue() & 0xff)) != 0) {
                  xDeltas[i] = (short) (reader.readRawByte() & 0xff);
               } else {
                  xDeltas[i] = (short) -(reader.readRawByte() & 0xff);
               }
            } else if ((pointFlags[i] & 0xff & (SimpleGlyphFlags.X_SAME.getValue() & 0xff)) != 0) {
               xDeltas[i] = 0;
            } else {
               xDeltas[i] = reader.readShort();
            }

            // Deltas accumulate into absolute coordinates. Deltas 10, -3, 5 give X values 10, 7,
            // 12.
            if (i == 0) {
               xs[i] = xDeltas[i];
            } else {
               xs[i] = xDeltas[i] + xs[i - 1];
            }
         }

         short[] yDeltas = new short[pointCount];
         double[] ys = new double[pointCount];
         for (int i = 0; i < pointCount; i++) {
            // Y deltas follow the same short/same-bit rules as X, using the Y flags.
            if ((pointFlags[i] & 0xff & (SimpleGlyphFlags.Y_SHORT.getValue() & 0xff)) != 0) {
               if ((pointFlags[i] & 0xff & (SimpleGlyphFlags.Y_SAME.getValue() & 0xff)) != 0) {
                  yDeltas[i] = (short) (reader.readRawByte() & 0xff);
               } else {
                  yDeltas[i] = (short) -(reader.readRawByte() & 0xff);
               }
            } else if ((pointFlags[i] & 0xff & (SimpleGlyphFlags.Y_SAME.getValue() & 0xff)) != 0) {
               yDeltas[i] = 0;
            } else {
               yDeltas[i] = reader.readShort();
            }

            if (i == 0) {
               ys[i] = yDeltas[i];
            } else {
               ys[i] = yDeltas[i] + ys[i - 1];
            }
         }

         // Only the on-curve bit is needed from here on
         for (int i = 0; i < pointCount; i++) {
            // Flags are reduced to 1 for on-curve and 0 for off-curve, which the midpoint
            // insertion below relies on.
            pointFlags[i] = (byte) (pointFlags[i] & 1);
         }

         // A contour whose first and last points are off-curve starts at the on-curve point implied midway between them
         for (int c = 0, first = 0, added = 0; c < endPoints.length; c++) {
            // added counts midpoints inserted so far. Each original end point is shifted by it,
            // because earlier insertions moved every later point one slot right.
            int last = (endPoints[c] & 0xffff) + added;
            // For a contour of points 0..3 with points 0 and 3 off-curve, the midpoint of 0 and 3
            // is inserted at index 0 and flagged on-curve, and the contour then ends at 4.
            if (last >= first && pointFlags[first] == 0 && pointFlags[last] == 0) {
               xs = insertAt(xs, first, (xs[first] + xs[last]) / 2.0);
               ys = insertAt(ys, first, (ys[first] + ys[last]) / 2.0);
               byte[] flags = new byte[pointFlags.length + 1];
               System.arraycopy(pointFlags, 0, flags, 0, first);
               System.arraycopy(pointFlags, first, flags, first + 1, pointFlags.length - first);
               flags[first] = 1;
               pointFlags = flags;
               added++;
               last++;
            }
            // End points are rewritten to the shifted indices, so the path loop below reads the
            // enlarged arrays consistently.
            endPoints[c] = last;
            first = last + 1;
         }

         // previousEnd is the last index of the previous contour, so each contour spans
         // previousEnd+1 through its end point.
         int contourIndex = 0;
         int previousEnd = -1;
         while (contourIndex < endPoints.length) {
            // started marks that the contour's opening LineSegment has been emitted. startX and
            // startY keep its coordinates for the closing Point2D.
            int started = 0;
            double startY = 0.0;
            double startX = 0.0;

            // Labelled so a finished curve run can continue with the point after its on-curve
            // target.
            points:
            for (int p = previousEnd + 1; p <= (endPoints[contourIndex] & 0xffff); p++) {
               // The first visit to a contour's first index emits the opening segment.
               if (p == previousEnd + 1 && started == 0) {
                  // An off-curve first point starts the contour at its on-curve last point
                  if ((pointFlags[p] & 0xff & (SimpleGlyphFlags.ON_CURVE.getValue() & 0xff)) == 0
                        && (pointFlags[endPoints[contourIndex] & 0xffff] & 0xff & (SimpleGlyphFlags.ON_CURVE.getValue() & 0xff)) != 0) {
                     startX = xs[endPoints[contourIndex] & 0xffff];
                     startY = ys[endPoints[contourIndex] & 0xffff];
                     glyph.getPath().getSegments().add(new LineSegment(startX, startY));
                     // Steps back so the next pass revisits the first point as an off-curve point
                     // of a curve from the last point.
                     p--;
                  } else {
                     startX = xs[p];
                     startY = ys[p];
                     glyph.getPath().getSegments().add(new LineSegment(startX, startY));
                  }

                  started = 1;
               } else {
                  if ((pointFlags[p] & 0xff & (SimpleGlyphFlags.ON_CURVE.getValue() & 0xff)) == 0) {
                     // beforeCurve is the on-curve point where the curve starts: the previous
                     // point, or the contour's last point when the run begins at the contour's
                     // first index.
                     int previous = p - 1;
                     int beforeCurve;
                     if (previous == previousEnd) {
                        beforeCurve = endPoints[contourIndex] & 0xffff;
                     } else {
                        beforeCurve = previous;
                     }

                     // Advances p over consecutive off-curve points, counting them, until it
                     // reaches an on-curve target. If p passes the contour's end, the target wraps
                     // to the contour's first point.
                     int offCurveCount = 0;
                     while (true) {
                        int target;
                        if (p == (endPoints[contourIndex] & 0xffff) + 1) {
                           target = previousEnd + 1;
                        } else {
                           if ((pointFlags[p] & 0xff & (SimpleGlyphFlags.ON_CURVE.getValue() & 0xff)) == 0) {
                              p++;
                              offCurveCount++;
                              continue;
                           }

                           target = p;
                        }

                        // Quadratic off-curve runs are turned into cubic segments
                        switch (offCurveCount) {
                           case 0: {
                              double endX = xs[target];
                              double endY = ys[target];
                              glyph.getPath().getSegments().add(new MutablePoint(endX, endY));
                              continue points;
                           }
                           // One quadratic control Q between P0 and P2 becomes cubic controls
                           // (P0+2Q)/3 and (2Q+P2)/3. For P0 (0,0), Q (30,60) and P2 (60,0) they
                           // are (20,40) and (40,40).
                           case 1: {
                              double endX = xs[target];
                              double endY = ys[target];
                              glyph.getPath().getSegments().add(new ControlPointSet(
                                    (xs[beforeCurve] + 2.0 * xs[previous + 1]) / 3.0,
                                    (ys[beforeCurve] + 2.0 * ys[previous + 1]) / 3.0,
                                    (2.0 * xs[previous + 1] + xs[target]) / 3.0,
                                    (2.0 * ys[previous + 1] + ys[target]) / 3.0, endX, endY));
                              continue points;
                           }
                           // Three off-curve points imply on-curve midpoints between neighbours,
                           // giving three quadratic pieces. Each piece becomes a cubic. Inner
                           // controls are (Qk-1+5Qk)/6 and (5Qk+Qk+1)/6, the cubic form of a
                           // quadratic whose ends are those midpoints.
                           case 3: {
                              glyph.getPath().getSegments().add(new ControlPointSet(
                                    (xs[beforeCurve] + 2.0 * xs[previous + 1]) / 3.0,
                                    (ys[beforeCurve] + 2.0 * ys[previous + 1]) / 3.0,
                                    (5.0 * xs[previous + 1] + xs[previous + 2]) / 6.0,
                                    (5.0 * ys[previous + 1] + ys[previous + 2]) / 6.0,
                                    (xs[previous + 1] + xs[previous + 2]) / 2.0,
                                    (ys[previous + 1] + ys[previous + 2]) / 2.0));
                              glyph.getPath().getSegments().add(new ControlPointSet(
                                    (xs[previous + 1] + 5.0 * xs[previous + 2]) / 6.0,
                                    (ys[previous + 1] + 5.0 * ys[previous + 2]) / 6.0,
                                    (5.0 * xs[previous + 2] + xs[previous + 3]) / 6.0,
                                    (5.0 * ys[previous + 2] + ys[previous + 3]) / 6.0,
                                    (xs[previous + 3] + xs[previous + 2]) / 2.0,
                                    (ys[previous + 3] + ys[previous + 2]) / 2.0));
                              double endX = xs[target];
                              double endY = ys[target];
                              glyph.getPath().getSegments().add(new ControlPointSet(
                                    (xs[previous + 2] + 5.0 * xs[previous + 3]) / 6.0,
                                    (ys[previous + 2] + 5.0 * ys[previous + 3]) / 6.0,
                                    (2.0 * xs[previous + 3] + xs[target]) / 3.0,
                                    (2.0 * ys[previous + 3] + ys[target]) / 3.0, endX, endY));
                              continue points;
                           }
                           default: {
                              // Handles runs of two or of four or more. It emits a first piece
                              // from beforeCurve to the first midpoint, one piece per interior
                              // control, then a last piece to the target. A run of two produces
                              // exactly two cubics because the middle loop does not run.
                              int lastOffCurve = previous + offCurveCount;
                              glyph.getPath().getSegments().add(new ControlPointSet(
                                    (xs[beforeCurve] + 2.0 * xs[previous + 1]) / 3.0,
                                    (ys[beforeCurve] + 2.0 * ys[previous + 1]) / 3.0,
                                    (5.0 * xs[previous + 1] + xs[previous + 2]) / 6.0,
                                    (5.0 * ys[previous + 1] + ys[previous + 2]) / 6.0,
                                    (xs[previous + 1] + xs[previous + 2]) / 2.0,
                                    (ys[previous + 1] + ys[previous + 2]) / 2.0));

                              // Each interior control k spans from the midpoint of k-1 and k to
                              // the midpoint of k and k+1.
                              for (int k = previous + 2; k <= lastOffCurve - 1; k++) {
                                 PathSegmentCollection segments = glyph.getPath().getSegments();
                                 segments.add(new ControlPointSet((xs[k - 1] + 5.0 * xs[k]) / 6.0,
                                       (ys[k - 1] + 5.0 * ys[k]) / 6.0,
                                       (5.0 * xs[k] + xs[k + 1]) / 6.0,
                                       (5.0 * ys[k] + ys[k + 1]) / 6.0,
                                       (xs[k] + xs[k + 1]) / 2.0, (ys[k] + ys[k + 1]) / 2.0));
                              }

                              double endX = xs[target];
                              double endY = ys[target];
                              // The last piece runs from the final midpoint to the on-curve
                              // target, with the last off-curve point as its quadratic control.
                              glyph.getPath().getSegments().add(new ControlPointSet(
                                    (xs[lastOffCurve - 1] + 5.0 * xs[lastOffCurve]) / 6.0,
                                    (ys[lastOffCurve - 1] + 5.0 * ys[lastOffCurve]) / 6.0,
                                    (2.0 * xs[lastOffCurve] + xs[target]) / 3.0,
                                    (2.0 * ys[lastOffCurve] + ys[target]) / 3.0, endX, endY));
                              continue points;
                           }
                        }
                     }
                  }

                  // An on-curve point after another on-curve point becomes a straight MutablePoint
                  // segment.
                  double pointX = xs[p];
                  double pointY = ys[p];
                  glyph.getPath().getSegments().add(new MutablePoint(pointX, pointY));
               }
            }

            previousEnd = 0xffff & endPoints[contourIndex];
            PathSegmentCollection segments = glyph.getPath().getSegments();
            contourIndex++;
            // A Point2D at the contour's start coordinates marks the contour's end; encodeGlyph
            // relies on this marker to split contours.
            segments.add(new Point2D(startX, startY));
         }

         // After the coordinates the reader sits at the end of the glyph body. The bytes from the
         // record's start up to here are copied into the record for verbatim reuse by encodeGlyph.
         long end = reader.getPosition();
         reader.seek((this.getOffset() & 0xffffffffL) + (0xffffffffL & glyphOffset));
         byte[] data = reader.readBytes((int) ((end & 0xffffffffL) - ((this.getOffset() & 0xffffffffL) + (0xffffffffL & glyphOffset))));
         glyph.setRecord(new GlyphRecord(this.getOwner(), new GlyphId(glyphIndex), data));
      }
   }

   /**
    * Returns a new array one element longer with value at index. [1,2,3] with index 1 and value 9
    * gives [1,9,2,3].
    */
   private static double[] insertAt(double[] values, int index, double value) {
      double[] result = new double[values.length + 1];
      System.arraycopy(values, 0, result, 0, index);
      System.arraycopy(values, index, result, index + 1, values.length - index);
      result[index] = value;
      return result;
   }

   /**
    * Adds one point to collection with flag ORed into the new entry's flags, stored as a delta
    * from the previous point. The arrays are in/out holders for that previous point. With lastX 10
    * and x 25, dx is 15 and lastX becomes 25.
    */
   private void appendPoint(FontGlyphCache.PointsCollection collection, int x, int y, byte flag, int[] lastX, int[] lastY) {
      GlyphPointEntry entry = new GlyphPointEntry(this);
      entry.flags |= flag;
      entry.dx = x - lastX[0];
      entry.dy = y - lastY[0];
      collection.addPoint(entry);
      lastX[0] = x;
      lastY[0] = y;
   }

   /**
    * Builds a cache key from the hash of the record's name and its glyph id, or returns null when
    * the glyph has no record. Two glyphs with the same name hash and id get the same key and share
    * one encoding.
    */
   private static String glyphKey(Glyph glyph) {
      String key;
      if (glyph.getRecord() != GlyphRecord.NONE) {
         int nameHash = glyph.getRecord().getName().hashCode();
         int glyphId = ((GlyphId) glyph.getRecord().getKey()).getValue();
         key = StringUtils2.format(GlyphKeyStrings.decode(""), nameHash, glyphId);
      } else {
         key = null;
      }

      return key;
   }

   /**
    * Loads the glyph at glyphIndex into result[0], reading metrics from hmtx and bounds plus
    * contour count from the glyph header. The record spans loca entries glyphIndex and
    * glyphIndex+1, relative to this table's offset. A negative contour count selects composite
    * parsing, which passes depth on to limit nesting.
    */
   private void loadGlyph(ByteReader reader, int glyphIndex, Glyph[] result, int depth) {
      long start = this.getSource().getLoca().getEntries().get(glyphIndex) & 0xffffffffL;
      long end = this.getSource().getLoca().getEntries().get(glyphIndex + 1) & 0xffffffffL;
      BoundingBox bounds = new BoundingBox();
      double advanceWidth;
      double leftSideBearing;
      // With a single hmtx entry, every glyph uses its advance width. Glyph 0 takes its bearing,
      // and glyph n takes bearing n-1 from the trailing bearing array.
      if (this.getSource().getHorizontalMetrics().getHMetrics().size() == 1) {
         advanceWidth = this.getSource().getHorizontalMetrics().getHMetrics().get(0).advanceWidth & 0xffff;
         leftSideBearing = glyphIndex == 0 ? this.getSource().getHorizontalMetrics().getHMetrics().get(0).leftSideBearing : this.getSource().getHorizontalMetrics().getLeftSideBearings()[glyphIndex - 1];
      } else if (glyphIndex <= this.getSource().getHorizontalMetrics().getHMetrics().size() - 1) {
         advanceWidth = this.getSource().getHorizontalMetrics().getHMetrics().get(glyphIndex).advanceWidth & 0xffff;
         leftSideBearing = this.getSource().getHorizontalMetrics().getHMetrics().get(glyphIndex).leftSideBearing;
      } else {
         // Past the hmtx entries the last advance width repeats, and the bearing comes from the
         // trailing array. With 10 entries, glyph 12 uses bearing index 2.
         advanceWidth = this.getSource().getHorizontalMetrics().getHMetrics().get(this.getSource().getHorizontalMetrics().getHMetrics().size() - 1).advanceWidth & 0xffff;
         leftSideBearing = this.getSource().getHorizontalMetrics().getLeftSideBearings()[glyphIndex - this.getSource().getHorizontalMetrics().getHMetrics().size()];
      }

      double topSideBearing;
      // Equal loca offsets mean an empty glyph with no outline.
      if (Math.abs((end & 0xffffffffL) - (0xffffffffL & start)) > 0L) {
         reader.seek((this.getOffset() & 0xffffffffL) + (0xffffffffL & start));
         // The header is a signed contour count followed by xMin, yMin, xMax and yMax.
         short contourCount = reader.readShort();
         short xMin = reader.readInt16();
         short yMin = reader.readInt16();
         short xMax = reader.readInt16();
         short yMax = reader.readInt16();
         bounds = new BoundingBox();
         bounds.minX = xMin;
         bounds.maxX = xMax;
         bounds.minY = yMin;
         bounds.maxY = yMax;
         // The top side bearing is taken directly from yMin.
         topSideBearing = yMin;
         if (contourCount > -1) {
            result[0] = new Glyph();
            this.parseSimpleGlyph(reader, glyphIndex, result[0], start, contourCount);
         } else {
            CachedComponentGlyph composite = new CachedComponentGlyph();
            result[0] = composite;
            this.parseCompositeGlyph(reader, glyphIndex, depth, composite);
         }
      } else {
         // An empty glyph gets a record with zero-length data, so encodeGlyph copies nothing for
         // it. Its bounds stay a fresh BoundingBox.
         result[0] = new Glyph();
         result[0].setRecord(new GlyphRecord(this.getOwner(), new GlyphId(glyphIndex), new byte[0]));
         topSideBearing = 0.0;
      }

      // Metrics are applied after parsing for every kind of glyph; advance height is always 0.
      result[0].setLeftSideBearing(leftSideBearing);
      result[0].setAdvanceHeight(0.0);
      result[0].setAdvanceWidth(advanceWidth);
      result[0].setTopSideBearing(topSideBearing);
      result[0].setBounds(bounds);
   }

   /**
    * Parses one glyph with a fresh reader over the container stream, so each call re-reads from
    * the stream. If the data ends early, the error is reported and an empty glyph flagged
    * PARSE_FAILED is returned instead of throwing.
    */
   private Glyph readGlyph(int glyphIndex) {
      ByteReader reader = new ByteReader(this.getOwner().getContainer().getStream());

      Glyph glyph;
      try {
         Glyph[] result = new Glyph[]{null};
         this.loadGlyph(reader, glyphIndex, result, 0);
         glyph = result[0];
         glyph.setUnitsPerEm((int) (this.getSource().getHead().getUnitsPerEm() & 0xffffffffL));
      } catch (StreamEndException e) {
         // The message is built from a format string with the glyph index and exception text.
         ErrorReporter.report(StringUtils2.format(GlyphErrorStrings.decode(""), glyphIndex, e.toString()));
         glyph = new Glyph();
         glyph.setUnitsPerEm((int) (this.getSource().getHead().getUnitsPerEm() & 0xffffffffL));
         glyph.setErrorCode(GlyphErrorCode.PARSE_FAILED);
      } finally {
         // The reader is closed on both success and failure.
         if (reader != null) {
            reader.close();
         }

      }

      return glyph;
   }

   /**
    * A glyph without a record is never reported as cached.
    */
   public boolean containsGlyph(Glyph glyph) {
      if (glyph.getRecord() != GlyphRecord.NONE) {
         String key = glyphKey(glyph);
         return this.glyphIndexByKey.containsKey(key);
      } else {
         return false;
      }
   }

   /**
    * Returns the glyph's position in serializedGlyphs. The glyph must already have been encoded,
    * because the stored value is unboxed directly.
    */
   public int indexOfGlyph(Glyph glyph) {
      String key = glyphKey(glyph);
      return (Integer) this.glyphIndexByKey.get(key);
   }

   /**
    * Parses the glyph from the stream on every call and does not consult the encoding cache.
    */
   public Glyph getGlyph(int glyphIndex) {
      return this.readGlyph(glyphIndex);
   }

   /**
    * Puts the glyph-table bytes for glyph into result[0], encoding it only if its key is not
    * cached yet. A parsed simple or empty glyph is copied from its record's raw bytes. A composite
    * is rebuilt from its components, which must already have been encoded so their keys resolve to
    * indices. Any other glyph is rebuilt from its path. New encodings are appended to
    * serializedGlyphs and, when the key is not null, indexed by key.
    */
   public void encodeGlyph(Glyph glyph, byte[][] result) {
      String key = glyphKey(glyph);
      // A cache hit returns the stored bytes and adds nothing.
      if (key != null && this.glyphIndexByKey.containsKey(key)) {
         int index = (Integer) this.glyphIndexByKey.get(key);
         result[0] = (byte[]) this.serializedGlyphs.get(index & 0xffff);
      } else {
         ArrayList contours = new ArrayList();
         msArrayList.add(this.pendingGlyphs, glyph);
         // Raw record bytes are reused only for non-composite glyphs with a record and an open
         // container stream.
         if (!(glyph instanceof CachedComponentGlyph) && this.getOwner().getContainer().getStream() != null && glyph.getRecord() != GlyphRecord.NONE) {
            ByteArrayStream stream = new ByteArrayStream();

            try {
               BinaryWriter writer = new BinaryWriter(stream);

               try {
                  // The writer's output is discarded here; result[0] is the record data itself.
                  result[0] = glyph.getRecord().getData();
                  writer.writeBytes(result[0]);
               } finally {
                  if (writer != null) {
                     writer.dispose();
                  }

               }
            } finally {
               if (stream != null) {
                  stream.close();
               }

            }
         } else if (glyph instanceof CachedComponentGlyph) {
            CachedComponentGlyph composite = (CachedComponentGlyph) glyph;
            ByteArrayStream stream = new ByteArrayStream();

            try {
               BinaryWriter writer = new BinaryWriter(stream);

               try {
                  // A contour count of -1 marks a composite header, followed by the bounds
                  // truncated to shorts.
                  writer.writeShort((short) -1);
                  writer.writeShort((short) (int) glyph.getBoundingBox().minX);
                  writer.writeShort((short) (int) glyph.getBoundingBox().minY);
                  writer.writeShort((short) (int) glyph.getBoundingBox().maxX);
                  writer.writeShort((short) (int) glyph.getBoundingBox().maxY);

                  for (int i = 0; i < composite.getComponents().size(); ++i) {
                     GlyphComponent component = composite.getComponents().get(i);
                     // Every component is written with word offsets, a full matrix and scaled
                     // offsets. MORE_COMPONENTS is set on all but the last, so a reader stops
                     // after the final record.
                     int flags = CompositeGlyphFlags.ARG_WORDS.getValue() | CompositeGlyphFlags.TWO_BY_TWO.getValue()
                           | CompositeGlyphFlags.SCALED_OFFSET.getValue();
                     if (i < composite.getComponents().size() - 1) {
                        flags |= CompositeGlyphFlags.MORE_COMPONENTS.getValue();
                     }

                     writer.writeInt(flags);
                     String componentKey = glyphKey(composite.getComponents().get(i).getGlyph());
                     // Throws if the component was never encoded, since the missing lookup unboxes
                     // null.
                     writer.writeInt((Integer) this.glyphIndexByKey.get(componentKey));
                     // Translations are truncated to int and then to short; the four matrix
                     // entries are written as doubles.
                     int translateX = (int) component.getTransform().getTranslateX();
                     int translateY = (int) component.getTransform().getTranslateY();
                     writer.writeShort((short) translateX);
                     writer.writeShort((short) translateY);
                     writer.writeDouble(component.getTransform().getScaleX());
                     writer.writeDouble(component.getTransform().getShearY());
                     writer.writeDouble(component.getTransform().getShearX());
                     writer.writeDouble(component.getTransform().getScaleY());
                  }
               } finally {
                  if (writer != null) {
                     writer.dispose();
                  }

               }

               stream.close();
               result[0] = stream.toByteArray();
            } finally {
               if (stream != null) {
                  stream.close();
               }

            }
         } else {
            // Walks the path segments and builds one PointsCollection per contour, then writes a
            // simple-glyph body from those points.
            Iterator segments = glyph.getPath().getSegments().iterator();
            int lastY = 0;
            int lastX = 0;
            // Null means no contour is open; the next drawing segment starts a new one.
            FontGlyphCache.PointsCollection contour = null;

            while (segments.hasNext()) {
               FontRenderer segment = (FontRenderer) segments.next();
               // A closing segment ends the current contour
               if (segment instanceof Point2D) {
                  contour = null;
                  continue;
               }

               // Contours are created lazily, so a marker with nothing after it adds no empty
               // contour.
               if (contour == null) {
                  contour = new FontGlyphCache.PointsCollection();
                  msArrayList.add(contours, contour);
               }

               LineSegment lineSegment = ObjectCast.tryCast(segment, LineSegment.class);
               if (lineSegment != null) {
                  // Lines and contour starts both become single on-curve points; coordinates are
                  // truncated to int.
                  int[] lastXRef = {lastX};
                  int[] lastYRef = {lastY};
                  this.appendPoint(contour, (int) lineSegment.getX(), (int) lineSegment.getY(), (byte) SimpleGlyphFlags.ON_CURVE.getValue(), lastXRef, lastYRef);
                  lastX = lastXRef[0];
                  lastY = lastYRef[0];
                  continue;
               }

               MutablePoint point = ObjectCast.tryCast(segment, MutablePoint.class);
               if (point != null) {
                  int[] lastXRef = {lastX};
                  int[] lastYRef = {lastY};
                  this.appendPoint(contour, (int) point.getX(), (int) point.getY(), (byte) SimpleGlyphFlags.ON_CURVE.getValue(), lastXRef, lastYRef);
                  lastX = lastXRef[0];
                  lastY = lastYRef[0];
                  continue;
               }

               ControlPointSet curve = ObjectCast.tryCast(segment, ControlPointSet.class);
               if (curve != null) {
                  // Cubic curves are approximated by two off-curve points and the end point
                  int[] lastXRef = {lastX};
                  int[] lastYRef = {lastY};
                  // The first off-curve point is (3*x1 + start)/4 and the second is (3*x2 +
                  // end)/4. For start 0, x1 20, x2 40 and end 60 they are 15 and 45, followed by
                  // the on-curve end 60.
                  this.appendPoint(contour, (int) ((curve.getX1() * 3.0 + lastX) / 4.0), (int) ((curve.getY1() * 3.0 + lastY) / 4.0),
                        (byte) 0, lastXRef, lastYRef);
                  this.appendPoint(contour, (int) ((curve.getX2() * 3.0 + curve.getX3()) / 4.0),
                        (int) ((curve.getY2() * 3.0 + curve.getY3()) / 4.0), (byte) 0, lastXRef, lastYRef);
                  this.appendPoint(contour, (int) curve.getX3(), (int) curve.getY3(), (byte) SimpleGlyphFlags.ON_CURVE.getValue(), lastXRef, lastYRef);
                  // lastX and lastY carry across contours, so the first delta of a contour is
                  // relative to the previous contour's last point.
                  lastX = lastXRef[0];
                  lastY = lastYRef[0];
               }
            }

            ByteArrayStream stream = new ByteArrayStream();

            try {
               BinaryWriter writer = new BinaryWriter(stream);

               try {
                  // A path with no contours produces an empty byte array.
                  if (contours.size() > 0) {
                     writer.writeShort((short) contours.size());
                     writer.writeShort((short) (int) glyph.getBoundingBox().minX);
                     writer.writeShort((short) (int) glyph.getBoundingBox().minY);
                     writer.writeShort((short) (int) glyph.getBoundingBox().maxX);
                     writer.writeShort((short) (int) glyph.getBoundingBox().maxY);
                     Iterator contourIterator = contours.iterator();
                     // End points are cumulative point counts minus one. Contours of 4 and 3
                     // points write 3 and 6.
                     int pointTotal = 0;
                     while (contourIterator.hasNext()) {
                        pointTotal = ((FontGlyphCache.PointsCollection) contourIterator.next()).pointCount() + pointTotal;
                        writer.writeInt(pointTotal - 1);
                     }

                     // A zero instruction length follows the end points.
                     writer.writeInt(0);

                     // All flags are written first, then all X deltas, then all Y deltas, each in
                     // contour order.
                     for (FontGlyphCache.PointsCollection points : (Iterable<FontGlyphCache.PointsCollection>) contours) {
                        for (int i = 0; i < points.pointCount(); i++) {
                           GlyphPointEntry entry = points.pointAt(i);
                           writer.writeByte(entry.flags);
                        }
                     }

                     for (FontGlyphCache.PointsCollection points : (Iterable<FontGlyphCache.PointsCollection>) contours) {
                        for (int i = 0; i < points.pointCount(); i++) {
                           GlyphPointEntry entry = points.pointAt(i);
                           writer.writeShort((short) entry.dx);
                        }
                     }

                     for (FontGlyphCache.PointsCollection points : (Iterable<FontGlyphCache.PointsCollection>) contours) {
                        for (int i = 0; i < points.pointCount(); i++) {
                           GlyphPointEntry entry = points.pointAt(i);
                           writer.writeShort((short) entry.dy);
                        }
                     }
                  }
               } finally {
                  if (writer != null) {
                     writer.dispose();
                  }

               }

               stream.close();
               result[0] = stream.toByteArray();
            } finally {
               if (stream != null) {
                  stream.close();
               }

            }
         }

         // The new encoding is appended even when key is null; it is then stored without an index
         // entry.
         this.serializedGlyphs.add(result[0]);
         if (key != null) {
            // The stored index is the position just appended, matching the order readBytes writes.
            this.glyphIndexByKey.put(key, this.serializedGlyphs.size() - 1);
         }
      }
   }

   /**
    * True for indices from 0 up to, but excluding, maxp's glyph count.
    */
   public boolean isValidIndex(int glyphIndex) {
      return glyphIndex >= 0 && glyphIndex < (this.getSource().getMaxp().getNumGlyphs() & 0xffff);
   }

   /**
    * Adds the ids of a composite glyph's direct components to visitor, skipping ids it already
    * holds. It returns without adding anything for empty or simple glyphs. Component records are
    * stepped over, not parsed.
    */
   public void scanComponentIndices(int glyphIndex, ComponentVisitor visitor) {
      ByteReader reader = new ByteReader(this.getOwner().getContainer().getStream());

      try {
         long start = this.getSource().getLoca().getEntries().get(glyphIndex) & 0xffffffffL;
         // Equal consecutive loca offsets mean an empty glyph, which has no components.
         if (Math.abs((this.getSource().getLoca().getEntries().get(glyphIndex + 1) & 0xffffffffL) - (start & 0xffffffffL)) <= 0L) {
            return;
         }

         reader.seek((start & 0xffffffffL) + (this.getOffset() & 0xffffffffL));
         // A non-negative contour count means a simple glyph.
         if (reader.readShort() >= 0) {
            return;
         }

         // Skip the bounding box of the glyph header
         reader.seek(reader.getPosition() + 8L);

         int flags;
         do {
            flags = reader.readUShort();
            GlyphId componentId = new GlyphId(reader.readUShort() & 0xffff);
            // The visitor's membership check keeps each component id at most once.
            if (!visitor.contains(componentId)) {
               visitor.add(componentId);
            }

            // The last record ends the scan before its argument bytes are skipped.
            if ((flags & 0xffff & (CompositeGlyphFlags.MORE_COMPONENTS.getValue() & 0xffff)) == 0) {
               return;
            }

            // Skips the offset bytes after flags and index: 4 with ARG_WORDS, otherwise 2.
            int skip;
            if ((flags & 0xffff & (CompositeGlyphFlags.ARG_WORDS.getValue() & 0xffff)) != 0) {
               skip = 4;
            } else {
               skip = 2;
            }

            if ((flags & 0xffff & (CompositeGlyphFlags.SCALE.getValue() & 0xffff)) != 0) {
               skip += 2;
            } else if ((flags & 0xffff & (CompositeGlyphFlags.X_Y_SCALE.getValue() & 0xffff)) != 0) {
               skip += 4;
            }

            // TWO_BY_TWO adds 8 bytes independently of the scale checks above. A record with word
            // offsets and a full matrix skips 12 bytes.
            if ((flags & 0xffff & (CompositeGlyphFlags.TWO_BY_TWO.getValue() & 0xffff)) != 0) {
               skip += 8;
            }

            reader.seek(skip + reader.getPosition());
         } while ((flags & 0xffff & (CompositeGlyphFlags.MORE_COMPONENTS.getValue() & 0xffff)) != 0);
      } finally {
         if (reader != null) {
            reader.close();
         }

      }

   }

   /**
    * Returns the table bytes through the out arrays. When the table is not inline, this defers to
    * the base stream. Inline, it concatenates serializedGlyphs in encoding order, so each glyph's
    * offset is the sum of the lengths before it.
    */
   @Override
   public void readBytes(byte[][] data, long[] offset, long[] length) {
      if (!this.isInline()) {
         super.readBytes(data, offset, length);
      } else {
         ByteArrayStream stream = new ByteArrayStream();

         try {
            BinaryWriter writer = new BinaryWriter(stream, true);

            try {
               Iterator iterator = this.serializedGlyphs.iterator();

               while (iterator.hasNext()) {
                  writer.writeBytes((byte[]) iterator.next());
               }

               // The combined stream is handed to writeBytes, which fills data, offset and length.
               this.writeBytes(writer, stream, data, offset, length);
            } finally {
               if (writer != null) {
                  writer.dispose();
               }

            }
         } finally {
            if (stream != null) {
               stream.close();
            }

         }

      }
   }

   static {
      EMPTY_KEY = "";
      EMPTY_PREFIX = "";
   }

   /**
    * Holds the delta-encoded points of one contour in a private list, in the order they were
    * added.
    */
   private static class PointsCollection extends CollectionBase {
      private List<GlyphPointEntry> points;

      private PointsCollection() {
         this.points = new List<>();
      }

      public int pointCount() {
         return this.points.size();
      }

      public GlyphPointEntry pointAt(int index) {
         return this.points.get_Item(index);
      }

      public void addPoint(GlyphPointEntry entry) {
         this.points.add(entry);
      }
   }
}

/*
 * Records drawing callbacks as a tree of content nodes under one root, with each drawn block
 * wrapped by appendBlock in nodes that reference the current clip path and the clips chained
 * behind it. Outside a path, each primitive is emitted at once with the document context's pen,
 * brush, fill mode and a copy of its top transform. Between beginPath and endPath, primitives go
 * into a NodeFactory2 builder, which flushNode finishes and attaches to currentPath.
 * applyPendingState, applyTextState or applyGraphicsState then give currentPath its pen or brush
 * and append it, or setClipMode turns it into a clip. compactMode selects the compact factory
 * variants and alters how builders grow.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;
import java.util.Iterator;

@Experimental
public class PdfPageGraphics extends ContentWriter4
{

   /**
    * Root of the recorded tree; buildScaledRoot and getRoot return this same object, with or
    * without a page-fitting transform.
    */
   private PdfContentNode rootContainer;

   /**
    * Subpath under construction inside a path; null until a path primitive needs one, and set back
    * to null by flushNode once attached to currentPath.
    */
   private NodeFactory2 pathBuilder;

   /**
    * Selects the compact factory methods and static append helpers, and lets flushNode create
    * currentPath when none exists.
    */
   private boolean compactMode;

   /**
    * While set, line, polyline and contour primitives extend pathBuilder instead of being emitted
    * directly.
    */
   private boolean inPath;

   private ParserInput page;

   private SizeVector pageSize;

   /**
    * When true, emitGlyphs gives each code point its own run and transform; when false, the whole
    * string is one run.
    */
   private boolean textMode;

   @Experimental
   public PdfPageGraphics(ParserInput page, SizeVector pageSize, boolean compactMode, ReverseLookupTable2 context)
   {
      super(page, compactMode);

      this.page = page;
      this.pageSize = pageSize;
      // textMode comes from context.isFlagD(), and the root starts empty with the page bounds as
      // its parent reference.
      this.textMode = context.isFlagD();
      resetRoot();
   }

   /**
    * Emits nothing when both pen and brush are null. Otherwise it fixes the fill mode and a copy
    * of the top transform on the item now, so later stack changes do not move it.
    */
   private void applyState(DrawItem item, CellVisitor gstate, GStateData cspace)
   {
      if (gstate != null || cspace != null)
      {
         item.setPen(gstate);
         item.setBrush(cspace);
         DocumentContext state = getContext().getDocumentContext();
         item.setFillMode(ErrorMessages.toFillMode(state.getPolyFillMode()));
         item.setExtraData(state.getTransformStack().peek().copy());
         appendBlock(item);
      }
   }

   /**
    * penType 0 starts the new pen from gs's color and any other type from its brush, both with its
    * width. Caps, join, miter limit, alignment, transform and type are copied, the dash pattern
    * only when the dash style is non-zero; null gives null.
    */
   public static CellVisitor copyTextState(CellVisitor gs)
   {
      CellVisitor result = null;
      if (gs != null)
      {
         if (gs.penType == 0)
         {
            result = new CellVisitor(gs.getColor(), gs.getWidth());
         }
         else
         {
            result = new CellVisitor(gs.getBrush(), gs.getWidth());
         }
         if (gs.getBrush() != null)
         {
            result.setBrush(gs.getBrush());
         }

         result.setStartCap(gs.getStartCap());
         result.setEndCap(gs.getEndCap());
         result.setLineJoin(gs.getLineJoin());
         result.setMiterLimit(gs.getMiterLimit());
         if (gs.getDashStyle() != 0)
         {
            result.setDashPattern(gs.getDashPattern());
         }

         result.setDashStyle(gs.getDashStyle());
         result.setAlignment(gs.getAlignment());
         result.setTransform(gs.getTransform());
         result.penType = gs.penType;
      }

      return result;
   }

   /**
    * Each C0 or C1 control code point becomes one space, so a tab in the text turns into a space
    * while other code points are kept.
    */
   private String sanitizeText(String text)
   {
      StringBuilder builder = new StringBuilder();
      Iterator localIterator = new CharEnumerator(text).iterator();
      while (localIterator.hasNext())
      {
         int ch = ((Integer)localIterator.next()).intValue();
         StrBuilder.appendIfNotNull(builder, isControlChar(ch) ? " " : CharCodeUtils.fromCodePoint(ch));
      }
      return builder.toString();
   }

   private void emitPath(DrawItem item, boolean fill, boolean stroke)
   {
      emitPathWithState(item, fill, stroke, false);
   }

   /**
    * Inside a path a new builder starts at the current point, so its first segment connects from
    * there.
    */
   private void ensurePathBuilder()
   {
      if (pathBuilder == null)
      {
         pathBuilder = inPath ? new NodeFactory2(getCurrentPoint()) : new NodeFactory2();
      }
   }

   /**
    * The first flag picks a copy of the current pen and the second the current brush; with colored
    * set, a present brush is swapped for one in the background color. Example: clipPath passes
    * false, true, true, so only a background-colored brush is applied.
    */
   private void emitPathWithState(DrawItem item, boolean fill, boolean stroke, boolean colored)
   {
      GStateData cspace = null;
      DocumentContext state = getContext().getDocumentContext();
      CellVisitor gstate = fill ? copyTextState(state.getPen()) : null;
      if (stroke)
      {
         cspace = state.getBrush();
      }
      if ((colored) && (cspace != null))
      {
         cspace = new ColoredAnnotation(state.getBackgroundColor());
      }

      applyState(item, gstate, cspace);
   }

   private DrawItem currentPath;

   /**
    * Dropping currentPath after appending it means the next state call finds no path to apply.
    */
   private void flushCurrentPath()
   {
      appendBlock(currentPath);
      currentPath = null;
   }

   /**
    * With advances from glyphAdvances the span height is 0, so the result's height is just the
    * font's line height.
    */
   private SizeVector computeBaseline(SizeVector glyphSpan)
   {
      return new SizeVector(glyphSpan.getWidth(), glyphSpan.getHeight() + getContext().getDocumentContext().getFont().getLineHeight());
   }

   /**
    * Draws a box behind the text only when the background color is not fully transparent; it uses
    * the text matrix, so it moves with the glyphs.
    */
   private void emitUnderline(SizeVector span, AffineMatrix8 matrix)
   {
      if (getContext().getDocumentContext().getBackgroundColor().getAlpha() != 0)
      {
         DrawItem underline = createPathAt(new Point4(), span);
         underline.setBrush(new ColoredAnnotation(getContext().getDocumentContext().getBackgroundColor()));
         underline.setExtraData(matrix.copy());
         appendBlock(underline);
      }
   }

   /**
    * The rectangle's top sits one font ascent above origin, so a baseline at origin lies one
    * ascent below the top.
    */
   private DrawItem createPathAt(Point4 origin, SizeVector size)
   {
      return DrawItem.fromRectangle(new PdfRectangle2(new Point4(origin.getX(), origin.getY() - getContext().getDocumentContext().getFont().getAscent()), size));
   }

   /**
    * Applies only when the path has no transform yet, so the transform current at the first
    * endPath or prepareFill after beginPath is the one kept.
    */
   private void ensureFillColor()
   {
      if ((inPath) && (currentPath.getExtraData() == null))
      {
         currentPath.setExtraData(getContext().getDocumentContext().getTransformStack().peek().copy());
      }
   }

   /**
    * Vector sum, e.g. advances (5,0) and (6,0) give (11,0).
    */
   private SizeVector sumOffsets(SizeVector[] offsets)
   {
      SizeVector offset = new SizeVector(0.0F, 0.0F);

      for (SizeVector entry : offsets)
      {
         offset = SizeVector.add(offset, entry);
      }
      return offset;
   }

   /**
    * One advance per code point, measured alone by the document context, with height 0.
    */
   private SizeVector[] glyphAdvances(String text)
   {
      ArrayList advances = new ArrayList();
      for (Iterator localIterator = new CharEnumerator(text).iterator(); localIterator.hasNext();)
      {
         int ch = ((Integer)localIterator.next()).intValue();
         msArrayList.add(advances, new SizeVector(getContext().getDocumentContext().measureString(CharCodeUtils.fromCodePoint(ch)).getWidth(), 0.0F));
      }
      return (SizeVector[])(SizeVector[])msArrayList.toArray(advances, SizeVector.class);
   }

   /**
    * In textMode, advances needs an entry for every code point, since the cursor moves by
    * advances[i] after each run; with (5,0) and (6,0), the second glyph starts at the origin
    * offset by (5,0).
    */
   private void emitGlyphs(String text, SizeVector[] advances, AffineMatrix8 transform, int gsave, float rise, float scale)
   {
      DocumentContext state = getContext().getDocumentContext();
      PdfContentNode container = new PdfContentNode();
      container.setExtraData(transform);
      if (!textMode)
      {
         container.addChild(new PdfTextRun(state.getFont(), state.getFontSize(), Color3.Transparent, new Point4(), text, 0.0F));
      }
      else
      {
         Point4 cursor = new Point4();
         int i = 0;
         for (Iterator localIterator = new CharEnumerator(text).iterator(); localIterator.hasNext(); i++)
         {
            int ch = ((Integer)localIterator.next()).intValue();
            PdfTextRun run = new PdfTextRun(state.getFont(), state.getFontSize(), Color3.Transparent, new Point4(), CharCodeUtils.fromCodePoint(ch), 0.0F);
            run.setExtraData(state.createGlyphTransform(cursor, gsave, rise, scale));
            container.addChild(run);
            cursor = ByteCodec3.offsetPoint(cursor, advances[i]);
         }
      }
      appendBlock(container);
   }

   // C0 and C1 control character ranges
   private boolean isControlChar(int code)
   {
      return ((code >= 0) && (code <= 31)) || ((code >= 128) && (code <= 159));
   }

   private void resetRoot()
   {
      rootContainer = new PdfContentNode();
      rootContainer.setParentRef(DrawItem.fromRectangle(page.getBounds()));
   }

   /**
    * The block's own node references the clip that child.getClip() reports, and each clip linked
    * beyond it adds one outer node. With two such clips, the block sits three nodes deep under the
    * root.
    */
   private void appendBlock(ContainerOp block)
   {
      PdfContentNode child = new PdfContentNode();
      child.setParentRef(getContext().getDocumentContext().getClipPath());
      child.addChild(block);
      // a clip kept with the clip it was intersected with: one group more for each
      for (DrawItem clip = child.getClip() == null ? null : child.getClip().getClip(); clip != null; clip = clip.getClip())
      {
         PdfContentNode outer = new PdfContentNode();
         outer.setParentRef(clip);
         outer.addChild(child);
         child = outer;
      }
      rootContainer.addChild(child);
   }

   @Override
   @Experimental
   public void setCharSpacing(Point4[] points)
   {
      // An empty array does nothing. In compact path mode the current point moves to points[0]
      // first, so a builder created now starts there; the one-element array lets appendPolyline
      // hand back a replaced builder. Outside a path the polyline is emitted with the pen only.
      if (points.length > 0)
      {
         if (inPath)
         {
            if (compactMode)
            {
               setCurrentPoint(points[0]);
               ensurePathBuilder();
               NodeFactory2[] holder = { pathBuilder };
               NodeFactory2.appendPolyline(holder, points);
               pathBuilder = holder[0];
            }
            else
            {
               ensurePathBuilder();
               pathBuilder.addPolyline(points);
            }
         }
         else {
            emitPath(compactMode ? PdfPathFactory.createPolylineCompact(points) : PdfPathFactory.createPolyline(points), true, false);
         }
      }
   }

   @Override
   @Experimental
   public void endPath()
   {
      // Finishes any open subpath unclosed but keeps currentPath for a later state or clip call;
      // primitives after this are emitted directly.
      flushNode(false);
      ensureFillColor();
      this.inPath = false;
   }

   @Override
   @Experimental
   public void prepareFill()
   {
      ensureFillColor();
   }

   @Override
   @Experimental
   public void applyPosition(Point4 p)
   {
      // The line runs from the context's current point to p, either into the path or as a pen-only
      // item.
      if (inPath)
      {
         ensurePathBuilder();
         Point4[] tmp = { getContext().getCurrentPoint(), p };
         if (compactMode)
         {
            NodeFactory2[] holder = { pathBuilder };
            NodeFactory2.appendLines(holder, tmp);
            pathBuilder = holder[0];
         }
         else {
            pathBuilder.addLines(tmp);
         }
      }
      else {
         emitPath(DrawItem.fromLine(getContext().getCurrentPoint(), p), true, false);
      }
   }

   @Override
   @Experimental
   public void moveText(PdfRectangle2 rect)
   {
      // Empty rectangles are skipped; others are emitted with both pen and brush, even inside a
      // path.
      if (!rect.isEmpty())
      {
         emitPath(compactMode ? PdfPathFactory.createRectangleCompact(rect) : PdfPathFactory.createRectangle(rect), true, true);
      }
   }

   @Override
   @Experimental
   public void setColorPoint(Point4 pos, Color3 color)
   {
      DrawItem item = DrawItem.fromLine(pos, pos);
      item.setPen(new CellVisitor(color));
      emitPath(item, false, false);
   }

   @Experimental
   public void setCurrentPoint(Point4 p)
   {
      getContext().setCurrentPoint(p);
   }

   @Override
   @Experimental
   public void closeFigure()
   {
      flushNode(true);
   }

   @Override
   public void flushNode(boolean closePath)
   {
      // Outside compact mode currentPath must already exist from beginPath, while compact mode
      // creates it on demand; with no open builder nothing changes.
      if (pathBuilder != null)
      {
         pathBuilder.finish(closePath);
         if ((currentPath == null) && (compactMode))
         {
            currentPath = new DrawItem();
         }
         currentPath.addChild(pathBuilder);
         pathBuilder = null;
      }
   }

   @Override
   @Experimental
   public void drawTransformedImage(PdfRectangle2 destRect, PdfRectangle2 srcRect, AffineMatrix8 transform, byte[] data)
   {
      // The image takes the source rectangle's position and size; its transform is a copy of the
      // top transform concatenated with the given one, so the stack itself is unchanged.
      PdfContentNode child = new PdfContentNode();
      Point4 location = new Point4(srcRect.getX(), srcRect.getY());
      SizeVector extent = new SizeVector(srcRect.getWidth(), srcRect.getHeight());
      PdfImage2 image = new PdfImage2(location, extent, data);
      child.addChild(image);
      child.setExtraData(getContext().getDocumentContext().getTransformStack().peek().copy());
      child.getExtraData().concatenate(transform, 0);
      appendBlock(child);
   }

   @Override
   @Experimental
   public void applyPendingState()
   {
      GStateData cspace = getContext().getDocumentContext().getBrush();
      CellVisitor gstate = getContext().getDocumentContext().getPen();
      // Needs an open path and at least one of brush and pen; the open subpath is finished
      // unclosed, then the path is appended with both and dropped.
      if ((currentPath != null) && ((cspace != null) || (gstate != null)))
      {
         flushNode(false);
         currentPath.setBrush(cspace);
         currentPath.setPen(gstate);
         flushCurrentPath();
      }
   }

   @Experimental
   public Point4 getCurrentPoint()
   {
      return getContext().getCurrentPoint();
   }

   @Override
   @Experimental
   public void curveTo(PdfRectangle2 box, Point4 c1, Point4 c2)
   {
      if (!box.isEmpty())
      {
         emitPath(compactMode ? PdfPathFactory.createCurveCompact(box, c1, c2) : PdfPathFactory.createCurve(box, c1, c2), true, true);
      }
   }

   @Override
   @Experimental
   public void drawPolygon(Point4[] points)
   {
      if (points.length > 0)
      {
         if (inPath)
         {
            ensurePathBuilder();

            if (compactMode)
            {
               NodeFactory2[] holder = { pathBuilder };
               NodeFactory2.appendLines(holder, points);
               pathBuilder = holder[0];
            }
            else {
               pathBuilder.addLines(points);
            }
         }
         else {
            emitPath(compactMode ? PdfPathFactory.createPolygonCompact(points, false) : PdfPathFactory.createPolygon(points, false), true, false);
         }
      }
   }

   @Experimental
   public PdfContentNode buildScaledRoot()
   {
      // Bounds 200 wide with pageSize 100 wide give scaleX 0.5, and the translation is minus the
      // bounds' left and top. Zero-size bounds yield an infinite or NaN float scale, not an
      // exception.
      float scaleX = pageSize.getWidth() / page.getBounds().getWidth();
      float scaleY = pageSize.getHeight() / page.getBounds().getHeight();
      rootContainer.setExtraData(new AffineMatrix8(scaleX, 0.0F, 0.0F, scaleY, 0.0F, 0.0F));
      rootContainer.getExtraData().setTranslation(-page.getBounds().getLeft(), -page.getBounds().getTop(), 0);
      return rootContainer;
   }

   @Override
   @Experimental
   public void setTextPositionRaw(PdfRectangle2 region, Point4 start, Point4 end)
   {
      if (!region.isEmpty())
      {
         emitPath(compactMode ? PdfPathFactory.createArcCompact(region, start, end) : PdfPathFactory.createArc(region, start, end), true, false);
      }
   }

   @Override
   @Experimental
   public void beginPath()
   {
      inPath = true;
      currentPath = new DrawItem();
      pathBuilder = null;
   }

   @Experimental
   public PdfContentNode getRoot()
   {
      // Clears any transform set by buildScaledRoot, so the same root comes back in page
      // coordinates.
      rootContainer.setExtraData(null);
      return rootContainer;
   }

   @Override
   @Experimental
   public void appendRectangle(PdfRectangle2 rect)
   {
      emitPath(DrawItem.fromRectangle(rect), false, true);
   }

   @Override
   @Experimental
   public void clipPath(PdfRectangle2 rect)
   {
      emitPathWithState(DrawItem.fromRectangle(rect), false, true, true);
   }

   @Override
   @Experimental
   public void drawContours(Point4[][] paths)
   {
      // In compact path mode every contour joins one builder; otherwise each contour gets its own
      // builder, finished unclosed. Outside a path all contours go out as one open polygon set
      // with the pen.
      if (paths.length >= 0)
      {
         if (inPath)
         {
            if (compactMode)
            {
               ensurePathBuilder();
               for (Point4[] set : paths)
               {
                  NodeFactory2[] holder = { pathBuilder };
                  NodeFactory2.appendLines(holder, set);
                  pathBuilder = holder[0];
               }
            }
            else {
               for (Point4[] set : paths)
               {
                  ensurePathBuilder();
                  pathBuilder.addLines(set);
                  flushNode(false);
               }
            }
         }
         else {
            emitPath(compactMode ? PdfPathFactory.createPolygonsCompact(paths, false) : PdfPathFactory.createPolygons(paths, false), true, false);
         }
      }
   }

   @Override
   @Experimental
   public void setPattern(PdfPathList paths, CellVisitor gstate, GStateData cspace)
   {
      DrawItem item = new DrawItem();
      for (int i = 0; i < paths.getRectangles().size(); i++)
      {
         item.addChild(NodeFactory2.fromRectangle((PdfRectangle2)paths.getRectangles().get(i)));
      }
      applyState(item, gstate, cspace);
   }

   @Override
   @Experimental
   public void setClipMode(int code)
   {
      // The path is closed and handed to the document context as a clip with code, then dropped so
      // it is not also drawn.
      if (currentPath != null)
      {
         flushNode(true);
         getContext().getDocumentContext().applyClip(currentPath, code);
         currentPath = null;
      }
   }

   public void reset()
   {
      resetRoot();
   }

   @Override
   @Experimental
   public void setDashPattern(Point4[][] paths)
   {
      // Every point set becomes a closed subpath; only non-compact path mode adds them to the
      // path, and compact mode emits them at once even inside a path.
      if (paths.length > 0)
      {
         if ((inPath) && (!compactMode))
         {
            for (Point4[] set : paths)
            {
               ensurePathBuilder();
               pathBuilder.addLines(set);
               flushNode(true);
            }
         }
         else {
            emitPath(compactMode ? PdfPathFactory.createPolygonsCompact(paths, true) : PdfPathFactory.createPolygons(paths, true), true, true);
         }
      }
   }

   @Override
   @Experimental
   public void addLine(PdfRectangle2 rect, SizeVector size)
   {
      emitPath(compactMode ? PdfPathFactory.createSizedRectCompact(rect, size) : PdfPathFactory.createSizedRect(rect, size), true, true);
   }

   @Override
   @Experimental
   public void showText(Point4[] points)
   {
      if (points.length > 0)
      {
         if ((inPath) && (!compactMode))
         {
            ensurePathBuilder();
            pathBuilder.addLines(points);
            flushNode(true);
         }
         else
         {
            DrawItem item;

            if (compactMode) {
               item = PdfPathFactory.createPolygonCompact(points, true);
            }
            else {
               item = PdfPathFactory.createPolygon(points, true);
            }
            // The emitted polygon's first child becomes pathBuilder, so later path calls extend
            // that subpath.
            if (compactMode)
            {
               pathBuilder = ((NodeFactory2)item.getChild(0));
            }
            emitPath(item, true, true);
         }
      }
   }

   @Override
   @Experimental
   public void applyTextState()
   {
      CellVisitor gstate = getContext().getDocumentContext().getPen();
      if ((currentPath != null) && (gstate != null))
      {
         flushNode(false);
         currentPath.setPen(gstate);
         flushCurrentPath();
      }
   }

   @Override
   @Experimental
   public void applyMatrix(PdfRectangle2 rect)
   {
      emitPath(DrawItem.fromRectangle(rect), true, true);
   }

   @Override
   @Experimental
   public void applyGraphicsState()
   {
      GStateData cspace = getContext().getDocumentContext().getBrush();
      if ((currentPath != null) && (cspace != null))
      {
         // Unlike applyTextState and applyPendingState, this closes the open subpath before the
         // brush is set.
         flushNode(true);
         currentPath.setBrush(cspace);
         flushCurrentPath();
      }
   }

   @Override
   @Experimental
   public void quadCurveTo(PdfRectangle2 region, Point4 p1, Point4 p2)
   {
      emitPath(compactMode ? PdfPathFactory.createFilledCurveCompact(region, p1, p2) : PdfPathFactory.createFilledCurve(region, p1, p2), true, true);
   }

   @Override
   @Experimental
   public void drawImage(PdfRectangle2 destRect, PdfRectangle2 srcRect, byte[] data)
   {
      // If building the image throws ArgumentException, the image is dropped and nothing is
      // appended.
      try
      {
         PdfContentNode child = new PdfContentNode();
         Point4 location = new Point4(srcRect.getX(), srcRect.getY());
         SizeVector extent = new SizeVector(srcRect.getWidth(), srcRect.getHeight());
         PdfImage2 image = new PdfImage2(location, extent, data);
         child.addChild(image);
         child.setExtraData(getContext().getDocumentContext().getTransformStack().peek().copy());
         appendBlock(child);
      }
      catch (ArgumentException localArgumentException)
      {
      }
   }

   @Override
   @Experimental
   public void setFillMode(int code)
   {
      // Outside a path nothing changes; inside, the fill mode is taken from the document context's
      // poly-fill mode.
      if (inPath)
      {
         currentPath.setFillMode(ErrorMessages.toFillMode(getContext().getDocumentContext().getPolyFillMode()));
      }
   }

   @Override
   @Experimental
   public void drawText(Point4 origin, String text, SizeVector[] advances, int gsave, float rise, float scale)
   {
      DocumentContext state = getContext().getDocumentContext();
      // When bit 0 of the text alignment is set, drawing starts at the current point, which then
      // moves by the total advance so consecutive calls run on; otherwise origin is used and the
      // current point stays.
      boolean updated = (state.getTextAlign() & 0x1) != 0;
      String sanitized = sanitizeText(text);
      if (advances == null)
      {
         advances = glyphAdvances(sanitized);
      }
      SizeVector totalSpan = sumOffsets(advances);
      SizeVector spanWithLead = computeBaseline(totalSpan);
      Point4 startingPoint = origin;
      if (updated)
      {
         startingPoint = getContext().getCurrentPoint();
         Point4 advancedPoint = ByteCodec3.offsetPoint(startingPoint, totalSpan);
         getContext().setCurrentPoint(advancedPoint);
      }
      // The background box and the glyphs share one matrix, built from the span plus the line
      // height.
      AffineMatrix8 matrix = state.createTextTransform(startingPoint, spanWithLead, gsave, rise, scale);
      emitUnderline(spanWithLead, matrix);
      emitGlyphs(sanitized, advances, matrix, gsave, rise, scale);
   }
}

package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfPen;

/**
 * Canvas that runs drawing operations while holding a lock and forwards
 * state queries and changes directly to a delegate canvas.
 */
public final class LockedPdfGraphics extends PdfCanvas2 {
   /**
    * The lock is not created here. It is whatever the bitmap's getLock returned, and the
    * constructor fetches it once. Every call that goes through runLocked acquires and releases
    * this one object. Any other code holding the same object can use it to coordinate with the
    * locked calls on this canvas.
    */
   private GridWrapper lock;
   /**
    * The delegate does the actual work for every call. Drawing calls reach it only through an
    * action run under the lock. All remaining calls invoke it directly, without touching the lock.
    */
   private GraphicsDelegate delegate;

   /**
    * Both fields come from the same bitmap argument. A null bitmap throws NullPointerException at
    * the getLock call, before either field is assigned.
    */
   public LockedPdfGraphics(PdfBitmap4 bitmap) {
      // The cast is only checked at runtime. If the bitmap's lock is some other type, construction
      // throws ClassCastException. A null lock passes the cast and fails later, at the first
      // acquire.
      this.lock = (GridWrapper)bitmap.getLock();
      // Each wrapper builds its own delegate. Outside this instance, the only way to reach it is
      // the static getDelegate.
      this.delegate = new GraphicsDelegate(bitmap);
   }

   /**
    * This is the counterpart of acquire. It is called only from the finally block of runLocked, so
    * each acquire that returns normally there is matched by exactly one release.
    */
   private void release() {
      this.lock.release();
   }

   /**
    * Every locked call funnels through here. The lock is held for the whole of action.run and
    * released even if run throws; the exception then reaches the caller unchanged. This method
    * returns nothing. That is why every method below that yields a value forwards straight to the
    * delegate instead of coming through here.
    */
   private void runLocked(Action action) {
      // Acquire sits outside the try. If acquiring throws, the finally block is never entered, so
      // release is not called on a lock that was never obtained. Moving this line inside the try
      // would release a lock this call does not hold.
      this.acquire();

      try {
         // run takes no arguments. Everything it needs, including this wrapper, was captured when
         // the action was constructed in the calling method.
         action.run();
      } finally {
         // This runs on both normal completion and exception, so a failing drawing action cannot
         // leave the lock held.
         this.release();
      }

   }

   /**
    * Any blocking comes from the lock's own acquire. This method adds no timeout, retry or
    * interrupt handling.
    */
   private void acquire() {
      this.lock.acquire();
   }

   /**
    * Static accessor for the delegate of a given wrapper. Anything called on the returned delegate
    * bypasses the lock entirely, so that route gives no ordering against locked drawing calls. A
    * null argument throws NullPointerException.
    */
   public static GraphicsDelegate getDelegate(LockedPdfGraphics graphics) {
      return graphics.delegate;
   }

   @Override
   public final void drawText(final String text, final FontCache font, final Brush2 brush, final Point4 point, final StrokeStyle style) {
      // Every locked drawing call has this shape: the arguments and this wrapper are packed into a
      // new action object, which is then run under the lock. Each call allocates one action
      // object.
      this.runLocked(new DrawTextAction(this, text, font, brush, point, style));
   }

   @Override
   public final void drawImageAt(Image2 request, Point4 point, PdfRectangle2 rectangle, int value, TaskListener listener) {
      this.runLocked(new DrawImageAtAction(this, request, point, rectangle, value, listener));
   }

   /**
    * State setters like this one go straight to the delegate without acquiring the lock. They do
    * not wait for a drawing call that another thread is running under the lock.
    */
   @Override
   public final void setLineWidth(float value) {
      this.delegate.setLineWidth(value);
   }

   @Override
   public final void setFontState(ClipShape clip) {
      this.delegate.setFontState(clip);
   }

   /**
    * Getters also read through the delegate without the lock. The returned object is whatever the
    * delegate hands back, passed on as is.
    */
   @Override
   public final PdfRectangle2 getFillColor() {
      return this.delegate.getFillColor();
   }

   @Override
   public final void drawLine(final Image2 image, final Rectangle3 rect1, final Rectangle3 rect2, final int value) {
      this.runLocked(new DrawLineAction(this, image, rect1, rect2, value));
   }

   @Override
   public final void drawGlyphs(PdfPen pen, Point4[] points) {
      this.runLocked(new DrawGlyphsAction(this, pen, points));
   }

   @Override
   public final void drawTextRuns(final Brush2 brush, final IntPoint3[] intPoints, final int value) {
      this.runLocked(new DrawTextRunsAction(this, brush, intPoints, value));
   }

   @Override
   public final void drawShading(final PdfPen pen, final PdfPath2 path) {
      this.runLocked(new DrawShadingAction(this, pen, path));
   }

   @Override
   public final void setStrokeColor(PdfRectangle2 rectangle) {
      this.delegate.setStrokeColor(rectangle);
   }

   @Override
   public final void drawTextWithColor(final Brush2 brush, final PdfRectangle2 rectangle) {
      this.runLocked(new DrawTextWithColorAction(this, brush, rectangle));
   }

   @Override
   public final void addPoint(final Image2 image, final float first, final float second) {
      this.runLocked(new AddPointAction(this, image, first, second));
   }

   @Override
   public final void setMatrix(Matrix5 matrix) {
      this.delegate.setMatrix(matrix);
   }

   /**
    * This call draws another canvas, yet it is forwarded directly and never takes the lock.
    */
   @Override
   public final void drawTemplate(PdfCanvas2 canvas) {
      this.delegate.drawTemplate(canvas);
   }

   @Override
   public final int getRenderMode() {
      return this.delegate.getRenderMode();
   }

   @Override
   public final void drawRectangle(final Image2 image, final float first, final float second, final float third, final float fourth) {
      this.runLocked(new DrawRectangleAction(this, image, first, second, third, fourth));
   }

   /**
    * Methods that return a SizeVector cannot go through runLocked, so they always reach the
    * delegate unlocked.
    */
   @Override
   public final SizeVector addText(String text, FontCache font, SizeVector size, StrokeStyle style) {
      return this.delegate.addText(text, font, size, style);
   }

   @Override
   public final Matrix5 getMatrix() {
      return this.delegate.getMatrix();
   }

   @Override
   public final void fillPath(final Image2 image, final Rectangle3 rect) {
      this.runLocked(new FillPathAction(this, image, rect));
   }

   @Override
   public final void drawTextAt(final PdfPen pen, final PdfRectangle2 rectangle, final float first, final float second) {
      this.runLocked(new DrawTextAtAction(this, pen, rectangle, first, second));
   }

   @Override
   public final void curveTo(final PdfPen pen, final float first, final float second, final float third, final float fourth, final float fifth, final float sixth) {
      this.runLocked(new CurveToAction(this, pen, first, second, third, fourth, fifth, sixth));
   }

   @Override
   public final void drawTextPosition(final Brush2 brush, final Rectangle3 rect, final float first, final float second) {
      this.runLocked(new DrawTextPositionAction(this, brush, rect, first, second));
   }

   @Override
   public final void setFontFace(IntPoint3 intPoint) {
      this.delegate.setFontFace(intPoint);
   }

   @Override
   public final void setRenderMode(int value) {
      this.delegate.setRenderMode(value);
   }

   @Override
   public final void drawStringColored(final String text, final FontCache font, final Brush2 brush, final PdfRectangle2 rectangle, final StrokeStyle style) {
      this.runLocked(new DrawStringColoredAction(this, text, font, brush, rectangle, style));
   }

   @Override
   public final void drawGlyphRun(final Image2 image, final IntPoint3[] intPoints, final Rectangle3 rect, final int first, final PatternRef pattern, final DeferredOperation operation, final int second) {
      this.runLocked(new DrawGlyphRunAction(this, image, intPoints, rect, first, pattern, operation, second));
   }

   @Override
   public final void setCharSpacing(int value) {
      this.delegate.setCharSpacing(value);
   }

   @Override
   public final void drawBitmap(final SpatialCursor cursor, final Rectangle3 rect) {
      this.runLocked(new DrawBitmapAction(this, cursor, rect));
   }

   @Override
   public final void drawImageInRect(final Image2 request, final IntPoint3 intPoint, final Rectangle3 rect, final int value, final TaskListener listener) {
      this.runLocked(new DrawImageInRectAction(this, request, intPoint, rect, value, listener));
   }

   @Override
   public final void drawTextSpaced(final PdfPen pen, final IntPoint3[] intPoints, final float value) {
      this.runLocked(new DrawTextSpacedAction(this, pen, intPoints, value));
   }

   @Override
   public final void setDashPattern(int first, int second, IntPoint3[] intPoints) {
      this.delegate.setDashPattern(first, second, intPoints);
   }

   @Override
   public final void drawTextBlock(final PdfPen pen, final IntPoint3[] intPoints, final int first, final int second, final float third) {
      this.runLocked(new DrawTextBlockAction(this, pen, intPoints, first, second, third));
   }

   @Override
   public final void setColorAlpha(final PdfRectangle2 rectangle, final int value) {
      this.delegate.setColorAlpha(rectangle, value);
   }

   @Override
   public final void drawPath(final PdfPen pen, final PdfPath2 path) {
      this.runLocked(new DrawPathAction(this, pen, path));
   }

   @Override
   public final void drawRotatedImage(final Image2 image, final Rectangle3 rect, final float first, final float second, final float third, final float fourth, final int fifth, final PatternRef pattern, final DeferredOperation operation) {
      this.runLocked(new DrawRotatedImageAction(this, image, rect, first, second, third, fourth, fifth, pattern, operation));
   }

   @Override
   public final void drawTextSpacedRuns(final PdfPen pen, final IntPoint3[] intPoints, final float first, final int second) {
      this.runLocked(new DrawTextSpacedRunsAction(this, pen, intPoints, first, second));
   }

   @Override
   public final void setLineCap(int value) {
      this.delegate.setLineCap(value);
   }

   @Override
   public final void drawTextLines(final Brush2 brush, final Point4[] points, final int value) {
      this.runLocked(new DrawTextLinesAction(this, brush, points, value));
   }

   /**
    * The other matrix calls (setMatrix, applyMatrix, concatMatrix, translate, scale) forward
    * directly. This one takes a pen and runs under the lock.
    */
   @Override
   public final void setTransformMatrix(final PdfPen pen, final float first, final float second, final float third, final float fourth, final float fifth, final float sixth) {
      this.runLocked(new SetTransformMatrixAction(this, pen, first, second, third, fourth, fifth, sixth));
   }

   @Override
   public final void drawPolygonText(final Image2 image, final Point4[] points, final PdfRectangle2 rectangle, final int value, final PatternRef pattern) {
      this.runLocked(new DrawPolygonTextAction(this, image, points, rectangle, value, pattern));
   }

   @Override
   public final void drawQuad(final PdfPen pen, final float first, final float second, final float third, final float fourth, final float fifth, final float sixth, final float seventh, final float eighth) {
      this.runLocked(new DrawQuadAction(this, pen, first, second, third, fourth, fifth, sixth, seventh, eighth));
   }

   @Override
   public final boolean containsPoint(float first, float second) {
      return this.delegate.containsPoint(first, second);
   }

   @Override
   public final IntPoint3 getFont() {
      return this.delegate.getFont();
   }

   @Override
   public final void drawRectFill(final PdfPen pen, final int first, final int second, final int third, final int fourth) {
      this.runLocked(new DrawRectFillAction(this, pen, first, second, third, fourth));
   }

   @Override
   public final void applyMatrix(Matrix5 matrix, int value) {
      this.delegate.applyMatrix(matrix, value);
   }

   @Override
   public final float getLineWidth() {
      return this.delegate.getLineWidth();
   }

   /**
    * The byte array is passed to the delegate as received, without the lock and without any length
    * or null check here.
    */
   @Override
   public final void writeRaw(byte[] data) {
      this.delegate.writeRaw(data);
   }

   @Override
   public final void drawTextPart(final Image2 image, final int first, final int second, final Rectangle3 rect, final int third) {
      this.runLocked(new DrawTextPartAction(this, image, first, second, rect, third));
   }

   @Override
   public final void drawImageMask(final SpatialCursor cursor, final Rectangle3 rect) {
      this.runLocked(new DrawImageMaskAction(this, cursor, rect));
   }

   @Override
   public final float getCharSpacing() {
      return this.delegate.getCharSpacing();
   }

   @Override
   public final void drawLineStroked(final Brush2 brush, final Rectangle3 rect) {
      this.runLocked(new DrawLineStrokedAction(this, brush, rect));
   }

   @Override
   public final void drawImageGroup(final Image2 request, final Rectangle3 rect1, final Rectangle3 rect2, final int value, final TaskListener listener) {
      this.runLocked(new DrawImageGroupAction(this, request, rect1, rect2, value, listener));
   }

   @Override
   public final int getTextMode() {
      return this.delegate.getTextMode();
   }

   @Override
   public final void drawRect(final PdfPen pen, final int first, final int second, final int third, final int fourth) {
      this.runLocked(new DrawRectAction(this, pen, first, second, third, fourth));
   }

   @Override
   public final void setLineJoin(int value) {
      this.delegate.setLineJoin(value);
   }

   @Override
   public final void clipRect(final Brush2 brush, final float first, final float second, final float third, final float fourth) {
      this.runLocked(new ClipRectAction(this, brush, first, second, third, fourth));
   }

   @Override
   public final void drawRasterText(final Image2 image, final Rectangle3 rect, final int first, final int second, final int third, final int fourth, final int fifth, final PatternRef pattern, final DeferredOperation operation) {
      this.runLocked(new DrawRasterTextAction(this, image, rect, first, second, third, fourth, fifth, pattern, operation));
   }

   @Override
   public final void drawTextXY(final String text, final FontCache font, final Brush2 brush, final float first, final float second) {
      this.runLocked(new DrawTextXYAction(this, text, font, brush, first, second));
   }

   @Override
   public final void drawImageScaled(final Image2 image, final Rectangle3 rect, final int first, final int second, final int third, final int fourth, final int fifth) {
      this.runLocked(new DrawImageScaledAction(this, image, rect, first, second, third, fourth, fifth));
   }

   @Override
   public final void drawImageInRectPath(final Image2 request, final IntPoint3[] intPoints, final Rectangle3 rect, final int value, final TaskListener listener) {
      this.runLocked(new DrawTextPathAction(this, request, intPoints, rect, value, listener));
   }

   @Override
   public final void setPosition(Rectangle3 rect) {
      this.delegate.setPosition(rect);
   }

   @Override
   public final void drawTextAngled(final Brush2 brush, final IntPoint3[] intPoints, final int first, final float second) {
      this.runLocked(new DrawTextAngledAction(this, brush, intPoints, first, second));
   }

   /**
    * This call changes colour state but still runs under the lock, as setStrokePaint, setColors
    * and applyGraphicsState also do.
    */
   @Override
   public final void setPenColor(final PdfPen pen, final PdfRectangle2 rectangle) {
      this.runLocked(new SetPenColorAction(this, pen, rectangle));
   }

   @Override
   public final void moveTo(Rectangle3 rect) {
      this.delegate.moveTo(rect);
   }

   @Override
   public final void drawEllipse(final Image2 image, final Rectangle3 rect, final float first, final float second, final float third, final float fourth, final int fifth, final PatternRef pattern) {
      this.runLocked(new DrawEllipseAction(this, image, rect, first, second, third, fourth, fifth, pattern));
   }

   @Override
   public final int getFillRule() {
      return this.delegate.getFillRule();
   }

   @Override
   public final boolean isRectVisible(float first, float second, float third, float fourth) {
      return this.delegate.isRectVisible(first, second, third, fourth);
   }

   @Override
   public final void drawRectOutline(final Image2 image, final int first, final int second, final int third, final int fourth) {
      this.runLocked(new DrawRectOutlineAction(this, image, first, second, third, fourth));
   }

   @Override
   public final void setGraphicsState(ClipShape clip) {
      this.delegate.setGraphicsState(clip);
   }

   @Override
   public final void fillPaint(final Image2 image, final PdfRectangle2 rectangle) {
      this.runLocked(new FillPaintAction(this, image, rectangle));
   }

   @Override
   public final void drawGlyph(final Image2 image, final Point4 point) {
      this.runLocked(new DrawGlyphAction(this, image, point));
   }

   @Override
   public final void drawTextSpacing(final PdfPen pen, final Point4[] points, final float first, final int second) {
      this.runLocked(new DrawTextSpacingAction(this, pen, points, first, second));
   }

   @Override
   public final void setLeading(int value) {
      this.delegate.setLeading(value);
   }

   @Override
   public final void drawTextSegments(final Brush2 brush, final Point4[] points) {
      this.runLocked(new DrawTextSegmentsAction(this, brush, points));
   }

   @Override
   public final void drawGradient(final Image2 image, final PdfRectangle2 rectangle1, final PdfRectangle2 rectangle2, final int value) {
      this.runLocked(new DrawGradientAction(this, image, rectangle1, rectangle2, value));
   }

   @Override
   public final void drawImageBlend(final Image2 request, final PdfRectangle2 rectangle1, final PdfRectangle2 rectangle2, final int value, final TaskListener listener) {
      this.runLocked(new DrawImageBlendAction(this, request, rectangle1, rectangle2, value, listener));
   }

   @Override
   public final SizeVector addTextArranged(String text, FontCache font, SizeVector size, StrokeStyle style, int[] firstValues, int[] secondValues) {
      return this.delegate.addTextArranged(text, font, size, style, firstValues, secondValues);
   }

   @Override
   public final void clipRectInt(final Brush2 brush, final int first, final int second, final int third, final int fourth) {
      this.runLocked(new ClipRectIntAction(this, brush, first, second, third, fourth));
   }

   @Override
   public final void drawPolyline(final Brush2 brush, final Rectangle3[] rects) {
      this.runLocked(new DrawPolylineAction(this, brush, rects));
   }

   @Override
   public final void drawImage(final Image2 request, final IntPoint3 intPoint, final TaskListener listener) {
      this.runLocked(new DrawImageAction(this, request, intPoint, listener));
   }

   @Override
   public final ClipShape getGraphicsState() {
      return this.delegate.getGraphicsState();
   }

   @Override
   public final void drawImageSet(final Image2 request, final Point4[] points, final TaskListener listener) {
      this.runLocked(new DrawImageSetAction(this, request, points, listener));
   }

   @Override
   public final void drawTextArrayOffset(final Brush2 brush, final Point4[] points, final int value) {
      this.runLocked(new DrawTextArrayOffsetAction(this, brush, points, value));
   }

   @Override
   public final void drawTextBox(final Image2 image, final Point4[] points, final PdfRectangle2 rectangle, final int value, final PatternRef pattern, final DeferredOperation operation) {
      this.runLocked(new DrawTextBoxAction(this, image, points, rectangle, value, pattern, operation));
   }

   @Override
   public final void drawLineTo(final Image2 image, final Rectangle3 rect) {
      this.runLocked(new DrawLineToAction(this, image, rect));
   }

   @Override
   public final void drawOval(final PdfPen pen, final float first, final float second, final float third, final float fourth) {
      this.runLocked(new DrawOvalAction(this, pen, first, second, third, fourth));
   }

   /**
    * Save and restore are handled differently: saveState runs under the lock, while restoreState
    * and restoreContext are forwarded directly.
    */
   @Override
   public final void restoreState(ClipShape clip) {
      this.delegate.restoreState(clip);
   }

   @Override
   public final SizeVector addTextAt(String text, FontCache font, int value, StrokeStyle style) {
      return this.delegate.addTextAt(text, font, value, style);
   }

   @Override
   public final PdfRectangle2 getStrokeColor() {
      return this.delegate.getStrokeColor();
   }

   @Override
   public final void drawFormText(final Image2 image, final IntPoint3[] intPoints, final Rectangle3 rect, final int value, final PatternRef pattern) {
      this.runLocked(new DrawFormTextAction(this, image, intPoints, rect, value, pattern));
   }

   @Override
   public final void drawTextSimple(final Brush2 brush, final Point4[] points) {
      this.runLocked(new DrawTextSimpleAction(this, brush, points));
   }

   @Override
   public final void drawTextArrayRaw(final PdfPen pen, final Point4[] points) {
      this.runLocked(new DrawTextArrayRawAction(this, pen, points));
   }

   @Override
   public final float getTextScale() {
      return this.delegate.getTextScale();
   }

   @Override
   public final void drawTextRotated(final Image2 image, final Point4[] points, final PdfRectangle2 rectangle, final int first, final PatternRef pattern, final DeferredOperation operation, final int second) {
      this.runLocked(new DrawTextRotatedAction(this, image, points, rectangle, first, pattern, operation, second));
   }

   @Override
   public final void drawTextGlyphs(final PdfPen pen, final IntPoint3[] intPoints) {
      this.runLocked(new DrawTextGlyphsAction(this, pen, intPoints));
   }

   @Override
   public final void drawTextCurve(final Brush2 brush, final Point4[] points, final int first, final float second) {
      this.runLocked(new DrawTextCurveAction(this, brush, points, first, second));
   }

   @Override
   public final void drawRoundRect(final PdfPen pen, final float first, final float second, final float third, final float fourth) {
      this.runLocked(new DrawRoundRectAction(this, pen, first, second, third, fourth));
   }

   @Override
   public final int getTextAlignment() {
      return this.delegate.getTextAlignment();
   }

   @Override
   public final SizeVector addTextSimple(String text, FontCache font) {
      return this.delegate.addTextSimple(text, font);
   }

   @Override
   public final boolean isTransparent() {
      return this.delegate.isTransparent();
   }

   @Override
   public final void drawRectFrame(final Image2 image, final int first, final int second, final int third, final int fourth) {
      this.runLocked(new DrawRectFrameAction(this, image, first, second, third, fourth));
   }

   @Override
   public final void setTextPosition(float first, float second, int third) {
      this.delegate.setTextPosition(first, second, third);
   }

   @Override
   public final void setBlendMode(int first, int second) {
      this.delegate.setBlendMode(first, second);
   }

   @Override
   public final void drawImagePlaced(final Image2 request, final Point4 point, final TaskListener listener) {
      this.runLocked(new DrawImagePlacedAction(this, request, point, listener));
   }

   @Override
   public final GraphicsState4 getResources() {
      return this.delegate.getResources();
   }

   @Override
   public final void drawImageWithArgs(final Image2 request, final Point4[] points, final PdfRectangle2 rectangle, final int value, final TaskListener listener) {
      this.runLocked(new DrawImageWithArgsAction(this, request, points, rectangle, value, listener));
   }

   @Override
   public final boolean hasStyle(int first, int second) {
      return this.delegate.hasStyle(first, second);
   }

   @Override
   public final void setTextMatrix(float first, float second, int third) {
      this.delegate.setTextMatrix(first, second, third);
   }

   @Override
   public final void setStateAt(ClipShape clip, int value) {
      this.delegate.setStateAt(clip, value);
   }

   @Override
   public final void drawTextLine(final PdfPen pen, final IntPoint3[] intPoints) {
      this.runLocked(new DrawTextLineAction(this, pen, intPoints));
   }

   /**
    * Ending the path is forwarded directly and does not take the lock, unlike the path drawing
    * calls.
    */
   @Override
   public final void endPath() {
      this.delegate.endPath();
   }

   @Override
   public final void drawTextRow(final PdfPen pen, final IntPoint3[] intPoints) {
      this.runLocked(new DrawTextRowAction(this, pen, intPoints));
   }

   @Override
   public final void drawImageGrid(final Image2 request, final IntPoint3[] intPoints, final TaskListener listener) {
      this.runLocked(new DrawImageGridAction(this, request, intPoints, listener));
   }

   @Override
   public final void drawArc(final PdfPen pen, final int first, final int second, final int third, final int fourth, final int fifth, final int sixth) {
      this.runLocked(new DrawArcAction(this, pen, first, second, third, fourth, fifth, sixth));
   }

   @Override
   public final boolean isPointVisible(Rectangle3 rect) {
      return this.delegate.isPointVisible(rect);
   }

   @Override
   public final void translate(float first, float second) {
      this.delegate.translate(first, second);
   }

   @Override
   public final int getAlignment() {
      return this.delegate.getAlignment();
   }

   @Override
   public final void drawArcStroke(final Brush2 brush, final float first, final float second, final float third, final float fourth, final float fifth, final float sixth) {
      this.runLocked(new DrawArcStrokeAction(this, brush, first, second, third, fourth, fifth, sixth));
   }

   /**
    * A NonInvertibleException from the delegate passes through unchanged. No lock is held here, so
    * nothing needs releasing on that path.
    */
   @Override
   public final boolean isClosed() throws NonInvertibleException {
      return this.delegate.isClosed();
   }

   @Override
   public final PdfColor transform(PdfColor color) {
      return this.delegate.transform(color);
   }

   @Override
   public final void drawTextWithFont(final String text, final FontCache font, final Brush2 brush, final Point4 point) {
      this.runLocked(new DrawTextWithFontAction(this, text, font, brush, point));
   }

   @Override
   public final void drawTextAtPoint(final PdfPen pen, final Rectangle3 rect, final float first, final float second) {
      this.runLocked(new DrawTextAtPointAction(this, pen, rect, first, second));
   }

   @Override
   public final void drawPathStroked(final Brush2 brush, final PdfPath2 path) {
      this.runLocked(new DrawPathStrokedAction(this, brush, path));
   }

   @Override
   public final void drawTextRuns2(final Image2 image, final IntPoint3[] intPoints) {
      this.runLocked(new DrawTextRuns2Action(this, image, intPoints));
   }

   @Override
   public final void drawImageWithColor(final Image2 request, final PdfRectangle2 rectangle, final TaskListener listener) {
      this.runLocked(new DrawImageWithColorAction(this, request, rectangle, listener));
   }

   @Override
   public final void drawBitmapAt(final SpatialCursor cursor, final int first, final int second) {
      this.runLocked(new DrawBitmapAtAction(this, cursor, first, second));
   }

   /**
    * Dispose goes through the same acquire/release pair as a drawing call. Afterwards this wrapper
    * still holds its lock and delegate fields; neither is cleared here.
    */
   @Override
   public final void dispose() {
      this.runLocked(new DisposeAction(this));
   }

   @Override
   public final void drawTextRange(final PdfPen pen, final Point4[] points, final int first, final int second) {
      this.runLocked(new DrawTextRangeAction(this, pen, points, first, second));
   }

   @Override
   public final void setDrawStyle(DecodingWrapper drawStyle) {
      this.delegate.setDrawStyle(drawStyle);
   }

   @Override
   public final SizeVector addTextIndexed(String text, FontCache font, int value) {
      return this.delegate.addTextIndexed(text, font, value);
   }

   @Override
   public final void setTextAlignment(int value) {
      this.delegate.setTextAlignment(value);
   }

   @Override
   public final void drawTextList(final PdfPen pen, final IntPoint3[] intPoints) {
      this.runLocked(new DrawTextListAction(this, pen, intPoints));
   }

   @Override
   public final void drawRectIndexed(final PdfPen pen, final int first, final int second, final int third, final int fourth, final int fifth, final int sixth) {
      this.runLocked(new DrawRectIndexedAction(this, pen, first, second, third, fourth, fifth, sixth));
   }

   @Override
   public final void setCapStyle(int value) {
      this.delegate.setCapStyle(value);
   }

   @Override
   public final void drawTextColored(final PdfPen pen, final PdfRectangle2 rectangle, final float first, final float second) {
      this.runLocked(new DrawTextColoredAction(this, pen, rectangle, first, second));
   }

   @Override
   public final void drawTextSet(final PdfPen pen, final Point4[] points) {
      this.runLocked(new DrawTextSetAction(this, pen, points));
   }

   @Override
   public final void drawPointAt(final Image2 image, final int first, final int second) {
      this.runLocked(new DrawPointAtAction(this, image, first, second));
   }

   @Override
   public final void drawTextTransformed(final Image2 image, final IntPoint3[] intPoints, final Rectangle3 rect, final int value, final PatternRef pattern, final DeferredOperation operation) {
      this.runLocked(new DrawTextTransformedAction(this, image, intPoints, rect, value, pattern, operation));
   }

   /**
    * Flush also runs under the lock, so it follows the same acquire-before-try, release-in-finally
    * rule as the drawing calls.
    */
   @Override
   public final void flush() {
      this.runLocked(new FlushAction(this));
   }

   @Override
   public final void drawFilledCircle(final Image2 image, final float first, final float second, final PdfRectangle2 rectangle, final int third) {
      this.runLocked(new DrawFilledCircleAction(this, image, first, second, rectangle, third));
   }

   @Override
   public final void drawTextAtPos(final String text, final FontCache font, final Brush2 brush, final float first, final float second, final StrokeStyle style) {
      this.runLocked(new DrawTextAtPosAction(this, text, font, brush, first, second, style));
   }

   @Override
   public final void drawTextAlongPath(final Image2 image, final IntPoint3[] intPoints, final Rectangle3 rect, final int value) {
      this.runLocked(new DrawTextAlongPathAction(this, image, intPoints, rect, value));
   }

   @Override
   public final void applyGraphicsState(final Brush2 brush, final ClipShape clip) {
      this.runLocked(new ApplyGraphicsStateAction(this, brush, clip));
   }

   @Override
   public final int getLineCap() {
      return this.delegate.getLineCap();
   }

   @Override
   public final void drawQuadImage(final PdfPen pen, final Point4 point1, final Point4 point2, final Point4 point3, final Point4 point4) {
      this.runLocked(new DrawQuadImageAction(this, pen, point1, point2, point3, point4));
   }

   @Override
   public final void setPointScale(int value) {
      this.delegate.setPointScale(value);
   }

   @Override
   public final void setColors(final Brush2 brush, final PdfRectangle2[] rectangles) {
      this.runLocked(new SetColorsAction(this, brush, rectangles));
   }

   @Override
   public final void drawMarker(final Brush2 brush, final Rectangle3 rect) {
      this.runLocked(new DrawMarkerAction(this, brush, rect));
   }

   @Override
   public final void drawTextPoint(final PdfPen pen, final Rectangle3 rect) {
      this.runLocked(new DrawTextPointAction(this, pen, rect));
   }

   @Override
   public final void drawImageSplit(final PdfPen pen, final Point4 point1, final Point4 point2) {
      this.runLocked(new DrawImageSplitAction(this, pen, point1, point2));
   }

   @Override
   public final void drawTextCluster(final PdfPen pen, final Point4[] points) {
      this.runLocked(new DrawTextClusterAction(this, pen, points));
   }

   @Override
   public final void drawTextOffset(final PdfPen pen, final Rectangle3 rect, final float first, final float second) {
      this.runLocked(new DrawTextOffsetAction(this, pen, rect, first, second));
   }

   @Override
   public final SizeVector addTextRun(String text, FontCache font, SizeVector size) {
      return this.delegate.addTextRun(text, font, size);
   }

   @Override
   public final SizeVector addTextAtIndex(String text, FontCache font, int value, StrokeStyle style) {
      return this.delegate.addTextAtIndex(text, font, value, style);
   }

   @Override
   public final void setFlatness(float value) {
      this.delegate.setFlatness(value);
   }

   @Override
   public final void drawTextSpan(final Brush2 brush, final IntPoint3[] intPoints, final int value) {
      this.runLocked(new DrawTextSpanAction(this, brush, intPoints, value));
   }

   @Override
   public final void scale(float first, float second) {
      this.delegate.scale(first, second);
   }

   @Override
   public final void concatMatrix(Matrix5 matrix) {
      this.delegate.concatMatrix(matrix);
   }

   @Override
   public final void drawImageTransform(final Image2 image, final Rectangle3 rect, final float first, final float second, final float third, final float fourth, final int fifth, final PatternRef pattern, final DeferredOperation operation, final LongWrapper wrapper) {
      this.runLocked(new DrawImageTransformAction(this, image, rect, first, second, third, fourth, fifth, pattern, operation, wrapper));
   }

   @Override
   public final void strokeRect(final Brush2 brush, final float first, final float second, final float third, final float fourth) {
      this.runLocked(new StrokeRectAction(this, brush, first, second, third, fourth));
   }

   /**
    * fillShape forwards directly, while drawPath and drawPathStroked go through the lock.
    */
   @Override
   public final void fillShape(PdfPath2 path) {
      this.delegate.fillShape(path);
   }

   @Override
   public final void drawTextFragments(final Image2 image, final Point4[] points) {
      this.runLocked(new DrawTextFragmentsAction(this, image, points));
   }

   @Override
   public final void setOrigin(Rectangle3 rect) {
      this.delegate.setOrigin(rect);
   }

   @Override
   public final FontMetrics getCanvas() {
      return this.delegate.getCanvas();
   }

   @Override
   public final boolean hasFont(IntPoint3 intPoint) {
      return this.delegate.hasFont(intPoint);
   }

   @Override
   public final void drawImageAtPoint(final Image2 request, final Rectangle3 rect, final TaskListener listener) {
      this.runLocked(new DrawImageAtPointAction(this, request, rect, listener));
   }

   @Override
   public final void drawTextAtOrigin(final PdfPen pen, final Rectangle3 rect) {
      this.runLocked(new DrawTextAtOriginAction(this, pen, rect));
   }

   @Override
   public final void setOpacity(float first, int second) {
      this.delegate.setOpacity(first, second);
   }

   /**
    * This call takes only a colour, yet it still runs under the lock.
    */
   @Override
   public final void clipPath(final PdfColor color) {
      this.runLocked(new ClipPathAction(this, color));
   }

   @Override
   public final void drawImageGrid2(final Image2 image, final Rectangle3 rect, final int first, final int second, final int third, final int fourth, final int fifth, final PatternRef pattern, final DeferredOperation operation, final LongWrapper wrapper) {
      this.runLocked(new DrawImageGrid2Action(this, image, rect, first, second, third, fourth, fifth, pattern, operation, wrapper));
   }

   @Override
   public final ClipShape[] splitText(String text, FontCache font, PdfRectangle2 rectangle, StrokeStyle style) {
      return this.delegate.splitText(text, font, rectangle, style);
   }

   @Override
   public final DecodingWrapper getDrawStyle() {
      return this.delegate.getDrawStyle();
   }

   @Override
   public final void drawPointMark(final Image2 image, final Rectangle3 rect) {
      this.runLocked(new DrawPointMarkAction(this, image, rect));
   }

   @Override
   public final void clipRectPlain(final Brush2 brush, final int first, final int second, final int third, final int fourth) {
      this.runLocked(new ClipRectPlainAction(this, brush, first, second, third, fourth));
   }

   @Override
   public final void setResources(GraphicsState4 state) {
      this.delegate.setResources(state);
   }

   @Override
   public final void setShadingAlpha(PdfPath2 path, int value) {
      this.delegate.setShadingAlpha(path, value);
   }

   @Override
   public final void drawRectGrid(final Image2 image, final Rectangle3 rect, final int first, final int second, final int third, final int fourth, final int fifth, final PatternRef pattern) {
      this.runLocked(new DrawRectGridAction(this, image, rect, first, second, third, fourth, fifth, pattern));
   }

   @Override
   public final void drawEllipseRect(final PdfPen pen, final int first, final int second, final int third, final int fourth) {
      this.runLocked(new DrawEllipseRectAction(this, pen, first, second, third, fourth));
   }

   @Override
   public final void drawTextPair(final PdfPen pen, final IntPoint3 intPoint1, final IntPoint3 intPoint2) {
      this.runLocked(new DrawTextPairAction(this, pen, intPoint1, intPoint2));
   }

   @Override
   public final void drawColors(final PdfPen pen, final PdfRectangle2[] rectangles) {
      this.runLocked(new DrawColorsAction(this, pen, rectangles));
   }

   @Override
   public final DecodingWrapper createStyle(Rectangle3 rect1, Rectangle3 rect2, int value) {
      return this.delegate.createStyle(rect1, rect2, value);
   }

   /**
    * The parameters are not declared final here, unlike most neighbours. They are only passed into
    * the action's constructor, so the effect is the same.
    */
   @Override
   public final void setStrokePaint(PdfPen pen, PdfRectangle2 rectangle) {
      this.runLocked(new SetStrokePaintAction(this, pen, rectangle));
   }

   @Override
   public final void restoreContext() {
      this.delegate.restoreContext();
   }

   @Override
   public final void setScale(float first, float second) {
      this.delegate.setScale(first, second);
   }

   @Override
   public final int getClipMode() {
      return this.delegate.getClipMode();
   }

   @Override
   public final DecodingWrapper createGradientStyle(PdfRectangle2 rectangle1, PdfRectangle2 rectangle2, int value) {
      return this.delegate.createGradientStyle(rectangle1, rectangle2, value);
   }

   @Override
   public final void drawTextInColor(final String text, final FontCache font, final Brush2 brush, final PdfRectangle2 rectangle) {
      this.runLocked(new DrawTextInColorAction(this, text, font, brush, rectangle));
   }

   @Override
   public final void drawTextSequence(final PdfPen pen, final Point4[] points) {
      this.runLocked(new DrawTextSequenceAction(this, pen, points));
   }

   @Override
   public final boolean isFontSet(Point4 point) {
      return this.delegate.isFontSet(point);
   }

   @Override
   public final void setTemplate(PdfCanvas2 canvas, int value) {
      this.delegate.setTemplate(canvas, value);
   }

   @Override
   public final void drawTextGroup(final Brush2 brush, final IntPoint3[] intPoints) {
      this.runLocked(new DrawTextGroupAction(this, brush, intPoints));
   }

   @Override
   public final void drawFontRuns(final Brush2 brush, final IntPoint3[] intPoints) {
      this.runLocked(new DrawFontRunsAction(this, brush, intPoints));
   }

   @Override
   public final void drawTextGrid(final PdfPen pen, final Point4[] points, final int first, final int second, final float third) {
      this.runLocked(new DrawTextGridAction(this, pen, points, first, second, third));
   }

   @Override
   public final void drawTextQuad(final PdfPen pen, final IntPoint3 intPoint1, final IntPoint3 intPoint2, final IntPoint3 intPoint3, final IntPoint3 intPoint4) {
      this.runLocked(new DrawTextQuadAction(this, pen, intPoint1, intPoint2, intPoint3, intPoint4));
   }

   @Override
   public final void drawRoundFill(final Image2 image, final Rectangle3 rect, final float first, final float second, final float third, final float fourth, final int fifth) {
      this.runLocked(new DrawRoundFillAction(this, image, rect, first, second, third, fourth, fifth));
   }

   @Override
   public final void setBackgroundColor(PdfRectangle2 rectangle) {
      this.delegate.setBackgroundColor(rectangle);
   }

   @Override
   public final boolean isRectInside(int first, int second, int third, int fourth) {
      return this.delegate.isRectInside(first, second, third, fourth);
   }

   @Override
   public final void drawTransformed(final Image2 image, final Matrix5 matrix) {
      this.runLocked(new DrawTransformedAction(this, image, matrix));
   }

   @Override
   public final void drawEllipseFill(final PdfPen pen, final float first, final float second, final float third, final float fourth) {
      this.runLocked(new DrawEllipseFillAction(this, pen, first, second, third, fourth));
   }

   @Override
   public final void drawTextSingle(final Image2 image, final IntPoint3 intPoint) {
      this.runLocked(new DrawTextSingleAction(this, image, intPoint));
   }

   /**
    * The parameters lack final. They are only handed to the action's constructor, so behaviour
    * matches the other locked calls.
    */
   @Override
   public final void drawPolygon(PdfPen pen, Rectangle3[] rects) {
      this.runLocked(new DrawPolygonAction(this, pen, rects));
   }

   /**
    * The int is captured in the action and applied under the lock. The state getters that read the
    * result afterwards do not take the lock.
    */
   @Override
   public final void saveState(final int value) {
      this.runLocked(new SaveStateAction(this, value));
   }

   @Override
   public final int getDrawMode() {
      return this.delegate.getDrawMode();
   }

   @Override
   public final void drawPointXY(final Image2 image, final int first, final int second) {
      this.runLocked(new DrawPointXYAction(this, image, first, second));
   }

   @Override
   public final Shape getPage() {
      return this.delegate.getPage();
   }

   @Override
   public final boolean isColorSet(PdfRectangle2 rectangle) {
      return this.delegate.isColorSet(rectangle);
   }

   @Override
   public final void drawTextFilled(final Brush2 brush, final PdfRectangle2 rectangle) {
      this.runLocked(new DrawTextFilledAction(this, brush, rectangle));
   }

   @Override
   public final void drawTextLabel(final Image2 image, final IntPoint3 intPoint) {
      this.runLocked(new DrawTextLabelAction(this, image, intPoint));
   }

   @Override
   public final SizeVector addTextWithBox(String text, FontCache font, Point4 point, StrokeStyle style) {
      return this.delegate.addTextWithBox(text, font, point, style);
   }

   @Override
   public final void drawTextPack(final PdfPen pen, final IntPoint3[] intPoints) {
      this.runLocked(new DrawTextPackAction(this, pen, intPoints));
   }

   @Override
   public final void setPage(Shape shape) {
      this.delegate.setPage(shape);
   }

   @Override
   public final void drawTextPlaced(final Image2 image, final Point4[] points, final PdfRectangle2 rectangle, final int value) {
      this.runLocked(new DrawTextPlacedAction(this, image, points, rectangle, value));
   }

   @Override
   public final void setMatrixRows(int first, int second, Point4[] points) {
      this.delegate.setMatrixRows(first, second, points);
   }

   /**
    * The brush and six ints are passed into the action unchanged; the order of the ints must match
    * the action's constructor.
    */
   @Override
   public final void drawRectGroup(Brush2 brush, int first, int second, int third, int fourth, int fifth, int sixth) {
      this.runLocked(new DrawRectGroupAction(this, brush, first, second, third, fourth, fifth, sixth));
   }

   @Override
   public final void drawTextScaled(final PdfPen pen, final Point4[] points, final float value) {
      this.runLocked(new DrawTextScaledAction(this, pen, points, value));
   }

   @Override
   public final ClipShape getState() {
      return this.delegate.getState();
   }

   @Override
   public final void setStateObject(ClipShape clip) {
      this.delegate.setStateObject(clip);
   }

   @Override
   public final void setPointOffset(Rectangle3 rect, int value) {
      this.delegate.setPointOffset(rect, value);
   }
}

/*
 * Wraps a bitmap-backed graphics object so that drawing calls run between taking and giving back
 * the bitmap's lock, while settings, clip, transform, container and measuring calls go straight
 * through without it. The constructor takes the lock from the bitmap and builds the BitmapGraphics
 * delegate from that same bitmap, and neither field is assigned anywhere else. Each locked method
 * packs this instance and its arguments into a small action object and passes it to runLocked,
 * which calls acquire, runs the action, and calls release in a finally block. The actions get this
 * wrapper, not the delegate, and the static getDelegate accessor is the one member that exposes
 * the private delegate. Apart from the draw and fill methods, clear, flush, dispose and
 * setPageUnit also go through the lock, while drawCanvas and addMetafileComment do not.
 */
package com.spire.pdf.packages;

/**
 * Canvas that runs drawing operations while holding a lock and forwards
 * state queries and changes directly to a delegate canvas.
 */
public final class LockedPdfGraphics extends PdfCanvas2 {
   /**
    * Lock taken from the constructor's bitmap; the private acquire and release are its only
    * callers, and runLocked is their only caller, so each locked operation pairs exactly one
    * acquire with one release.
    */
   private BitmapLock lock;
   /**
    * Target of every pass-through call; it is assigned only in the constructor, so all calls on
    * one instance, locked or not, reach the same BitmapGraphics object for its whole life.
    */
   private BitmapGraphics delegate;

   /**
    * Both fields come from the one bitmap argument; a null bitmap fails with a
    * NullPointerException at the getLock call, before either field is assigned.
    */
   public LockedPdfGraphics(PdfBitmap4 bitmap) {
      // The cast needs getLock to return a BitmapLock; any other type throws ClassCastException
      // here, before the delegate is built, while a null result passes the cast and only fails
      // when acquire is first called.
      this.lock = (BitmapLock)bitmap.getLock();
      // The delegate wraps whatever BitmapConverter.toBitmap returns for the same bitmap whose
      // lock was just taken, which keeps the lock and the drawing target tied to one source.
      this.delegate = new BitmapGraphics(BitmapConverter.toBitmap(bitmap));
   }

   /**
    * Called only from the finally block in runLocked, so a release here always follows an acquire
    * on this instance that returned normally.
    */
   private void release() {
      this.lock.release();
   }

   /**
    * Trace for a failing action: acquire returns, action.run throws, the finally block calls
    * release, and the exception then goes on to the caller of the draw method, so a failed draw
    * does not leave the lock held.
    */
   private void runLocked(Action action) {
      // Taken before the try, so if acquire itself throws, the finally block is never entered and
      // release is not called for a lock this call never obtained.
      this.acquire();

      try {
         // Only run executes under the lock; the action was built by the calling method before
         // acquire, so its constructor and the argument packing never wait on the lock.
         action.run();
      } finally {
         // Runs on both normal return and exception; by Java rules, if release throws, its
         // exception replaces one the action had already thrown.
         this.release();
      }

   }

   /**
    * Kept private, like release, so outside code cannot take the lock through this class without a
    * matching release.
    */
   private void acquire() {
      this.lock.acquire();
   }

   /**
    * Static and taking the wrapper explicitly, it is the one member that exposes the private
    * delegate, which the action objects can reach from the wrapper they are given; calls made
    * straight on the returned object skip runLocked and take no lock.
    */
   public static BitmapGraphics getDelegate(LockedPdfGraphics graphics) {
      return graphics.delegate;
   }

   /**
    * Every drawString overload builds its own action from this instance and its arguments and runs
    * it under the lock; the text, font, brush and style objects are stored by reference, not
    * copied here.
    */
   @Override
   public final void drawString(final String text, final FontCache font, final Brush2 brush, final Point4 point, final StrokeStyle style) {
      this.runLocked(new DrawTextAction(this, text, font, brush, point, style));
   }

   /**
    * Every drawElement overload passes its DeferredOperation2 listener into the action unchanged;
    * if the action calls it during run, that callback executes while the lock is still held.
    */
   @Override
   public final void drawElement(EnhancedMetafile request, Point4 point, PdfRectangle2 rectangle, int value, DeferredOperation2 listener) {
      this.runLocked(new DrawImageAtAction(this, request, point, rectangle, value, listener));
   }

   /**
    * Goes straight to the delegate and does not wait for the lock, so a scale change here is not
    * held back by a locked draw on this instance.
    */
   @Override
   public final void setPageScale(float value) {
      this.delegate.setPageScale(value);
   }

   /**
    * Every setClip overload, with or without the trailing int, forwards without the lock, so this
    * class puts no order between clip changes and locked drawing.
    */
   @Override
   public final void setClip(ClipShape clip) {
      this.delegate.setClip(clip);
   }

   /**
    * Hands back the delegate's result as is; this method makes no copy, and getVisibleClipBounds
    * at 480 works the same way.
    */
   @Override
   public final PdfRectangle2 getClipBounds() {
      return this.delegate.getClipBounds();
   }

   /**
    * The image, both rectangles and the int are all stored in the action by reference or value and
    * read only when run executes under the lock.
    */
   @Override
   public final void drawImage(final Image2 image, final Rectangle3 rect1, final Rectangle3 rect2, final int value) {
      this.runLocked(new DrawLineAction(this, image, rect1, rect2, value));
   }

   /**
    * The points array is stored in the action by reference with no copy made here, so run sees the
    * array's contents as they are when the lock is taken.
    */
   @Override
   public final void drawLines(StrokePen pen, Point4[] points) {
      this.runLocked(new DrawGlyphsAction(this, pen, points));
   }

   /**
    * The IntPoint3 fillPolygon overloads and the Point4 ones each build their own action type; all
    * of them run only inside runLocked.
    */
   @Override
   public final void fillPolygon(final Brush2 brush, final IntPoint3[] intPoints, final int value) {
      this.runLocked(new DrawTextRunsAction(this, brush, intPoints, value));
   }

   /**
    * The path object goes into the action as is; any change made to it between this call and run
    * would be seen by the action.
    */
   @Override
   public final void drawPath(final StrokePen pen, final PdfPath2 path) {
      this.runLocked(new DrawShadingAction(this, pen, path));
   }

   @Override
   public final void setClip(PdfRectangle2 rectangle) {
      this.delegate.setClip(rectangle);
   }

   /**
    * The four fillRectangle overloads (PdfRectangle2, Rectangle3, four floats, four ints) each
    * build a different action class, but each goes through the same acquire, run, release
    * sequence.
    */
   @Override
   public final void fillRectangle(final Brush2 brush, final PdfRectangle2 rectangle) {
      this.runLocked(new DrawTextWithColorAction(this, brush, rectangle));
   }

   @Override
   public final void drawImage(final Image2 image, final float first, final float second) {
      this.runLocked(new AddPointAction(this, image, first, second));
   }

   /**
    * The matrix is handed to the delegate unchanged; getTransform at 127 returns whatever object
    * the delegate gives back, with no copy made in this class.
    */
   @Override
   public final void setTransform(Matrix5 matrix) {
      this.delegate.setTransform(matrix);
   }

   /**
    * Unlike drawImage and the other draws, drawing another canvas onto this one goes straight to
    * the delegate without the lock; the overload with an int at 1009 does the same.
    */
   @Override
   public final void drawCanvas(PdfCanvas2 canvas) {
      this.delegate.drawCanvas(canvas);
   }

   /**
    * Paired with setTextRenderingHint at 155; both are plain pass-throughs, and the int is read
    * and checked only by the delegate.
    */
   @Override
   public final int getTextRenderingHint() {
      return this.delegate.getTextRenderingHint();
   }

   @Override
   public final void drawImage(final Image2 image, final float first, final float second, final float third, final float fourth) {
      this.runLocked(new DrawRectangleAction(this, image, first, second, third, fourth));
   }

   /**
    * Every measureString overload, and measureStringExact and measureCharacterRanges, forward
    * without the lock, so measuring text never waits for a draw in progress on this instance.
    */
   @Override
   public final SizeVector measureString(String text, FontCache font, SizeVector size, StrokeStyle style) {
      return this.delegate.measureString(text, font, size, style);
   }

   @Override
   public final Matrix5 getTransform() {
      return this.delegate.getTransform();
   }

   @Override
   public final void drawImage(final Image2 image, final Rectangle3 rect) {
      this.runLocked(new FillPathAction(this, image, rect));
   }

   @Override
   public final void drawArc(final StrokePen pen, final PdfRectangle2 rectangle, final float first, final float second) {
      this.runLocked(new DrawTextAtAction(this, pen, rectangle, first, second));
   }

   @Override
   public final void drawArc(final StrokePen pen, final float first, final float second, final float third, final float fourth, final float fifth, final float sixth) {
      this.runLocked(new CurveToAction(this, pen, first, second, third, fourth, fifth, sixth));
   }

   @Override
   public final void fillPie(final Brush2 brush, final Rectangle3 rect, final float first, final float second) {
      this.runLocked(new DrawTextPositionAction(this, brush, rect, first, second));
   }

   /**
    * Origin changes and getRenderingOrigin at 250 both go straight to the delegate without the
    * lock.
    */
   @Override
   public final void setRenderingOrigin(IntPoint3 intPoint) {
      this.delegate.setRenderingOrigin(intPoint);
   }

   @Override
   public final void setTextRenderingHint(int value) {
      this.delegate.setTextRenderingHint(value);
   }

   @Override
   public final void drawString(final String text, final FontCache font, final Brush2 brush, final PdfRectangle2 rectangle, final StrokeStyle style) {
      this.runLocked(new DrawStringColoredAction(this, text, font, brush, rectangle, style));
   }

   /**
    * The PatternRef and DeferredOperation arguments go into the action unchanged together with the
    * ints, keeping their order, and are used only when run executes under the lock.
    */
   @Override
   public final void drawImage(final Image2 image, final IntPoint3[] intPoints, final Rectangle3 rect, final int first, final PatternRef pattern, final DeferredOperation operation, final int second) {
      this.runLocked(new DrawGlyphRunAction(this, image, intPoints, rect, first, pattern, operation, second));
   }

   @Override
   public final void setSmoothingMode(int value) {
      this.delegate.setSmoothingMode(value);
   }

   @Override
   public final void drawCursor(final SpatialCursor cursor, final Rectangle3 rect) {
      this.runLocked(new DrawBitmapAction(this, cursor, rect));
   }

   @Override
   public final void drawElement(final EnhancedMetafile request, final IntPoint3 intPoint, final Rectangle3 rect, final int value, final DeferredOperation2 listener) {
      this.runLocked(new DrawImageInRectAction(this, request, intPoint, rect, value, listener));
   }

   @Override
   public final void drawCurve(final StrokePen pen, final IntPoint3[] intPoints, final float value) {
      this.runLocked(new DrawTextSpacedAction(this, pen, intPoints, value));
   }

   /**
    * The array goes to the delegate by reference and without the lock, so any change the delegate
    * makes to its elements is visible to the caller once this returns.
    */
   @Override
   public final void transformPoints(int first, int second, IntPoint3[] intPoints) {
      this.delegate.transformPoints(first, second, intPoints);
   }

   @Override
   public final void drawCurve(final StrokePen pen, final IntPoint3[] intPoints, final int first, final int second, final float third) {
      this.runLocked(new DrawTextBlockAction(this, pen, intPoints, first, second, third));
   }

   /**
    * The int chosen by the caller goes to the delegate unchanged; this class does not check or map
    * it.
    */
   @Override
   public final void setClip(final PdfRectangle2 rectangle, final int value) {
      this.delegate.setClip(rectangle, value);
   }

   @Override
   public final void outlinePath(final StrokePen pen, final PdfPath2 path) {
      this.runLocked(new DrawPathAction(this, pen, path));
   }

   @Override
   public final void drawImage(final Image2 image, final Rectangle3 rect, final float first, final float second, final float third, final float fourth, final int fifth, final PatternRef pattern, final DeferredOperation operation) {
      this.runLocked(new DrawRotatedImageAction(this, image, rect, first, second, third, fourth, fifth, pattern, operation));
   }

   @Override
   public final void drawClosedCurve(final StrokePen pen, final IntPoint3[] intPoints, final float first, final int second) {
      this.runLocked(new DrawTextSpacedRunsAction(this, pen, intPoints, first, second));
   }

   /**
    * Like the other mode setters (smoothing, interpolation, pixel offset, compositing quality,
    * blend), this forwards the int without the lock and without checking its range.
    */
   @Override
   public final void setCompositingMode(int value) {
      this.delegate.setCompositingMode(value);
   }

   @Override
   public final void fillPolygon(final Brush2 brush, final Point4[] points, final int value) {
      this.runLocked(new DrawTextLinesAction(this, brush, points, value));
   }

   @Override
   public final void drawPie(final StrokePen pen, final float first, final float second, final float third, final float fourth, final float fifth, final float sixth) {
      this.runLocked(new SetTransformMatrixAction(this, pen, first, second, third, fourth, fifth, sixth));
   }

   @Override
   public final void drawImage(final Image2 image, final Point4[] points, final PdfRectangle2 rectangle, final int value, final PatternRef pattern) {
      this.runLocked(new DrawPolygonTextAction(this, image, points, rectangle, value, pattern));
   }

   @Override
   public final void drawBezier(final StrokePen pen, final float first, final float second, final float third, final float fourth, final float fifth, final float sixth, final float seventh, final float eighth) {
      this.runLocked(new DrawQuadAction(this, pen, first, second, third, fourth, fifth, sixth, seventh, eighth));
   }

   /**
    * Every isVisible overload returns the delegate's answer directly; nothing here takes the lock
    * or caches a result.
    */
   @Override
   public final boolean isVisible(float first, float second) {
      return this.delegate.isVisible(first, second);
   }

   @Override
   public final IntPoint3 getRenderingOrigin() {
      return this.delegate.getRenderingOrigin();
   }

   /**
    * The four drawLine overloads (int, float, Point4 and IntPoint3 coordinates) each build a
    * different action class, and each runs only between acquire and release.
    */
   @Override
   public final void drawLine(final StrokePen pen, final int first, final int second, final int third, final int fourth) {
      this.runLocked(new DrawRectFillAction(this, pen, first, second, third, fourth));
   }

   /**
    * The int form of multiplyTransform passes its extra argument through; the form at 849 without
    * it forwards in the same way.
    */
   @Override
   public final void multiplyTransform(Matrix5 matrix, int value) {
      this.delegate.multiplyTransform(matrix, value);
   }

   @Override
   public final float getPageScale() {
      return this.delegate.getPageScale();
   }

   /**
    * The byte array goes to the delegate by reference, without a copy and without the lock, unlike
    * the draw methods around it.
    */
   @Override
   public final void addMetafileComment(byte[] data) {
      this.delegate.addMetafileComment(data);
   }

   @Override
   public final void drawImage(final Image2 image, final int first, final int second, final Rectangle3 rect, final int third) {
      this.runLocked(new DrawTextPartAction(this, image, first, second, rect, third));
   }

   @Override
   public final void drawCursorStretched(final SpatialCursor cursor, final Rectangle3 rect) {
      this.runLocked(new DrawImageMaskAction(this, cursor, rect));
   }

   @Override
   public final float getDpiX() {
      return this.delegate.getDpiX();
   }

   @Override
   public final void fillRectangle(final Brush2 brush, final Rectangle3 rect) {
      this.runLocked(new DrawLineStrokedAction(this, brush, rect));
   }

   @Override
   public final void drawElement(final EnhancedMetafile request, final Rectangle3 rect1, final Rectangle3 rect2, final int value, final DeferredOperation2 listener) {
      this.runLocked(new DrawImageGroupAction(this, request, rect1, rect2, value, listener));
   }

   @Override
   public final int getCompositingQuality() {
      return this.delegate.getCompositingQuality();
   }

   @Override
   public final void drawRectangle(final StrokePen pen, final int first, final int second, final int third, final int fourth) {
      this.runLocked(new DrawRectAction(this, pen, first, second, third, fourth));
   }

   @Override
   public final void setCompositingQuality(int value) {
      this.delegate.setCompositingQuality(value);
   }

   /**
    * The float coordinates are stored in the action as given; no rounding or checking happens in
    * this class.
    */
   @Override
   public final void fillRectangle(final Brush2 brush, final float first, final float second, final float third, final float fourth) {
      this.runLocked(new DeferredDrawAction(this, brush, first, second, third, fourth));
   }

   @Override
   public final void drawImage(final Image2 image, final Rectangle3 rect, final int first, final int second, final int third, final int fourth, final int fifth, final PatternRef pattern, final DeferredOperation operation) {
      this.runLocked(new DrawRasterTextAction(this, image, rect, first, second, third, fourth, fifth, pattern, operation));
   }

   @Override
   public final void drawString(final String text, final FontCache font, final Brush2 brush, final float first, final float second) {
      this.runLocked(new DrawTextXYAction(this, text, font, brush, first, second));
   }

   @Override
   public final void drawImage(final Image2 image, final Rectangle3 rect, final int first, final int second, final int third, final int fourth, final int fifth) {
      this.runLocked(new DrawImageScaledAction(this, image, rect, first, second, third, fourth, fifth));
   }

   @Override
   public final void drawElement(final EnhancedMetafile request, final IntPoint3[] intPoints, final Rectangle3 rect, final int value, final DeferredOperation2 listener) {
      this.runLocked(new DrawTextPathAction(this, request, intPoints, rect, value, listener));
   }

   @Override
   public final void setClip(Rectangle3 rect) {
      this.delegate.setClip(rect);
   }

   @Override
   public final void fillClosedCurve(final Brush2 brush, final IntPoint3[] intPoints, final int first, final float second) {
      this.runLocked(new DrawTextAngledAction(this, brush, intPoints, first, second));
   }

   /**
    * The four drawRectangle overloads (ints, PdfRectangle2, floats, Rectangle3) differ only in the
    * action class they build; each is run under the lock.
    */
   @Override
   public final void drawRectangle(final StrokePen pen, final PdfRectangle2 rectangle) {
      this.runLocked(new SetPenColorAction(this, pen, rectangle));
   }

   @Override
   public final void intersectClip(Rectangle3 rect) {
      this.delegate.intersectClip(rect);
   }

   @Override
   public final void drawImage(final Image2 image, final Rectangle3 rect, final float first, final float second, final float third, final float fourth, final int fifth, final PatternRef pattern) {
      this.runLocked(new DrawEllipseAction(this, image, rect, first, second, third, fourth, fifth, pattern));
   }

   @Override
   public final int getSmoothingMode() {
      return this.delegate.getSmoothingMode();
   }

   @Override
   public final boolean isVisible(float first, float second, float third, float fourth) {
      return this.delegate.isVisible(first, second, third, fourth);
   }

   @Override
   public final void drawImage(final Image2 image, final int first, final int second, final int third, final int fourth) {
      this.runLocked(new DrawRectOutlineAction(this, image, first, second, third, fourth));
   }

   @Override
   public final void intersectClip(ClipShape clip) {
      this.delegate.intersectClip(clip);
   }

   @Override
   public final void drawImage(final Image2 image, final PdfRectangle2 rectangle) {
      this.runLocked(new FillPaintAction(this, image, rectangle));
   }

   @Override
   public final void drawImage(final Image2 image, final Point4 point) {
      this.runLocked(new DrawGlyphAction(this, image, point));
   }

   @Override
   public final void drawClosedCurve(final StrokePen pen, final Point4[] points, final float first, final int second) {
      this.runLocked(new DrawTextSpacingAction(this, pen, points, first, second));
   }

   @Override
   public final void setInterpolationMode(int value) {
      this.delegate.setInterpolationMode(value);
   }

   @Override
   public final void fillPolygon(final Brush2 brush, final Point4[] points) {
      this.runLocked(new DrawTextSegmentsAction(this, brush, points));
   }

   @Override
   public final void drawImage(final Image2 image, final PdfRectangle2 rectangle1, final PdfRectangle2 rectangle2, final int value) {
      this.runLocked(new DrawGradientAction(this, image, rectangle1, rectangle2, value));
   }

   @Override
   public final void drawElement(final EnhancedMetafile request, final PdfRectangle2 rectangle1, final PdfRectangle2 rectangle2, final int value, final DeferredOperation2 listener) {
      this.runLocked(new DrawImageBlendAction(this, request, rectangle1, rectangle2, value, listener));
   }

   /**
    * The two int arrays are passed by reference, so whatever the delegate writes into them reaches
    * the caller's arrays; this call takes no lock.
    */
   @Override
   public final SizeVector measureString(String text, FontCache font, SizeVector size, StrokeStyle style, int[] firstValues, int[] secondValues) {
      return this.delegate.measureString(text, font, size, style, firstValues, secondValues);
   }

   @Override
   public final void fillRectangle(final Brush2 brush, final int first, final int second, final int third, final int fourth) {
      this.runLocked(new PendingOperation2(this, brush, first, second, third, fourth));
   }

   /**
    * The rectangles array is stored in the action by reference; the PdfRectangle2 version at 794
    * works the same way with its own action.
    */
   @Override
   public final void fillRectangles(final Brush2 brush, final Rectangle3[] rects) {
      this.runLocked(new DrawPolylineAction(this, brush, rects));
   }

   @Override
   public final void drawElement(final EnhancedMetafile request, final IntPoint3 intPoint, final DeferredOperation2 listener) {
      this.runLocked(new DrawImageAction(this, request, intPoint, listener));
   }

   /**
    * Returns the delegate's clip object directly; getVisibleClip at 1139 likewise returns the
    * delegate's result without the lock.
    */
   @Override
   public final ClipShape getClip() {
      return this.delegate.getClip();
   }

   @Override
   public final void drawElement(final EnhancedMetafile request, final Point4[] points, final DeferredOperation2 listener) {
      this.runLocked(new DrawImageSetAction(this, request, points, listener));
   }

   @Override
   public final void fillClosedCurve(final Brush2 brush, final Point4[] points, final int value) {
      this.runLocked(new DrawTextArrayOffsetAction(this, brush, points, value));
   }

   @Override
   public final void drawImage(final Image2 image, final Point4[] points, final PdfRectangle2 rectangle, final int value, final PatternRef pattern, final DeferredOperation operation) {
      this.runLocked(new DrawTextBoxAction(this, image, points, rectangle, value, pattern, operation));
   }

   @Override
   public final void drawImageUnscaled(final Image2 image, final Rectangle3 rect) {
      this.runLocked(new DrawLineToAction(this, image, rect));
   }

   @Override
   public final void drawLine(final StrokePen pen, final float first, final float second, final float third, final float fourth) {
      this.runLocked(new DrawOvalAction(this, pen, first, second, third, fourth));
   }

   @Override
   public final void excludeClip(ClipShape clip) {
      this.delegate.excludeClip(clip);
   }

   @Override
   public final SizeVector measureString(String text, FontCache font, int value, StrokeStyle style) {
      return this.delegate.measureString(text, font, value, style);
   }

   @Override
   public final PdfRectangle2 getVisibleClipBounds() {
      return this.delegate.getVisibleClipBounds();
   }

   @Override
   public final void drawImage(final Image2 image, final IntPoint3[] intPoints, final Rectangle3 rect, final int value, final PatternRef pattern) {
      this.runLocked(new DrawFormTextAction(this, image, intPoints, rect, value, pattern));
   }

   @Override
   public final void fillClosedCurve(final Brush2 brush, final Point4[] points) {
      this.runLocked(new DrawTextSimpleAction(this, brush, points));
   }

   @Override
   public final void drawPolygon(final StrokePen pen, final Point4[] points) {
      this.runLocked(new DrawTextArrayRawAction(this, pen, points));
   }

   @Override
   public final float getDpiY() {
      return this.delegate.getDpiY();
   }

   @Override
   public final void drawImage(final Image2 image, final Point4[] points, final PdfRectangle2 rectangle, final int first, final PatternRef pattern, final DeferredOperation operation, final int second) {
      this.runLocked(new DrawTextRotatedAction(this, image, points, rectangle, first, pattern, operation, second));
   }

   @Override
   public final void drawLines(final StrokePen pen, final IntPoint3[] intPoints) {
      this.runLocked(new DrawTextGlyphsAction(this, pen, intPoints));
   }

   @Override
   public final void fillClosedCurve(final Brush2 brush, final Point4[] points, final int first, final float second) {
      this.runLocked(new DrawTextCurveAction(this, brush, points, first, second));
   }

   @Override
   public final void drawRectangle(final StrokePen pen, final float first, final float second, final float third, final float fourth) {
      this.runLocked(new DrawRoundRectAction(this, pen, first, second, third, fourth));
   }

   @Override
   public final int getPixelOffsetMode() {
      return this.delegate.getPixelOffsetMode();
   }

   @Override
   public final SizeVector measureString(String text, FontCache font) {
      return this.delegate.measureString(text, font);
   }

   /**
    * Reads the delegate's state directly; a clip change made through any setClip overload is seen
    * here at once, since none of them is deferred.
    */
   @Override
   public final boolean isClipEmpty() {
      return this.delegate.isClipEmpty();
   }

   @Override
   public final void drawImageUnscaled(final Image2 image, final int first, final int second, final int third, final int fourth) {
      this.runLocked(new DrawRectFrameAction(this, image, first, second, third, fourth));
   }

   /**
    * Both scaleTransform overloads, both translateTransform overloads and rotateTransform go
    * straight to the delegate, so transform changes are never queued behind the lock.
    */
   @Override
   public final void scaleTransform(float first, float second, int third) {
      this.delegate.scaleTransform(first, second, third);
   }

   /**
    * The int and float translateClip overloads both forward without the lock.
    */
   @Override
   public final void translateClip(int first, int second) {
      this.delegate.translateClip(first, second);
   }

   @Override
   public final void drawElement(final EnhancedMetafile request, final Point4 point, final DeferredOperation2 listener) {
      this.runLocked(new DrawImagePlacedAction(this, request, point, listener));
   }

   /**
    * The returned state comes from the delegate, and restore at 934 hands a state straight back to
    * that same delegate; neither step takes the lock.
    */
   @Override
   public final GraphicsState4 save() {
      return this.delegate.save();
   }

   @Override
   public final void drawElement(final EnhancedMetafile request, final Point4[] points, final PdfRectangle2 rectangle, final int value, final DeferredOperation2 listener) {
      this.runLocked(new DrawImageWithArgsAction(this, request, points, rectangle, value, listener));
   }

   @Override
   public final boolean isVisible(int first, int second) {
      return this.delegate.isVisible(first, second);
   }

   @Override
   public final void translateTransform(float first, float second, int third) {
      this.delegate.translateTransform(first, second, third);
   }

   @Override
   public final void setClip(ClipShape clip, int value) {
      this.delegate.setClip(clip, value);
   }

   @Override
   public final void drawPolygon(final StrokePen pen, final IntPoint3[] intPoints) {
      this.runLocked(new DrawTextLineAction(this, pen, intPoints));
   }

   @Override
   public final void resetTransform() {
      this.delegate.resetTransform();
   }

   @Override
   public final void drawBeziers(final StrokePen pen, final IntPoint3[] intPoints) {
      this.runLocked(new DrawTextRowAction(this, pen, intPoints));
   }

   @Override
   public final void drawElement(final EnhancedMetafile request, final IntPoint3[] intPoints, final DeferredOperation2 listener) {
      this.runLocked(new DrawImageGridAction(this, request, intPoints, listener));
   }

   @Override
   public final void drawArc(final StrokePen pen, final int first, final int second, final int third, final int fourth, final int fifth, final int sixth) {
      this.runLocked(new DrawArcAction(this, pen, first, second, third, fourth, fifth, sixth));
   }

   @Override
   public final boolean isVisible(Rectangle3 rect) {
      return this.delegate.isVisible(rect);
   }

   @Override
   public final void scaleTransform(float first, float second) {
      this.delegate.scaleTransform(first, second);
   }

   @Override
   public final int getTextContrast() {
      return this.delegate.getTextContrast();
   }

   @Override
   public final void fillPie(final Brush2 brush, final float first, final float second, final float third, final float fourth, final float fifth, final float sixth) {
      this.runLocked(new DrawArcStrokeAction(this, brush, first, second, third, fourth, fifth, sixth));
   }

   /**
    * Unlike flush, which runs under the lock, this forwards directly; a NonInvertibleException
    * thrown by the delegate reaches the caller unchanged.
    */
   @Override
   public final boolean tryFlush() throws NonInvertibleException {
      return this.delegate.tryFlush();
   }

   @Override
   public final PdfColor transformColor(PdfColor color) {
      return this.delegate.transformColor(color);
   }

   /**
    * Like the other members that hand back a value, taking and giving back the drawing surface go
    * straight to the delegate.
    */
   @Override
   public final GraphicsCanvas acquireCanvas(GraphicsCanvas canvas) {
      return this.delegate.acquireCanvas(canvas);
   }

   /**
    * Releasing is paired with acquireCanvas; since neither takes the bitmap lock, holding a canvas
    * from acquireCanvas does not hold this class's lock.
    */
   @Override
   public final void releaseCanvas(GraphicsCanvas canvas) {
      this.delegate.releaseCanvas(canvas);
   }

   /**
    * A plain read of the delegate's count; no lock is taken.
    */
   @Override
   public final int getPatternCount() {
      return this.delegate.getPatternCount();
   }

   @Override
   public final GraphicsCanvas getOutline() {
      return this.delegate.getOutline();
   }

   @Override
   public final void drawString(final String text, final FontCache font, final Brush2 brush, final Point4 point) {
      this.runLocked(new DrawTextWithFontAction(this, text, font, brush, point));
   }

   @Override
   public final void drawArc(final StrokePen pen, final Rectangle3 rect, final float first, final float second) {
      this.runLocked(new DrawTextAtPointAction(this, pen, rect, first, second));
   }

   @Override
   public final void fillPath(final Brush2 brush, final PdfPath2 path) {
      this.runLocked(new DrawPathStrokedAction(this, brush, path));
   }

   @Override
   public final void drawImage(final Image2 image, final IntPoint3[] intPoints) {
      this.runLocked(new DrawTextRuns2Action(this, image, intPoints));
   }

   @Override
   public final void drawElement(final EnhancedMetafile request, final PdfRectangle2 rectangle, final DeferredOperation2 listener) {
      this.runLocked(new DrawImageWithColorAction(this, request, rectangle, listener));
   }

   @Override
   public final void drawCursor(final SpatialCursor cursor, final int first, final int second) {
      this.runLocked(new DrawBitmapAtAction(this, cursor, first, second));
   }

   /**
    * Disposal runs under the lock like a draw, so it waits for acquire; this method leaves both
    * fields assigned.
    */
   @Override
   public final void dispose() {
      this.runLocked(new DisposeAction(this));
   }

   @Override
   public final void drawCurve(final StrokePen pen, final Point4[] points, final int first, final int second) {
      this.runLocked(new DrawTextRangeAction(this, pen, points, first, second));
   }

   /**
    * Paired with the beginContainer overloads at 919, 964 and 989, which return the
    * GraphicsContainer2 the caller passes back here; none of these calls takes the lock.
    */
   @Override
   public final void endContainer(GraphicsContainer2 drawStyle) {
      this.delegate.endContainer(drawStyle);
   }

   @Override
   public final SizeVector measureString(String text, FontCache font, int value) {
      return this.delegate.measureString(text, font, value);
   }

   @Override
   public final void setPixelOffsetMode(int value) {
      this.delegate.setPixelOffsetMode(value);
   }

   @Override
   public final void drawCurve(final StrokePen pen, final IntPoint3[] intPoints) {
      this.runLocked(new DrawTextListAction(this, pen, intPoints));
   }

   @Override
   public final void drawPie(final StrokePen pen, final int first, final int second, final int third, final int fourth, final int fifth, final int sixth) {
      this.runLocked(new DrawRectIndexedAction(this, pen, first, second, third, fourth, fifth, sixth));
   }

   @Override
   public final void setTextContrast(int value) {
      this.delegate.setTextContrast(value);
   }

   @Override
   public final void drawPie(final StrokePen pen, final PdfRectangle2 rectangle, final float first, final float second) {
      this.runLocked(new DrawTextColoredAction(this, pen, rectangle, first, second));
   }

   @Override
   public final void drawBeziers(final StrokePen pen, final Point4[] points) {
      this.runLocked(new DrawTextSetAction(this, pen, points));
   }

   @Override
   public final void drawImage(final Image2 image, final int first, final int second) {
      this.runLocked(new DrawPointAtAction(this, image, first, second));
   }

   @Override
   public final void drawImage(final Image2 image, final IntPoint3[] intPoints, final Rectangle3 rect, final int value, final PatternRef pattern, final DeferredOperation operation) {
      this.runLocked(new DrawTextTransformedAction(this, image, intPoints, rect, value, pattern, operation));
   }

   /**
    * Flushing goes through the lock, so it cannot overlap a locked draw on this instance; tryFlush
    * at 630 does not.
    */
   @Override
   public final void flush() {
      this.runLocked(new LockedFlushAction(this));
   }

   @Override
   public final void drawImage(final Image2 image, final float first, final float second, final PdfRectangle2 rectangle, final int third) {
      this.runLocked(new DrawFilledCircleAction(this, image, first, second, rectangle, third));
   }

   @Override
   public final void drawString(final String text, final FontCache font, final Brush2 brush, final float first, final float second, final StrokeStyle style) {
      this.runLocked(new DrawTextAtPosAction(this, text, font, brush, first, second, style));
   }

   @Override
   public final void drawImage(final Image2 image, final IntPoint3[] intPoints, final Rectangle3 rect, final int value) {
      this.runLocked(new DrawTextAlongPathAction(this, image, intPoints, rect, value));
   }

   /**
    * Filling a region is a locked draw, while the region-style clip calls (setClip, intersectClip,
    * excludeClip, unionClip with a ClipShape) are not.
    */
   @Override
   public final void fillRegion(final Brush2 brush, final ClipShape clip) {
      this.runLocked(new ApplyGraphicsStateAction(this, brush, clip));
   }

   @Override
   public final int getInterpolationMode() {
      return this.delegate.getInterpolationMode();
   }

   @Override
   public final void drawBezier(final StrokePen pen, final Point4 point1, final Point4 point2, final Point4 point3, final Point4 point4) {
      this.runLocked(new DrawQuadImageAction(this, pen, point1, point2, point3, point4));
   }

   @Override
   public final void setBlendMode(int value) {
      this.delegate.setBlendMode(value);
   }

   @Override
   public final void fillRectangles(final Brush2 brush, final PdfRectangle2[] rectangles) {
      this.runLocked(new SetColorsAction(this, brush, rectangles));
   }

   /**
    * The four fillEllipse overloads (Rectangle3, floats, ints, PdfRectangle2) each use their own
    * action class and run under the lock.
    */
   @Override
   public final void fillEllipse(final Brush2 brush, final Rectangle3 rect) {
      this.runLocked(new DrawMarkerAction(this, brush, rect));
   }

   @Override
   public final void drawRectangle(final StrokePen pen, final Rectangle3 rect) {
      this.runLocked(new DrawTextPointAction(this, pen, rect));
   }

   @Override
   public final void drawLine(final StrokePen pen, final Point4 point1, final Point4 point2) {
      this.runLocked(new DrawImageSplitAction(this, pen, point1, point2));
   }

   @Override
   public final void drawCurve(final StrokePen pen, final Point4[] points) {
      this.runLocked(new DrawTextClusterAction(this, pen, points));
   }

   @Override
   public final void drawPie(final StrokePen pen, final Rectangle3 rect, final float first, final float second) {
      this.runLocked(new DrawTextOffsetAction(this, pen, rect, first, second));
   }

   @Override
   public final SizeVector measureString(String text, FontCache font, SizeVector size) {
      return this.delegate.measureString(text, font, size);
   }

   @Override
   public final SizeVector measureStringExact(String text, FontCache font, int value, StrokeStyle style) {
      return this.delegate.measureStringExact(text, font, value, style);
   }

   /**
    * Flatness is set on the delegate directly; it is stored and read by the delegate only.
    */
   @Override
   public final void setFlatness(float value) {
      this.delegate.setFlatness(value);
   }

   @Override
   public final void fillClosedCurve(final Brush2 brush, final IntPoint3[] intPoints, final int value) {
      this.runLocked(new DrawTextSpanAction(this, brush, intPoints, value));
   }

   @Override
   public final void translateTransform(float first, float second) {
      this.delegate.translateTransform(first, second);
   }

   @Override
   public final void multiplyTransform(Matrix5 matrix) {
      this.delegate.multiplyTransform(matrix);
   }

   /**
    * The LongWrapper argument is passed into the action along with the pattern and operation;
    * whatever run stores in it happens while the lock is held.
    */
   @Override
   public final void drawImage(final Image2 image, final Rectangle3 rect, final float first, final float second, final float third, final float fourth, final int fifth, final PatternRef pattern, final DeferredOperation operation, final LongWrapper wrapper) {
      this.runLocked(new DrawImageTransformAction(this, image, rect, first, second, third, fourth, fifth, pattern, operation, wrapper));
   }

   @Override
   public final void fillEllipse(final Brush2 brush, final float first, final float second, final float third, final float fourth) {
      this.runLocked(new StrokeRectAction(this, brush, first, second, third, fourth));
   }

   @Override
   public final void setClip(PdfPath2 path) {
      this.delegate.setClip(path);
   }

   @Override
   public final void drawImage(final Image2 image, final Point4[] points) {
      this.runLocked(new DrawTextFragmentsAction(this, image, points));
   }

   @Override
   public final void excludeClip(Rectangle3 rect) {
      this.delegate.excludeClip(rect);
   }

   @Override
   public final FontMetrics getCanvas() {
      return this.delegate.getCanvas();
   }

   @Override
   public final boolean isVisible(IntPoint3 intPoint) {
      return this.delegate.isVisible(intPoint);
   }

   @Override
   public final void drawElement(final EnhancedMetafile request, final Rectangle3 rect, final DeferredOperation2 listener) {
      this.runLocked(new DrawImageAtPointAction(this, request, rect, listener));
   }

   /**
    * The four drawEllipse overloads (Rectangle3, ints, PdfRectangle2, floats) each build their own
    * action class and run under the lock.
    */
   @Override
   public final void drawEllipse(final StrokePen pen, final Rectangle3 rect) {
      this.runLocked(new DrawTextAtOriginAction(this, pen, rect));
   }

   @Override
   public final void rotateTransform(float first, int second) {
      this.delegate.rotateTransform(first, second);
   }

   /**
    * Clearing with a color counts as a drawing operation here and runs under the lock, unlike
    * resetClip and the other clip calls.
    */
   @Override
   public final void clear(final PdfColor color) {
      this.runLocked(new ClipAction(this, color));
   }

   @Override
   public final void drawImage(final Image2 image, final Rectangle3 rect, final int first, final int second, final int third, final int fourth, final int fifth, final PatternRef pattern, final DeferredOperation operation, final LongWrapper wrapper) {
      this.runLocked(new DrawImageGrid2Action(this, image, rect, first, second, third, fourth, fifth, pattern, operation, wrapper));
   }

   /**
    * Returns the delegate's array as is, without the lock and without copying it.
    */
   @Override
   public final ClipShape[] measureCharacterRanges(String text, FontCache font, PdfRectangle2 rectangle, StrokeStyle style) {
      return this.delegate.measureCharacterRanges(text, font, rectangle, style);
   }

   @Override
   public final GraphicsContainer2 beginContainer() {
      return this.delegate.beginContainer();
   }

   @Override
   public final void drawImageUnscaledAndClipped(final Image2 image, final Rectangle3 rect) {
      this.runLocked(new DrawPointMarkAction(this, image, rect));
   }

   @Override
   public final void fillEllipse(final Brush2 brush, final int first, final int second, final int third, final int fourth) {
      this.runLocked(new DeferredRenderCommand(this, brush, first, second, third, fourth));
   }

   /**
    * Takes a state object and forwards it; pass it one obtained from save on this canvas, since
    * both reach the same delegate.
    */
   @Override
   public final void restore(GraphicsState4 state) {
      this.delegate.restore(state);
   }

   @Override
   public final void setClip(PdfPath2 path, int value) {
      this.delegate.setClip(path, value);
   }

   @Override
   public final void drawImage(final Image2 image, final Rectangle3 rect, final int first, final int second, final int third, final int fourth, final int fifth, final PatternRef pattern) {
      this.runLocked(new DrawRectGridAction(this, image, rect, first, second, third, fourth, fifth, pattern));
   }

   @Override
   public final void drawEllipse(final StrokePen pen, final int first, final int second, final int third, final int fourth) {
      this.runLocked(new DrawEllipseRectAction(this, pen, first, second, third, fourth));
   }

   /**
    * Both IntPoint3 arguments go into the action in the order given, and run reads them only under
    * the lock.
    */
   @Override
   public final void drawLine(final StrokePen pen, final IntPoint3 intPoint1, final IntPoint3 intPoint2) {
      this.runLocked(new DrawTextPairAction(this, pen, intPoint1, intPoint2));
   }

   @Override
   public final void drawRectangles(final StrokePen pen, final PdfRectangle2[] rectangles) {
      this.runLocked(new DrawColorsAction(this, pen, rectangles));
   }

   @Override
   public final GraphicsContainer2 beginContainer(Rectangle3 rect1, Rectangle3 rect2, int value) {
      return this.delegate.beginContainer(rect1, rect2, value);
   }

   @Override
   public final void drawEllipse(StrokePen pen, PdfRectangle2 rectangle) {
      this.runLocked(new SetStrokePaintAction(this, pen, rectangle));
   }

   /**
    * Clip reset forwards without the lock, like every other clip change in this class.
    */
   @Override
   public final void resetClip() {
      this.delegate.resetClip();
   }

   @Override
   public final void translateClip(float first, float second) {
      this.delegate.translateClip(first, second);
   }

   @Override
   public final int getCompositingMode() {
      return this.delegate.getCompositingMode();
   }

   @Override
   public final GraphicsContainer2 beginContainer(PdfRectangle2 rectangle1, PdfRectangle2 rectangle2, int value) {
      return this.delegate.beginContainer(rectangle1, rectangle2, value);
   }

   @Override
   public final void drawString(final String text, final FontCache font, final Brush2 brush, final PdfRectangle2 rectangle) {
      this.runLocked(new DrawTextInColorAction(this, text, font, brush, rectangle));
   }

   @Override
   public final void drawClosedCurve(final StrokePen pen, final Point4[] points) {
      this.runLocked(new DrawTextSequenceAction(this, pen, points));
   }

   @Override
   public final boolean isVisible(Point4 point) {
      return this.delegate.isVisible(point);
   }

   @Override
   public final void drawCanvas(PdfCanvas2 canvas, int value) {
      this.delegate.drawCanvas(canvas, value);
   }

   @Override
   public final void fillPolygon(final Brush2 brush, final IntPoint3[] intPoints) {
      this.runLocked(new DrawTextGroupAction(this, brush, intPoints));
   }

   @Override
   public final void fillClosedCurve(final Brush2 brush, final IntPoint3[] intPoints) {
      this.runLocked(new DrawFontRunsAction(this, brush, intPoints));
   }

   @Override
   public final void drawCurve(final StrokePen pen, final Point4[] points, final int first, final int second, final float third) {
      this.runLocked(new DrawTextGridAction(this, pen, points, first, second, third));
   }

   @Override
   public final void drawBezier(final StrokePen pen, final IntPoint3 intPoint1, final IntPoint3 intPoint2, final IntPoint3 intPoint3, final IntPoint3 intPoint4) {
      this.runLocked(new DrawTextQuadAction(this, pen, intPoint1, intPoint2, intPoint3, intPoint4));
   }

   @Override
   public final void drawImage(final Image2 image, final Rectangle3 rect, final float first, final float second, final float third, final float fourth, final int fifth) {
      this.runLocked(new DrawRoundFillAction(this, image, rect, first, second, third, fourth, fifth));
   }

   @Override
   public final void intersectClip(PdfRectangle2 rectangle) {
      this.delegate.intersectClip(rectangle);
   }

   @Override
   public final boolean isVisible(int first, int second, int third, int fourth) {
      return this.delegate.isVisible(first, second, third, fourth);
   }

   /**
    * The matrix goes into the action by reference and is read only when run executes under the
    * lock; setTransform at 100 does not use the lock.
    */
   @Override
   public final void drawImage(final Image2 image, final Matrix5 matrix) {
      this.runLocked(new DrawTransformedAction(this, image, matrix));
   }

   @Override
   public final void drawEllipse(final StrokePen pen, final float first, final float second, final float third, final float fourth) {
      this.runLocked(new DrawEllipseFillAction(this, pen, first, second, third, fourth));
   }

   @Override
   public final void drawImage(final Image2 image, final IntPoint3 intPoint) {
      this.runLocked(new DrawTextSingleAction(this, image, intPoint));
   }

   @Override
   public final void drawRectangles(StrokePen pen, Rectangle3[] rects) {
      this.runLocked(new DrawPolygonAction(this, pen, rects));
   }

   /**
    * Unlike every other setter in this class, changing the page unit goes through runLocked, while
    * getPageUnit at 1074 reads the delegate directly without the lock.
    */
   @Override
   public final void setPageUnit(final int value) {
      this.runLocked(new SaveStateAction(this, value));
   }

   @Override
   public final int getPageUnit() {
      return this.delegate.getPageUnit();
   }

   @Override
   public final void drawImageUnscaled(final Image2 image, final int first, final int second) {
      this.runLocked(new DrawPointXYAction(this, image, first, second));
   }

   /**
    * Read and write of the decoder wrapper (see 1114) are plain pass-throughs to the delegate with
    * no lock.
    */
   @Override
   public final DecodingWrapper getDecoderWrapper() {
      return this.delegate.getDecoderWrapper();
   }

   @Override
   public final boolean isVisible(PdfRectangle2 rectangle) {
      return this.delegate.isVisible(rectangle);
   }

   @Override
   public final void fillEllipse(final Brush2 brush, final PdfRectangle2 rectangle) {
      this.runLocked(new DrawTextFilledAction(this, brush, rectangle));
   }

   @Override
   public final void drawImageUnscaled(final Image2 image, final IntPoint3 intPoint) {
      this.runLocked(new DrawTextLabelAction(this, image, intPoint));
   }

   @Override
   public final SizeVector measureString(String text, FontCache font, Point4 point, StrokeStyle style) {
      return this.delegate.measureString(text, font, point, style);
   }

   @Override
   public final void drawClosedCurve(final StrokePen pen, final IntPoint3[] intPoints) {
      this.runLocked(new DrawTextPackAction(this, pen, intPoints));
   }

   @Override
   public final void setDecoderWrapper(DecodingWrapper shape) {
      this.delegate.setDecoderWrapper(shape);
   }

   @Override
   public final void drawImage(final Image2 image, final Point4[] points, final PdfRectangle2 rectangle, final int value) {
      this.runLocked(new DrawTextPlacedAction(this, image, points, rectangle, value));
   }

   /**
    * Same as the IntPoint3 form at 190: the array goes to the delegate by reference, so any change
    * the delegate makes to the points is seen by the caller.
    */
   @Override
   public final void transformPoints(int first, int second, Point4[] points) {
      this.delegate.transformPoints(first, second, points);
   }

   @Override
   public final void fillPie(Brush2 brush, int first, int second, int third, int fourth, int fifth, int sixth) {
      this.runLocked(new DrawRectGroupAction(this, brush, first, second, third, fourth, fifth, sixth));
   }

   @Override
   public final void drawCurve(final StrokePen pen, final Point4[] points, final float value) {
      this.runLocked(new DrawTextScaledAction(this, pen, points, value));
   }

   @Override
   public final ClipShape getVisibleClip() {
      return this.delegate.getVisibleClip();
   }

   /**
    * The union of clips is formed by the delegate; this method only forwards the ClipShape,
    * without the lock.
    */
   @Override
   public final void unionClip(ClipShape clip) {
      this.delegate.unionClip(clip);
   }

   /**
    * The last of the setClip overloads; the Rectangle3 and int are passed on unchanged, and no
    * lock is taken.
    */
   @Override
   public final void setClip(Rectangle3 rect, int value) {
      this.delegate.setClip(rect, value);
   }
}

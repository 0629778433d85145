/*
 * Holds one table cell's value, measures the cell, and paints it onto a canvas. The value can be a
 * string, a nested PdfGrid or a PdfGridCellContentList of text and image pieces. Width and height
 * are computed lazily from the value, using a font that falls back from the cell style to the row
 * style, then the grid style, then the document default. Drawing enters through drawInRect into
 * drawContent, which checks the span flags, grows the bounds over spanned columns and rows, then
 * paints the background, the padded content and finally the borders. The cell needs a row attached
 * to a grid before it is measured or drawn, because padding, spacing, columns and rows all come
 * from that grid.
 */
package com.spire.pdf.grid;

import android.graphics.RectF;
import android.util.SizeF;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.graphics.PdfBitmap;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutType;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfStringLayoutResult;
import com.spire.pdf.graphics.PdfStringLayouter;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfUnitConvertor;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.EnhancedMetafile;
import com.spire.pdf.packages.GridPaginator;
import com.spire.pdf.packages.ScalingMode;
import com.spire.pdf.packages.LayoutContext;
import com.spire.pdf.packages.ParseException2;
import com.spire.pdf.packages.PdfBitmap4;
import com.spire.pdf.packages.PdfMath;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfVersionProfile;
import com.spire.pdf.packages.Dimensions;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.Rectangle3;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.StringResources;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TableData;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.tables.PdfBorderOverlapStyle;

/// <summary>
/// Represents a grid cell.
/// </summary>
public class PdfGridCell {

    /**
     * Created on first call to getStyle; the private resolve and draw methods call getStyle()
     * first, so their later direct reads of this field see a non-null style.
     */
    private PdfGridCellStyle style;
    /**
     * Measuring and drawing handle a String, a PdfGrid or a PdfGridCellContentList; any other type
     * gives zero content height and width and draws no content.
     */
    private Object value;
    private boolean merged;
    /**
     * Created on first call to getStringFormat, so callers of that getter never see null.
     */
    private PdfStringFormat stringFormat;
    /**
     * -3.4028235E38f is -Float.MAX_VALUE and is used as a "not yet known" marker; getWidth and
     * getHeight replace it with a computed size on first read and cache that size.
     */
    private float width = -3.4028235E38f;
    private float height = -3.4028235E38f;
    /**
     * Owning row; it also leads to the grid whose padding, spacing, columns and styles every size
     * and draw calculation reads.
     */
    private PdfGridRow row;
    private boolean mergeStart;
    /**
     * Set on a cell that is covered by an earlier cell's span; drawContent skips such cells except
     * in the horizontal-overflow case, and applySpanBounds counts runs of them to widen or
     * lengthen a span.
     */
    private boolean spanContinued;
    /**
     * Number of grid columns this cell covers, starting at its own index in the row;
     * computeColumnSpanWidth and applySpanBounds sum column widths over this range.
     */
    private int columnSpan = 1;
    private int rowSpan = 1;
    private boolean hidden;
    /**
     * Alternative text; when valueRendered is false and this is non-empty, it is measured and
     * drawn in place of the value.
     */
    private String text;
    private boolean valueRendered = true;
    /**
     * Controls how the style's background image is placed by drawBackground: Stretch, Center, Fit
     * or Tile.
     */
    private ScalingMode imageLayout = ScalingMode.Stretch;

    public void setMergeStart(boolean value)
    {
        mergeStart = value;
    }

    public void setText(String value)
    {
        text = value;
    }

    public void setHidden(boolean value)
    {
        hidden = value;
    }

    public boolean isValueRendered()
    {
        return valueRendered;
    }

    /**
     * Returns the cell to the right of this one in the same row, or null when this cell is last.
     */
    public PdfGridCell getNextCell()
    {
        return findNextCell();
    }

    public PdfGridCell()
    {

    }


    /**
     * Binds the cell to its row up front, which setColumnSpan, setRowSpan and every measuring
     * method need.
     */
    public PdfGridCell(PdfGridRow row)
    {
        this();
        this.row = row;
    }

    public void setWidth(float value)
    {
        width = value;
    }

    public void setHeight(float value)
    {
        height = value;
    }

    public boolean isSpanContinued()
    {
        return spanContinued;
    }

    public void setMerged(boolean value) {
        merged = value;
    }

    public String getText2() {
        return text;
    }

    public ScalingMode getImageLayout()
    {
        return imageLayout;
    }


    public boolean isHidden() {
        return hidden;
    }

    public boolean isMerged() {
        return merged;
    }

    public int getColumnSpan() {
        return columnSpan;
    }

    /**
     * The first read computes and caches the height; later changes to value or style do not change
     * it unless the marker is written back through setHeight.
     */
    public float getHeight() {
        if (height == -3.4028235E38f)
            height = computeHeight();
        return height;
    }

    public int getRowSpan() {
        return rowSpan;
    }

    public PdfStringFormat getStringFormat() {
        if (stringFormat == null)
            stringFormat = new PdfStringFormat();
        return stringFormat;
    }

    public PdfGridCellStyle getStyle() {
        if (style == null)
            this.style = new PdfGridCellStyle();
        return style;
    }

    public Object getValue() {
        return value;
    }

    /**
     * The cached width is stored unrounded; only the returned copy passes through
     * PdfMath.roundToScale with scale 4.
     */
    public float getWidth() {
        if (width == -3.4028235E38f)
            width = computeWidth();
        return (float) PdfMath.roundToScale(width, 4);
    }

    public void setSpanContinued(boolean value)
    {
        spanContinued = value;
    }

    /**
     * Converts the RectF and hands off to drawContent; passing forceCanvas true collapses a column
     * span to this single cell before drawing.
     */
    public PdfStringLayoutResult drawInRect(PdfCanvas canvas, RectF bounds, boolean forceCanvas) throws Exception {
        return drawContent(canvas, PdfRectangle2.fromRectF(bounds), forceCanvas);
    }

    public boolean isMergeStart() {
        return mergeStart;
    }

    public void setRow(PdfGridRow value) {
        row = value;
    }

    public PdfGridRow getRow() {
        return row;
    }

    /**
     * Values below 1 throw. A value of 1 is accepted but leaves the current span as it is, while a
     * larger value is stored and flags the row as containing column spans.
     */
    public void setColumnSpan(int value) {
        if (value < 1)
            throw new IllegalArgumentException(TableData.getString(""));
        if (value > 1) {
            columnSpan = value;
            getRow().setHasColumnSpan(true);
        }
    }

    /**
     * Values below 1 throw; any accepted value is stored, and only spans over 1 flag the row as
     * containing row spans.
     */
    public void setRowSpan(int value) {
        if (value < 1)
            throw new IllegalArgumentException(StringResources.getString(""));
        if (value >= 1) {
            rowSpan = value;
            if (value > 1)
                getRow().setHasRowSpan(true);
        }
    }

    public void setStringFormat(PdfStringFormat value) {
        stringFormat = value;
    }

    public void setStyle(PdfGridCellStyle style) {
        this.style = style;
    }

    /**
     * For a nested grid, horizontal overflow is switched off on that grid; drawContent throws when
     * a nested grid is wider than the cell's padded content area.
     */
    public void setValue(Object value) {
        this.value = value;
        if (this.value instanceof PdfGrid)
            TypeUtil.<PdfGrid>cast(this.value, PdfGrid.class).getStyle().setAllowHorizontalOverflow(false);
    }

    public void setValueRendered(boolean value) {
        valueRendered = value;
    }

    public void setImageLayout(ScalingMode layout) {
        imageLayout = layout;
    }

    /**
     * Public RectF entry to drawBorders; the array lets the canvas be handed back to the caller
     * through its first slot.
     */
    public void drawBordersInRect(PdfCanvas[] canvasHolder, RectF layoutRectangle) throws Exception {
        drawBorders(canvasHolder, PdfRectangle2.fromRectF(layoutRectangle));
    }

    /**
     * The wrap width is the sum of the spanned column widths minus the left and right padding and
     * the left and right border widths. For example, a 100-point column with padding 2 and 2 and
     * borders 1 and 1 wraps at 94. Text is laid out at that width with unlimited height, so only
     * line wrapping decides its height. The grid's top and bottom padding and its cell spacing are
     * then added to whatever content height was found.
     */
    public float computeHeight() {
        float currentHeight = 0f;
        float currentRowWidth = computeColumnSpanWidth() - (row.getGrid().getStyle().getCellPadding().getRight() + row.getGrid().getStyle().getCellPadding().getLeft()) - (getStyle().getBorders().getLeft().getWidth() + getStyle().getBorders().getRight().getWidth());
        PdfStringLayouter formatter = new PdfStringLayouter();
        // This branch is taken when the value is a String or when text is set. It measures the
        // value while valueRendered is true, and otherwise the text if non-empty, then adds the
        // top and bottom border widths twice.
        if (value instanceof String || text instanceof String)
             currentHeight = formatter.layout(valueRendered ? (String) value : (!StringUtils2.isNullOrEmpty(text) ? text : (String) value), resolveFont(), getStringFormat(), new SizeF(currentRowWidth, Float.MAX_VALUE)).getActualSize().getHeight() + (getStyle().getBorders().getTop().getWidth() + getStyle().getBorders().getBottom().getWidth()) * 2;
        else if (value instanceof PdfGrid)
            currentHeight = SizeVector.fromSizeF(TypeUtil.<PdfGrid>cast(value, PdfGrid.class).getSize()).getHeight();
        else if (value != null && value instanceof PdfGridCellContentList) {
            PdfGridCellContentList cellContents = TypeUtil.<PdfGridCellContentList>cast(value, PdfGridCellContentList.class);
            for (int m = 0; m < cellContents.getList().size(); m++) {
                PdfGridCellContent content = cellContents.getList().get(m);
                if (!StringUtils2.isNullOrEmpty(content.getText())) {
                    String cellcontentText = content.getText();
                    // With valueRendered false and text set, every text piece is measured as the
                    // cell text rather than as the piece's own text.
                    if (!valueRendered && !StringUtils2.isNullOrEmpty(text))
                        cellcontentText = text;
                    // Leading line-break characters are trimmed before layout so the break itself
                    // is not measured as an extra line. Such a piece's height is added without the
                    // border allowance that same-line pieces get.
                    if (content.getText().charAt(0) == '\r' || content.getText().charAt(0) == '\n') {
                        currentHeight += formatter.layout(StringUtils2.trimChars(cellcontentText, '\n', '\r'), content.getFont(), getStringFormat(), new SizeF(currentRowWidth, Float.MAX_VALUE)).getActualSize().getHeight();
                    } else {
                        float height = formatter.layout(cellcontentText, content.getFont(), getStringFormat(), new SizeF(currentRowWidth, Float.MAX_VALUE)).getActualSize().getHeight() + (getStyle().getBorders().getTop().getWidth() + getStyle().getBorders().getBottom().getWidth()) * 2;
                        if (height > currentHeight)
                            currentHeight = height;
                    }

                }
                if (content.getImage() != null)
                {
                    float imgHeight = 0 ;
                    // An image size of 0 by 0 means no explicit size was given, so the image's own
                    // height is used; any other size uses its height.
                    if (SizeVector.fromSizeF(content.getImageSize()).getHeight() == 0 && SizeVector.fromSizeF(content.getImageSize()).getWidth() == 0)
                        imgHeight = content.getImage().getHeight();
                    else
                        imgHeight = SizeVector.fromSizeF(content.getImageSize()).getHeight();
                    // An image flagged to start a new line adds its height below the content,
                    // while an inline image only raises the running height to its own when it is
                    // taller.
                    if (content.getImageNewline()) {
                        currentHeight += imgHeight;
                    }
                    else {
                        if (imgHeight > currentHeight)
                        {
                            currentHeight = imgHeight;
                        }
                    }
                }

            }

        }
        // Example: content 20, padding 3 top and 3 bottom, spacing 1 gives 27.
        return row.getGrid().getStyle().getCellPadding().getTop() + row.getGrid().getStyle().getCellPadding().getBottom() + currentHeight + row.getGrid().getStyle().getCellSpacing();
    }


    /**
     * Strings are laid out with unlimited width, so the result is the unwrapped line width plus
     * the left and right border widths counted twice. A nested grid contributes its own width, and
     * a content list contributes nothing beyond padding and spacing.
     */
    private float computeWidth() {
        float currentWidth = 0;
        PdfStringLayouter formatter = new PdfStringLayouter();
        if (value instanceof String) {
            currentWidth = formatter.layout((String) value, resolveFont(), getStringFormat(), new SizeF(Float.MAX_VALUE, Float.MAX_VALUE)).getActualSize().getWidth();
            currentWidth += (getStyle().getBorders().getLeft().getWidth() + getStyle().getBorders().getRight().getWidth()) * 2;
        }
        else if (value instanceof PdfGrid)
            currentWidth = SizeVector.fromSizeF(TypeUtil.<PdfGrid>cast(value, PdfGrid.class).getSize()).getWidth();
        return currentWidth + (row.getGrid().getStyle().getCellPadding().getLeft() + row.getGrid().getStyle().getCellPadding().getRight()) + row.getGrid().getStyle().getCellSpacing();
    }

    /**
     * Looks the cell up by its position in the row's cell list and returns the following entry
     * when one exists.
     */
    private PdfGridCell findNextCell()
    {
        int index = row.getCells().indexOf(this);
        return (index + 1 < row.getCells().getCount()) ? row.getCells().get(index + 1) : null;
    }

    /**
     * Uses the cell's text brush, then the row's, then the grid's, and falls back to black when
     * none is set, so text is always drawn with a brush. In the middle branch the cell and row
     * brushes are already known to be null, so the long conditional yields the grid brush.
     */
    private PdfBrush resolveTextBrush() {
        PdfBrush brush = null;
        if (((getStyle().getTextBrush() != null) ? style.getTextBrush() : getRow().getStyle().getTextBrush()) != null)
            brush = (getStyle().getTextBrush() != null) ? style.getTextBrush() : getRow().getStyle().getTextBrush();
        else if (getRow().getGrid().getStyle().getTextBrush() != null)
            brush = (getStyle().getTextBrush() != null) ? style.getTextBrush() : getRow().getStyle().getTextBrush() != null ? (getStyle().getTextBrush() != null) ? style.getTextBrush() : getRow().getStyle().getTextBrush() : getRow().getGrid().getStyle().getTextBrush();
        else
            brush = PdfBrushes.getBlack();
        return brush;
    }



    /**
     * Sums the widths of columnSpan consecutive grid columns starting at this cell's index; for
     * example, a cell at index 1 with span 2 adds columns 1 and 2.
     */
    private float computeColumnSpanWidth() {
        float width = 0.0f;
        int index = row.getCells().indexOf(this);
        for (int i = 0; i < columnSpan; i++)
            width += row.getGrid().getColumns().get(index + i).getWidth();
        return width;
    }

    /**
     * The fill runs inside save and restore so the brush leaves no state behind on the canvas. For
     * the image, if the cell is smaller than the image in either dimension, the image is stretched
     * to the bounds whatever imageLayout says.
     */
    private void drawBackground(PdfCanvas[] canvas, PdfRectangle2 bounds) throws Exception {
        PdfBrush backBrush = resolveBackgroundBrush();
        if (backBrush != null) {
            canvas[0].save();
            canvas[0].drawRectangle(backBrush, PdfRectangle2.toRectF(bounds));
            canvas[0].restore();
        }
        if (getStyle().getBackgroundImage() != null) {
            PdfImage image = getStyle().getBackgroundImage();
            if (bounds.getHeight() < image.getHeight() || bounds.getWidth() < image.getWidth())
                canvas[0].drawImage(getStyle().getBackgroundImage(), PdfRectangle2.toRectF(bounds));
            else if (imageLayout == ScalingMode.Stretch)
                canvas[0].drawImage(getStyle().getBackgroundImage(), PdfRectangle2.toRectF(bounds));
            else if (imageLayout == ScalingMode.Center)
                canvas[0].drawImage(image, bounds.getX() + (bounds.getWidth() / 2) - (image.getWidth() / 2), bounds.getY() + (bounds.getHeight() / 2) - (image.getHeight() / 2), image.getWidth(), image.getHeight());
            else if (imageLayout == ScalingMode.Fit) {
                // Fit scales by physical size along the cell's shorter side and centres along the
                // other. For example, 200 by 100 bounds with a 50 by 25 image give a factor of
                // 100/25 = 4, so the image is drawn 200 by 100 with no horizontal offset.
                float FitWidth = bounds.getWidth();
                float FitHeight = bounds.getHeight();
                float desWidth = image.getPhysicalDimension().getWidth();
                float desHeight = image.getPhysicalDimension().getHeight();
                if (FitHeight <= FitWidth)
                    canvas[0].drawImage(image, bounds.getX() + (bounds.getWidth() - desWidth * (FitHeight / desHeight)) / 2, bounds.getY(), desWidth * (FitHeight / desHeight), FitHeight);
                else if (FitHeight > FitWidth)
                    canvas[0].drawImage(image, bounds.getX(), bounds.getY() + (bounds.getHeight() - desHeight * (FitWidth / desWidth)) / 2, FitWidth, desHeight * (FitWidth / desWidth));
            } else if (imageLayout == ScalingMode.Tile) {
                // Tiles are laid in rows that step by the image's physical height, and within each
                // row in steps of its physical width, starting at the cell's top-left corner.
                float X = bounds.getX();
                float Y = bounds.getY();
                float overHang = (bounds.getWidth());
                PdfUnitConvertor convertor = new PdfUnitConvertor();
                for (; Y < bounds.getBottom(); Y += image.getPhysicalDimension().getHeight()) {
                    float x1 = X;
                    while (x1 < bounds.getRight()) {
                        // tiles that cross the right or bottom edge are cropped to the cell
                        if (x1 + image.getPhysicalDimension().getWidth() > bounds.getRight() && Y + image.getPhysicalDimension().getHeight() > bounds.getBottom()) {
                            // The tile crosses both the right and bottom edges, so a region
                            // covering only the part left inside the cell is copied from the
                            // bitmap, re-encoded and drawn.
                            float widthSource = bounds.getRight() - x1;
                            // The leftover distance in points is converted with toBaseUnits before
                            // being truncated to an int for the source rectangle.
                            widthSource = convertor.toBaseUnits(widthSource, PdfGraphicsUnit.Point);
                            float heightSource = bounds.getBottom() - Y;
                            heightSource = convertor.toBaseUnits(heightSource, PdfGraphicsUnit.Point);
                            Rectangle3 source = new Rectangle3(0, 0, (int) (widthSource), (int) (heightSource));
                            PdfBitmap4 imageSource = new PdfBitmap4(image.getImageData(), new Dimensions(image.getWidth(), image.getHeight()));
                            PdfBitmap4 bitmap = imageSource.copyRegionAs(source, imageSource.getType());
                            ByteArrayStream stream = new ByteArrayStream();
                            // The encoding profile is chosen by whether the pixel format is
                            // supported or the image data is an EnhancedMetafile.
                            if ((PdfBitmap4.isSupportedType(image.getImageData().getPixelFormat())) || image.getImageData() instanceof EnhancedMetafile)
                                bitmap.writeTo(stream, PdfVersionProfile.getPrimaryInstance());
                            else
                                bitmap.writeTo(stream, PdfVersionProfile.getQuaternaryInstance());
                            PdfBitmap img = PdfBitmap.fromStream2(stream);
                            canvas[0].drawImage(img, x1, Y);

                            // Each cropped tile creates a stream and two bitmaps of its own, and
                            // all of them are released right after drawing.
                            stream.dispose();
                            imageSource.dispose();
                            bitmap.dispose();
                            img.release();
                        } else if (x1 + image.getPhysicalDimension().getWidth() > bounds.getRight()) {
                            // The tile only crosses the right edge, so the copied region is
                            // narrowed and keeps the image's full height.
                            float widthSource = bounds.getRight() - x1;
                            widthSource = convertor.toBaseUnits(widthSource, PdfGraphicsUnit.Point);
                            Rectangle3 source = new Rectangle3(0, 0, (int) (widthSource), image.getHeight());
                            PdfBitmap4 imageSource = new PdfBitmap4(image.getImageData(), new Dimensions(image.getWidth(), image.getHeight()));
                            PdfBitmap4 bitmap = imageSource.copyRegionAs(source, imageSource.getType());
                            ByteArrayStream stream = new ByteArrayStream();
                            if ((PdfBitmap4.isSupportedType(image.getImageData().getPixelFormat())) || image.getImageData() instanceof EnhancedMetafile)
                                bitmap.writeTo(stream, PdfVersionProfile.getPrimaryInstance());
                            else
                                bitmap.writeTo(stream, PdfVersionProfile.getQuaternaryInstance());
                            PdfBitmap img = PdfBitmap.fromStream2(stream);
                            canvas[0].drawImage(img, x1, Y);
                            stream.dispose();
                            imageSource.dispose();
                            bitmap.dispose();
                            img.release();
                        } else if (Y + image.getPhysicalDimension().getHeight() > bounds.getBottom()) {
                            // The tile only crosses the bottom edge, so the copied region is
                            // shortened and keeps the image's full width.
                            float heightSource = bounds.getBottom() - Y;
                            heightSource = convertor.toBaseUnits(heightSource, PdfGraphicsUnit.Point);
                            Rectangle3 source = new Rectangle3(0, 0, image.getWidth(), (int) (heightSource));
                            PdfBitmap4 imageSource = new PdfBitmap4(image.getImageData(), new Dimensions(image.getWidth(), image.getHeight()));
                            PdfBitmap4 bitmap = imageSource.copyRegionAs(source, imageSource.getType());
                            ByteArrayStream stream = new ByteArrayStream();
                            if ((PdfBitmap4.isSupportedType(image.getImageData().getPixelFormat())) || image.getImageData() instanceof EnhancedMetafile)
                                bitmap.writeTo(stream, PdfVersionProfile.getPrimaryInstance());
                            else
                                bitmap.writeTo(stream, PdfVersionProfile.getQuaternaryInstance());
                            PdfBitmap img = PdfBitmap.fromStream2(stream);
                            canvas[0].drawImage(img, x1, Y);
                            stream.dispose();
                            imageSource.dispose();
                            bitmap.dispose();
                            img.release();
                        } else {
                            // Tiles that fit entirely inside the cell are drawn uncropped at their
                            // natural size.
                            canvas[0].drawImage(image, Point4.toPointF(new Point4(x1, Y)));
                        }
                        // Moves to the next tile position in the row by the image's physical
                        // width.
                        x1 = x1 + image.getPhysicalDimension().getWidth();
                    }
                }
            }
        }
    }

    /**
     * Tries the cell brush, then the row brush, then the grid brush. When all three are null it
     * returns null instead of a default, and drawBackground then skips the fill.
     */
    private PdfBrush resolveBackgroundBrush() {
        PdfBrush backBrush = null;

        PdfBrush brush1 = getStyle().getBackgroundBrush() == null ? getRow().getStyle().getBackgroundBrush() : getStyle().getBackgroundBrush();
        PdfBrush brush2 = getRow().getStyle().getBackgroundBrush() == null ? getRow().getGrid().getStyle().getBackgroundBrush() : getRow().getStyle().getBackgroundBrush();

        if (brush1 != null) {
            backBrush = getStyle().getBackgroundBrush() != null ? style.getBackgroundBrush() : getRow().getStyle().getBackgroundBrush();
        } else if (brush2 != null) {
            backBrush = getStyle().getBackgroundBrush() != null ? style.getBackgroundBrush() : getRow().getStyle().getBackgroundBrush() != null ? getStyle().getBackgroundBrush() != null ? style.getBackgroundBrush() : getRow().getStyle().getBackgroundBrush() : getRow().getGrid().getStyle().getBackgroundBrush();
        }

        return backBrush;
    }

    /**
     * With the Inside overlap style, the rectangle moves right and down by the left and top border
     * widths. Its width shrinks by the right border width and its height by the bottom border
     * width.
     */
    private void drawBorders(PdfCanvas[] canvas, PdfRectangle2 bounds) throws Exception {
        if (getRow().getGrid().getStyle().getBorderOverlapStyle() == PdfBorderOverlapStyle.Inside) {
            bounds = new PdfRectangle2(bounds.getX() + getStyle().getBorders().getLeft().getWidth(), bounds.getY() + getStyle().getBorders().getTop().getWidth(), bounds.getWidth() - getStyle().getBorders().getRight().getWidth(), bounds.getHeight() - getStyle().getBorders().getBottom().getWidth());
        }
        // With uniform borders, one rectangle is stroked with the left pen. Otherwise four lines
        // are drawn: left from bottom to top, right from top to bottom, top from left to right and
        // bottom from right to left.
        if (getStyle().getBorders().isUniform()) {
            // beginPenTransparency saves the canvas state and applies the pen's alpha; the restore
            // that follows each stroke undoes both.
            beginPenTransparency(canvas, style.getBorders().getLeft());
            canvas[0].drawRectangle(style.getBorders().getLeft(), PdfRectangle2.toRectF(bounds));
            canvas[0].restore();
        } else {
            Point4 beginPoint = new Point4(bounds.getX(), bounds.getY() + bounds.getHeight());
            Point4 endPoint = bounds.getTopLeft();
            PdfPen pen = style.getBorders().getLeft();
            beginPenTransparency(canvas, pen);
            canvas[0].drawLine(pen, Point4.toPointF(beginPoint), Point4.toPointF(endPoint));
            canvas[0].restore();
            beginPoint = new Point4(bounds.getX() + bounds.getWidth(), bounds.getY());
            endPoint = new Point4(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight());
            pen = style.getBorders().getRight();
            beginPenTransparency(canvas, pen);
            canvas[0].drawLine(pen, Point4.toPointF(beginPoint), Point4.toPointF(endPoint));
            canvas[0].restore();
            beginPoint = bounds.getTopLeft();
            endPoint = new Point4(bounds.getX() + bounds.getWidth(), bounds.getY());
            pen = style.getBorders().getTop();
            beginPenTransparency(canvas, pen);
            canvas[0].drawLine(pen, Point4.toPointF(beginPoint), Point4.toPointF(endPoint));
            canvas[0].restore();
            beginPoint = new Point4(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight());
            endPoint = new Point4(bounds.getX(), bounds.getY() + bounds.getHeight());
            pen = style.getBorders().getBottom();
            beginPenTransparency(canvas, pen);
            canvas[0].drawLine(pen, Point4.toPointF(beginPoint), Point4.toPointF(endPoint));
            canvas[0].restore();
        }
    }

    /**
     * Returns the canvas's last string layout result for text and content lists, and null for a
     * nested grid or a cell that is not drawn. The bounds passed in are the cell's own slot;
     * spans, padding and alignment are applied here.
     */
    private PdfStringLayoutResult drawContent(PdfCanvas canvas, PdfRectangle2 bounds, boolean forceCanvas) throws Exception {
        PdfStringLayoutResult result = null;

        // Forcing the canvas turns the cell back into a single-column cell: the span flags on the
        // following cells are cleared and columnSpan is reset to 1.
        if (forceCanvas) {
            int index = getRow().getCells().indexOf(this);
            for (int i = index + 1; i <= columnSpan + index; i++)
            {
                getRow().getCells().get( i).setSpanContinued(false);
                getRow().getCells().get( i).setHidden(false);
            }
            columnSpan = 1;
        }
        // A cell is drawn when it is neither covered nor hidden. A covered cell is drawn only when
        // the grid allows horizontal overflow, the row's spanned count is non-zero, and, when that
        // count is positive, the cell sits at index count + 1; with a count of 2 that is index 3.
        if ((!spanContinued && !hidden) || (spanContinued && getRow().getGrid().getStyle().getAllowHorizontalOverflow() && (!(getRow().getSpannedCount() > 0) || getRow().getCells().indexOf(this) == getRow().getSpannedCount() + 1) && !(getRow().getSpannedCount() == 0 && spanContinued))) {
            // Span bounds are applied before the background, so the fill and the borders cover the
            // whole merged area.
            bounds = applySpanBounds(bounds);
            PdfCanvas[] canvasHolder = new PdfCanvas[1];
            canvasHolder[0] = canvas;
            drawBackground(canvasHolder, bounds);
            // The background painter may replace the canvas in the holder, so the local reference
            // is read back from it.
            canvas = canvasHolder[0];
            PdfPen pen = resolveTextPen();
            PdfBrush brush = resolveTextBrush();
            PdfFontBase font = resolveFont();
            PdfRectangle2 newBounds = bounds.Clone();
            // When the cell is at least as tall as the canvas client area, the height is reduced
            // by Y if the grid may cross pages. Otherwise it is clamped to the client height. Both
            // rectangles are changed so the borders match the content area.
            if (newBounds.getHeight() >= canvas.getClientSize().getHeight()) {
                if (getRow().getGrid().getAllowCrossPages() == true) {
                    newBounds.setHeight(newBounds.getHeight() - newBounds.getY());
                    bounds.setHeight(bounds.getHeight() - bounds.getY());
                } else {
                    newBounds.setHeight(canvas.getClientSize().getHeight());
                    bounds.setHeight(canvas.getClientSize().getHeight());
                }

            }
            // From here on, newBounds is the padded content area and bounds stays the outer cell
            // rectangle used for borders.
            newBounds = applyPaddingAndAlignment(newBounds);
            if (value instanceof PdfGrid) {
                if (SizeVector.fromSizeF(TypeUtil.<PdfGrid>cast(value, PdfGrid.class).getSize()).getWidth() > newBounds.getSize().getWidth()) {
                    throw new ParseException2(StringResources.getString(""));
                } else {

                    PdfGrid tempGrid = TypeUtil.<PdfGrid>cast(value, PdfGrid.class);
                    // The nested grid is paginated into the padded area on the canvas's page, with
                    // this cell set as its current cell.
                    tempGrid.setLayoutFlag(true);
                    tempGrid.setCurrentCell(this);
                    GridPaginator layouter = new GridPaginator(tempGrid);
                    PdfGridLayoutFormat layoutFormat = new PdfGridLayoutFormat();
                    layoutFormat.setLayout(PdfLayoutType.Paginate);

                    LayoutContext context = new LayoutContext();
                    context.setPage(canvas.getPage());
                    context.setBounds(PdfRectangle2.toRectF(newBounds));
                    context.setLayoutFormat(layoutFormat);
                    PdfLayoutResult layoutResult = layouter.layout(context);
                    // If the nested layout finished on a different page, the row keeps that layout
                    // result.
                    if(context.getPage() != layoutResult.getPage())
                    {
                        row.setLayoutResult(layoutResult);
                    }
                    result = null;
                }
            } else if (value instanceof String || text instanceof String) {
                // With valueRendered set, the string drawn is chosen by the equalsNullSafe test on
                // text, picking either text or the value; otherwise text is drawn.
                if (valueRendered)
                    canvas.drawString((StringUtils2.equalsNullSafe(text, "") ? text : (String) value), font, pen, brush, PdfRectangle2.toRectF(newBounds), getStringFormat());
                else
                    canvas.drawString(text, font, pen, brush, PdfRectangle2.toRectF(newBounds), getStringFormat());
                // Text drawing leaves its layout result on the canvas, and this becomes the
                // method's result.
                result = canvas.getLastLayoutResult();
            } else if (value != null && value instanceof PdfGridCellContentList) {
                PdfGridCellContentList cellcontents = TypeUtil.<PdfGridCellContentList>cast(value, PdfGridCellContentList.class);
                float X = newBounds.getX();
                // Pieces with line breaks are split into one piece per non-empty segment, and
                // every segment after the first gets a leading "\n" so the loops below treat it as
                // a line start. For example, "A\nB" becomes "A" and "\nB". Only font, brush and
                // string format are copied to the new pieces.
                List<PdfGridCellContent> content = new List<PdfGridCellContent>();
                for (PdfGridCellContent tempCont : cellcontents.getList()) {

                    if ((!StringUtils2.isNullOrEmpty(tempCont.getText())) && (tempCont.getText().contains("\n") || tempCont.getText().contains("\r"))) {

                        String[] spliter = StringUtils2.splitOnChars(tempCont.getText(), '\n', '\r');
                        for (int i = 0; i < spliter.length; i++) {
                            if (!StringUtils2.isNullOrEmpty(spliter[i])) {
                                PdfGridCellContent tempText = new PdfGridCellContent();
                                if (i == 0 && !StringUtils2.isNullOrEmpty(spliter[i]))
                                    tempText.setText(spliter[i]);
                                else
                                    tempText.setText("\n" + spliter[i]);
                                tempText.setFont(tempCont.getFont());
                                tempText.setBrush(tempCont.getBrush());
                                tempText.setStringFormat(tempCont.getStringFormat());
                                content.add(tempText);
                            }
                        }

                    } else
                        content.add(tempCont);
                }
                // fullWidth tracks the width used on the current line and tempWidth the width of
                // the last piece or, when centring, the running offset. tempHeight accumulates the
                // extra height that wrapping adds, and xAlignmentWidth is the total text width
                // used for centring.
                float fullWidth = 0;
                char[] charactersToTrim = {'\n', '\r'};
                boolean newline = false;
                float tempWidth = 0.0f;
                float tempHeight = 0.0f;
                float lineHeight = 0.0f;
                float xAlignmentWidth = 0f;
                float allignmentTempHeight = 0.0f;
                // Centred cells first sum the trimmed widths of all text pieces as if they formed
                // one line. If that total fits, the pieces are drawn from a start offset of (width
                // - total) / 2 and the method returns early. For example, width 100 and total 60
                // start 20 points in. Otherwise the left-flow loop below runs.
                if (content.size() > 0 && getStringFormat().getAlignment() == PdfTextAlignment.Center) {
                    for (int i = 0; i < content.size(); i++) {
                        PdfGridCellContent cellcontent = content.get_Item(i);
                        if (!StringUtils2.isNullOrEmpty(cellcontent.getText()) && cellcontent.getFont() != null) {
                            font = cellcontent.getFont();
                            xAlignmentWidth += font.measureString(StringUtils2.trimChars(cellcontent.getText(), charactersToTrim), getStringFormat()).getWidth();
                        }
                    }
                    if (xAlignmentWidth < newBounds.getWidth()) {
                        for (int i = 0; i < content.size(); i++) {
                            PdfGridCellContent cellcontent = content.get_Item(i);
                            if (!StringUtils2.isNullOrEmpty(cellcontent.getText())) {
                                if (i > 0 && ((cellcontent.getText().charAt(0) == '\n') || (cellcontent.getText().charAt(0) == '\r'))) {

                                    // A piece that starts a new line moves back to the left edge
                                    // and down by the previous text piece's font height.
                                    newBounds.setX(X);
                                    if (!StringUtils2.isNullOrEmpty(content.get_Item(i - 1).getText())) {
                                        newBounds.setY(newBounds.getY() + content.get_Item(i - 1).getFont().getHeight());
                                        allignmentTempHeight += content.get_Item(i - 1).getFont().getHeight() + 2;
                                    }
                                }
                                if (cellcontent.getBrush() != null)
                                    brush = cellcontent.getBrush();
                                if (cellcontent.getFont() != null)
                                    font = cellcontent.getFont();
                                if (tempHeight != 0) {
                                    if (tempHeight > font.getHeight())
                                        newBounds.setY(newBounds.getY() + (tempHeight - font.getHeight()) / 2);
                                    if (tempHeight < font.getHeight())
                                        newBounds.setY(newBounds.getY() - (font.getHeight() - tempHeight) / 2);
                                }
                                if (cellcontent.getStringFormat() == null) {

                                    // A piece that does not start a line is drawn only while the
                                    // running line width still fits the bounds; a line-start piece
                                    // is always drawn.
                                    if (cellcontent.getText().charAt(0) != '\n' && cellcontent.getText().charAt(0) != '\r') {
                                        fullWidth = fullWidth + tempWidth;
                                        if (fullWidth < newBounds.getWidth()) {
                                            canvas.drawString(StringUtils2.trimChars(cellcontent.getText(), charactersToTrim), font, pen, brush, newBounds.getX() + (newBounds.getWidth() - xAlignmentWidth) / 2 + tempWidth, newBounds.getY());
                                        }
                                    } else {
                                        canvas.drawString(StringUtils2.trimChars(cellcontent.getText(), charactersToTrim), font, pen, brush, newBounds.getX() + (newBounds.getWidth() - xAlignmentWidth) / 2 + tempWidth, newBounds.getY());
                                    }
                                }
                                // The horizontal offset for later pieces advances by this piece's
                                // trimmed text width.
                                tempWidth += font.measureString(StringUtils2.trimChars(cellcontent.getText(), charactersToTrim), getStringFormat()).getWidth();
                            } else if (cellcontent.getImage() != null) {
                                // An image on a new line returns to the left edge and moves down
                                // by the previous piece's font height or image height.
                                if (cellcontent.getImageNewline() && i > 0) {
                                    newBounds.setX(X);
                                    if (!StringUtils2.isNullOrEmpty(content.get_Item(i - 1).getText()))
                                        newBounds.setY(newBounds.getY() + content.get_Item(i - 1).getFont().getHeight());
                                    if (content.get_Item(i - 1).getImage() != null)
                                        newBounds.setY(newBounds.getY() + content.get_Item(i - 1).getImageSize().getHeight());
                                }
                                // Without a format of its own, an image follows the cell's
                                // alignment: centred images start at (width - imageWidth) / 2 - 1
                                // and right-aligned images at width - imageWidth - 1.
                                if (cellcontent.getStringFormat() == null) {
                                    if (getStringFormat().getAlignment() == PdfTextAlignment.Center) {
                                        newBounds.setX(newBounds.getX() + (((newBounds.getWidth() - cellcontent.getImageSize().getWidth()) / 2) - 1));
                                    }
                                    if (getStringFormat().getAlignment() == PdfTextAlignment.Right) {
                                        newBounds.setX(newBounds.getX() + (newBounds.getWidth() - cellcontent.getImageSize().getWidth() - 1));
                                    }
                                } else {
                                    if (cellcontent.getStringFormat().getAlignment() != PdfTextAlignment.Left) {
                                        if (cellcontent.getStringFormat().getAlignment() == PdfTextAlignment.Center) {
                                            newBounds.setX(newBounds.getX() + (((newBounds.getWidth() - cellcontent.getImageSize().getWidth()) / 2) - 1));
                                        } else if (cellcontent.getStringFormat().getAlignment() == PdfTextAlignment.Right) {
                                            newBounds.setX(newBounds.getX() + (newBounds.getWidth() - cellcontent.getImageSize().getWidth() - 1));
                                        } else if (cellcontent.getStringFormat().getAlignment() == PdfTextAlignment.Justify) {
                                        }
                                    }
                                }
                                // A non-zero location on the piece shifts the image by that offset
                                // from its computed position.
                                if (Point4.notEquals(cellcontent.getLocation(), new Point4(0.0f, 0.0f))) {
                                    newBounds.setX(newBounds.getX() + cellcontent.getLocation().getX());
                                    newBounds.setY(newBounds.getY() + cellcontent.getLocation().getY());
                                }
                                PdfRectangle2 bounds2;
                                if(cellcontent.getImageSize().getHeight() != 0 && cellcontent.getImage().getWidth() != 0)
                                    bounds2 = new PdfRectangle2(newBounds.getX(), newBounds.getY(), cellcontent.getImageSize().getWidth(),cellcontent.getImageSize().getHeight());
                                else
                                    bounds2 = new PdfRectangle2(newBounds.getX(), newBounds.getY(), cellcontent.getImage().getWidth(),cellcontent.getImage().getHeight());
                                // After drawing, X moves past the image so the next piece
                                // continues to its right.
                                canvas.drawImage(cellcontent.getImage(), PdfRectangle2.toRectF(bounds2));
                                newBounds.setX(newBounds.getX() + bounds2.getWidth());
                            }

                        }
                        // The early return skips the shared border code below, so borders are
                        // drawn here over the unmodified cell rectangle.
                        result = canvas.getLastLayoutResult();
                        if (getStyle().getBorders() != null) {
                            canvasHolder[0] = canvas;
                            drawBorders(canvasHolder, bounds);
                            canvas = canvasHolder[0];
                        }
                        return result;


                    }

                }

                // Left-flow layout places pieces one after another and starts a new line at each
                // piece that begins with a break. Every downward move adds that height plus 2 to
                // tempHeight so the borders can grow to fit.
                for (int i = 0; i < content.size(); i++) {
                    PdfGridCellContent cellcontent = content.get_Item(i);
                    if (!StringUtils2.isNullOrEmpty(cellcontent.getText())) {
                        if (i > 0 && ((cellcontent.getText().charAt(0) == '\n') || (cellcontent.getText().charAt(0) == '\r'))) {
                            newBounds.setX(X);
                            if (!StringUtils2.isNullOrEmpty(content.get_Item(i - 1).getText())) {
                                newBounds.setY(newBounds.getY() + content.get_Item(i - 1).getFont().getHeight());
                                tempHeight += content.get_Item(i - 1).getFont().getHeight() + 2;
                            }
                            if (content.get_Item(i - 1).getImage() != null) {
                                newBounds.setY(newBounds.getY() + SizeVector.fromSizeF(content.get_Item(i - 1).getImageSize()).getHeight());
                                tempHeight += SizeVector.fromSizeF(content.get_Item(i - 1).getImageSize()).getHeight() + 2;
                            }
                        }
                        if (cellcontent.getBrush() != null)
                            brush = cellcontent.getBrush();
                        if (cellcontent.getFont() != null)
                            font = cellcontent.getFont();
                        if (lineHeight != 0) {
                            if (lineHeight > font.getHeight())
                                newBounds.setY(newBounds.getY() + (lineHeight - font.getHeight()) / 2);
                            if (lineHeight < font.getHeight())
                                newBounds.setY(newBounds.getY() - (font.getHeight() - lineHeight) / 2);
                        }
                        // The trimmed width of the piece is measured before drawing so that X can
                        // advance past it and overflow can be detected.
                        tempWidth = font.measureString(StringUtils2.trimChars(cellcontent.getText(), charactersToTrim), getStringFormat()).getWidth();
                        if (cellcontent.getStringFormat() == null) {
                            if (cellcontent.getText().charAt(0) != '\n' && cellcontent.getText().charAt(0) != '\r') {
                                fullWidth = fullWidth + tempWidth;
                                // If the piece still fits on the line, it is drawn into the
                                // remaining area and X advances by its width.
                                if (fullWidth < newBounds.getWidth()) {
                                    canvas.drawString(StringUtils2.trimChars(cellcontent.getText(), charactersToTrim), font, pen, brush, PdfRectangle2.toRectF(newBounds), getStringFormat());
                                    newBounds.setX(newBounds.getX() + tempWidth);
                                } else {
                                    // wrap the text character by character once it overflows the cell width
                                    int index = 0;
                                    // The overflowing piece is laid out one character at a time.
                                    // When the next character would pass the right edge (X +
                                    // width), the characters gathered so far are drawn, and the
                                    // cursor moves down one font height. The border rectangle's
                                    // height is reset to the accumulated tempHeight. In this loop
                                    // fullWidth holds first the character width and then the
                                    // running width.
                                    float boundWidth = 0.0f;
                                    float tempWidth1 = 0.0f;
                                    String cont = "";
                                    String initvalue = StringUtils2.trimChars(cellcontent.getText(), charactersToTrim);
                                    do {
                                        fullWidth = font.measureChar(initvalue.charAt(index), getStringFormat());
                                        boundWidth = tempWidth1 + fullWidth;
                                        if ((newBounds.getX() + boundWidth) > (newBounds.getWidth() + X)) {
                                            canvas.drawString(cont, font, pen, brush, PdfRectangle2.toRectF(newBounds), getStringFormat());
                                            newBounds.setX(X);
                                            newBounds.setY(newBounds.getY() + font.getHeight());
                                            tempHeight += font.getHeight() + 2;
                                            bounds = new PdfRectangle2(bounds.getX(), bounds.getY(), bounds.getWidth(), tempHeight);
                                            cont = "";
                                        } else {
                                            fullWidth = boundWidth;
                                        }
                                        cont = StringUtils2.concatChar(cont, initvalue.charAt(index));
                                        index = index + 1;
                                        // After the last character, the remainder is drawn and
                                        // newline is set, so the final text line is counted in the
                                        // border height.
                                        if (index >= initvalue.length()) {
                                            canvas.drawString(cont, font, pen, brush, PdfRectangle2.toRectF(newBounds), getStringFormat());
                                            newBounds.setX(newBounds.getX() + fullWidth);
                                            newline = true;
                                            break;
                                        }
                                        tempWidth1 = fullWidth;
                                    }
                                    while (true);
                                }
                            } else {
                                canvas.drawString(StringUtils2.trimChars(cellcontent.getText(), charactersToTrim), font, pen, brush, PdfRectangle2.toRectF(newBounds), getStringFormat());
                            }
                        } else {
                            // A piece with its own string format is drawn with that format
                            // whatever its alignment; the format itself does the aligning.
                            if (cellcontent.getStringFormat().getAlignment() == PdfTextAlignment.Left)
                                canvas.drawString(StringUtils2.trimChars(cellcontent.getText(), charactersToTrim), font, pen, brush, PdfRectangle2.toRectF(newBounds), cellcontent.getStringFormat());
                            else if (cellcontent.getStringFormat().getAlignment() == PdfTextAlignment.Center)
                                canvas.drawString(StringUtils2.trimChars(cellcontent.getText(), charactersToTrim), font, pen, brush, PdfRectangle2.toRectF(newBounds), cellcontent.getStringFormat());
                            else if (cellcontent.getStringFormat().getAlignment() == PdfTextAlignment.Right)
                                canvas.drawString(StringUtils2.trimChars(cellcontent.getText(), charactersToTrim), font, pen, brush, PdfRectangle2.toRectF(newBounds), cellcontent.getStringFormat());
                            else if (cellcontent.getStringFormat().getAlignment() == PdfTextAlignment.Justify)
                                canvas.drawString(StringUtils2.trimChars(cellcontent.getText(), charactersToTrim), font, pen, brush, PdfRectangle2.toRectF(newBounds), cellcontent.getStringFormat());
                        }
                    } else if (cellcontent.getImage() != null) {
                        // Images in the flow move to a new line the same way text does, returning
                        // to the left edge and dropping by the previous piece's font or image
                        // height.
                        if (cellcontent.getImageNewline() && i > 0) {
                            newBounds.setX(X);
                            if (!StringUtils2.isNullOrEmpty(content.get_Item(i - 1).getText()))
                                newBounds.setY(newBounds.getY() + content.get_Item(i - 1).getFont().getHeight());
                            if (content.get_Item(i - 1).getImage() != null)
                                newBounds.setY(newBounds.getY() + SizeVector.fromSizeF(content.get_Item(i - 1).getImageSize()).getHeight());
                        }
                        if (cellcontent.getStringFormat() == null) {
                            if (getStringFormat().getAlignment() == PdfTextAlignment.Center) {
                                newBounds.setX(newBounds.getX() + (((newBounds.getWidth() - SizeVector.fromSizeF(cellcontent.getImageSize()).getWidth()) / 2) - 1));
                            }
                            if (getStringFormat().getAlignment() == PdfTextAlignment.Right) {
                                newBounds.setX(newBounds.getX() + (newBounds.getWidth() - SizeVector.fromSizeF(cellcontent.getImageSize()).getWidth() - 1));
                            }
                        } else {
                            if (cellcontent.getStringFormat().getAlignment() != PdfTextAlignment.Left) {
                                if (cellcontent.getStringFormat().getAlignment() == PdfTextAlignment.Center) {
                                    newBounds.setX(newBounds.getX() + (((newBounds.getWidth() - SizeVector.fromSizeF(cellcontent.getImageSize()).getWidth()) / 2) - 1));
                                } else if (cellcontent.getStringFormat().getAlignment() == PdfTextAlignment.Right) {
                                    newBounds.setX(newBounds.getX() + (newBounds.getWidth() - SizeVector.fromSizeF(cellcontent.getImageSize()).getWidth() - 1));
                                } else if (cellcontent.getStringFormat().getAlignment() == PdfTextAlignment.Justify) {
                                }
                            }
                        }
                        if (Point4.notEquals(cellcontent.getLocation(), new Point4(0.0f, 0.0f))) {
                            newBounds.setX(newBounds.getX() + cellcontent.getImageLocation().x);
                            newBounds.setY(newBounds.getY() + cellcontent.getImageLocation().y);
                        }
                        PdfRectangle2 bounds1;
                        // An explicit image size is used when its height and the image width are
                        // non-zero; otherwise the image is drawn at its natural size.
                        if(SizeVector.fromSizeF(cellcontent.getImageSize()).getHeight() != 0 && cellcontent.getImage().getWidth() != 0) {
                            bounds1 = new PdfRectangle2(newBounds.getX(), newBounds.getY(), SizeVector.fromSizeF(cellcontent.getImageSize()).getWidth(),SizeVector.fromSizeF(cellcontent.getImageSize()).getHeight());
                        } else {
                            bounds1 = new PdfRectangle2(newBounds.getX(), newBounds.getY(), cellcontent.getImage().getWidth(), cellcontent.getImage().getHeight());}

                        canvas.drawImage(cellcontent.getImage(), PdfRectangle2.toRectF(bounds1));
                        newBounds.setX(newBounds.getX() + bounds1.getWidth());
                    }
                }
                // When wrapping happened, one more font height plus 2 is added. For example, two
                // wraps with a 10-point font give 12 + 12 + 12 = 36, which becomes the border
                // rectangle's height.
                if (newline) {
                    tempHeight += font.getHeight() + 2;
                    bounds = new PdfRectangle2(bounds.getX(), bounds.getY(), bounds.getWidth(), tempHeight);
                }
                result = canvas.getLastLayoutResult();
            }
            // Borders are drawn last so they sit on top of the background and the content.
            if (getStyle().getBorders() != null) {
                canvasHolder[0] = canvas;
                drawBordersInRect(canvasHolder, PdfRectangle2.toRectF(bounds));
                canvas = canvasHolder[0];
            }
        }
        return result;
    }

    /**
     * Cell spacing insets the rectangle: X and Y move by the spacing and the width and height
     * shrink by it. For a column span, the width becomes the sum of the spanned columns minus the
     * spacing; columns of 50 and 60 with spacing 2 give 108.
     */
    private PdfRectangle2 applySpanBounds(PdfRectangle2 bounds) {
        float spacing = getRow().getGrid().getStyle().getCellSpacing();
        if (spacing > 0)
            bounds = new PdfRectangle2(bounds.getX() + spacing, bounds.getY() + spacing, bounds.getWidth() - spacing, bounds.getHeight() - spacing);
        int index = getRow().getCells().indexOf(this);
        if (columnSpan > 1 || (getRow().getSpannedCount() > 0 && index == getRow().getSpannedCount() + 1 && spanContinued)) {
            int cellSpan = columnSpan;
            // A cell before the row's spanned count covers from its index through that count, for
            // example index 1 with count 3 covers 3 columns.
            if (index < getRow().getSpannedCount())
                cellSpan = getRow().getSpannedCount() - index + 1;
            if (cellSpan == 1 && spanContinued) {
                {
                    // A covered cell with a span of 1 extends over each consecutive covered cell
                    // to its right, up to the grid's column count.
                    int spanIndex = index + 1;
                    while (spanIndex < getRow().getGrid().getColumns().getCount() && getRow().getCells().get(spanIndex).spanContinued) {
                        cellSpan += 1;
                        spanIndex += 1;
                    }
                }
            }
            float width = 0.0f;
            for (int i = index; i < index + cellSpan; i++)
                width += getRow().getGrid().getColumns().get(i).getWidth();
            bounds.setWidth(width - spacing);
        }
        // The row-span branch also runs when only the row is flagged as having row spans; then a
        // plain cell's height becomes its own row's height minus the spacing.
        if (getRowSpan() > 1 || getRow().hasRowSpan()) {
            int cellSpan = getRowSpan();
            int rowIndex = getRow().getGrid().getRows().indexOf(getRow());
            if (cellSpan == 1 && spanContinued) {
                {
                    // A covered cell counts the consecutive covered cells in the same column of
                    // the rows below it.
                    int spanIndex = rowIndex + 1;
                    while (spanIndex < getRow().getGrid().getRows().size() && getRow().getGrid().getRows().get_Item(spanIndex).getCells().get(index).spanContinued) {
                        cellSpan += 1;
                        spanIndex += 1;
                    }
                }
            }
            float height = 0.0f;
            for (int i = rowIndex; i < rowIndex + cellSpan; i++)
                height += getRow().getGrid().getRows().get_Item(i).getHeight();
            bounds.setHeight(height - spacing);
        }
        return bounds;
    }

    /**
     * The pen's alpha byte is scaled to a 0 to 1 transparency, so 255 gives 1.0 and 128 about 0.5.
     * The canvas state is saved first, so the caller must call restore after drawing.
     */
    private void beginPenTransparency(PdfCanvas[] canvasHolder, PdfPen pen) throws Exception {
        float alpha = pen.getColor().getAlpha() & 0xFF;
        alpha = alpha / 255;
        canvasHolder[0].save();
        canvasHolder[0].setTransparency(alpha);
    }

    /**
     * For a nested grid, the rectangle is first shrunk by the padding, and the grid is then placed
     * by the format's alignment using the shrunken size. For example, width 100, padding 5 and 5
     * and grid width 60 leave 90, so centring moves X by 5 + 15 = 20 and right alignment moves it
     * by 5 + 30 = 35.
     */
    private PdfRectangle2 applyPaddingAndAlignment(PdfRectangle2 bounds) {
        if (value instanceof PdfGrid) {
            SizeVector gridSize = SizeVector.fromSizeF(TypeUtil.<PdfGrid>cast(value, PdfGrid.class).getSize());
            bounds.setWidth(bounds.getWidth() - (row.getGrid().getStyle().getCellPadding().getRight() + row.getGrid().getStyle().getCellPadding().getLeft()));
            bounds.setHeight(bounds.getHeight() - (row.getGrid().getStyle().getCellPadding().getBottom() + row.getGrid().getStyle().getCellPadding().getTop()));
            if (getStringFormat() != null) {
                if (getStringFormat().getAlignment() == PdfTextAlignment.Left)
                    bounds.setX(bounds.getX() + row.getGrid().getStyle().getCellPadding().getLeft());
                else if (getStringFormat().getAlignment() == PdfTextAlignment.Right)
                    bounds.setX(bounds.getX() + (row.getGrid().getStyle().getCellPadding().getLeft() + (bounds.getWidth() - gridSize.getWidth())));
                else
                    bounds.setX(bounds.getX() + (row.getGrid().getStyle().getCellPadding().getLeft() + (bounds.getWidth() - gridSize.getWidth()) / 2));
                if (getStringFormat().getLineAlignment() == PdfVerticalAlignment.Top)
                    bounds.setY(bounds.getY() + row.getGrid().getStyle().getCellPadding().getTop());
                else if (getStringFormat().getLineAlignment() == PdfVerticalAlignment.Bottom)
                    bounds.setY(bounds.getY() + (bounds.getHeight() - gridSize.getHeight() + row.getGrid().getStyle().getCellPadding().getTop()));
                else
                    bounds.setY(bounds.getY() + ((bounds.getHeight() - gridSize.getHeight()) / 2 + row.getGrid().getStyle().getCellPadding().getTop()));
            } else {
                bounds.setX(bounds.getX() + (row.getGrid().getStyle().getCellPadding().getLeft() + (bounds.getWidth() - gridSize.getWidth()) / 2));
                bounds.setY(bounds.getY() + ((bounds.getHeight() - gridSize.getHeight()) / 2 + row.getGrid().getStyle().getCellPadding().getTop()));
            }
        } else {
            // Any other value is simply inset by the padding on all four sides; its alignment is
            // left to the string format at draw time.
            bounds.setX(bounds.getX() + row.getGrid().getStyle().getCellPadding().getLeft());
            bounds.setY(bounds.getY() + row.getGrid().getStyle().getCellPadding().getTop());
            bounds.setWidth(bounds.getWidth() - (row.getGrid().getStyle().getCellPadding().getRight() + row.getGrid().getStyle().getCellPadding().getLeft()));
            bounds.setHeight(bounds.getHeight() - (row.getGrid().getStyle().getCellPadding().getBottom() + row.getGrid().getStyle().getCellPadding().getTop()));
        }
        return bounds;
    }

    /**
     * Uses the cell's text pen, then the row's, then the grid's. Unlike the brush there is no
     * default, so the result may be null. In the grid branch the long conditional reduces to the
     * grid pen, because the cell and row pens are known to be null there.
     */
    private PdfPen resolveTextPen() {
        PdfPen pen = null;
        PdfPen textPen = getStyle().getTextPen() == null ? getRow().getStyle().getTextPen() : getStyle().getTextPen();
        if (textPen != null)
            pen = getStyle().getTextPen() != null ? style.getTextPen() : getRow().getStyle().getTextPen();
        else if (getRow().getGrid().getStyle().getTextPen() != null)
            pen = getStyle().getTextPen() != null ? style.getTextPen() : getRow().getStyle().getTextPen() != null ? getStyle().getTextPen() != null ? style.getTextPen() : getRow().getStyle().getTextPen() : getRow().getGrid().getStyle().getTextPen();
        return pen;
    }

    /**
     * Uses the cell font, then the row font, then the grid font, and falls back to the document
     * default, so measuring always has a font to work with.
     */
    private PdfFontBase resolveFont() {
        PdfFontBase font = null;
        PdfFontBase font1 = getStyle().getFont() == null ? getRow().getStyle().getFont() : getStyle().getFont();
        if (font1 != null)
            font = getStyle().getFont() != null ? style.getFont() : getRow().getStyle().getFont();
        else {
            PdfFontBase font2 = getRow().getGrid().getStyle().getFont();
            if (font2 != null)
                font = getStyle().getFont() != null ? getStyle().getFont() : getRow().getStyle().getFont() != null ? getStyle().getFont() != null ? style.getFont() : getRow().getStyle().getFont() : getRow().getGrid().getStyle().getFont();
            else
                font = PdfNewDocument.getDefaultFont();
        }
        return font;
    }
}

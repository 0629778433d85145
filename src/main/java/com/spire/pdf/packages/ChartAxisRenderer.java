/*
 * Lays out and draws a two-axis chart plot inside the cell it extends, with the leading edge
 * mapped to x and the trailing edge to y. measure() runs a fixed sequence that sizes the four
 * inherited margins x, y, rightMargin and bottomMargin from the rendered size of each edge's
 * labels, the label rotation chosen by computeSpacing and an optional table layout. toPoint turns
 * data values into page coordinates from those margins and each edge's minimum and range, so it
 * should be called after measure has set them. buildLeadingEdge and buildTrailingEdge draw each
 * axis line, its ticks and labels into a new content group, layoutLeadingEdge and
 * layoutTrailingEdge draw gridlines, and onDraw places the table. The reversed flag swaps the
 * arguments of getPoint and decides which edge the table follows.
 */
package com.spire.pdf.packages;

public class ChartAxisRenderer extends PdfTableCell
{
  public ChartAxisRenderer(Chart chart, GraphicsNode elem, DrawingContext page2, PdfRectangle2 bounds, boolean applyPadding)
  {
    // The two style nodes handed to the parent are looked up by the element's property values 0
    // and 1, which must be Integer objects or the casts throw ClassCastException.
    super(elem.getStyle().getNode((Integer) elem.getProperties().getValue(0)), elem.getStyle().getNode((Integer) elem.getProperties().getValue(1)), page2, bounds, applyPadding);
    // A zero labelWidth and an empty valueRange both mean not yet computed; computeSpacing and
    // getValueRange fill them in.
    this.labelWidth = 0.0F;
    this.valueRange = SizeVector.empty();
    this.chart = chart;
    this.axis = elem;
    applyMargins();
  }

  /**
   * Runs only when the chart style has a table format; it lays out a table row for the trailing
   * edge, or for the leading edge when reversed, and reserves room for it in the margins.
   */
  private void layoutLabels()
  {
    if (this.chart.getStyle().getTableFormat() != null) {
      LayoutNode node = this.reversed ? this.leadingEdge : this.trailingEdge;
      this.tableLayout = new TableRowLayout(this.chart.getStyle(), node, this.page, this.bounds, this.applyPadding);
      if (this.reversed) {
        // When reversed the table sits beside the plot, so x must be at least the table's maximum
        // width.
        this.x = Math.max(this.x, this.tableLayout.getMaxWidth());
      }
      // onDraw renders the table with these same offsets.
      float xOffset = this.reversed ? this.x : 0.0F;
      float yOffset = this.reversed ? this.rightMargin : 0.0F;
      this.tableLayout.layout(xOffset, yOffset);
      // Reversed resets y to half the leading width and replaces bottomMargin with the table
      // height; otherwise the table height plus the leading edge's total height is added to the
      // current bottomMargin.
      if (this.reversed) {
        this.y = getHalfLeadingWidth();
        this.bottomMargin = this.tableLayout.getHeight();
      }
      else {
        this.bottomMargin += this.tableLayout.getHeight() + this.leadingEdge.getTotalHeight();
      }
    }
  }

  /**
   * Stride between drawn leading-edge labels: the edge's own depth when positive, otherwise a
   * repeat count derived from the step between values; buildLeadingEdge draws a label when the
   * index is a multiple of it.
   */
  private int computeTickInterval() {
    return this.leadingEdge.getDepth() > 0 ? this.leadingEdge.getDepth() : NumberFormatHelper.computeRepeatCount(getStepSize(), this.leadingEdge.getExtent(), this.page);
  }

  /**
   * Caches the largest trailing-edge label size; a cached size that is still zero, as for an edge
   * with no labels, is measured again on every call.
   */
  private SizeVector getValueRange()
  {
    if (this.valueRange.isZero()) {
      this.valueRange = computeRange(this.trailingEdge.getState().getPages(), this.trailingEdge);
    }
    return this.valueRange;
  }

  /**
   * Vertical distance between adjacent trailing values: a height of 200 with 5 values gives 4 gaps
   * of 50.
   */
  private float getStepWidth()
  {
    return getHeight() / (this.trailingEdge.getState().getPageCount() - 1);
  }

  /**
   * Half a slot when labels sit in the middle of slots rather than on ticks; getPoint and
   * computeRotatedPosition add it to x.
   */
  private float getHalfSlot() {
    return this.leadingEdge.isFirstSlot() ? getSlotWidth() / 2.0F : 0.0F;
  }

  /**
   * Width and height are maximized independently, so the result may pair the widest label with the
   * tallest one; an empty array gives 0 by 0.
   */
  private SizeVector computeRange(PdfObject4[] values, LayoutNode node) {
    float maxWidth = 0.0F; float maxHeight = 0.0F;

    for (PdfObject4 val : values) {
      RenderedContent textRun = val.createTextRun(getOrigin(), node.getExtent(), node.getMargin(), this.page);
      maxWidth = Math.max(maxWidth, textRun.getBounds().getWidth());
      maxHeight = Math.max(maxHeight, textRun.getBounds().getHeight());
    }
    return new SizeVector(maxWidth, maxHeight);
  }

  /**
   * Places a trailing-edge label beside its tick, centred vertically on the point and moved up by
   * the bar offset, then shifted by the edge's total height, or back by that height plus the label
   * width when mirrored. Example: point (100, 50), label 40 by 10, total height 5, no bar offset:
   * y becomes 45 and x 105, or 55 when mirrored.
   */
  private Point4 computeLabelPosition(LayoutNode axis, RenderedContent tr, Point4 origin)
  {
    float xPos = origin.getX();
    float yPos = origin.getY();
    yPos += -getBarOffsetY() - tr.getBounds().getHeight() / 2.0F;
    xPos += (axis.isMirrored() ? -(tr.getBounds().getWidth() + this.trailingEdge.getTotalHeight()) : this.trailingEdge.getTotalHeight());
    return new Point4(xPos, yPos);
  }

  /**
   * Length of the trailing range on one side of the anchor: with min 0, anchor 20 and max 100 it
   * is 80 when isBorderNone holds, else 20.
   */
  private float getPlotExtent() {
    return Math.abs(
      this.trailingEdge.isBorderNone() ? 
      this.trailingEdge.getState().getMaxValue() - this.trailingEdge.getState().getAnchorValue() : 
      this.trailingEdge.getState().getAnchorValue() - this.trailingEdge.getState().getMinValue());
  }

  /**
   * Half a step when trailing labels are centred in slots; getPoint and computeLabelPosition
   * subtract it from y.
   */
  private float getBarOffsetY()
  {
    return this.trailingEdge.isFirstSlot() ? getStepHeight() / 2.0F : 0.0F;
  }

  /**
   * Raises x and rightMargin to at least half the trailing edge width and y and bottomMargin to at
   * least half the leading edge width; margins only grow here.
   */
  private void updateExtents()
  {
    resetOffsets();
    updateMaxOffsets();
  }

  /**
   * Measures the label at the start of the leading value list when valuePositive is true, else the
   * one at its end.
   */
  private SizeVector findEdgeValue(boolean valuePositive) {
    int i = valuePositive ? 0 : this.leadingEdge.getState().getPages().length - 1;
    PdfObject4 nbr = this.leadingEdge.getState().getPages()[i];
    // Skip entries with generation number 0; the index runs one step ahead of the entry read
    if (valuePositive)
    {
      while ((nbr.getGenerationNumber() == 0) && (i < this.leadingEdge.getState().getPages().length)) {
        nbr = this.leadingEdge.getState().getPages()[i];
        i++;
      }
    }
    else {
      while ((nbr.getGenerationNumber() == 0) && (i >= 0)) {
        nbr = this.leadingEdge.getState().getPages()[i];
        i--;
      }
    }
    RenderedContent textRun = nbr.createTextRun(getOrigin(), this.leadingEdge.getExtent(), this.leadingEdge.getMargin(), this.page);
    return textRun.getBounds().toSize();
  }

  /**
   * Units to y: height over the trailing range, so 200 over a range of 50 gives 4 per unit.
   */
  private float getPixelsPerUnit() {
    return getHeight() / this.trailingEdge.getState().getRange();
  }

  /**
   * Picks the value passed to createTextRun for leading labels and their rotation, widening x and
   * rightMargin so the end labels fit; labels already at an angle just get the smaller of width
   * and height.
   */
  private void computeSpacing()
  {
    this.labelWidth = getWidth();
    if (!AngleUtils.isHorizontal(this.leadingEdge.getExtent().getOptions().getOption8().getSine())) {
      this.labelWidth = Math.min(getWidth(), getHeight());
    }
    else {
      // Tries in turn: full width, then one step as the width, then rotation to -45 degrees and,
      // if the result is still too tall for a step, to -90.
      float minSpace = getMinStep();

      SizeVector range = computeRangeAt(this.labelWidth);

      // The widest label already fits in one step at full width, so no rotation is needed.
      if (range.getWidth() <= minSpace)
        ensureMinimumGap();
      else {
        this.labelWidth = minSpace;
        // Measuring each label at the step width is enough.
        if (computeRangeAt(this.labelWidth).getWidth() <= minSpace)
          ensureMinimumGap();
        else {
          this.labelWidth = getWidth();
          // Reach of the widest label turned 45 degrees: a width of 100 gives about 70.7.
          float radius2 = (float)Math.sqrt(range.getWidth() * range.getWidth() / 2.0F);
          // Room between the bounds and the page edge on the side the labels hang over; with
          // padding, rotation is skipped when that room is smaller than the reach.
          float availableSpace = this.leadingEdge.isMirrored() ? this.page.getPageSize().getHeight() - this.bounds.getRight() : this.bounds.getLeft();
          if ((!this.applyPadding) || !(availableSpace < radius2)) {
            if (range.getWidth() >= minSpace) {
              this.leadingEdge.getExtent().getOptions().setOption8(new Angle(MathUtil2.toRadians(-45.0D)));
            }

            // Margins are saved so that switching to -90 restores the values from before the
            // widening done for -45.
            float xTmp = this.x;
            float rightTmp = this.rightMargin;

            ensureMinimumGap();

            minSpace = getMinStep();
            // Measured again after widening; a rotated label height still at least one step means
            // -90 is used instead.
            if (NumberFormatHelper.getHeight(this.leadingEdge.getExtent(), this.page, false) >= minSpace) {
              this.leadingEdge.getExtent().getOptions().setOption8(new Angle(MathUtil2.toRadians(-90.0D)));
              this.x = xTmp;
              this.rightMargin = rightTmp;
            }
          }
        }
      }
    }
  }

  /**
   * Stride between drawn trailing-edge labels, from the vertical step; buildTrailingEdge draws a
   * label when the index is a multiple of it.
   */
  private int getLabelInterval() {
    return NumberFormatHelper.computeRepeatCount(getStepWidth(), this.trailingEdge.getExtent(), this.page);
  }

  /**
   * Widens x and rightMargin until each covers the overhang of the first and last leading label;
   * both only grow, and the overhangs are measured again after each pass.
   */
  private void ensureMinimumGap() {
    float startOffset = getEdgeOffset(true);
    float endOffset = getEdgeOffset(false);

    while ((this.x < startOffset) || (this.rightMargin < endOffset))
    {
      this.x = Math.max(this.x, startOffset);
      this.rightMargin = Math.max(this.rightMargin, endOffset);
      startOffset = getEdgeOffset(true);
      endOffset = getEdgeOffset(false);
    }
  }

  /**
   * Shrinks a margin by a ratio: scale is minScale over maxScale; if the margin's share of
   * dimension is at most scale it becomes defaultValue, otherwise it is cut by that fraction.
   * Example: 20 over 100 gives 0.2; a margin of 30 in 300 (0.1) becomes defaultValue, a margin of
   * 90 (0.3) becomes 72.
   */
  private static float computeScaledOffset(float offset, float dimension, float minScale, float maxScale, float defaultValue) {
    float scale = minScale / maxScale;
    offset = offset / dimension <= scale ? defaultValue : (1.0F - scale) * offset;
    return offset;
  }

  /**
   * Horizontal distance between adjacent leading values: a width of 300 with 4 values gives 100.
   */
  private float getStepSize()
  {
    return getWidth() / (this.leadingEdge.getState().getPageCount() - 1);
  }

  private float getRemainingExtent() {
    return this.leadingEdge.getState().getRange() - getPlotLength();
  }

  /**
   * Same maximizing as computeRange, but over leading labels and with the given value passed to
   * createTextRun, so computeSpacing can compare label sizes for different labelWidth candidates.
   */
  private SizeVector computeRangeAt(float origin)
  {
    float width = 0.0F; float height = 0.0F;

    PdfObject4[] values = this.leadingEdge.getState().getPages();

    for (PdfObject4 nbr : values) {
      RenderedContent range = nbr.createTextRun(origin, this.leadingEdge.getExtent(), this.leadingEdge.getMargin(), this.page);
      width = Math.max(range.getBounds().getWidth(), width);
      height = Math.max(range.getBounds().getHeight(), height);
    }
    return new SizeVector(width, height);
  }

  private void resetOffsets() {
    this.x = Math.max(this.x, getHalfTrailingWidth());
    this.rightMargin = Math.max(this.rightMargin, getHalfTrailingWidth());
  }

  /**
   * Places a leading-edge label: moved by the edge's total height in +y when mirrored, otherwise
   * by that height plus the label height in -y, with the horizontal alignment chosen by the label
   * angle.
   */
  private Point4 computeRotatedPosition(LayoutNode axis, RenderedContent tr, Point4 origin) {
    float xPos = origin.getX();
    float yPos = origin.getY();
    yPos += (axis.isMirrored() ? this.leadingEdge.getTotalHeight() : -(tr.getBounds().getHeight() + this.leadingEdge.getTotalHeight()));

    // The value from getSine is compared with plus and minus 90 to pick the alignment, while the
    // value from getDegrees goes to Math.sin.
    double angle = this.leadingEdge.getExtent().getOptions().getOption8().getSine();
    double radians = this.leadingEdge.getExtent().getOptions().getOption8().getDegrees();
    float offHeight = NumberFormatHelper.getHeight(this.leadingEdge.getExtent(), this.page, false) / 2.0F;

    float yOffset = (float)(Math.sin(radians) * offHeight);

    // Between 0 and 90, or between -90 and 0, one end of the label meets the tick: its start for
    // positive angles when mirrored and for negative ones when not, its end in the other two
    // cases.
    if ((angle > 0.0D) && (angle < 90.0D)) {
      xPos += (axis.isMirrored() ? yOffset + getHalfSlot() : getHalfSlot() - tr.getBounds().getWidth() + yOffset); } else {
      if ((angle < 0.0D) && (angle > -90.0D))
        xPos += (axis.isMirrored() ? getHalfSlot() - tr.getBounds().getWidth() - yOffset : yOffset + getHalfSlot());
      else {
        // Angles of 0, plus or minus 90 and beyond centre the label on the tick.
        xPos += getHalfSlot() - tr.getBounds().getWidth() / 2.0F;
      }
    }
    return new Point4(xPos, yPos);
  }

  /**
   * Counts the trailing values rather than using getPageCount: a height of 200 with 5 values gives
   * steps of 50.
   */
  private float getStepHeight() {
    return getHeight() / (this.trailingEdge.getState().getPages().length - 1);
  }

  /**
   * Trailing range minus getPlotExtent; clampOffsets uses it when scaling y.
   */
  private float getRemainingHeight() {
    return this.trailingEdge.getState().getRange() - getPlotExtent();
  }

  /**
   * How far the first (value true) or last leading label hangs past the plot, which
   * ensureMinimumGap and clampOffsets reserve as margin; locked and type-three edges get 0.
   */
  private float getEdgeOffset(boolean value)
  {
    float offset = 0.0F;
    if ((this.leadingEdge.isLocked()) || (this.leadingEdge.isTypeThree())) {
      return offset;
    }

    // isBorderNone flips the axis, so the label at the start side then comes from the other end of
    // the value list.
    boolean valuePositive = value ?  !this.leadingEdge.isBorderNone() : this.leadingEdge.isBorderNone();
    SizeVector size = findEdgeValue(valuePositive);

    double angleValue = this.leadingEdge.getExtent().getOptions().getOption8().getSine();
    // A label rotated between 0 and 90 hangs over only one side, chosen by mirroring; with
    // slot-centred labels half a slot of the overhang already lies inside the plot.
    if ((angleValue > 0.0D) && (angleValue < 90.0D)) {
      if (((this.leadingEdge.isMirrored()) && (value)) || ((!this.leadingEdge.isMirrored()) && (!value))) {
        offset = 0.0F;
      }
      else
        offset = this.leadingEdge.isFirstSlot() ? size.getWidth() - getSlotWidth() / 2.0F : size.getWidth();
    }
    else if ((angleValue < 0.0D) && (angleValue > -90.0D)) {
      // Negative angles hang over the side opposite to positive ones.
      if (((this.leadingEdge.isMirrored()) && (value)) || ((!this.leadingEdge.isMirrored()) && (!value)))
        offset = this.leadingEdge.isFirstSlot() ? size.getWidth() - getSlotWidth() / 2.0F : size.getWidth();
      else
        offset = 0.0F;
    }
    else {
      // Unrotated labels centred on the end tick hang half their width over; slot-centred ones
      // hang over nothing.
      offset = this.leadingEdge.isFirstSlot() ? 0.0F : size.getWidth() / 2.0F;
    }

    return offset;
  }

  /**
   * A type-two leading edge adjusts y or bottomMargin using trailing-edge extents, and a type-two
   * trailing edge adjusts x or rightMargin using leading-edge extents; the edge's mirroring picks
   * the side.
   */
  private void clampOffsets()
  {
    if (this.leadingEdge.isTypeTwo()) {
      if (this.leadingEdge.isMirrored())
        this.bottomMargin = computeScaledOffset(this.bottomMargin, this.bounds.getHeight(), getPlotExtent(), this.trailingEdge.getState().getRange(), getHalfLeadingWidth());
      else {
        this.y = computeScaledOffset(this.y, this.bounds.getHeight(), getRemainingHeight(), this.trailingEdge.getState().getRange(), getHalfLeadingWidth());
      }
    }
    if (this.trailingEdge.isTypeTwo()) {
      if (this.trailingEdge.isMirrored())
        this.x = computeScaledOffset(this.x, this.bounds.getWidth(), getPlotLength(), this.leadingEdge.getState().getRange(), getEdgeOffset(true));
      else
        this.rightMargin = computeScaledOffset(this.rightMargin, this.bounds.getWidth(), getRemainingExtent(), this.leadingEdge.getState().getRange(), getEdgeOffset(false));
    }
  }

  private float getRangeMax()
  {
    return getValueRange().getWidth();
  }

  private void updateMaxOffsets() {
    this.y = Math.max(this.y, getHalfLeadingWidth());
    this.bottomMargin = Math.max(this.bottomMargin, getHalfLeadingWidth());
  }

  /**
   * With padding, derives the value from the bounds and page size according to trailing mirroring,
   * otherwise from the page's computeScale; trailing labels pass it as the first createTextRun
   * argument.
   */
  private float getOrigin()
  {
    return this.applyPadding ? this.trailingEdge.isMirrored() ? this.bounds.getTop() + getHalfTrailingWidth() : this.page.getPageSize().getWidth() - this.bounds.getBottom() : this.page.computeScale();
  }

  /**
   * Space per drawn leading label: the number of values over the stride, rounded by roundHalfEven,
   * or pageCount minus one gaps when every label is drawn. Example: 12 values with stride 2 give
   * 6, so a width of 300 gives 50.
   */
  private float getMinStep()
  {
    int totalDepth;
    if (computeTickInterval() > 1)
      totalDepth = (int)PdfMath.roundHalfEven((double)this.leadingEdge.getState().getPageCount() / computeTickInterval());
    else {
      totalDepth = this.leadingEdge.getState().getPageCount() - 1;
    }
    // With padding the whole bounds width is divided instead of the plot width.
    return this.applyPadding ? this.bounds.getWidth() / totalDepth : getWidth() / totalDepth;
  }

  /**
   * Same measure as getPlotExtent, taken on the leading range.
   */
  private float getPlotLength() {
    return Math.abs(
      this.leadingEdge.isBorderNone() ? 
      this.leadingEdge.getState().getMaxValue() - this.leadingEdge.getState().getAnchorValue() : 
      this.leadingEdge.getState().getAnchorValue() - this.leadingEdge.getState().getMinValue());
  }

  /**
   * Units to x: width over the leading range.
   */
  private float getScale() {
    return getWidth() / this.leadingEdge.getState().getRange();
  }

  /**
   * Reserves vertical room for leading labels: once computeSpacing has settled width and angle,
   * the tallest label plus the edge's total height goes to bottomMargin when mirrored, otherwise
   * to y, and the other side gets half the leading width. Both fields are overwritten, not
   * maximized.
   */
  public void updateOffsets() {
    if ((!this.leadingEdge.isLocked()) && (!this.leadingEdge.isTypeThree()))
    {
      computeSpacing();

      float halfW = computeRangeAt(this.labelWidth).getHeight();

      float totalOffset = this.leadingEdge.getTotalHeight() + halfW;
      this.y = (this.leadingEdge.isMirrored() ? getHalfLeadingWidth() : totalOffset);
      this.bottomMargin = (this.leadingEdge.isMirrored() ? totalOffset : getHalfLeadingWidth());
    }
  }

  @Override
  public void layoutLeadingEdge()
  {
    // Leading gridlines span the trailing range at the leading anchor; minor lines (footer style)
    // are drawn first, so major ones paint over them.
    Point4 start = toPoint(this.leadingEdge.getState().getAnchorValue(), this.trailingEdge.getState().getMinValue());
    Point4 end = toPoint(this.leadingEdge.getState().getAnchorValue(), this.trailingEdge.getState().getMaxValue());

    if (this.leadingEdge.getFooter() != null)
      drawGridLines(this.leadingEdge, start, end, true, false);
    if (this.leadingEdge.getHeader() != null)
      drawGridLines(this.leadingEdge, start, end, true, true);
  }

  @Override
  public Point4 getAnchor()
  {
    return toPoint(this.leadingEdge.getState().getAnchorValue(), this.trailingEdge.getState().getAnchorValue());
  }

  /**
   * Width of one gap between leading values; getHalfSlot and getEdgeOffset use half of it.
   */
  public float getSlotWidth() {
    return getWidth() / (this.leadingEdge.getState().getPages().length - 1);
  }

  @Override
  public Point4 getPoint(float value, float position)
  {
    // When reversed the arguments map to x and y as given, otherwise swapped; the point is then
    // shifted to the slot centre by getHalfSlot and getBarOffsetY.
    Point4 point = this.reversed ? toPoint(value, position) : toPoint(position, value);
    return new Point4(point.getX() + getHalfSlot(), point.getY() - getBarOffsetY());
  }

  @Override
  public void drawContent(PdfObject4 value, boolean horizontal)
  {
    // horizontal true draws a trailing-edge label at the leading start value; false draws a
    // leading-edge label at the trailing start value, measured with labelWidth and placed by
    // computeRotatedPosition.
    float xVal = horizontal ? this.leadingEdge.getState().getStartValue() : value.getFloatValue();
    float yVal = horizontal ? value.getFloatValue() : this.trailingEdge.getState().getStartValue();

    LayoutNode node = horizontal ? this.trailingEdge : this.leadingEdge;
    Point4 point = toPoint(xVal, yVal);
    RenderedContent textRun = value.createTextRun(horizontal ? getOrigin() : this.labelWidth, node.getExtent(), node.getMargin(), this.page);

    Point4 translation = horizontal ? computeLabelPosition(node, textRun, point) : computeRotatedPosition(node, textRun, point);

    // The shape is moved to the computed position and added to whichever block the page has open.
    textRun.getShape().getTransform().translate(translation.getX(), translation.getY());
    this.page.currentBlock().addContent(textRun.getShape());
  }

  public void refreshLayout()
  {
    if ((!this.trailingEdge.isLocked()) && (!this.trailingEdge.isTypeThree()))
    {
      // Reserves horizontal room for trailing labels: widest label plus the edge's total height on
      // x when mirrored, else on rightMargin, and half the trailing width on the other side;
      // resetOffsets runs even for locked or type-three edges.
      float maxWidth = getRangeMax();

      float totalOffset = this.trailingEdge.getTotalHeight() + maxWidth;
      this.x = (this.trailingEdge.isMirrored() ? totalOffset : getHalfTrailingWidth());
      this.rightMargin = (this.trailingEdge.isMirrored() ? getHalfTrailingWidth() : totalOffset);
    }
    resetOffsets();
  }

  /**
   * Maps a leading value to x and a trailing value to y. Example: leading min 0 with range 10,
   * width 200, x 30: value 2 gives 40 + 30 = 70, or 160 + 30 = 190 when isBorderNone; for y,
   * larger values give smaller y unless the trailing edge isBorderNone.
   */
  public Point4 toPoint(float xValue, float yValue)
  {
    float normX = xValue - this.leadingEdge.getState().getMinValue();
    float normY = yValue - this.trailingEdge.getState().getMinValue();
    float px = this.leadingEdge.isBorderNone() ? getWidth() - normX * getScale() : normX * getScale();
    float py = this.trailingEdge.isBorderNone() ? normY * getPixelsPerUnit() : getHeight() - normY * getPixelsPerUnit();
    px += this.x;
    py += this.y;
    return new Point4(px, py);
  }

  /**
   * Draws the leading axis line along the trailing anchor, a tick per valid value and labels at
   * every computeTickInterval-th index, all inside a new group opened with enterBlock and closed
   * with exitBlock before it is returned.
   */
  @Override
  public PdfContentNode buildLeadingEdge()
  {
    Point4 start = toPoint(this.leadingEdge.getState().getMinValue(), this.trailingEdge.getState().getAnchorValue());
    Point4 end = toPoint(this.leadingEdge.getState().getMaxValue(), this.trailingEdge.getState().getAnchorValue());

    PdfContentNode group = new PdfContentNode();
    this.page.enterBlock(group);
    drawLine(start, end, this.leadingEdge.getMargin());

    for (int i = 0; i < this.leadingEdge.getState().getPages().length; i++) {
      PdfObject4 item = this.leadingEdge.getState().getPages()[i];
      if (item.isValid()) {
        Point4 anchor = toPoint(item.getFloatValue(), this.trailingEdge.getState().getAnchorValue());
        // getSpanX 2 draws no tick; 0 crosses the axis by baseHeight both ways; 3 and 1 run from
        // the axis to one side chosen by the adjusted mode.
        if (this.leadingEdge.getSpanX() != 2) {
          float yStart = anchor.getY();
          float yEnd = anchor.getY();
          switch (this.leadingEdge.getSpanX()) {
          case 0:
            yStart += this.leadingEdge.getBaseHeight();
            yEnd -= this.leadingEdge.getBaseHeight();
            break;
          case 3:
            yStart += (this.leadingEdge.getAdjustedMode() == 0 ? this.leadingEdge.getBaseHeight() : -this.leadingEdge.getBaseHeight());
            break;
          case 1:
            yStart += (this.leadingEdge.getAdjustedMode() == 3 ? this.leadingEdge.getBaseHeight() : -this.leadingEdge.getBaseHeight());
          // Case 1 falls into the empty case 2, which ends the same as a break.
          case 2:
          }

          // Ticks are thinned to multiples of getSlot, where 0 means every value; the first is
          // always drawn.
          if ((i == 0) || (this.leadingEdge.getSlot() == 0) || (i % this.leadingEdge.getSlot() == 0))
          {
            drawLine(new Point4(anchor.getX(), yStart), new Point4(anchor.getX(), yEnd), this.leadingEdge.getMargin());
          }
        }
        // Labels are left out only when a table is laid out on a reversed chart.
        if (((this.tableLayout == null) || (!this.reversed)) && (i % computeTickInterval() == 0)) {
          drawIfVisible(item, false);
        }
      }
    }
    this.page.exitBlock();
    return group;
  }

  /**
   * Splits one slot (reversed) or one step by Value plus hPixels percent minus gTol percent of the
   * Value-1 inner gaps. Example: slot 60, Value 3, hPixels 150, gTol 50: 3 + 1.5 - 1.0 = 3.5,
   * giving about 17.14.
   */
  public float computeGapWidth(int Value, int hPixels, int gTol)
  {
    float depth = this.reversed ? getSlotWidth() : getStepHeight();
    float denominator = Value + hPixels / 100.0F - gTol / 100.0F * (Value - 1);
    float scale = depth / denominator;
    return scale;
  }

  @Override
  public void prepare() {
    drawSideFaces();
  }

  /** Draws the walls and floor behind a 3D plot; a flat plot has none. */
  public void drawSideFaces() {
  }

  @Override
  public int getType() {
    return 1;
  }

  /**
   * Draws the table at its layout offsets; its top is bounds height minus bottomMargin with
   * padding, else minus table height, and its left is x minus the table's maximum width when
   * padding or reversed, else 0.
   */
  @Override
  public void onDraw() {
    if (this.tableLayout != null) {
      float xOffset = this.reversed ? this.x : 0.0F;
      float yOffset = this.reversed ? this.rightMargin : 0.0F;
      ContentGroup group = this.tableLayout.render(xOffset, yOffset);
      float topPos = this.applyPadding ? this.bounds.getHeight() - this.bottomMargin : this.bounds.getHeight() - this.tableLayout.getHeight();
      float corner = this.x - this.tableLayout.getMaxWidth();
      float left = this.applyPadding ? corner : this.reversed ? corner : 0.0F;
      group.setExtraData(new AffineMatrix8());
      group.getTransform().translate(left, topPos);
      this.page.currentBlock().addContent(group);
    }
  }

  /**
   * major takes the main values with the header style, otherwise the alternate values with the
   * footer style; horizontal draws lines at each value's x, otherwise at its y, each spanning
   * start to end.
   */
  public void drawGridLines(LayoutNode node, Point4 start, Point4 end, boolean horizontal, boolean major)
  {
    PdfObject4[] items = major ? node.getState().getPages() : node.getState().getAltPages();
    PageResources style = major ? node.getHeader() : node.getFooter();

    for (PdfObject4 pdfObject4 : items) {
      // The value is passed for both axes; only the coordinate along this edge is kept.
      Point4 anchor = toPoint(pdfObject4.getFloatValue(), pdfObject4.getFloatValue());
      Point4 aStart = horizontal ? new Point4(anchor.getX(), start.getY()) : new Point4(start.getX(), anchor.getY());
      Point4 aEnd = horizontal ? new Point4(anchor.getX(), end.getY()) : new Point4(end.getX(), anchor.getY());
      drawEdge(aStart, aEnd, style, major);
    }
  }

  /**
   * Order matters: refreshLayout and updateOffsets set margins from label sizes, layoutLabels adds
   * table room, clampOffsets may shrink them, and updateExtents runs last so the half-width floors
   * hold at the end.
   */
  @Override
  public void measure() {
    refreshLayout();
    updateOffsets();
    layoutLabels();
    clampOffsets();
    updateExtents();
  }

  @Override
  public PdfContentNode buildTrailingEdge()
  {
    // The trailing axis line runs along the leading anchor; every valid value gets a tick, with no
    // getSlot thinning, and labels follow getLabelInterval.
    Point4 start = toPoint(this.leadingEdge.getState().getAnchorValue(), this.trailingEdge.getState().getMinValue());
    Point4 end = toPoint(this.leadingEdge.getState().getAnchorValue(), this.trailingEdge.getState().getMaxValue());

    PdfContentNode group = new PdfContentNode();
    this.page.enterBlock(group);
    drawLine(start, end, this.trailingEdge.getMargin());

    for (int i = 0; i < this.trailingEdge.getState().getPages().length; i++) {
      PdfObject4 item = this.trailingEdge.getState().getPages()[i];
      if (item.isValid()) {
        Point4 anchor = toPoint(this.leadingEdge.getState().getAnchorValue(), item.getFloatValue());
        // Same tick styles as on the leading edge, drawn along x, with adjusted modes 2 and 1
        // picking the side.
        if (this.trailingEdge.getSpanX() != 2) {
          float xStart = anchor.getX();
          float xEnd = anchor.getX();
          switch (this.trailingEdge.getSpanX()) {
          case 0:
            xStart += this.trailingEdge.getBaseHeight();
            xEnd -= this.trailingEdge.getBaseHeight();
            break;
          case 3:
            xStart += (this.trailingEdge.getAdjustedMode() == 2 ? this.trailingEdge.getBaseHeight() : -this.trailingEdge.getBaseHeight());
            break;
          case 1:
            xStart += (this.trailingEdge.getAdjustedMode() == 1 ? this.trailingEdge.getBaseHeight() : -this.trailingEdge.getBaseHeight());
          case 2:
          }

          drawLine(new Point4(xStart, anchor.getY()), new Point4(xEnd, anchor.getY()), this.trailingEdge.getMargin());
        }
        if (i % getLabelInterval() == 0)
          drawIfVisible(item, true);
      }
    }
    this.page.exitBlock();
    return group;
  }

  @Override
  public void layoutTrailingEdge()
  {
    // Trailing gridlines span the leading range at the trailing anchor, minor ones first.
    Point4 start = toPoint(this.leadingEdge.getState().getMinValue(), this.trailingEdge.getState().getAnchorValue());
    Point4 end = toPoint(this.leadingEdge.getState().getMaxValue(), this.trailingEdge.getState().getAnchorValue());

    if (this.trailingEdge.getFooter() != null)
      drawGridLines(this.trailingEdge, start, end, false, false);
    if (this.trailingEdge.getHeader() != null)
      drawGridLines(this.trailingEdge, start, end, false, true);
  }
  /**
   * Its style's table format decides whether layoutLabels builds a table.
   */
  public Chart chart;
  public GraphicsNode axis;
  /**
   * Passed to createTextRun for leading labels; set by computeSpacing.
   */
  private float labelWidth;
  private SizeVector valueRange;
  /**
   * Stays null unless layoutLabels ran with a table format; onDraw and buildLeadingEdge check it.
   */
  private TableRowLayout tableLayout;
}

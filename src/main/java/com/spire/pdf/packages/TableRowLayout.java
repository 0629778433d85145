/*
 * Lays out a top row of the row's values plus one body row per child node of each table group, and
 * renders them as a content group. The constructor measures padding, picks a border style, counts
 * visible cells and builds the body cells; layout must run before render, since it fills the text
 * blocks, maxHeight and totalHeight that render reads, while render recomputes the column width
 * from its own arguments. A leading column of width totalWidth holds the body labels, and the
 * remaining width is split evenly over the cells whose kind is not 0.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class TableRowLayout {
	private LayoutNode row;
	private ArrayList cells = new ArrayList();
	private ArrayList textBlocks = new ArrayList();
	private float maxHeight;
	private float totalWidth;
	private int columnCount;
	private TableModel table;
	private DrawingContext page;
	private PdfRectangle2 bounds;
	private boolean fitToBounds;
	private float totalHeight;
	private float cellPadding;
	private BorderStyle borderStyle;

	public TableRowLayout(TableModel table, LayoutNode row, DrawingContext page, PdfRectangle2 bounds,
			boolean fitToBounds) {
		this.table = table;
		this.page = page;
		this.bounds = bounds;
		this.fitToBounds = fitToBounds;
		this.row = row;
		// cellPadding is a measured font width; getCellPadding puts a quarter of it above and
		// below each row.
		this.cellPadding = NumberFormatHelper.getWidth(this.getTableFormat().getFont(), page, false);
		this.borderStyle = this.getTableFormat().isBordered()
				? BorderStyle.create(table, this.cellPadding, false)
				: BorderStyle.empty();
		// Cells of kind 0 get no column, so this count is the column width divisor and the
		// last-column border test.
		this.columnCount = countVisibleCells(row.getCells().toArray());
		this.buildCells();
	}

	private void positionCells(float columnWidth) {
		Iterator iterator = this.cells.iterator();

		while (iterator.hasNext()) {
			TableCell cell = (TableCell) iterator.next();
			cell.arrange(columnWidth, this.getCellsInOrder(), this.row.isRightToLeft());
			// Each body cell adds its height plus twice the quarter padding, e.g. cellPadding 8
			// and height 12 add 16.
			this.totalHeight += cell.getHeight() + 2.0F * this.getCellPadding();
		}

	}

	private float getCellPadding() {
		return this.cellPadding / 4.0F;
	}

	private void buildCells() {
		// Text wraps at a third of the page width, e.g. 600 gives 200, or at the bounds' left edge
		// when fitToBounds is set.
		float maxCellWidth = this.page.getPageSize().getWidth() / 3.0F;
		if (this.fitToBounds) {
			maxCellWidth = this.bounds.getLeft();
		}

		int index = 0;
		Iterator groups = this.table.getGroups().iterator();

		while (groups.hasNext()) {
			GraphicsNode group = (GraphicsNode) groups.next();
			Iterator nodes = group.getChildren().iterator();

			while (nodes.hasNext()) {
				ChildNode node = (ChildNode) nodes.next();
				ContentGroup border = this.getTableFormat().isBordered()
						? ShapeFactory.createBorder(group, node, this.borderStyle, this.page)
						: null;
				LookupStrings2 content = LookupStrings2.create(node.getText(), this.getTableFormat().getFont(),
						new PageResources(), this.borderStyle, border, this.cellPadding, maxCellWidth, this.page);
				// index keeps counting across all groups, so it becomes the cell's row number for
				// border decisions; totalWidth keeps the widest content as the label column width.
				msArrayList.add(this.cells, new TableCell(this, node, content, index));
				this.totalWidth = Math.max(this.totalWidth, content.getSize().getWidth());
				++index;
			}
		}

	}

	private void drawCellBorders(PdfRectangle2 rect, int rowIndex, int columnIndex, int visibleColumns,
			ContentGroup group) {
		// Inner lines are drawn only on the left or top of a cell that is not first, so a shared
		// edge is drawn once, and right and bottom lines come only from the outer border on the
		// last column or last body row.
		boolean firstRow = rowIndex == 0;
		boolean lastRow = rowIndex == this.cells.size() - 1;
		boolean firstColumn = columnIndex == 0;
		boolean lastColumn = columnIndex == visibleColumns - 1;
		boolean drawLeft = this.getTableFormat().hasOuterBorder() && firstColumn
				|| this.getTableFormat().hasInnerVerticalLines() && !firstColumn;
		boolean drawRight = this.getTableFormat().hasOuterBorder() && lastColumn;
		boolean drawTop = this.getTableFormat().hasOuterBorder() && firstRow
				|| this.getTableFormat().hasInnerHorizontalLines() && !firstRow;
		boolean drawBottom = this.getTableFormat().hasOuterBorder() && lastRow;
		if (drawLeft) {
			this.drawLine(new Point4(rect.getLeft(), rect.getBottom()), new Point4(rect.getLeft(), rect.getTop()),
					group);
		}

		if (drawRight) {
			this.drawLine(new Point4(rect.getRight(), rect.getBottom()), new Point4(rect.getRight(), rect.getTop()),
					group);
		}

		if (drawTop) {
			this.drawLine(new Point4(rect.getLeft(), rect.getTop()), new Point4(rect.getRight(), rect.getTop()),
					group);
		}

		if (drawBottom) {
			this.drawLine(new Point4(rect.getLeft(), rect.getBottom()), new Point4(rect.getRight(), rect.getBottom()),
					group);
		}

	}

	private static int countVisibleCells(PdfObject4[] values) {
		int count = 0;

		for (int i = 0; i < values.length; ++i) {
			if (values[i].getKind() != 0) {
				++count;
			}
		}

		return count;
	}

	private void buildTextBlocks(float columnWidth, ContentGroup target) {
		// Blocks start after the label column; each is centred in its column and within maxHeight,
		// e.g. column width 100 and block width 60 give dx 20.
		float offset = this.totalWidth;
		ContentGroup group = new ContentGroup();
		Iterator iterator = this.textBlocks.iterator();

		while (iterator.hasNext()) {
			RenderedContent block = (RenderedContent) iterator.next();
			float dx = (columnWidth - block.getBounds().getWidth()) / 2.0F;
			float dy = (this.maxHeight - block.getBounds().getHeight()) / 2.0F;
			block.getShape().getMatrix().translate(dx + offset, dy);
			group.add(block.getShape());
			offset += columnWidth;
		}

		// Row index 0 makes the top row count as the first row for the top border test.
		this.drawBorders(columnWidth, this.maxHeight, 0, group);
		target.add(group);
	}

	private void drawBorders(float columnWidth, float height, int rowIndex, ContentGroup group) {
		float offset = this.totalWidth;
		int column = 0;

		// Only visible cells take a column and move the offset on, so the borders line up with the
		// blocks placed by buildTextBlocks.
		for (int i = 0; i < this.getCellsInOrder().length; ++i) {
			if (this.getCellsInOrder()[i].getKind() != 0) {
				this.drawCellBorders(
						new PdfRectangle2(offset, 0.0F, columnWidth, height + 2.0F * this.getCellPadding()),
						rowIndex, column, this.columnCount, group);
				++column;
				offset += columnWidth;
			}
		}

	}

	private float getRowHeight() {
		return this.maxHeight + 2.0F * this.getCellPadding();
	}

	// Numbers without an explicit format are shortened to fewer decimals until they fit.
	private String truncateText(float maxWidth, PdfObject4 value) {
		String text = value.getName();
		if (value.getKind() == 2) {
			FormattedNumber number = (FormattedNumber) value;
			if (!ByteCodec3.isNonEmpty(number.getFormat())) {
				float textWidth = NumberFormatHelper.measureText(text, this.getTableFormat().getFont(), this.page,
						false);
				// Starts at 9 decimals and steps down to 0; if even 0 decimals is too wide the
				// last text is returned anyway, and text that already fits is never reformatted.
				int decimals = 9;

				while (textWidth > maxWidth && decimals >= 0) {
					text = HexFormat.formatDigits(number.getValue(), decimals);
					textWidth = NumberFormatHelper.measureText(text, this.getTableFormat().getFont(), this.page,
							false);
					--decimals;
				}
			}
		}

		return text;
	}

	private TableFormat getTableFormat() {
		return this.table.getTableFormat();
	}

	private void layoutCells(float columnWidth) {
		for (int i = 0; i < this.getCellsInOrder().length; ++i) {
			PdfObject4 value;
			// Right-to-left rows take values from the end, so textBlocks holds them in display
			// order.
			if (this.row.isRightToLeft()) {
				value = this.getCellsInOrder()[this.getCellsInOrder().length - (i + 1)];
			} else {
				value = this.getCellsInOrder()[i];
			}

			if (value.getKind() != 0) {
				RenderedContent block = this.createTextBlock(columnWidth, value);
				msArrayList.add(this.textBlocks, block);
				this.maxHeight = Math.max(block.getBounds().getHeight(), this.maxHeight);
			}
		}

		// The top row's height is counted once, after maxHeight is known.
		this.totalHeight += this.getRowHeight();
	}

	private PdfObject4[] getCellsInOrder() {
		return this.row.getCells().toArray();
	}

	private void drawLine(Point4 start, Point4 end, ContentGroup group) {
		DrawItem item = DrawItem.createLine(start, end);
		CellVisitor style = NumberFormatHelper.resolveCellBorder(this.getTableFormat().getBorderResources(),
				this.page.getMetrics().getGridRenderer(), 0);
		item.setBorder(style);
		group.add(item);
	}

	private float computeWidth(float headerWidth, float trailingWidth) {
		// Without fitToBounds the label column is at least as wide as the widest body label.
		// Bounds width 500, header 80, totalWidth 100, trailing 0 and 4 columns give (500 - 100) /
		// 4 = 100; with no visible cells the float division by 0 gives an infinite or NaN width
		// instead of throwing.
		float leading = this.fitToBounds ? headerWidth : Math.max(headerWidth, this.totalWidth);
		float columnWidth = (this.bounds.getWidth() - (leading + trailingWidth)) / this.columnCount;
		return columnWidth;
	}

	private void drawCellContents(float columnWidth, ContentGroup target) {
		// Body rows start below the top row; the label cell gets a one-column rectangle so it
		// counts as both first and last column, and each group is shifted down by the running
		// offset.
		float offset = this.getRowHeight();
		Iterator iterator = this.cells.iterator();

		while (iterator.hasNext()) {
			TableCell cell = (TableCell) iterator.next();
			ContentGroup group = cell.render(columnWidth, this.totalWidth);
			this.drawCellBorders(
					new PdfRectangle2(0.0F, 0.0F, this.totalWidth, cell.getHeight() + this.getCellPadding() * 2.0F),
					cell.getIndex(), 0, 1, group);
			this.drawBorders(columnWidth, cell.getHeight(), cell.getIndex(), group);
			group.setTransform(new AffineMatrix8());
			group.getTransform().translate(0.0F, offset);
			target.add(group);
			offset += cell.getHeight() + this.getCellPadding() * 2.0F;
		}

	}

	public float getHeight() {
		return this.totalHeight;
	}

	public RenderedContent createTextBlock(float width, PdfObject4 value) {
		// A null value yields an empty block rather than an exception.
		return value == null ? RenderedContent.empty()
				: RenderedContent.create(
						NumberFormatHelper.createTextDocument(this.truncateText(width, value)),
						this.getTableFormat().getFont(), this.getTableFormat().getBorderResources(),
						this.page.getMetrics().getTextStyle().getAttributes(),
						this.page.getMetrics().getTextStyle().getStyles(), width, this.page,
						this.page.getMetrics().getTextRenderer(), false);
	}

	/**
	 * Each call appends text blocks and adds to totalHeight, so a second call duplicates the
	 * blocks and counts the heights again.
	 */
	public void layout(float headerWidth, float trailingWidth) {
		float columnWidth = this.computeWidth(headerWidth, trailingWidth);
		this.layoutCells(columnWidth);
		this.positionCells(columnWidth);
	}

	public float getMaxWidth() {
		return this.totalWidth;
	}

	public ContentGroup render(float headerWidth, float trailingWidth) {
		float columnWidth = this.computeWidth(headerWidth, trailingWidth);
		ContentGroup group = new ContentGroup();
		this.buildTextBlocks(columnWidth, group);
		this.drawCellContents(columnWidth, group);
		return group;
	}
}

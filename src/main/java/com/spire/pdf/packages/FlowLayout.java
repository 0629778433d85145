package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

/**
 * The layouter at the end of a layout chain: it flows the text of the blocks that no other
 * layouter took. Each line of a block becomes a group of text runs in the element tree (the
 * line's segments as its layout joins them, each with its font, colour and text), ended by a line break;
 * in compact mode the lines of a block run on in one group, a space between them, to make one
 * paragraph.
 * Graphic elements of a line are inserted as shapes.
 */
public class FlowLayout extends ElementLayouter {
    private boolean compact;
    /** In compact mode, the paragraph the lines of the block being written run on in. */
    private GroupNode2 paragraph;

    public FlowLayout(PathState state) {
        super(state);
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    @Override
    public boolean isHandled(BaseIterator element) {
        RegionGroup region = TypeUtil.tryCast(element, RegionGroup.class);
        if (region != null) {
            return layoutInto(region, new LayoutFilter());
        }
        CompositeElement block = TypeUtil.tryCast(element, CompositeElement.class);
        if (block == null || element instanceof LineBlock) {
            writeElement(element);
            return true;
        }
        boolean opens = compact && paragraph == null;
        if (opens) {
            paragraph = new GroupNode2(buildAttributes(block));
        }
        for (int i = 0; i < block.rowCount(); i++) {
            LayoutRow row = block.getRow(i);
            ArrayList line = new ArrayList();
            for (int m = 0; m < row.size(); m++) {
                if (compact || !(block instanceof ElementGroup2) || row.get(m) instanceof ImageElement) {
                    isHandled(row.get(m));
                } else {
                    line.add(row.get(m));
                }
            }
            if (line.size() != 0) {
                writeLine(new LineBlock(line));
            }
        }
        if (opens) {
            if (paragraph.size() != 0) {
                handler.getElement().push(paragraph);
            }
            paragraph = null;
        }
        return true;
    }

    @Override
    public boolean layoutInto(RegionGroup region, LayoutFilter filter) {
        // a region's parts in reading order, as RegionGroup.buildLayout selects them (its rows list each new one first)
        for (ChildNode2 item : region.buildSelection(region.isVertical() ? GroupMode.Left : GroupMode.Top, false)) {
            if (!filter.isExcluded(item)) {
                isHandled(item.getValue());
            }
        }
        return true;
    }

    private void writeElement(BaseIterator element) {
        ImageElement image = TypeUtil.tryCast(element, ImageElement.class);
        if (image != null) {
            insertElement(image);
            return;
        }
        LineBlock line = TypeUtil.tryCast(element, LineBlock.class);
        if (line == null) {
            StyledPath path = TypeUtil.tryCast(element, StyledPath.class);
            if (path == null) {
                return;
            }
            line = new LineBlock(path);
        }
        writeLine(line);
    }

    private void writeLine(LineBlock line) {
        PdfRectangle2 bounds = line.getBounds();
        GroupNode2 group = paragraph != null ? paragraph : new GroupNode2(buildAttributes(line));
        ArrayList pieces = line.toLines(false, LayoutMode.DEFAULT, bounds.getLeft(), 0.0F);
        int offset = 0;
        for (Iterator it = pieces.iterator(); it.hasNext();) {
            Object piece = it.next();
            TextSegment segment = TypeUtil.tryCast(piece, TextSegment.class);
            if (segment != null) {
                ObjectKeyMap attributes = new ObjectKeyMap();
                attributes.put(AttrKey.TEXT, segment.getText());
                attributes.put(AttrKey.FONT_NAME, segment.getFontMetrics().getFontName());
                attributes.put(AttrKey.FONT_SIZE, segment.getFontSize());
                attributes.put(AttrKey.COLOR, segment.getColor());
                attributes.put(AttrKey.X, segment.getStartX());
                group.add(new Segment4(segment.getText(), segment.getElementType(), attributes, offset));
                offset += segment.getText().length();
            } else {
                ImageElement image = TypeUtil.tryCast(piece, ImageElement.class);
                if (image != null) {
                    insertElement(image);
                }
            }
        }
        group.add(new Segment4(paragraph != null ? " " : "\r", ElementType3.Default, new ObjectKeyMap(), offset));
        if (paragraph == null) {
            handler.getElement().push(group);
        }
        handler.setY(bounds.getBottom());
    }
}

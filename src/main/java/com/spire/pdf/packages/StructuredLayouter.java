package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * The layout strategy that keeps the structure the page was found in: each block becomes a
 * style scope of its own, each of its lines a paragraph of its own (the lines are neither
 * merged nor run on), graphics are placed after the block they stand in, and actions are queued
 * where they come.
 */
public class StructuredLayouter extends ElementLayouter {

    private final FlowLayout layoutHelper;

    public StructuredLayouter(PathState state) {
        super(state);
        this.layoutHelper = new FlowLayout(state);
        this.layoutHelper.setCompact(false);
    }

    private void layoutBlock(ElementGroup2 node) {
        ElementList3 parent = this.handler.getElement();
        ObjectKeyMap elements = buildAttributes(node);
        StyleScope group = new StyleScope(elements);
        this.handler.getElement().push(group);
        this.handler.setElement(group);
        ArrayList graphics = new ArrayList();
        for (int i = 0; i < node.rowCount(); i++) {
            LayoutRow row = node.getRow(i);
            ArrayList line = new ArrayList();
            for (int m = 0; m < row.size(); m++) {
                BaseIterator element = row.get(m);
                if (element instanceof ImageElement) {
                    msArrayList.add(graphics, (ImageElement) element);
                } else {
                    msArrayList.add(line, element);
                }
            }
            if (line.size() != 0 && !this.layoutHelper.isHandled(new LineBlock(line))) {
                throw new IllegalStateException(PngPredictorStream.decodeString(""));
            }
        }
        this.handler.setElement(parent);
        this.handler.setY(((Float) elements.get(AttrKey.Height)).floatValue() + node.getBounds().getTop());
        Iterator iterator = graphics.iterator();
        while (iterator.hasNext()) {
            insertElement((ImageElement) iterator.next());
        }
    }

    @Override
    public boolean layoutInto(RegionGroup container, LayoutFilter items) {
        for (ChildNode2 item : (Iterable<ChildNode2>) container) {
            if (items.isExcluded(item)) {
                continue;
            }
            ElementGroup2 block = (ElementGroup2) TypeUtil.cast(item.getValue(), ElementGroup2.class);
            if (block != null) {
                layoutBlock(block);
            }
            ImageElement graphic = (ImageElement) TypeUtil.cast(item.getValue(), ImageElement.class);
            if (graphic != null) {
                insertElement(graphic);
            }
            DirectiveElement action = (DirectiveElement) TypeUtil.cast(item.getValue(), DirectiveElement.class);
            if (action != null) {
                this.handler.getElement().push(new ActionQueueEntry(action));
            }
        }
        return true;
    }
}

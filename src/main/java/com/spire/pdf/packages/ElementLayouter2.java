/*
 * Lays out a region's children. Before the loop, mergeWrappedLines breaks single-row text lines
 * whose glyph gaps reach a space width into one group per item. layoutInto then dispatches each
 * child the filter does not exclude: element groups go through layoutBlock, images are inserted
 * directly, and directive elements are queued. layoutBlock opens a style scope, checks each
 * non-image entry with the compact FlowLayout, then restores the handler's previous current
 * element. That current element is the state shared by all these steps.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class ElementLayouter2 extends ElementLayouter {

    private FlowLayout layoutHelper;

    public ElementLayouter2(PathState beforeState) {
        super(beforeState);
        this.layoutHelper = new FlowLayout(beforeState);
        this.layoutHelper.setCompact(true);
    }

    /**
     * Pushes a new scope under the current element and makes it current, so entries checked inside
     * land in that scope; any entry the flow helper does not handle aborts with
     * IllegalStateException. Afterwards the parent becomes current again, and Y is set to the
     * block's top plus its Height attribute; e.g. top 100 and Height 14 give 114.
     */
    private void layoutBlock(ElementGroup2 node) {
        ElementList3 parent = this.handler.getElement();
        ObjectKeyMap elements = buildAttributes(node);
        StyleScope group = new StyleScope(elements);
        this.handler.getElement().push(group);
        this.handler.setElement(group);
        ArrayList lines = new ArrayList();
        for (int i = 0; i < node.rowCount(); i++) {
            LayoutRow list = node.getRow(i);
            for (int m = 0; m < list.size(); m++) {
                BaseIterator o = list.get(m);
                if ((o instanceof ImageElement)) {
                    // Graphic elements are inserted once the block itself has been laid out
                    msArrayList.add(lines, (ImageElement) o);
                } else {
                    ElementGroup2 n = new ElementGroup2();
                    n.addElement(o);
                    n.setParent(node);
                    if (!this.layoutHelper.isHandled(n)) {
                        throw new IllegalStateException(PngPredictorStream.decodeString(""));
                    }
                }
            }
        }
        this.handler.setElement(parent);
        this.handler.setY(((Float) elements.get(AttrKey.Height)).floatValue() + node.getBounds().getTop());
        Iterator iterator = lines.iterator();
        while (iterator.hasNext()) {
            insertElement((ImageElement) iterator.next());
        }
    }

    /**
     * Only groups with exactly one row are considered, and only when that row's first entry is a
     * LineBlock of more than one item for which hasSkElement is false. The threshold is the width
     * of a space in the first item's style times the group's length; e.g. a 3-unit space and
     * length 2 give 6. A line judged wrapped is detached and its items are collected as one-item
     * groups.
     */
    private static void mergeWrappedLines(RegionGroup items) {
        WordGroupList buffer = new WordGroupList();
        TextMeasurer measurer = new TextMeasurer();
        for (ChildNode2 item : (Iterable<ChildNode2>) items) {
            ElementGroup2 group = (ElementGroup2) TypeUtil.cast(item.getValue(), ElementGroup2.class);
            if (group != null) {
                if (group.rowCount() != 1) {
                    continue;
                }
                LineBlock flow = (LineBlock) TypeUtil.cast(group.getRow(0).get(0), LineBlock.class);
                if (flow != null) {
                    if (flow.size() == 1) {
                        continue;
                    }
                    if (flow.hasSkElement()) {
                        continue;
                    }
                    SizeVector tm = measurer.measureWithFont(" ", ((StyledPath) flow.get(0)).getStyle());
                    float spaceWidth = tm.getWidth() * group.getLength();
                    // A gap of at least one space width means the line is split into separate groups
                    boolean wrapped = false;
                    for (int i = 1; i<flow.size(); i = i + 1) {
                        StyledPath g1 = (StyledPath) flow.get(i - 1);
                        StyledPath g2 = (StyledPath) flow.get(i);
                        double gap = ElementRules.gapBetween(g1, g2);
                        if (gap >= spaceWidth) {
                            wrapped = true;
                            break;
                        }
                    }
                    if (wrapped) {
                        for (ChildNode2 wrapItem : (Iterable<ChildNode2>) flow) {
                            ElementGroup2 wrapGroup = new ElementGroup2();
                            wrapGroup.addElement(wrapItem.getValue());
                            buffer.addElement(wrapGroup);
                        }
                        for (ChildNode2 wrapItem : (Iterable<ChildNode2>) flow.toCollection()) {
                            ElementGroup2 wrapGroup = new ElementGroup2();
                            wrapGroup.addElement(wrapItem.getValue());
                            buffer.addElement(wrapGroup);
                        }
                        item.detach();
                    }
                }
            }
        }
        measurer.dispose();
        items.pruneEmptyGroups();
        // The collected groups are added only after the loop, so the container is not grown while
        // it is being iterated.
        items.addAllItems(buffer);
    }

    /**
     * Directives are not run here; each is pushed as an ActionQueueEntry into the current element,
     * keeping its place in sequence with the content pushed before and after it.
     */
    private void queueAction(DirectiveElement n) {
        this.handler.getElement().push(new ActionQueueEntry(n));
    }

    @Override
    public boolean layoutInto(RegionGroup container, LayoutFilter items) {
        mergeWrappedLines(container);
        for (ChildNode2 item : (Iterable<ChildNode2>) container) {
            if (!items.isExcluded(item)) {
                ElementGroup2 r = (ElementGroup2) TypeUtil.cast(item.getValue(), ElementGroup2.class);
                if (r != null) {
                    layoutBlock(r);
                }
                ImageElement g = (ImageElement) TypeUtil.cast(item.getValue(), ImageElement.class);
                if (g != null) {
                    insertElement(g);
                }
                DirectiveElement a = (DirectiveElement) TypeUtil.cast(item.getValue(), DirectiveElement.class);
                if (a != null) {
                    queueAction(a);
                }
            }
        }
        return true;
    }
}

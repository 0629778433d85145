/*
 * Turns a page's content into region groups and passes them to a layouter chosen by the alignment
 * mode. The constructor copies settings into static LayoutHeuristics fields and into a PathState,
 * then picks StructuredLayouter or ElementLayouter2. layoutContent builds a WordGroupList and runs
 * LayoutPhases. In STRUCTURED mode it builds regions directly; otherwise it builds, flattens and
 * splits them around images. mergeTextRuns is separate: it folds chained PdfTextRun objects into
 * their first run and removes the emptied runs.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * Lays out the content of a page into region groups and hands them to the
 * layouter chosen by the settings' layout mode.
 */
public class LayoutEngine {
    private ViewerSettings config;

    private ElementLayouter strategy;
    private PathState context;

    public LayoutEngine(ViewerSettings config) {
        this.config = config;

        // These are static fields shared by every engine, so the settings of the engine built last
        // are the ones that apply.
        LayoutHeuristics.setDefaultThreshold(this.config.getLineSpacing());
        LayoutHeuristics.debugEnabled = this.config.isWordWrap();

        // This has to run before initStrategy, which copies isStrike into the layouter, so every
        // non-STRUCTURED engine gets a layouter with strike on.
        if (this.config.getAlignment() != LayoutMode.STRUCTURED) {
            this.config.setStrike(true);
        }

        ColumnLayoutGroup root = new ColumnLayoutGroup();
        this.context = new PathState(root);

        this.context.locked = this.config.isLocked();
        this.context.bold = this.config.isBold();
        this.context.alignment = this.config.getAlignment();

        // Throws IllegalStateException unless the alignment is STRUCTURED or FLAT.
        this.initStrategy();
    }

    public void applyCharacterStyle(ClipHandler annotations) {
        // Lays out the block with this engine's alignment and editable flag, passes the page and a
        // clone of the group's bounds to the strategy, and fails if the strategy does not report
        // the group as handled.
        RegionGroup group = this.layoutBlock(annotations);

        PdfRectangle2 bounds = group.getBounds();
        bounds = bounds.Clone();
        this.strategy.layoutElement(annotations.getPage(), bounds);
        if (!this.strategy.isHandled(group)) {
            throw new IllegalStateException(LayoutMessages.decodeString(""));
        }
    }

    private RegionGroup layoutBlock(ClipHandler annotations) {
        return layoutContent(annotations, config.getAlignment(), config.isEditable());
    }

    public static RegionGroup layout(ClipHandler annotations, LayoutMode alignment) {
        // The static entry point always lays out with editable set to false.
        return LayoutEngine.layoutContent(annotations, alignment, false);
    }

    public static RegionGroup layoutContent(ClipHandler annotations, LayoutMode alignment, boolean editable) {
        TransformStackRenderer pageContent = WordGroupList.newPathList(annotations);
        // large drawing lists are merged first
        if (pageContent.getClipList().countElements() > 500) {
            ShapeGroupMerger.mergeAll(pageContent.getClipList());
        }

        WordGroupList content = new WordGroupList(annotations, alignment, pageContent.getClipList().getItems(), false, editable);
        // Grouping is turned off only for FLAT.
        content.setEnabled(alignment != LayoutMode.FLAT);

        LayoutPhases.prepare(content);

        RegionGroup paragraphs;
        // In STRUCTURED mode, images are marked after prepareNodes and before finish, and the
        // paint list is added last.
        if (alignment == LayoutMode.STRUCTURED) {
            LayoutPhases.prepareNodes(content);
            markUnmatched(pageContent.getClipList(), content);
            LayoutPhases.finish(content);
            LayoutPhases.normalize(content);
            paragraphs = new RegionBuilder().build(content);
            TreeSimplifier.simplify(paragraphs);
            paragraphs.setSortedSegments(pageContent.getClipList());
            paragraphs.addElement(pageContent.getPaintList());
        } else {
            LayoutPhases.prepareNodes(content);
            // runLayout passes empty probes, so mergeContainers changes nothing on this path.
            RegionGroup boldGroups = runLayout(content, pageContent.getClipList());
            paragraphs = flattenGroups(boldGroups);
            paragraphs.addElement(pageContent.getPaintList());
        }
        return paragraphs;
    }

    /**
     * Nested groups are inlined depth-first in their existing order. For example, [a, [b, [c]], d]
     * becomes [a, b, c, d] before splitting.
     */
    private static RegionGroup flattenGroups(RegionGroup groups) {
        RegionGroup result = new RegionGroup(false);
        Iterator i = groups.iterator();
        while (i.hasNext()) {
            ChildNode2 item = (ChildNode2) i.next();
            if (item.getValue() instanceof RegionGroup) {
                result.addAllItems(flattenGroups((RegionGroup) item.getValue()));
                continue;
            }

            result.addElement(item.getValue());
        }

        splitAroundBreaks(result);
        return result;
    }

    /**
     * Splits every chain that contains graphic elements into graphic elements
     * and chains of the runs between them.
     */
    private static void splitAroundBreaks(RegionGroup layouts) {
        WordGroupList result = new WordGroupList();
        Iterator i = layouts.iterator();
        while (i.hasNext()) {
            // Items that are not chains stay where they are.
            ChainGroup chain = TypeUtil.tryCast(((ChildNode2) i.next()).getValue(), ChainGroup.class);
            if (chain != null) {
                boolean childContentNotText = false;
                Iterator parts = chain.iterator();
                while (parts.hasNext()) {
                    if (!(((ChildNode2) parts.next()).getValue() instanceof ImageElement)) {
                        continue;
                    }

                    childContentNotText = true;
                    break;
                }

                // Example: a row [t1, img, t2, t3] becomes chain(t1), img, chain(t2, t3). Rows are
                // joined, so runs in adjacent rows share one chain unless an image lies between
                // them.
                if (childContentNotText) {
                    ChainGroup body = new ChainGroup();
                    int j = 0;
                    for (; j < chain.rowCount(); j = j + 1) {
                        LayoutRow row = chain.getRow(j);
                        int k = 0;
                        for (; k < row.cellCount(); k = k + 1) {
                            BaseIterator inner = row.get(k);
                            if (inner instanceof ImageElement) {
                                if (body.countElements() != 0) {
                                    result.addElement(body);
                                    body = new ChainGroup();
                                }
                                result.addElement(inner);
                            } else {
                                body.addElement(inner);
                            }
                        }
                    }

                    if (body.countElements() != 0) {
                        result.addElement(body);
                    }

                    // The split chain is emptied, and its pieces are added after the other items,
                    // so they move to the end of layouts.
                    chain.clearItems();
                }

            }
        }

        layouts.pruneEmptyGroups();
        layouts.addAllItems(result);
    }


    /**
     * Images are tested against the connections before the chain elements are appended. Probes are
     * merged only after normalize.
     */
    private static RegionGroup layoutNodes(WordGroupList connections, WordGroupList chainElements, WordGroupList probes) {
        markUnmatched(chainElements, connections);
        connections.appendAll(chainElements);
        LayoutPhases.normalize(connections);
        mergeContainers(connections, probes);
        connections.appendAll(probes);
        return (new RegionBuilder()).build(connections);
    }

    private static RegionGroup runLayout(WordGroupList content, WordGroupList extras) {
        return layoutNodes(content, extras, new WordGroupList());
    }

    /**
     * For each bridge, every CompositeElement node inside its bounds is detached and its children
     * are appended to the end of nodes.
     */
    private static void mergeContainers(WordGroupList nodes, WordGroupList bridges) {
        WordGroupList containers = new WordGroupList();
        Iterator it = bridges.iterator();
        while (it.hasNext()) {
            ChildNode2 source = (ChildNode2) it.next();
            Iterator j = ((Iterable) nodes.selectWithinAll(source.getValue().getBounds())).iterator();
            while (j.hasNext()) {
                ChildNode2 target = (ChildNode2) j.next();
                CompositeElement child = TypeUtil.tryCast(target.getValue(), CompositeElement.class);
                if (child != null) {
                    Iterator k = child.iterator();
                    while (k.hasNext()) {
                        containers.addElement(((ChildNode2) k.next()).getValue());
                    }

                    target.detach();
                }
            }

        }
        nodes.appendAll(containers);
    }

    /**
     * An image with non-empty bounds becomes visible when selectRecursive with factor 0.75 finds
     * any node. Nothing here sets visibility back to false.
     */
    private static void markUnmatched(WordGroupList drawList, WordGroupList nodes) {
        Iterator it = drawList.iterator();
        while (it.hasNext()) {
            ImageElement rect = TypeUtil.tryCast(((ChildNode2) it.next()).getValue(), ImageElement.class);
            if (rect != null && !rect.getBounds().isEmpty()) {
                ItemCollection interim = nodes.selectRecursive(rect.getBounds(), 0.75F);
                if (!interim.isEmpty()) {
                    rect.setVisible(true);
                }
            }
        }
    }


    private void initStrategy() {
        switch (config.getAlignment()) {
            case STRUCTURED:
                strategy = new StructuredLayouter(context);
                break;
            case FLAT:
                strategy = new ElementLayouter2(context);
                break;
            default:
                throw new IllegalStateException(Messages2.decodeString(""));
        }
        strategy.setStrike(config.isStrike());
    }

    public ColumnLayoutGroup getSettings() {
        return this.context.getSettings();
    }

    /**
     * merge neighbouring text runs in the content and remove the runs left empty.
     *
     * @param annotations the content holding the runs
     */
    public void mergeTextRuns(ClipHandler annotations) {

        for (int j = 0; j < annotations.count(); j++) {
            PdfTextRun item = TypeUtil.tryCast(annotations.get(j), PdfTextRun.class);
            if (item != null) {
                float textWidth = item.getAdvance();
                // Each step folds item's successor into item and takes over the successor's link,
                // so the loop runs until the end of the chain.
                while (item.getNext() != null) {

                    PdfTextRun next = item.getNext();

                    if (item.getFragment() != "") {
                        item.assign(item.getFragment(), item.getFont().getCharWidth() * item.getFragment().length());
                    }

                    float adjust = next.getBounds().getTop() - item.getBounds().getTop() - item.getBounds().getWidth();

                    // A negative gap is clamped to zero. Example: tops 10 and 45 with item width
                    // 30 give 5, so a next width of 20 assigns 25.
                    if (adjust < 0) {
                        adjust = 0;
                    }

                    item.assign(next.getText(), adjust + next.getBounds().getWidth()
                    );

                    item.setFragment(next.getFragment());
                    item.setNext(next.getNext());

                    textWidth = next.getAdvance() + textWidth;

                    // The absorbed run is unlinked and its text cleared, so the second pass
                    // removes it.
                    next.setText("");
                    next.setNext(null);
                    next.setFragment("");
                    next.setPrevious(null);
                }


                if (item.getSpacing() > 0) {
                    // Only positive spacing is reduced. Example: a summed advance of 2000 over
                    // text "abcd" lowers spacing by 0.5.
                    item.setSpacing(item.getSpacing() - textWidth / 1000 / item.getText().length());
                }
            }
        }

        // The loop runs backwards, so removeAt does not shift the indices of runs not yet checked.
        for (int j = annotations.count() - 1; j >= 0; j--) {
            PdfTextRun item = TypeUtil.tryCast(annotations.get(j), PdfTextRun.class);
            if (item != null && item.getText().equals("")) {
                annotations.removeAt(j);
            }
        }
    }
}

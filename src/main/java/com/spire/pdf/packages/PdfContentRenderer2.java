/*
 * Turns a stream of layout callbacks into a tree of layout objects and then writes that tree out.
 * Paragraph, frame, text-line, style-group, path and clip-region callbacks open and close
 * containers. Text and images are appended to whichever container is open, and lengths are
 * multiplied by a scale factor that is computed when a frame opens. Vector drawing items arrive
 * through renderItems: they are grouped, clipped, optionally merged in chunks, drawn into bitmaps
 * and added back as images. Call initContentBuffer before flushFrame and runPipeline. A frame must
 * be open before text or images reach it. runPipeline walks the collected frames with visitors and
 * writes the result to the resources stream.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Comparer;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.Stack;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Collections;
import java.util.Iterator;

public class PdfContentRenderer2 implements ContentHandler2 {
    /**
     * Holds the enclosing GroupState when a style set opens inside a text line; endStyleSet pops
     * it to restore the outer group.
     */
    private Stack groupStack;
    private InputSource resources;
    private boolean deferred;
    private float scale;
    private GroupState currentGroup;
    /**
     * Path state opened by beginElement; the enclosing ones, including null for none, wait on
     * stateStack.
     */
    private PathState2 currentPath;
    /**
     * Last path state closed by endScaledElement; beginStyleSet adds a bottom margin to its
     * height, and it is dropped once a paragraph starts outside any path.
     */
    private PathState2 previousState;
    private Stack stateStack;
    private FrameState currentFrame;
    private Paragraph lastParagraph;
    /**
     * Text line opened by beginContainer; while it is set, text goes into it instead of the frame,
     * and appendRuns turns carriage returns into spaces.
     */
    private TextLine currentBlock;
    private Stack blockStack;
    private Paragraph currentParagraph;
    /**
     * Stays null until initContentBuffer runs, so flushFrame and runPipeline depend on that call.
     */
    private ContentBuffer contentBuffer;
    private ChangeTracker options;
    /**
     * Open region from beginRegion; while it is set, text is appended directly to currentParagraph
     * and new paragraphs are registered with it.
     */
    private ClipRegion clipRegion;
    /**
     * Set when a top-level style set closes and cleared after every text emission; while it is
     * set, centred-alignment paragraphs in addLineText keep their copied right margin.
     */
    private boolean lineBreakPending;
    /**
     * Copy of lastHadNewline taken before the newest newline-aware text is recorded; addLineText
     * reads it to decide whether the first chunk may continue the previous paragraph.
     */
    private boolean previousHadNewline;
    private boolean lastHadNewline;

    /**
     * Shared matcher behind lookupToken, built once when the class loads.
     */
    private static BarcodeValidator glyphTable = new BarcodeValidator(
            TextCodec2.decode(""), 78);

    public void setOptions(ChangeTracker options) {
        this.options = options;
    }

    /**
     * Starts with a scale of 1, so callbacks that arrive before any frame opens use unscaled
     * lengths; lastHadNewline starts true as if a line had just ended.
     */
    public PdfContentRenderer2(ChangeTracker options, InputSource input) {
        this.groupStack = new Stack();
        this.blockStack = new Stack();
        this.stateStack = new Stack();
        this.scale = 1.0f;
        this.lastHadNewline = true;
        this.resources = input;
        this.options = options;
    }

    @Override
    public void startElement(ObjectKeyMap attrs) {
        // Forgets a closed path once a new paragraph starts outside any path, so a later bottom
        // margin from beginStyleSet goes to lastParagraph instead.
        if (this.previousState != null && this.currentPath == null) {
            this.previousState = null;
        }
        // Each attribute is applied only when present, and lengths are multiplied by scale; for
        // example, an indent of 20 under a scale of 0.5 becomes 10.
        Paragraph para = new Paragraph();
        if (attrs.containsKey(AttrKey.SPACE_BEFORE)) {
            para.setSpaceBefore(
                    (Float) attrs.get(AttrKey.SPACE_BEFORE) * this.scale);
        }
        if (attrs.containsKey(AttrKey.SPACE_AFTER)) {
            para.setSpaceAfter(
                    (Float) attrs.get(AttrKey.SPACE_AFTER) * this.scale);
        }
        if (attrs.containsKey(AttrKey.INDENT)) {
            para.indent = (Float) attrs.get(AttrKey.INDENT) * this.scale;
        }
        if (attrs.containsKey(AttrKey.MARGIN_TOP)) {
            para.setMarginTop(
                    (Float) attrs.get(AttrKey.MARGIN_TOP) * this.scale);
        }
        if (attrs.containsKey(AttrKey.MARGIN_LEFT)) {
            para.setMarginLeft(
                    (Float) attrs.get(AttrKey.MARGIN_LEFT) * this.scale);
        }
        if (attrs.containsKey(AttrKey.MARGIN_BOTTOM)) {
            para.setMarginRight(
                    (Float) attrs.get(AttrKey.MARGIN_BOTTOM) * this.scale);
        }
        if (attrs.containsKey(AttrKey.LINE_SPACING)) {
            para.setMarginBottom((Float) attrs.get(AttrKey.LINE_SPACING));
        }
        if (attrs.containsKey(AttrKey.ALIGN)) {
            para.setAlign((ColorModeKind) attrs.get(AttrKey.ALIGN));
        }
        this.currentParagraph = para;
        // While a clip region is open, the paragraph is also registered in the region's own list.
        if (this.clipRegion != null) {
            msArrayList.add(this.clipRegion.getCount(), this.currentParagraph);
        }
        // lastParagraph outlives endElement, so later margin callbacks can still adjust the
        // paragraph just closed.
        this.lastParagraph = this.currentParagraph;
    }

    @Override
    public void endScaledElement() {
        // Closes the current path: it is remembered for margin adjustments, added to the open
        // group if there is one, and the enclosing path (possibly null) is restored.
        this.previousState = this.currentPath;
        if (this.currentGroup != null) {
            msArrayList.add(this.currentGroup.getList(), this.currentPath);
        }
        if (this.stateStack.size() > 0) {
            this.currentPath = (PathState2) this.stateStack.pop();
        } else {
            this.currentPath = null;
        }
    }

    @Override
    public void showText(String text, String face, float size, boolean bold,
                         boolean italic, PdfColor color, ObjectKeyMap attrs) {
        this.emitText(text, null, face, size, bold, italic, color, attrs);
    }

    @Override
    public void endStyleSet() {
        // A group that has a saved outer group and is inside a text line nests into that line. Any
        // other group goes straight into the frame and marks a pending line break, so currentFrame
        // must be open in that case.
        if (this.groupStack.size() > 0 && this.currentBlock != null) {
            msArrayList.add(this.currentBlock.getItems(), this.currentGroup);
            this.currentGroup = (GroupState) this.groupStack.pop();
        } else {
            msArrayList.add(this.currentFrame.getItems(),
                    (Object) this.currentGroup);
            this.currentGroup = null;
            this.lineBreakPending = true;
        }
    }

    @Override
    public void endRegion() {
        if (this.clipRegion != null) {
            msArrayList.add(this.currentFrame.getItems(), this.clipRegion);
            this.clipRegion = null;
        }
    }

    @Override
    public void beginElement(float angle, ObjectKeyMap attrs) {
        PathState2 ps = new PathState2();
        // stateStack is only assigned in the constructor, so the push always happens, including a
        // null currentPath; this lets endScaledElement restore "no path".
        if (this.stateStack != null) {
            this.stateStack.push(this.currentPath);
        }
        ps.setHeight(this.scale * angle);
        this.currentPath = ps;
    }

    public InputSource getResources() {
        return this.resources;
    }


    @Override
    public void renderItems(PdfContentNode group, Hashtable hashtable) {
        // Draw items are flattened in visitor order, and hashtable maps each item to its Integer
        // position; every item must have an entry, or unboxing fails.
        DrawItemCollector coll = new DrawItemCollector();
        group.accept(coll);
        DrawItem[] items = coll.getDrawItems();
        int start = 0;
        // For example, mapped positions 3, 4, 5, 8, 9 form two runs, [3..5] starting at 3 and
        // [8..9] starting at 8. Each run is rasterised with the position of its first item, and a
        // failing run is printed so the later runs still render. An empty item array does nothing.
        for (int j = 0; j < items.length; j++) {
            // a run of consecutive indices ends at the last item or at a gap
            if (j == items.length - 1
                    || ((Integer) hashtable.get(items[j + 1])).intValue()
                    - ((Integer) hashtable.get(items[j])).intValue() > 1) {
                DrawItem[] newItems = new DrawItem[j - start + 1];
                System.arraycopy(items, start, newItems, 0, newItems.length);
                try {
                    this.renderPathGroup(newItems,
                            (Integer) hashtable.get(items[start]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                start = j + 1;
            }
        }
    }

    public void setResources(InputSource resources) {
        this.resources = resources;
    }

    @Override
    public void startColumns() {
    }

    @Override
    public void beginGroup(ObjectKeyMap attrs, PdfRectangle2 bounds) {
        // Paragraph groups are treated as plain paragraphs; the bounds argument is not used.
        this.startElement(attrs);
    }

    @Override
    public void showTextWithNewlines(String text, String fontFace,
                                     float fontSize, boolean hasSlant, boolean addDashes, PdfColor color,
                                     ObjectKeyMap options) {
        // Shifts the newline flag before recording whether this text contains a carriage return,
        // so addLineText can look one emission back.
        this.previousHadNewline = this.lastHadNewline;
        this.lastHadNewline = text.contains("\r");
        this.emitText(text, null, fontFace, fontSize, hasSlant, addDashes, color,
                options);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void beginRegion(RectF2 rc) {
        // Stores a scaled copy of the rectangle; a region already open is replaced without being
        // added to the frame.
        RectF2 rc2 = new RectF2();
        rc2.setX(rc.getX() * this.scale);
        rc2.setY(rc.getY() * this.scale);
        rc2.setWidth(rc.getWidth() * this.scale);
        rc2.setHeight(rc.getHeight() * this.scale);
        this.clipRegion = new ClipRegion(rc2);
    }

    @Override
    public void beginFrame(float width, float height, ObjectKeyMap attrs) {
        final float[] xs = new float[]{width};
        final float[] ys = new float[]{height};
        // limitSize recomputes scale from this frame's size, and every later length uses the new
        // factor; the one-element arrays carry the capped size back.
        this.limitSize(xs, ys);
        final float x = xs[0];
        final float y = ys[0];
        FrameState f = new FrameState();
        f.setWidth(x);
        f.setHeight(y);
        // Outside Mode.NONE the frame takes its position from the Left, Top and Bottom attributes,
        // which must all be present because a missing value would fail to unbox.
        if (this.options.getState().getMode() != Mode.NONE) {
            f.setX((Float) attrs.get(AttrKey.Left) * this.scale);
            f.setY((Float) attrs.get(AttrKey.Top) * this.scale);
            if (f.getBottom() > 5.0f) {
                f.setY(5.0f);
            }
            f.setBottom((Float) attrs.get(AttrKey.Bottom) * this.scale);
            f.setRight(0.0f);
        }
        this.currentFrame = f;
    }

    @Override
    public void endBlock() {
    }

    @Override
    public void onMarkedContent(int tag, ObjectKeyMap attrs) {
    }

    @Override
    public void flushFrame() {
        // Commits the current frame to the content buffer; the same frame object stays current
        // until another frame callback replaces it.
        msArrayList.add(this.contentBuffer.getContentCount(),
                (Object) this.currentFrame);
    }

    @Override
    public void addImage(Point4 pt, SizeVector size, byte[] data,
                         boolean hidden, boolean transparent, boolean compressed, ObjectKeyMap attrs) {
        // Size and position are multiplied by scale. The optional INDEX attribute records
        // ordering, and it is set for images produced by renderGroupBitmap.
        ObjectEntry3 entry = new ObjectEntry3();
        entry.setReference(
                new SizeVector(size.getWidth() * this.scale,
                        size.getHeight() * this.scale));
        entry.setData(data);
        entry.setReadOnly(hidden);
        entry.setModified(transparent);
        entry.setHidden(compressed);
        if (attrs != null && attrs.containsKey(AttrKey.INDEX)) {
            entry.index = (Integer) attrs.get(AttrKey.INDEX);
        }
        entry.setParent(new Point4(pt.getX() * this.scale, pt.getY() * this.scale));
        msArrayList.add(this.currentFrame.getItems(), entry);
    }

    @Override
    public void startBlock(String uri, String label) {
    }

    @Override
    public void endContainer() {
        // Closes the text line: it is added as a child of the open path if there is one, and the
        // enclosing line is restored or cleared.
        if (this.currentPath != null) {
            msArrayList.add(this.currentPath.getChildren(),
                    (Object) this.currentBlock);
        }
        if (this.blockStack.size() > 0) {
            this.currentBlock = (TextLine) this.blockStack.pop();
        } else {
            this.currentBlock = null;
        }
    }

    @Override
    public void showTextBlock(String text, FontSizedMetrics font, PdfColor color,
                              ObjectKeyMap options) {
        this.emitText(text, font, "", 0.0f, false, false, color, options);
    }

    public boolean isDeferred() {
        return this.deferred;
    }

    @Override
    public void beginContainer(float angle, ObjectKeyMap attrs, boolean bold) {
        // The enclosing line is pushed only when one exists, so closing the outermost line leaves
        // currentBlock null.
        TextLine block = new TextLine();
        if (this.currentBlock != null) {
            this.blockStack.push(this.currentBlock);
        }
        block.setWidth(this.scale * angle);
        block.setEnabled(bold);
        this.currentBlock = block;
    }

    public void setDeferred(boolean deferred) {
        this.deferred = deferred;
    }

    @Override
    public void showTextRun(String text, String face, float size, boolean angle,
                            boolean bold, PdfColor color, ObjectKeyMap attrs) {
        this.emitText(text, null, face, size, angle, bold, color, attrs);
    }

    @Override
    public void setParagraphMargins(float l, float t, float r, float b) {
        // Works like startElement with four explicit margins, but it also marks that a line has
        // ended and does not register the paragraph with an open clip region.
        this.lastHadNewline = true;
        if (this.previousState != null && this.currentPath == null) {
            this.previousState = null;
        }
        Paragraph para = new Paragraph();
        para.setMarginLeft(this.scale * l);
        para.setMarginTop(this.scale * t);
        para.setMarginRight(this.scale * r);
        para.setMarginBottom(this.scale * b);
        this.currentParagraph = para;
        this.lastParagraph = this.currentParagraph;
    }

    @Override
    public void setFrameSize(float width, float height) {
        float[] xs = new float[]{width};
        float[] ys = new float[]{height};
        // Same sizing as beginFrame, but the frame gets no position attributes.
        this.limitSize(xs, ys);
        float x = xs[0];
        float y = ys[0];
        FrameState frame = new FrameState();
        frame.setWidth(x);
        frame.setHeight(y);
        this.currentFrame = frame;
    }

    @Override
    public void markBlock(ElementList3 pic, float angle, int index) {
    }

    public void initContentBuffer() {
        this.contentBuffer = new ContentBuffer();
    }

    @Override
    public void endColumns() {
    }

    @Override
    public void onAnnotation(Annotation3 annotation, String fontName) {
    }

    @Override
    public void beginStyleSet(ObjectKeyMap attrs) {
        // A bottom margin attribute is scaled and added to the height of the path just closed.
        // When no path is pending, it replaces the bottom margin of the last paragraph instead.
        if (attrs.containsKey(AttrKey.MARGIN_BOTTOM)) {
            float contMarginB = (Float) attrs.get(AttrKey.MARGIN_BOTTOM)
                    * this.scale;
            if (this.previousState != null) {
                this.previousState.setHeight(
                        contMarginB + this.previousState.getHeight());
            } else {
                if (this.lastParagraph != null) {
                    this.lastParagraph.setMarginBottom(contMarginB);
                }
            }
        }
        GroupState pg = new GroupState();
        if (attrs.containsKey(AttrKey.ALIGN)) {
        }
        // Inside a text line the outer group is saved and the new one is marked selected, which
        // lets endStyleSet nest it back into the line.
        if (this.currentBlock != null) {
            this.groupStack.push(this.currentGroup);
            pg.setSelected(true);
        }
        this.currentGroup = pg;
    }

    @Override
    public void showStyledText(String text, FontSizedMetrics font, PdfColor color,
                               ObjectKeyMap options) {
        this.emitText(text, font, "", 0.0f, false, false, color, options);
    }

    @Override
    public void flush() {
    }

    private void emitText(String text, FontSizedMetrics font, String face,
                          float size, boolean hasSlant, boolean addDashes,
                          PdfColor color, ObjectKeyMap options) {
        // Text inside a clip region, or text starting with a carriage return (code 13), is
        // appended directly to currentParagraph, which must then be set. Outside a region that
        // paragraph is also added to the frame, so "\rabc" lands in currentParagraph and the
        // frame. All other text is split into lines, going to the open text line or to the frame.
        if (this.clipRegion != null || text.indexOf(13) == 0) {
            this.appendRuns(text, font, face, size, hasSlant, addDashes, color,
                    options, this.currentParagraph);
            if (this.clipRegion == null) {
                msArrayList.add(this.currentFrame.getItems(),
                        (Object) this.currentParagraph);
            }
        } else {
            if (this.currentBlock != null) {
                this.addBlockText(text, font, face, size, hasSlant, addDashes,
                        color, options);
            } else {
                this.addLineText(text, font, face, size, hasSlant, addDashes,
                        color, options);
            }
        }
        // Any emitted text ends the pending-break state set by endStyleSet.
        this.lineBreakPending = false;
    }

    @Override
    public void showStyledTextNewlines(String text, FontSizedMetrics font,
                                       PdfColor color, ObjectKeyMap options) {
        this.previousHadNewline = this.lastHadNewline;
        this.lastHadNewline = text.contains("\r");
        this.emitText(text, font, "", 0.0f, false, false, color, options);
    }

    @Override
    public void endElement() {
        // Only the current paragraph is dropped; lastParagraph still points at it.
        this.currentParagraph = null;
    }

    @Override
    public void endGroup() {
    }

    // Caps the larger side at 1584 and keeps the aspect ratio, remembering the factor in scale (1 where the page fits).
    private void limitSize(float[] width, float[] height) {
        this.scale = 1.0f;
        if (height[0] > 1584.0f || width[0] > 1584.0f) {
            if (width[0] > height[0]) {
                float ratio = height[0] / width[0];
                this.scale = 1584.0f / width[0];
                width[0] = 1584.0f;
                height[0] = ratio * 1584.0f;
            } else {
                float ratio = width[0] / height[0];
                this.scale = 1584.0f / height[0];
                height[0] = 1584.0f;
                width[0] = ratio * 1584.0f;
            }
        }
    }

    /**
     * Fits a run into the clip region width. The result is percentage = ceil((region width / scale
     * − font size) / text width × 100), capped at 100. For example, width 200, scale 2, font size
     * 10 and text width 180 give ceil(90 / 180 × 100) = 50. Runs with zero width, or with no open
     * region, are left unchanged.
     */
    private void setRunProgress(TextElement2 r, FontSizedMetrics font) {
        float textWidth = font.getStringWidth(r.getText());
        if (textWidth != 0.0f && this.clipRegion != null) {
            float percentage;
            if (this.scale != 0.0f) {
                percentage = (float) Math.ceil(
                        (this.clipRegion.getWidth().getWidth() / this.scale
                                - font.getFontSize()) / textWidth * 100.0f);
            } else {
                percentage = (float) Math.ceil(
                        (this.clipRegion.getWidth().getWidth() - font.getFontSize())
                                / textWidth * 100.0f);
            }
            r.setScale((percentage > 100.0f) ? 100.0f : percentage);
        }
    }

    public static RegexPattern lookupToken(String text) {
        return PdfContentRenderer2.glyphTable.match(text);
    }

    /**
     * Folds each consecutive block of up to maxSize groups into its first group and returns those
     * first groups, which are changed in place. For example, 32 groups with maxSize 15 become 3:
     * group 0 absorbs 1–14, group 15 absorbs 16–29, and group 30 absorbs 31. i always steps by
     * maxSize, so the modulo test always holds.
     */
    private ArrayList mergeIntoChunks(ArrayList indices, int maxSize) {
        ArrayList tmpList = new ArrayList();
        ItemGroup currGroup = null;
        for (int i = 0; i < indices.size(); i += maxSize) {
            if (i % maxSize == 0) {
                currGroup = TypeUtil.castAs(indices.get(i), ItemGroup.class);
            }
            int j = 1;
            while (j + i < indices.size() && j < maxSize) {
                ItemGroup newGroup = TypeUtil.castAs(indices.get(j + i),
                        ItemGroup.class);
                ++j;
                currGroup.merge(newGroup);
            }
            tmpList.add(currGroup);
        }
        return tmpList;
    }

    /**
     * Seeds the result with the first group, so the list must not be empty. Each later group is
     * merged into the first earlier group whose bounds give a non-zero intersection with it;
     * groups that overlap nothing are kept. When a pass merges anything, the new list is processed
     * again, so recursion stops only after a pass with no merges.
     */
    private void mergeOverlapping(ArrayList[] itemGroups) {
        int idx = 1;
        ArrayList mergedItemGroups = new ArrayList();
        msArrayList.add(mergedItemGroups, itemGroups[0].get(0));
        boolean hasMerged = false;
        for (int i = 1; i < itemGroups[0].size(); ++idx, ++i) {
            ItemGroup currGroup = TypeUtil.castAs(itemGroups[0].get(idx),
                    ItemGroup.class);
            boolean itemWasMerged = false;
            for (int j = 0, k = 0;
                 j < mergedItemGroups.size(); k = ++j) {
                ItemGroup existingGroup = TypeUtil.castAs(itemGroups[0].get(k),
                        ItemGroup.class);
                RectF2 interRect = existingGroup.getBounds().Clone();
                interRect.intersect(currGroup.getBounds());
                if (!interRect.isZero()) {
                    existingGroup.merge(currGroup);
                    itemWasMerged = true;
                    hasMerged = true;
                    break;
                }
            }
            if (!itemWasMerged) {
                msArrayList.add(mergedItemGroups, currGroup);
            }
        }
        if (hasMerged) {
            itemGroups[0] = mergedItemGroups;
            this.mergeOverlapping(itemGroups);
        }
    }

    private void groupByDrawable(ArrayList[] itemGroups, DrawItem[] destList) {
        ArrayList imageGroups = new ArrayList();
        ArrayList chartGroups = new ArrayList();
        ArrayList textGroups = new ArrayList();
        ArrayList overlaps = new ArrayList();
        // Sorts groups by what each of their items draws. An item with no owner counts as text. An
        // item whose first child is a marked NodeFactory2 counts as image, and an unmarked one as
        // chart. Any other first child is listed separately and is not carried into the result.
        // Items with an owner but no children are skipped. A group is listed once per qualifying
        // item.
        for (int k = 0; k < itemGroups[0].size(); k++) {
            ItemGroup currGroup = TypeUtil.castAs(itemGroups[0].get(k),
                    ItemGroup.class);
            for (int j = 0; j < currGroup.getIndices().size(); ++j) {
                DrawItem currDrawable = destList[((Integer)
                        currGroup.getIndices().get(j)).intValue()];
                if (currDrawable.getOwner() == null) {
                    textGroups.add(currGroup);
                } else {
                    ArrayList items = currDrawable.getChildren();
                    if (items.size() <= 0) {
                        continue;
                    }
                    if (items.get(0) instanceof NodeFactory2) {
                        if (((NodeFactory2) items.get(0)).isMarked()) {
                            imageGroups.add(currGroup);
                        } else {
                            chartGroups.add(currGroup);
                        }
                    } else {
                        overlaps.add(currGroup);
                    }
                }
            }
        }
        ArrayList finalGroups = new ArrayList();
        // Image groups come first, then charts, then text, each merged in blocks of 15.
        finalGroups.addRange(this.mergeIntoChunks(imageGroups, 15));
        finalGroups.addRange(this.mergeIntoChunks(chartGroups, 15));
        finalGroups.addRange(this.mergeIntoChunks(textGroups, 15));
        itemGroups[0] = finalGroups;
    }

    private void renderGroupBitmap(DrawItem[] items, ItemGroup group,
                                   RectF2 rect, int scale, PageContentRenderer2 renderer,
                                   boolean[] retry, int idx) throws Exception {
        rect.scaleBy(1.0f, 1.0f);
        // Pixel size is the rectangle size times the factor; for example, 100×50 at factor 2 gives
        // a 200×100 bitmap with resolution 96 × 2 = 192.
        int width = (int) (rect.getWidth() * scale);
        int height = (int) (rect.getHeight() * scale);
        PdfBitmap4 groupBitmap = new PdfBitmap4(width, height, 2498570);
        try {
            groupBitmap.setResolution(96 * scale, 96 * scale);
            PdfCanvas2 canvas = PdfCanvas2
                    .of(groupBitmap);
            try {
                // Scales drawing by 0.75 and shifts by the rectangle origin times 0.75, so the
                // group's top-left corner maps to the bitmap's origin.
                canvas.setTransform(
                        new Matrix5(0.75f, 0.0f, 0.0f,
                                0.75f, (-rect.getX()) * 0.75f,
                                (-rect.getY()) * 0.75f));
                // Indices are sorted before drawing, so items are painted in their original order
                // whatever order merging left them in.
                Collections.sort(group.getIndices(),
                        new Comparer(
                                CultureInfo.getSystemUICulture()));
                Iterator iterator = group.getIndices().iterator();
                while (iterator.hasNext()) {
                    DrawItem item = items[((Integer) iterator.next()).intValue()];
                    renderer.renderElement(item, canvas);
                }
                ByteArrayStream stream = new ByteArrayStream();
                try {
                    groupBitmap
                            .save(stream,
                                    PdfVersionProfile
                                            .getPrimaryInstance());
                    // The retry flag is cleared only after the bitmap has been saved; the encoded
                    // bytes are then added to the frame as an image at the rectangle's position,
                    // tagged with idx.
                    retry[0] = false;
                    ObjectKeyMap options = new ObjectKeyMap();
                    options.put(AttrKey.INDEX, idx);
                    this.addImage(
                            new Point4(rect.getX(),
                                    rect.getY()),
                            new SizeVector(rect.getWidth(),
                                    rect.getHeight()),
                            stream.toByteArray(), true, true, true,
                            options);
                } finally {
                    // Stream, canvas and bitmap are released in reverse order of creation, even
                    // when drawing or saving throws.
                    if (stream != null) {
                        stream.close();
                    }
                }
            } finally {
                if (canvas != null) {
                    canvas.dispose();
                }
            }
        } finally {
            if (groupBitmap != null) {
                groupBitmap.dispose();
            }
        }
    }

    private void renderPathGroup(DrawItem[] items, int index) throws Exception {
        if (items.length == 0) {
            return;
        }
        ArrayList itemGroups = new ArrayList();
        int j = 0;
        // i and j advance together. Each item becomes its own group, bounded by its path bounds
        // under its transform. An item with no transform is given the identity matrix in place.
        for (int i = 0; i < items.length; i = ++j) {
            PathBoundsVisitor paths = new PathBoundsVisitor();
            items[j].accept(paths);
            if (items[j].getTransform() == null) {
                items[j].setTransform(
                        new AffineMatrix8(1.0f, 0.0f, 0.0f,
                                1.0f, 0.0f, 0.0f));
            }
            RectF2 intersection = new RectF2();
            boolean hasIntersect = false;
            // For container items, every ancestor ContentGroup with a non-empty clip narrows a
            // running intersection. A clip's own transform takes precedence over its group's
            // transform, and identity is used when neither is set.
            if (items[j] instanceof ContainerOp) {
                for (ContentGroup child = TypeUtil.castAs(TypeUtil.castAs(items[j],
                        ContainerOp.class).getParent(),
                        ContentGroup.class); child != null; child = TypeUtil
                        .castAs(TypeUtil.castAs(child,
                                ContainerOp.class).getParent(),
                                ContentGroup.class)) {
                    DrawItem clip = child.getClip();
                    if (clip != null && clip.getItemCount() > 0) {
                        PathBoundsVisitor cliPaths = new PathBoundsVisitor();
                        clip.accept(cliPaths);
                        AffineMatrix8 cliMat = new AffineMatrix8(
                                1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
                        if (child.getTransform() != null) {
                            cliMat = child.getTransform();
                        }
                        if (clip.getTransform() != null) {
                            cliMat = clip.getTransform();
                        }
                        if (!hasIntersect) {
                            intersection = cliPaths.getBounds()
                                    .transform(TransformFormatter.toLegacyMatrix(cliMat))
                                    .Clone();
                            hasIntersect = true;
                        } else {
                            intersection.intersect(cliPaths.getBounds().transform(TransformFormatter.toLegacyMatrix(cliMat)));
                        }
                    }
                }
            }
            RectF2 bounds = paths.getBounds()
                    .transform(TransformFormatter.toLegacyMatrix(items[j].getTransform())).Clone();
            ItemGroup currGroup = new ItemGroup(null);
            msArrayList.add(currGroup.getIndices(), (Object) j);
            boolean hasGroup = true;
            // An item outside its clip intersection is dropped; one inside is trimmed to the
            // overlap. Items with no clip keep their full bounds.
            if (hasIntersect && bounds.intersectsWith(intersection)) {
                bounds.intersect(intersection);
            } else if (hasIntersect) {
                hasGroup = false;
            }
            if (hasGroup) {
                currGroup.setBounds(bounds.Clone());
                msArrayList.add(itemGroups, currGroup);
            }
        }
        // The chunking below merges groups in place, so it works on a deep copy and leaves
        // itemGroups unchanged.
        ArrayList mergedItemGroups = (ArrayList) itemGroups.deepClone();
        // Merging in chunks of 15 happens only when the tracker is closed and not dirty; otherwise
        // each item is rendered as its own bitmap.
        if (!this.options.getDirty() && this.options.getClosed()
                && mergedItemGroups.size() > 0) {
            ArrayList[] tmp = new ArrayList[]{mergedItemGroups};
            this.chunkItems(tmp);
            mergedItemGroups = tmp[0];
        }
        PageContentRenderer2 cont = new PageContentRenderer2();
        for (ItemGroup group : (Iterable<ItemGroup>) mergedItemGroups) {
            RectF2 bounds = group.getBounds().Clone();
            try {
                boolean[] retry = new boolean[]{true};
                // Each group is first drawn at factor 2. On MemoryExhaustedError it is drawn again
                // at factor 1, and that second attempt is not caught here.
                this.renderGroupBitmap(items, group, bounds, 2, cont, retry,
                        index);
            } catch (MemoryExhaustedError e) {
                // retry at the lower resolution
                boolean[] retry = new boolean[]{true};
                this.renderGroupBitmap(items, group, bounds, 1, cont, retry,
                        index);
            }
            // Images from one run receive consecutive indices starting at the run's first
            // position.
            ++index;
        }
    }

    /**
     * Like mergeIntoChunks with a block size of 15, but the list is replaced only when at least
     * one merge happened: 10 groups become 1, while a single group leaves the list as it was.
     */
    private void chunkItems(ArrayList[] groups) {
        boolean hasMerged = false;
        ArrayList tmpList = new ArrayList();
        ItemGroup currGroup = null;
        for (int i = 0; i < groups[0].size(); i += 15) {
            if (i % 15 == 0) {
                currGroup = TypeUtil.castAs(groups[0].get(i), ItemGroup.class);
            }
            int j = 1;
            while (j + i < groups[0].size() && j < 15) {
                ItemGroup newGroup = TypeUtil.castAs(groups[0].get(j + i),
                        ItemGroup.class);
                ++j;
                currGroup.merge(newGroup);
                hasMerged = true;
            }
            msArrayList.add(tmpList, currGroup);
        }
        if (hasMerged) {
            groups[0] = tmpList;
        }
    }

    private void addBlockText(String text, FontSizedMetrics font, String face,
                              float size, boolean hasSlant, boolean addDashes,
                              PdfColor color, ObjectKeyMap options) {
        Paragraph newPara = null;
        // Splits the text into pieces at carriage returns; "ab\rcd" yields the lines "ab" and
        // "cd".
        String[] lines = StringUtils2.splitOnChar(text, '\r');
        for (int j = 0, i = 0; i < lines.length; ++i, ++j) {
            // The first line continues the text line's last paragraph when that paragraph was
            // copied from the same currentParagraph, so consecutive runs stay in one paragraph.
            if (j == 0 && this.currentBlock.getItems().size() > 0) {
                newPara = TypeUtil.castAs(
                        this.currentBlock.getItems().get(
                                this.currentBlock.getItems().size() - 1),
                        Paragraph.class);
                if (newPara != null
                        && newPara.owner == this.currentParagraph) {
                    this.appendRuns(lines[j], font, face, size, hasSlant,
                            addDashes, color, options, newPara);
                    continue;
                }
            }
            // Every other line gets a fresh copy of currentParagraph. Lines before the last get no
            // bottom margin, the first line takes the paragraph indent as its space after, and
            // later lines get no right margin.
            final Paragraph p = new Paragraph(this.currentParagraph);
            if (j != lines.length - 1) {
                p.setMarginBottom(0.0f);
            }
            if (j == 0) {
                if (font != null) {
                    size = font.getLineHeight();
                }
                p.setSpaceAfter(this.currentParagraph.indent);
            }
            if (j > 0 && lines.length > 1) {
                p.setMarginRight(0.0f);
            }
            if (this.currentBlock != null) {
                if (lines[j].length() == 0) {
                    this.appendRuns("", font, face, size, hasSlant, addDashes,
                            color, options, p);
                } else {
                    // A carriage return is appended to each non-empty line, but appendRuns turns
                    // it into a space because a text line is open.
                    this.appendRuns(
                            new StringBuilder().insert(0, lines[j]).append('\r')
                                    .toString(),
                            font, face, size, hasSlant, addDashes, color,
                            options, p);
                }
                msArrayList.add(this.currentBlock.getItems(), (Object) p);
            }
            newPara = p;
            this.lastParagraph = newPara;
        }
    }

    private void addLineText(String text, FontSizedMetrics font, String face,
                             float size, boolean hasSlant, boolean addDashes,
                             PdfColor color, ObjectKeyMap options) {
        // If the text holds a carriage return anywhere, one is appended to every chunk.
        boolean foundCR = text.indexOf(13) != -1;
        Paragraph newPara = null;
        String[] chunks = StringUtils2.splitOnCharsOption(text,
                new char[]{}, (short) 1);
        int j = 0;
        for (int i = 0; i < chunks.length; ++j, ++i) {
            if (foundCR) {
                chunks[j] = StringUtils2.concatChar(chunks[j], '\r');
            }
            if (j == 0 && this.currentFrame.getItems().size() > 0) {
                final Object lastItem = this.currentFrame.getItems()
                        .get(this.currentFrame.getItems().size() - 1);
                newPara = TypeUtil.castAs(lastItem, Paragraph.class);
                // The first chunk continues the frame's last paragraph from the same source unless
                // the previous text ended a line and the chunk matches lookupToken. In that case
                // the trailing carriage return is trimmed from that paragraph's last run and a new
                // paragraph starts.
                if (!this.previousHadNewline
                        || !lookupToken(chunks[j]).isSuccess()) {
                    if (newPara != null
                            && newPara.owner == this.currentParagraph) {
                        this.appendRuns(chunks[j], font, face, size, hasSlant,
                                addDashes, color, options, newPara);
                        continue;
                    }
                } else {
                    if (newPara != null && newPara.owner == this.currentParagraph
                            && newPara.getItems().size() > 0) {
                        final TextElement2 r = TypeUtil
                                .castAs(newPara.getItems()
                                                .get(newPara.getItems().size() - 1),
                                        TextElement2.class);
                        if (r != null) {
                            r.setText(
                                    StringUtils2.trimEnd(r.getText(), '\r'));
                        }
                    }
                }
            }
            final Paragraph p = new Paragraph(this.currentParagraph);
            if (j != chunks.length - 1) {
                p.setMarginBottom(0.0f);
            }
            // For alignment value 1 the right margin becomes cursor − (leading − indent), except
            // right after a style set closed. Alignments above 1 clear the right margin.
            if (this.currentParagraph.getAlign() == 1) {
                if (font != null) {
                    size = font.getLineHeight();
                }
                if (!this.lineBreakPending) {
                    p.setMarginRight(
                            p.getCursor() - (this.currentParagraph.getLeading()
                                    - this.currentParagraph.indent));
                }
            }
            if (this.currentParagraph.getAlign() > 1) {
                p.setMarginRight(0.0f);
            }
            this.appendRuns(chunks[j], font, face, size, hasSlant, addDashes,
                    color, options, p);
            msArrayList.add(this.currentFrame.getItems(), (Object) p);
            newPara = p;
            this.lastParagraph = newPara;
        }
    }

    private void appendRuns(String text, FontSizedMetrics font, String face,
                            float size, boolean hasSlant, boolean addDashes,
                            PdfColor color, ObjectKeyMap options, Paragraph p) {
        // The WIDTH and HEIGHT options become each run's width and height, defaulting to 0;
        // options must be non-null.
        float letterSpacing = 0.0f;
        float wordSpacing = 0.0f;
        if (this.currentBlock != null) {
            text = text.replace('\r', ' ');
        }
        if (options.containsKey(AttrKey.WIDTH)) {
            letterSpacing = ((Float) options.get(AttrKey.WIDTH)).floatValue();
        }
        if (options.containsKey(AttrKey.HEIGHT)) {
            wordSpacing = (Float) options.get(AttrKey.HEIGHT);
        }
        // One run is made for each piece returned by BidiText.splitBidi; each piece's label
        // becomes the text and its flag the run's visibility.
        for (LabeledToggle bi : (Iterable<LabeledToggle>) BidiText
                .splitBidi(text)) {
            final TextElement2 r2 = new TextElement2();
            r2.setHeight(wordSpacing);
            r2.setText(bi.getLabel());
            r2.setVisible(bi.isEnabled());
            r2.setWidth(letterSpacing);
            // With a font, SCALED mode fits the run to the clip region and the size comes from the
            // font's size times scale. That size is also written back into the font, which becomes
            // the run's parent.
            if (font != null) {
                if (this.options
                        .getState()
                        .getMode() == Mode.SCALED) {
                    this.setRunProgress(r2, font);
                }
                size = font.getFontSize() * this.scale;
            }
            // Without a font, the face, scaled size and bold and italic flags are stored on the
            // run's own style.
            if (font == null) {
                r2.getStyle().setFontName(face);
                r2.getStyle().setFontSize(this.scale * size);
                r2.getStyle().setBold(hasSlant);
                r2.getStyle().setItalic(addDashes);
            } else {
                r2.setParent(font);
                font.setFontSize(size);
            }
            r2.setAlign(color);
            msArrayList.add(p.getItems(), (Object) r2);
        }
    }

    public ChangeTracker getOptions() {
        return this.options;
    }

    public void runPipeline() throws Exception {
        // Starts the output from the default template and shares the options and the deferred flag
        // with the pipeline.
        StructuredStorageWriter inDoc = new StructuredStorageWriter();
        inDoc.load(TemplateStore.getInstance().getDefaultTemplate());
        Pipeline pl = new Pipeline();
        pl.setOptions(this.getOptions());
        pl.setDeferred(this.isDeferred());
        pl.setWriter(inDoc);
        final TextStatisticsVisitor statsVisitor = new TextStatisticsVisitor();
        // Statistics are gathered in a full pass over the buffer before the render pass, and the
        // statistics visitor is handed to the pipeline afterwards.
        this.contentBuffer.accept(statsVisitor);
        final PdfVisitor renderVisitor =
                new PdfVisitor(pl, inDoc, this.options);
        this.contentBuffer.accept(renderVisitor);
        pl.addVisitor(statsVisitor);
        inDoc.writeSections();
        // A dirty tracker writes through DocumentWriter, with the main, first and second streams
        // read back from the writer's data, meta and index buffers. Otherwise the writer writes
        // straight to resources.
        if (this.getOptions().getDirty()) {
            pl.setOutput(inDoc);
            inDoc.setMainStream(
                    new InputReader(inDoc.getDataBuffer().toReader()));
            inDoc.setFirstStream(
                    new InputReader(inDoc.getMetaBuffer().toReader()));
            inDoc.setSecondStream(
                    new InputReader(inDoc.getIndexBuffer().toReader()));
            DocumentWriter.writeDocument(pl, this.resources);
        } else {
            pl.setOutput(inDoc);
            inDoc.writeTo(this.resources);
        }
        // After writing, every page's content is disposed and cleared.
        for (PageItem item : (Iterable<PageItem>) pl.getContext().pages
                .getPageCollection().getPageList()) {
            if (item.content != null) {
                item.content.dispose();
                item.content = null;
            }
        }
    }
}

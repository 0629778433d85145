/*
 * Sends each content-tree event to a fixed series of hooks that are empty here, so a subclass
 * overrides only the hooks it handles and the dispatch methods keep calling them in a set order.
 * Enter and leave methods come in pairs for groups, content nodes, clips, draw items and figures.
 * A subclass that keeps state per level sets it up in an enter hook and undoes it in the matching
 * leave hook. The public flags and pending fields are shared state for subclasses, and no method
 * here reads or writes them. visitEnd ends a visit by calling flush.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A visitor over the content tree. Each node's accept method calls the event for its kind; by
 * default an event does nothing, and a visitor overrides the events it handles.
 *
 * Visitors name the events in their own words, so each event below hands on to every name that
 * a visitor may give it; a visitor overrides one of them.
 */
public abstract class ElementVisitor {

    /** The layers (optional-content flags) that the visit shows. */
    public int flags;

    /** Groups seen only in part, left to finish once the visit is over. */
    public ArrayList pending = new ArrayList();

    // groups

    /** A group of page content is handed on to the content-node events as well. */
    public void enterNode(ContentGroup group) {
        // The two group hooks run before the content-node events, so a subclass overriding both
        // kinds sees visitGroup, then onBeginGroup, then beginState and the other content-node
        // hooks.
        visitGroup(group);
        onBeginGroup(group);
        // A group that is not a PdfContentNode gets only the two group hooks; one that is also
        // gets every hook of enterContentNode.
        if (group instanceof PdfContentNode) {
            enterContentNode((PdfContentNode) group);
        }
    }

    public void leaveNode(ContentGroup group) {
        visitGroupEnd(group);
        // The content-node leave hooks run after both group end hooks, so a node's content-node
        // state is undone last, as it was set up last in enterNode.
        onEndGroup(group);
        if (group instanceof PdfContentNode) {
            leaveContentNode((PdfContentNode) group);
        }
    }

    public void visitGroup(ContentGroup group) {
    }

    public void onBeginGroup(ContentGroup group) {
    }

    public void visitGroupEnd(ContentGroup group) {
    }

    public void onEndGroup(ContentGroup group) {
    }

    public void enterContentNode(PdfContentNode node) {
        // beginState runs before any visit hook, so state a subclass pushes there is already in
        // place when visitContentNode and visitContentBegin run.
        beginState(node);
        visitContentNode(node);
        visitContentBegin(node);
        recordShading(node);
    }

    public void leaveContentNode(PdfContentNode node) {
        // popState runs before visitContentEnd, so the end hooks see the state already popped, and
        // anything they need from it has to be kept elsewhere.
        popState(node);
        visitContentEnd(node);
        recordShadingOp(node);
    }

    public void beginState(PdfContentNode node) {
    }

    public void visitContentNode(PdfContentNode node) {
    }

    public void visitContentBegin(PdfContentNode node) {
    }

    public void recordShading(PdfContentNode node) {
    }

    public void popState(PdfContentNode node) {
    }

    public void visitContentEnd(PdfContentNode node) {
    }

    public void recordShadingOp(PdfContentNode node) {
    }

    public void visitContainer(ContainerOp container) {
        // Neither hook walks the container's children; descending is left to visit(ContainerOp)
        // and the node's accept.
        visitContainerOp(container);
        acceptFormVisitor(container);
    }

    public void visitContainerOp(ContainerOp container) {
    }

    public void acceptFormVisitor(ContainerOp container) {
    }

    public void visitGroup(StyledPathGroup group) {
    }

    public void visitBlock(DrawItem block) {
    }

    public void visitBlockEnd(DrawItem block) {
    }

    /** Walks the tree under the node, the node first. */
    public void visit(ContainerOp node) {
        // Which events fire, and in what order children are reached, is decided by the node's
        // accept method calling back into this visitor.
        node.accept(this);
    }

    // clips

    public void enterClipHandler(ClipHandler clip) {
        // pushState is the first hook on entry, and finishState is the first hook on leave.
        // Graphics state is therefore saved before the clip hooks run and restored before the end
        // hooks run.
        pushState(clip);
        visitClipHandler(clip);
        visitClip(clip);
        applyGraphicsState(clip);
    }

    public void leaveClipHandler(ClipHandler clip) {
        finishState(clip);
        visitClipEnd(clip);
        finishForm(clip);
    }

    public void pushState(ClipHandler clip) {
    }

    public void visitClipHandler(ClipHandler clip) {
    }

    public void visitClip(ClipHandler clip) {
    }

    public void applyGraphicsState(ClipHandler clip) {
    }

    public void finishState(ClipHandler clip) {
    }

    public void visitClipEnd(ClipHandler clip) {
    }

    public void finishForm(ClipHandler clip) {
    }

    // paths, their figures and segments

    public void enterDrawItem(DrawItem path) {
        // The five entry hooks for a path run in this order; overriding any one of them is enough,
        // because the others stay empty.
        visitDrawItem(path);
        visitDrawItemStart(path);
        onBeginItem(path);
        drawPath(path);
        recordLine(path);
    }

    public void leaveDrawItem(DrawItem path) {
        visitDrawItemEnd(path);
        onEndItem(path);
        recordCurve(path);
    }

    public void visitDrawItem(DrawItem path) {
    }

    public void visitDrawItemStart(DrawItem path) {
    }

    public void onBeginItem(DrawItem path) {
    }

    public void drawPath(DrawItem path) {
    }

    public void recordLine(DrawItem path) {
    }

    public void visitDrawItemEnd(DrawItem path) {
    }

    public void onEndItem(DrawItem path) {
    }

    public void recordCurve(DrawItem path) {
    }

    public void enterNodeFactory(NodeFactory2 figure) {
        // startFigure runs second, after beginFigure, even though it is declared after the other
        // figure hooks.
        beginFigure(figure);
        startFigure(figure);
        visitNodeStart(figure);
        visitNodeFactory(figure);
        onBeginCopies(figure);
        recordTextRun(figure);
    }

    public void leaveNodeFactory(NodeFactory2 figure) {
        endFigure(figure);
        visitNodeEnd(figure);
        onEndCopies(figure);
        recordRect(figure);
    }

    public void beginFigure(NodeFactory2 figure) {
    }

    public void visitNodeStart(NodeFactory2 figure) {
    }

    public void visitNodeFactory(NodeFactory2 figure) {
    }

    public void onBeginCopies(NodeFactory2 figure) {
    }

    public void recordTextRun(NodeFactory2 figure) {
    }

    public void endFigure(NodeFactory2 figure) {
    }

    public void visitNodeEnd(NodeFactory2 figure) {
    }

    public void onEndCopies(NodeFactory2 figure) {
    }

    public void recordRect(NodeFactory2 figure) {
    }

    public void startFigure(NodeFactory2 figure) {
    }

    public void visitPathPointOp(PathPointOp lines) {
        // This is a single event, not an enter and leave pair, so its six hooks run once for each
        // point operation and no end hook follows.
        visitPolyline(lines);
        visitLines(lines);
        visitPathPoints(lines);
        visitPath(lines);
        onCopyShape(lines);
        recordTextState(lines);
    }

    public void visitPolyline(PathPointOp lines) {
    }

    public void visitLines(PathPointOp lines) {
    }

    public void visitPathPoints(PathPointOp lines) {
    }

    public void visitPath(PathPointOp lines) {
    }

    public void onCopyShape(PathPointOp lines) {
    }

    public void recordTextState(PathPointOp lines) {
    }

    public void visitColorOperation(ColorOperation curve) {
        // visitCurve is the last of the five hooks, after recordFont.
        visitBezier(curve);
        visitItem(curve);
        onCopyPath(curve);
        recordFont(curve);
        visitCurve(curve);
    }

    public void visitBezier(ColorOperation curve) {
    }

    public void visitItem(ColorOperation curve) {
    }

    public void onCopyPath(ColorOperation curve) {
    }

    public void recordFont(ColorOperation curve) {
    }

    public void visitCurve(ColorOperation curve) {
    }

    public void visit(ArcSegment2 arc) {
        // visitArc runs before recordPath.
        visitArc(arc);
        recordPath(arc);
    }

    public void visitArc(ArcSegment2 arc) {
    }

    public void recordPath(ArcSegment2 arc) {
    }

    // text, images and the other leaves

    public void visitTextRun(PdfTextRun text) {
        // visitText runs before recordClip for each text run.
        visitText(text);
        recordClip(text);
    }

    public void visitText(PdfTextRun text) {
    }

    public void recordClip(PdfTextRun text) {
    }

    public void visitImage(PdfImage2 image) {
        // The three image hooks run in this order: drawImage, onDrawPage, processCommand.
        drawImage(image);
        onDrawPage(image);
        processCommand(image);
    }

    public void drawImage(PdfImage2 image) {
    }

    public void onDrawPage(PdfImage2 image) {
    }

    public void processCommand(PdfImage2 image) {
    }

    public void visitName(PdfName2 name) {
        recordNode(name);
    }

    public void recordNode(PdfName2 name) {
    }

    public void visit(MultiLineLabel label) {
        visitMultiLineLabel(label);
        visitLabel(label);
    }

    public void visitMultiLineLabel(MultiLineLabel label) {
    }

    public void visitLabel(MultiLineLabel label) {
    }

    public void visitContentElement(ContentElement element) {
        recordStroke(element);
    }

    public void recordStroke(ContentElement element) {
    }

    public void visitTextField(TextFieldWidget field) {
        visitTextFieldWidget(field);
    }

    public void visitTextFieldWidget(TextFieldWidget field) {
    }

    public void visit(SizedText text) {
        visitSizedText(text);
    }

    public void visitSizedText(SizedText text) {
    }

    public void visitFontResource(FontResourceRef font) {
        recordImage(font);
    }

    public void recordImage(FontResourceRef font) {
    }

    /**
     * No method here calls visitForm, recordGroup or recordAnnotation; by default each of them
     * does nothing.
     */
    public void visitForm(FormResourceRef form) {
    }

    public void recordGroup(ImageOp2 group) {
    }

    public void recordAnnotation(PageResource annotation) {
    }

    /** Whether the annotation's content is to be visited too. */
    public boolean visitAnnotation(AnnotationItem annotation) {
        // The default is true, so a visitor that skips annotation content overrides this method to
        // return false.
        return true;
    }

    /** Whether the visitor takes the target. */
    public boolean accepts(VisitTarget target) {
        // The default is true for every target, including null, since the argument is not read.
        return true;
    }

    /** The visit is over. */
    public void visitEnd() {
        // visitEnd does nothing but call flush, so a subclass that overrides visitEnd without
        // calling super also skips flush.
        flush();
    }

    public void flush() {
    }
}

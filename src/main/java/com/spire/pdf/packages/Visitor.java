package com.spire.pdf.packages;

/**
 * A visitor over the parts of a flowed document: containers, images, text
 * elements, paragraphs, lists, tables and runs. Each part's accept method calls
 * the event for its kind; by default an event does nothing.
 *
 * Visitors name the events in their own words, so each event hands on to the
 * other name a visitor may give it; a visitor overrides one of them.
 */
public interface Visitor {

    default void visitContentBuffer(ContentBuffer container) {
        visitContainer(container);
    }

    default void visitContainer(ContentBuffer container) {
    }

    default void visit(ObjectEntry3 image) {
        visitObjectEntry(image);
    }

    default void visitObjectEntry(ObjectEntry3 image) {
        visitImage(image);
    }

    default void visitImage(ObjectEntry3 image) {
    }

    default void visitTextElement(TextElement2 text) {
        visitText(text);
    }

    default void visitText(TextElement2 text) {
    }

    default void visitParagraph(Paragraph paragraph) {
    }

    default void visitClipRegion(ClipRegion list) {
        visitList(list);
    }

    default void visitList(ClipRegion list) {
    }

    default void visitGroupState(GroupState table) {
        visitTable(table);
    }

    default void visitTable(GroupState table) {
    }

    default void visitFrameState(FrameState run) {
        visitRun(run);
    }

    default void visitRun(FrameState run) {
    }
}

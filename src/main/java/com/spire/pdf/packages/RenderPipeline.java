package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * Converts the contents of pages into what a content handler writes: each page is laid out into
 * blocks with the settings given, one layout for all the pages, and the laid-out blocks are then
 * written to the handler, which is flushed at the end.
 */
public class RenderPipeline {

    public void render(ArrayList pages, ContentHandler2 writer, ViewerSettings settings) {
        LayoutEngine engine = new LayoutEngine(settings);
        for (int i = 0; i < pages.size(); i++) {
            engine.applyCharacterStyle((ClipHandler) pages.get_Item(i));
        }
        engine.getSettings().writeTo(writer);
        writer.flush();
    }
}

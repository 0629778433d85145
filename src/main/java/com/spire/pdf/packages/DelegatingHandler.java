/*
 * Adapts listener callbacks to a Renderable2. A start event forwards the item to render, and a
 * finish event detects the image format from the canvas bytes before calling renderFinished. Both
 * calls pass the options given to the constructor.
 */
package com.spire.pdf.packages;

public class DelegatingHandler extends EmptyListener {
    private Renderable2 handler;
    private BrushSource options;

    public DelegatingHandler(Renderable2 handler, BrushSource options) {
        this.handler = handler;
        this.options = options;
    }

    @Override
    public void onStarted(DrawItem object) {
        handler.render(object, options);
    }

    @Override
    public void onFinished(RenderCanvas image) {
        Rect3 metadata = null;
        try {
            // If detection throws, metadata stays null and renderFinished still runs.
            metadata = ImageDecoder.detectFormat(image.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.renderFinished(image, metadata, options);
    }
}

package com.spire.pdf.packages;

/**
 * A listener whose callbacks do nothing by default.
 */
public abstract class EmptyListener {

    public void onStarted(DrawItem aItem){}

    public void onFinished(RenderCanvas aCanvas){}
}

/*
 * Callback interface for page changes. Each method receives the affected ImagePageSourceBase, and
 * the scale, index, level, position and rotation callbacks also receive the new value.
 */
package com.spire.pdf.packages;

import java.util.EventListener;

public interface PageEventListener extends EventListener {
    public void onScaled(ImagePageSourceBase page, float scale);

    public void onSelected(ImagePageSourceBase page);

    public void onDeselected(ImagePageSourceBase page);

    public void onMoved(ImagePageSourceBase page);

    public void onIndexChanged(ImagePageSourceBase page, int newIndex);

    public void onLevelChanged(ImagePageSourceBase page, int newLevel);

    public void onResized(ImagePageSourceBase page);

    public void onPositionChanged(ImagePageSourceBase page, int newX, int newY);

    public void onRotated(ImagePageSourceBase page, float angel);
}

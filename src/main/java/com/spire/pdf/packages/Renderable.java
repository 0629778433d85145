package com.spire.pdf.packages;

/**
 * Something that is drawn: the element it stands for (itself, unless it wraps another) and the
 * builder of the images it draws (none for one that draws no images).
 */
public interface Renderable {

    default Object getElement() {
        return this;
    }

    default ImageBuilder createImageBuilder() {
        return null;
    }
}

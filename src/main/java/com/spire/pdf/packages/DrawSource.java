package com.spire.pdf.packages;

/** Content already drawn, such as a form or a text run, that a page places with a transform. */
public interface DrawSource {

    ContainerOp getContent();
}

package com.spire.pdf.packages;

/**
 * What a structure element belongs to as it is written (the page its content stands on): the
 * document it is written to, and the reference the element's entries write to it.
 */
public interface OutlineOwner {

    ContextAccessor getDocument();

    String getReference();
}

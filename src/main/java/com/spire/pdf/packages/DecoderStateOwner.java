package com.spire.pdf.packages;

/**
 * The decoder a decoder state belongs to: the state is made for it and keeps nothing of it.
 */
public interface DecoderStateOwner {
}

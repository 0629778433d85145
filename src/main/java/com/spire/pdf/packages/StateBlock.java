package com.spire.pdf.packages;

/**
 * One of the four blocks of decoder state that {@link DecoderState2} holds beside its plain
 * fields. Nothing reads or writes a member of it yet, so it holds none.
 */
public final class StateBlock {
}

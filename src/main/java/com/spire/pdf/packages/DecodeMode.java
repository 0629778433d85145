package com.spire.pdf.packages;

/**
 * The modes an image coder's stages run in: the passes of block decoding, the
 * buffer modes of a pass (pass-through, save-and-pass, crank, drain) and the
 * modes of segment decoding and termination.
 */
public enum DecodeMode {
    DEFAULT,
    FIRST_PASS,
    SECOND_PASS,
    RESIDUAL_PASS,
    PASS_THROUGH,
    SAVE_AND_PASS,
    /** Reads the saved data back out and passes it on. */
    operandStack,
    DRAIN,
    ALTERNATE,
    TERMINATE,
    /** A predictor starts over: with its tables where the options ask for prediction. */
    RESET,
    /** A predictor passes the samples on as they are. */
    SWITCH_RAW
}

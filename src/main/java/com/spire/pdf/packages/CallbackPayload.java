package com.spire.pdf.packages;

/** The payload a targeted callback task hands to its target. */
public class CallbackPayload {
}

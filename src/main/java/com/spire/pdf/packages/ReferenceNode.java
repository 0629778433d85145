package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * What a timer's tick hands its handlers: the time the tick was raised.
 */
public class ReferenceNode {
    public ReferenceNode(DateTime signalTime) {
    }
}

package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * What a timer's tick hands its handlers: the time the tick was raised.
 */
public class ReferenceNode {
    private final DateTime signalTime;

    public ReferenceNode(DateTime signalTime) {
        this.signalTime = signalTime;
    }
}

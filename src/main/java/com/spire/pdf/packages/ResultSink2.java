package com.spire.pdf.packages;

/**
 * What a received datagram says of its way in: the address it was sent to
 * and the index of the interface it came through. A value: copies are taken
 * with {@link #CloneTo}.
 */
public class ResultSink2 {
    private IpAddress2 address;
    private int interfaceIndex;

    public void CloneTo(ResultSink2 target) {
        target.address = address;
        target.interfaceIndex = interfaceIndex;
    }
}

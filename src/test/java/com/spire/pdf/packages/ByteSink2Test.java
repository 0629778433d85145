package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** An asynchronous read started before the stream is closed can still be ended after it. */
public class ByteSink2Test {

    @Test
    public void aReadPendingWhenTheStreamClosesStillEnds() {
        NullStream stream = new NullStream();
        TaskHandle handle = stream.beginRead(new byte[4], 0, 4, null, null);
        stream.close();
        assertEquals(0, stream.endRead(handle));
    }
}

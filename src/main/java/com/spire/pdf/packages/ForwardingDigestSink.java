/*
 * Passes every raw write straight through, unchanged, to the ByteSink2 given at construction,
 * which stays reachable as m_outputSource.
 */
package com.spire.pdf.packages;

public class ForwardingDigestSink extends AsyncByteWriter
{
    @Override
    public void writeRaw(byte[] paWriteBuffer, int piOffset, int piLen) {
        m_outputSource.write(paWriteBuffer, piOffset, piLen);
    }

    public ForwardingDigestSink(ByteSink2 outputSource)
    {
        super(outputSource, null);
        m_outputSource = outputSource;
    }
     
    public final ByteSink2 m_outputSource;
}

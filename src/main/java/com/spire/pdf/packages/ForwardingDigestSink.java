package com.spire.pdf.packages;

public class ForwardingDigestSink extends AsyncByteWriter
{
    @Override
    public void writeRaw(byte[] paWriteBuffer, int piOffset, int piLen) {
        m_outputSource.write(paWriteBuffer, piOffset, piLen);
    }

    public ForwardingDigestSink(ByteOutputTarget outputSource)
    {
        super(outputSource, null);
        m_outputSource = outputSource;
    }
     
    public final ByteOutputTarget m_outputSource;
}

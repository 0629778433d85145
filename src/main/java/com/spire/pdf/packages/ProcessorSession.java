/*
 * Decodes data through a RunLengthDecoder3 that init wraps around the given decoder, so init must
 * run before process, or processor is still null.
 */
package com.spire.pdf.packages;

public class ProcessorSession extends SessionBase
{

    private RunLengthDecoder3 processor;

    public ProcessorSession(TiffDirectory directory, int i, int j, ColorPair palette)
    {
        super(directory, i, j, palette);
    }

    @Override
    public void init(Decoder decoder)
    {
        processor = new RunLengthDecoder3(decoder);
    }

    @Override
    public CipherOutput process(byte data[], int index)
    {
        return processor.decode(data);
    }
}

/*
 * Drives decoding over dataSource: boundaries refresh pendingDeltas, and operators choose between
 * applying a label, flushing bits and running pathDecoder.
 */
package com.spire.pdf.packages;

public class StreamDecoder2 extends StreamDecoderBase
{

    public StreamDecoder2(int index, Decoder decoder, Stream paramCipher, ColorPair region, Rectangle rect)
    {
        // The rectangle is cloned before being passed on; pathDecoder shares the same stream,
        // index, decoder and region.
        super(index, decoder, paramCipher, region, rect.Clone());
        pathDecoder = new PathDecoder(paramCipher, index, decoder, region);
    }

    @Override
    public final void process()
    {
        do
        {
            if(!dataSource.hasNext())
            {
                break;
            }
            if(dataSource.atBoundary())
            {
                pendingDeltas = dataSource.takeValues();
                dataSource.advance();
                // Deltas are dropped when handleBoundary reports true, so a later setDeltas call
                // passes null.
                if(handleBoundary())
                {
                    pendingDeltas = null;
                }
            }
            if(dataSource.atOperator())
            {
                // The operand is read from paletteAndColorSpace, not from dataSource.
                FlaggedString operand = nextOperand(paletteAndColorSpace).Clone();

                if(!operand.active)
                {
                    applyOperand(operand.label);
                    continue;
                }
                else
                {
                    bitFlag = paletteAndColorSpace.readBits(1) != 0;
                    paletteAndColorSpace.skip(1);

                    if(!bitFlag)
                    {
                        pathDecoder.setDeltas(pendingDeltas);
                    }
                }
            }

            // bitFlag is a field, so when no operator was read this iteration the value from the
            // last operator decides between flushBits and decodeAll.
            if(bitFlag)
            {
                flushBits();
                continue;
            }

            pathDecoder.decodeAll();
        } while(true);
    }

    private boolean bitFlag;
    private int pendingDeltas[];
    private final PathDecoder pathDecoder;
}

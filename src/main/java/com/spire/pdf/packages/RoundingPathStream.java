package com.spire.pdf.packages;

/**
 * A path stream that rounds the end point of each segment read from the
 * delegate and shifts the control points by the matching corrections.
 */
public class RoundingPathStream implements NumericSink
{
    private float lastDx, lastDy;
    private float savedDx, savedDy;
    private final NumericSink delegate;
    private final float offset;
    private final float bias;

    public RoundingPathStream(NumericSink delegate, RoundMode roundMode)
    {
        this.delegate = delegate;

        float o;
        float b;
         switch (roundMode)
        {
            case OFF:
            {
                throw new InternalError(UriReference.decodeLiteral(""));}
            case HALF:
            {
                o = 0.5F; b = 0f;
                break;
            }
            case QUARTER:
            {
                o = 0.25F; b = 0.25f;
                break;
            }
            default:
            {
                throw new InternalError(ProcessingException.decodeString(""));
            }
        }

        this.offset = o;
        this.bias = b;
    }

    @Override
    public int writeFloats(float[] data)
    {
        // Read the next segment and find the index of its end point
        int type = delegate.writeFloats(data);
        int index;
        switch (type)
        {
            case 0:
            case 1:
            {
                index = 0;
                break;
            }
            case 2:
            {
                index = 2;
                break;
            }
            case 3:
            {
                index = 4;
                break;
            }
            case 4:
            {
                // restore the correction saved at the last type 0 segment
                lastDx = savedDx;
                lastDy = savedDy;
                return type;
            }
            default:
            {
                throw new InternalError(UriReference.decodeLiteral(""));}
        }
        float dx = (float)Math.floor(data[index] + bias) + offset - data[index];           // corrected dx
        float dy = (float)Math.floor(data[index+1] + bias) + offset - data[index+1];       // correct dy

        data[index] += dx;                  // new coordinate.
        data[index+1] += dy;                // new coordinate.

        // Now apply the correction to the remaining data.
        switch (type)
        {
            case 0:
            {
                // keep the correction for a later type 4 segment
                savedDx = dx;
                savedDy = dy;
                break;
            }
            case 2:
            {
                // Apply average of the previous and the current correction
                data[0] += (lastDx + dx) / 2.0f;
                data[1] += (lastDy + dy) / 2.0f;
                break;
            }
            case 3:
            {
                data[0] += lastDx; data[1] += lastDy;
                data[2] += dx;     data[3] += dy;
                break;
            }
            case 4:
            {
                throw new InternalError(ProcessingException.decodeString(""));
            }
            default:
            {
                break;
            }
        }

        lastDx = dx;
        lastDy = dy;
        return type;
    }

    @Override
    public int writeDoubles(double[] dbuf)
    {
        float[] buf = new float[6];
        int k = writeFloats(buf);
        for (int i = 0; i < buf.length; i++)
        {
            dbuf[i] = buf[i];
        }
        return k;
    }

    @Override
    public int flush()
    {
        return delegate.flush();
    }

    @Override
    public boolean isClosed()
    {
        return delegate.isClosed();
    }

    @Override
    public void reset()
    {
        delegate.reset();
    }
}

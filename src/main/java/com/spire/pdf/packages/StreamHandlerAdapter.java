/*
 * Feeds decoded image rows into an ImageData2 channel. setListener configures the channel from a
 * ParseContext and fixes 8 bits per component. write then turns each incoming byte row into a
 * CodeBlockArray using that width, depth and component count. getState returns null, and reset and
 * flush do nothing.
 */
package com.spire.pdf.packages;

public class StreamHandlerAdapter implements ChannelHandler
{
    private ImageData2 channel;

    public StreamHandlerAdapter(ImageData2 channel)
    {
        this.channel = channel;
    }

    @Override
    public InputSource getState()
    {
        return null;
    }

    @Override
    public void reset()
    {
    }

    @Override
    public void flush()
    {
    }

    @Override
    public void write(byte[] bytes)
    {
        CodeBlockArray line = null;
        try
        {
            line = new CodeBlockArray(bytes, this.channel.getWidth(), this.channel.getBitsPerComponent(), this.channel.getComponentCount());
        }
        catch (Exception e)
        {
            // The stack trace is printed and a null row is still added, so a row is added for
            // every write call.
            e.printStackTrace();
        }
        this.channel.addRow(line);
    }

    @Override
    public void setListener(ParseContext listener)
    {
        this.channel.setWidth(listener.getLevel());
        this.channel.setHeight(listener.getPosition());
        this.channel.setBitsPerComponent((byte)8);
        this.channel.setComponentCount((byte)listener.getRows());
        this.channel.setColorSpace(listener.getRoot());
    }
}

package com.spire.pdf.packages;

/**
 * A handler of decoded rows that comes with settings for the decoder: it hands every call on to
 * the handler it wraps, and the codec that writes to it passes its settings to the decoder's
 * state before it starts.
 */
public class ConfiguredHandler implements ChannelHandler {
    private final ChannelHandler target;
    public final Object settings;

    public ConfiguredHandler(ChannelHandler target, Object settings) {
        this.target = target;
        this.settings = settings;
    }

    @Override
    public void flush() {
        target.flush();
    }

    @Override
    public void reset() {
        target.reset();
    }

    @Override
    public InputSource getState() {
        return target.getState();
    }

    @Override
    public void setListener(ParseContext context) {
        target.setListener(context);
    }

    @Override
    public void write(byte[] data) {
        target.write(data);
    }
}

/*
 * Decodes data segments through a ModeRenderer built from the current mode. setMode must be called
 * before initRenderer, because the renderer takes the mode when it is created. decodeSegment needs
 * initRenderer to have run first, since renderer stays null until then.
 */
package com.spire.pdf.packages;

public class ModeDecoder extends SessionBase {
    private ModeRenderer renderer;

    private int mode;

    public ModeDecoder(TiffDirectory parent, int tag, int count, ColorPair offset) {
        super(parent, tag, count, offset);
    }

    @Override
    public void initRenderer(Decoder reader) {
        renderer = new ModeRenderer(reader, mode);
        renderer.initialize();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public CipherOutput decodeSegment(byte[] data, int requestedLineCount) {
        return renderer.decode(data, requestedLineCount);
    }

    public int getMode() {
        return mode;
    }
}

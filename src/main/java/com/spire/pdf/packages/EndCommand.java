package com.spire.pdf.packages;

/**
 * A JBIG2 extension segment (type 62). No extension changes the image this decoder makes, so its
 * data, as long as the segment header says, is read past.
 */
public class EndCommand extends Command2 {

    public EndCommand(Owner decoder) {
        super(decoder);
    }

    @Override
    public void parseHeader() {
        int length = instruction.getTrailerValue();
        for (int i = 0; i < length; i++) {
            decoder.readByte();
        }
    }
}

/*
 * Reads and discards as many decoder bytes as the instruction's trailer value, none when it is
 * zero or less.
 */
package com.spire.pdf.packages;

public class SkipCommand extends Command2 {
    public SkipCommand(Owner owner) {
        super(owner);
    }

    @Override
    public void skipRemaining() {
        for(int i = 0; i < this.instruction.getTrailerValue(); ++i) {
            this.decoder.readByte();
        }

    }
}

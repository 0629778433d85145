package com.spire.pdf.packages;

import java.util.List;

/**
 * What stands for the shutdown event where one handler is expected: it hands each copy on to every
 * handler added to the event, in order.
 */
public class ShutdownListener extends AbstractWriteHandler {
    private final ShutdownEvent owner;

    public ShutdownListener(ShutdownEvent owner) {
        this.owner = owner;
    }

    @Override
    public void copyAsync(byte[] first, long firstOffset, int firstLength, byte[] second, long secondOffset, int secondLength) {
        List handlers = ShutdownEvent.getHandlers(this.owner);
        for (int i = 0; i < handlers.size(); i++) {
            ((AbstractWriteHandler) handlers.get(i)).copyAsync(first, firstOffset, firstLength, second, secondOffset, secondLength);
        }
    }
}

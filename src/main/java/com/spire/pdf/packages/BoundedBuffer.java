/*
 * Keeps a SequenceWindow, a fixed non-negative capacity, a required owner and a position counter
 * that starts at 0; advance hands out positions one at a time.
 */
package com.spire.pdf.packages;

public class BoundedBuffer {
    private final SequenceWindow buffer;
    private final int capacity;
    private long position;
    private final AeadCipherBase owner;

    public BoundedBuffer(int capacity, AeadCipherBase owner) {
        super();
        this.buffer = new SequenceWindow();
        this.position = 0;
        // Zero passes this check and only a negative capacity is rejected; the buffer and position
        // are already set when it throws.
        if(capacity < 0) {
            throw new IllegalArgumentException(Asn1ObjectReader.unmaskString(""));
        }
        if(owner == null) {
            throw new IllegalArgumentException(StringCipherA2.decode(""));
        }
        this.capacity = capacity;
        this.owner = owner;
    }

    public SequenceWindow getBuffer() {
        return this.buffer;
    }

    public AeadCipherBase getOwner() {
        return this.owner;
    }

    public long getPosition() {
        return this.position;
    }

    public int getCapacity() {
        return this.capacity;
    }

    /**
     * Returns the value from before the increment, so the first call gives 0 and the second gives
     * 1.
     */
    public long advance() {
        long current = this.position;
        this.position = current + 1;
        return current;
    }
}

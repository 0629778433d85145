/*
 * Tracks which 48-bit sequence numbers have been seen, using the highest number marked and a
 * 64-bit mask in which bit i stands for highestSeen minus i. A fresh or reset window has
 * highestSeen -1 and an empty mask, so no 48-bit number counts as seen.
 */
package com.spire.pdf.packages;

public class SequenceWindow
{
    private static final long MAX_SEQUENCE = 281474976710655L;
    private static final long WINDOW_SIZE = 64L;
    private long highestSeen;
    private long seenMask;
    
    public SequenceWindow() {
        super();
        this.highestSeen = -1L;
        this.seenMask = 0L;
    }
    
    public void reset() {
        this.highestSeen = -1L;
        this.seenMask = 0L;
    }
    
    // Numbers outside 48 bits or older than the 64-entry window count as already seen
    public boolean isSet(final long sequence) {
        return (0xFFFFFFFFFFFFL & sequence) != sequence || (sequence <= this.highestSeen && (this.highestSeen - sequence >= 64L || (1L << (int)(this.highestSeen - sequence) & this.seenMask) != 0x0L));
    }
    
    /**
     * A newer number shifts the mask left by the gap and sets bit 0. From highest 10 with mask 1,
     * marking 12 gives mask binary 101, so isSet(10) is true and isSet(11) false; a gap of 64 or
     * more leaves only bit 0 set.
     */
    public void markSeen(final long sequence) {
        if ((0xFFFFFFFFFFFFL & sequence) == sequence) {
            if (sequence <= this.highestSeen) {
                final long offset = this.highestSeen - sequence;
                if (offset < 64L) {
                    this.seenMask |= 1L << (int)offset;
                }
            }
            else {
                final long shift = sequence - this.highestSeen;
                if (shift >= 64L) {
                    this.seenMask = 1L;
                }
                else {
                    this.seenMask <<= (int)shift;
                    this.seenMask |= 1L;
                }
                this.highestSeen = sequence;
            }
            return;
        }
        throw new IllegalArgumentException(CompositeGlyphRemapper.unscramble(""));
    }
}

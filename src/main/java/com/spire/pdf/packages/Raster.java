package com.spire.pdf.packages;

/**
 * A table of samples over a domain, as a sampled function keeps them: the number of samples
 * along each input dimension and the interval of the domain each spans. Subclasses hold the
 * samples and read and write them a byte at a time; the table copies runs of bytes in.
 */
public abstract class Raster {
    protected Raster(int[] sizes, double[] domain) {
    }

    public abstract int getByte(int index);

    public abstract void setByte(int index, byte value);

    /** Copies count bytes of the source from srcPos into the table from offset. */
    public abstract void writeBytes(byte[] source, int offset, int srcPos, int count);

    /** Sets the samples to 0; the table itself keeps none, its subclasses clear theirs. */
    public void clear() {
    }

    /**
     * Copies count bytes of the source from srcPos into the target table (this one where it is
     * null) from the position held in position[0], which is moved on past them.
     */
    protected void transferBytes(Raster target, byte[] source, int[] position, int srcPos, int count) {
        Raster table = target != null ? target : this;
        for (int i = 0; i < count; i++) {
            table.setByte(position[0]++, source[srcPos + i]);
        }
    }
}

package com.spire.pdf.packages;

/**
 * One scan of a JPEG image as a scan script gives it (ITU-T T.81, B.2.3): the components it holds
 * and their indices, the first and last coefficient of its spectral band (0 and 63 for a
 * sequential scan) and the successive-approximation bit positions (high and low).
 */
public class SegmentParams {
    /** The number of components in the scan (1 to 4). */
    public int count;
    /** The indices of the scan's components. */
    public int[] indices = new int[4];
    /** The first coefficient of the spectral band (Ss). */
    public int codingStyle;
    /** The last coefficient of the spectral band (Se). */
    public int passMask = 63;
    /** The bit position of the previous scan of the band (Ah). */
    public int flags;
    /** The point transform, the low bit position (Al). */
    public int startOffset;
}

/*
 * Reads a byte at an offset, either directly from the array (mode 0) or from a run-length table
 * (mode 3), where each entry gives a byte and the end offset of its run. The last run found is
 * cached in spanStart, span and cachedByte, so reads within that run skip the scan; any other mode
 * yields 0.
 */
package com.spire.pdf.packages;

public class LookupByteReader {
        private byte[] data;
        public byte cachedByte;
        private byte mode;
        public long span;
        public long spanStart;

        public void setMode(byte value) {
            mode = value;
        }

        public byte getMode() {
            return mode;
        }

        /**
         * Only mode 0 is bounds-checked; every other mode reports true.
         */
        public boolean canRead(int offset) {
            return this.mode != 0 || (offset < data.length);
        }

        public void setData(byte[] val) {
            data = val;
        }

        public byte readByte(int offset) {
            byte b = 0;
            switch (this.mode) {
                case 0x00:
                    b = data[offset];
                    break;

                case 0x03: {
                    // Unsigned difference: an offset below spanStart wraps to a large value and
                    // misses, and the initial span of 0 never hits.
                    if (((offset - (spanStart & 0xffffffffL)) & 0xffffffffL) < (span & 0xffffffffL)) {
                        b = cachedByte;
                    } else {
                        // Entries from index 2: a byte value followed by a big-endian 16-bit end offset
                        int offs = 0x02;
                        int count = data.length;
                        long end;
                        // Runs are contiguous from 0: with entries 0x41,0x00,0x05 and
                        // 0x42,0x00,0x08, offset 6 passes the first end 5, then matches with
                        // spanStart 5, span 3.
                        for (long start = 0x00; offset >= (0xffffffffL & start); start = end) {
                            byte word = data[offs++];
                            end = (data[offs] & 0xff) << 0x08 & 0xffff | data[offs + 0x01] & 0xff & 0xffff;
                            offs += 0x02;

                            if (offset < (0xffffffffL & end)) {
                                this.spanStart = start;
                                this.span = (end & 0xffffffffL) - (start & 0xffffffffL);
                                cachedByte = word;
                                b = word;
                                break;
                            }

                            // If the table runs out without a match, the result stays 0 and the
                            // cache is unchanged.
                            if (offs >= count)
                                break;
                        }
                    }
                    break;
                }
                default:
                    break;
            }

            return b;
        }

    public byte[] getData() {
        return this.data;
    }

}

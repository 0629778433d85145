/*
 * Rewrites a marker-based file in place, regrouping each block's entries into chunks.
 * rewriteStream runs the steps in the order the shared fields require. scanSegments patches flag
 * bytes and records offsets and per-block entry counts, and readSegments slices the file at those
 * offsets into the header, block headers, 6-byte prefixes, entries and trailers. writeChunks then
 * rebuilds each block as chunk byte arrays, and writeOutput writes the header, an optional run of
 * entry segments and the chunks.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class StreamSegmentWriter {

    /**
     * Size of the header written in front of continuation chunks, plus 2.
     */
    private static int BLOCK_SIZE = (4 + 4 + 2 + 4);

    /**
     * The file path.
     */
    private String filePath;

    /**
     * The compress streams.
     */
    private boolean compressStreams;

    /**
     * The inline streams.
     */
    private boolean inlineStreams;

    /**
     * The block count.
     */
    private int blockCount;

    /**
     * The chunk size.
     */
    private int chunkSize;

    /**
     * The has no header.
     */
    private boolean hasNoHeader;

    /**
     * The no trailer pad.
     */
    private boolean noTrailerPad;

    /**
     * The item counts.
     */
    private int[] itemCounts;

    /**
     * The data.
     */
    private byte[][][] segments;

    /**
     * Max chunks in 1 block
     */
    private int maxChunks;

    /**
     * The offsets.
     */
    private Integer[] offsets;

    /**
     * The header.
     */
    private byte[] header;

    /**
     * The block headers.
     */
    private byte[][] blockHeaders;

    /**
     * The entries.
     */
    private byte[][][] entries;

    /**
     * The prefixes.
     */
    private byte[][][] prefixes;

    /**
     * The trailers.
     */
    private byte[][][] trailers;

    /**
     * Initializes a new instance of the <see cref="StreamSegmentWriter"/> class.
     *
     * @param filePath       The file path.
     * @param blockCount     The block count.
     * @param chunkSize      The chunk size.
     * @param compressStream The compress streams.
     * @param inlineStream   The inline streams.
     * @param hasNoHeader    The has no header.
     * @param skipPadding    The no trailer pad.
     */
    public StreamSegmentWriter(String filePath, int blockCount, int chunkSize,
                               boolean compressStream, boolean inlineStream,
                               boolean hasNoHeader, boolean skipPadding) {


        // blockCount is still 0 here, so this array is empty; rewriteStream allocates it again
        // with the real count.
        allocateCounts();

        this.filePath = filePath;
        this.blockCount = blockCount;
        this.chunkSize = chunkSize;
        this.compressStreams = compressStream;
        this.inlineStreams = inlineStream;
        this.hasNoHeader = hasNoHeader;
        this.noTrailerPad = skipPadding;

    }

    /**
     * To read segments.
     *
     * @param stream SegmentFile.
     * @throws Exception Throws exception
     */
    private void readSegments(BufferedRandomAccessStream stream) throws Exception {
        stream.seek(0);
        int count = 0;
        int tmp;

        //The file header runs up to the first block marker
        int headerLength = this.offsets[count] - 2;
        // offsets[0], recorded by scanSegments, is the position just after the first block marker,
        // so subtracting 2 leaves the bytes before that marker.
        this.header = new byte[headerLength];
        stream.readFully(this.header, 0, this.header.length);

        for (int j = 0; j < this.blockCount; j++) {
            //Allocate and read the block header
            this.entries[j] = new byte[this.itemCounts[j]][];
            this.trailers[j] = new byte[this.itemCounts[j]][];
            this.prefixes[j] = new byte[this.itemCounts[j]][];
            // A block header spans from its recorded offset to the next one, which is the first
            // entry marker of the block.
            this.blockHeaders[j] = new byte[this.offsets[count + 1] - this.offsets[count]];
            tmp = this.blockHeaders[j].length;
            stream.readFully(this.blockHeaders[j], 0, tmp);
            count++;

            //Read data
            for (int i = 0; i < this.itemCounts[j]; i++) {
                // Each entry uses two consecutive offsets: the first gap less the 6-byte prefix is
                // the entry, and the next gap less 2 is the trailer. For offsets 1000 and 1050 the
                // entry is 44 bytes, or 46 when the 2 padding bytes are kept.
                tmp = this.offsets[count + 1] - this.offsets[count] - /*header*/6;

                if (!hasNoHeader) {
                    this.prefixes[j][i] = new byte[6];
                    stream.readFully(this.prefixes[j][i], 0, 6);
                } else {
                    // The prefix is still in the file, so it is skipped to keep the read position
                    // aligned.
                    stream.skipBytes(6);
                }

                // Without noTrailerPad the 2 bytes between entry and trailer stay at the end of
                // the entry; with it they are skipped before the trailer is read.
                if (!noTrailerPad) {
                    tmp += 2;
                }

                this.entries[j][i] = new byte[tmp];
                stream.readFully(this.entries[j][i], 0, this.entries[j][i].length);

                count++;
                tmp = this.offsets[count + 1] - this.offsets[count];
                tmp -= 2;

                if (noTrailerPad) {
                    stream.skipBytes(2);
                }

                this.trailers[j][i] = new byte[tmp];
                stream.readFully(this.trailers[j][i], 0, this.trailers[j][i].length);

                count++;
            }
        }
    }

    /**
     * To write chunks.
     *
     * @throws Exception Throws exception
     */
    private void writeChunks() throws Exception {
        int k;
        ByteArrayStream writer = new ByteArrayStream();
        // Builds segments[b][i], the bytes of chunk i of block b, and keeps in maxChunks the
        // largest chunk count of any block.
        this.segments = new byte[this.blockCount][][];

        this.maxChunks = 0;

        for (int b = 0; b < this.blockCount; b++) {

            // A chunk size of 0 means one chunk per block. The field is set to the first block's
            // entry count, and that value then also applies to later blocks and to writeOutput.
            if (this.chunkSize == 0) {
                this.chunkSize = this.itemCounts[b];
            }

            int toSplit = this.itemCounts[b];
            // Example: 10 entries with a chunk size of 4 give ceil(2.5) = 3 chunks, which take 4,
            // 4 and 2 entries through diff below.
            int chunkCnt = (int)Math.ceil((double) toSplit / this.chunkSize);
            int tmp = this.entries[b].length;

            this.maxChunks = chunkCnt > this.maxChunks ? chunkCnt : this.maxChunks;

            this.segments[b] = new byte[chunkCnt][];

            for (int i = 0, igip = 0; i < chunkCnt; i++) {

                int diff = this.chunkSize > toSplit ? toSplit : this.chunkSize;

                // The first chunk reuses the original block header minus its last 2 bytes. Later
                // chunks start with BLOCK_SIZE - 2 = 12 zero bytes, which are overwritten with a
                // chunk header once the chunk is complete.
                if (i == 0) {
                    //Leave out the last 2 bytes of the block header
                    writer.write(this.blockHeaders[b], 0, this.blockHeaders[b].length - 2);
                } else {
                    tmp = BLOCK_SIZE - 2;
                    writer.write(new byte[tmp], 0, tmp);
                }

                //Inline streams
                if (this.inlineStreams) {
                    // Entries are packed into inline segments of at most 0xffff bytes, where tmp
                    // counts 3 header bytes plus entry bytes and k numbers the segments from 0.
                    // Example: entries of 40000 and 30000 bytes close a first segment of length
                    // 40003 holding entry 0, then a final one of length 30003 holding entry 1.
                    tmp = 3;
                    int stop = igip + diff;
                    int z;
                    k = 0;
                    z = igip;

                    for (int j = igip; j < stop; j++) {
                        int l = this.entries[b][j].length;

                        //Does not fit: close the current inline segment
                        if (tmp + l > 0xffff) {
                            // Segment header: two marker bytes, a big-endian 16-bit length taken
                            // from tmp, then the segment index.
                            writer.writeByte((byte)BitUtil.shiftRight(-159, 8));
                            writer.writeByte((byte) 0x61);
                            writer.writeByte((byte)BitUtil.shiftRight(tmp, 8));
                            writer.writeByte((byte) tmp);
                            //Segment index
                            writer.writeByte((byte)k);
                            for (int y = z; y < j; y++, z++) {
                                writer.write(this.entries[b][y], 0, this.entries[b][y].length);
                            }
                            z = j;
                            tmp = 3;
                            k++;
                        }

                        tmp += l;
                    }

                    //Don't forget last one
                    writer.writeByte((byte)BitUtil.shiftRight(-159, 8));
                    writer.writeByte((byte) 0x61);
                    writer.writeByte((byte)BitUtil.shiftRight(tmp, 8));
                    writer.writeByte((byte) tmp);
                    //Segment index
                    writer.writeByte((byte)k);
                    // Writes the entries left after the last close, which is every entry of the
                    // chunk when none overflowed.
                    for (int y = z; y < stop; y++, z++) {
                        writer.write(this.entries[b][y], 0, this.entries[b][y].length);
                    }
                }

                // This two-byte marker follows the optional inline segments and precedes the
                // per-entry bytes.
                writer.writeByte((byte)BitUtil.shiftRight(-109, 8));
                writer.writeByte((byte) 0x93);

                // For each entry the chunk holds the 6-byte prefix unless hasNoHeader is set. It
                // holds the entry bytes only when neither compression nor inlining placed them
                // elsewhere, and always holds the trailer.
                for (int j = igip, m = igip; j < igip + diff; j++) {

                    if (!this.hasNoHeader) {
                        writer.write(this.prefixes[b][m], 0, 6);
                    }

                    if (!this.compressStreams && !this.inlineStreams) {
                        writer.write(this.entries[b][m], 0, this.entries[b][m].length);
                    }

                    writer.write(this.trailers[b][m], 0, this.trailers[b][m].length);
                    m++;
                }

                // igip moves to the first entry of the next chunk.
                igip += diff;
                byte[] toAdd = writer.toByteArray();
                // toAdd is the same array stored in segments, so the header patches below change
                // the stored chunk.
                this.segments[b][i] = toAdd;
                //Set correct size
                //Block size
                tmp = (int)writer.getSize();

                //First chunk
                if (i == 0) {
                    // Bytes 6 to 9 receive the chunk size from the writer in big-endian order,
                    // byte 10 the chunk index (0 here) and byte 11 the chunk count.
                    toAdd[6] = (byte)BitUtil.shiftRight(tmp, 24);
                    toAdd[7] = (byte)BitUtil.shiftRight(tmp, 16);
                    toAdd[8] = (byte)BitUtil.shiftRight(tmp, 8);
                    toAdd[9] = (byte) tmp;
                    toAdd[10] = (byte) BitUtil.toLong(0);
                    toAdd[11] = (byte) chunkCnt;
                } else {
                    //Chunk marker
                    toAdd[0] = (byte)BitUtil.shiftRight(-112, 8);
                    // Later chunks fill the whole 12-byte placeholder: a marker, a 16-bit field of
                    // 0x0a, the block number in 16 bits, then size, index and count as for the
                    // first chunk.
                    toAdd[1] = -112;
                    toAdd[2] = (byte) BitUtil.toLong(0);
                    toAdd[3] = (byte) BitUtil.toLong(0x0a);
                    toAdd[4] = (byte)BitUtil.shiftRight(b, 8);
                    toAdd[5] = (byte) b;

                    toAdd[6] = (byte)BitUtil.shiftRight(tmp, 24);
                    toAdd[7] = (byte)BitUtil.shiftRight(tmp, 16);
                    toAdd[8] = (byte)BitUtil.shiftRight(tmp, 8);
                    toAdd[9] = (byte) tmp;
                    toAdd[10] = (byte) i;
                    toAdd[11] = (byte) chunkCnt;

                }

                // Moves the writer back to its start before the next chunk is built.
                writer.setOffset(0);
                // toSplit counts entries still to place, so the last chunk takes the remainder.
                toSplit -= diff;
            }
        }

        writer.close();
    }

    /**
     * To allocate counts.
     */
    private void allocateCounts() {
        this.itemCounts = new int[this.blockCount];
    }

    /**
     * To write output.
     *
     * @param stream The stream to write to.
     * @throws Exception Throws exception
     */
    private void writeOutput(BufferedRandomAccessStream stream) throws Exception {

        // sizes[j][i] will hold the total entry bytes in chunk i of block j.
        int[][] sizes = new int[this.segments.length][this.maxChunks];

        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = new int[this.maxChunks];
        }

        // The original header bytes are copied unchanged.
        stream.writeBytes(this.header, 0, this.header.length);

        // With compressStreams the entry bytes, which writeChunks left out of the chunks, are
        // written here as a run of segments before all chunks.
        if (this.compressStreams) {
            ByteArrayStream temp = new ByteArrayStream();
            int[] clmns = new int[this.segments.length];

            //Remaining entries per block
            for (int i = 0; i < clmns.length; i++) {
                clmns[i] = this.entries[i].length;
            }

            //Compute the entry bytes of each chunk
            for (int i = 0; i < this.maxChunks; i++) {
                for (int j = 0; j < clmns.length; j++) {
                    if (this.segments[j].length > i) {

                        int l = this.entries[j].length;
                        // A block's last chunk takes all remaining entries, and earlier chunks
                        // take chunkSize. Because clmns counts entries not yet assigned, cnt is
                        // the index of the chunk's first entry.
                        int diff = i == this.segments[j].length - 1 ? clmns[j] : this.chunkSize;
                        int cnt = l - clmns[j];

                        for (int loop = cnt; loop < cnt + diff; loop++) {
                            sizes[j][i] += this.entries[j][loop].length;
                        }

                        clmns[j] -= diff;
                    }
                }
            }

            // Each segment starts with two marker bytes, a 2-byte length placeholder and a
            // sequence byte that is 0 for the first segment and then takes squelch values 1, 2 and
            // so on.
            temp.writeByte((byte)BitUtil.shiftRight(-160, 8));
            temp.writeByte((byte) 0x60);
            temp.writeByte((byte)0);
            temp.writeByte((byte)0);
            temp.writeByte((byte)0);
            int squelch = 1;
            int tmp = 3;

            //Remaining entries per block
            for (int i = 0; i < clmns.length; i++) {
                // The counts are reset because the sizing pass used them up; this pass walks the
                // same chunks in the same order.
                clmns[i] = this.entries[i].length;
            }

            for (int i = 0; i < this.maxChunks; i++) {
                for (int j = 0; j < clmns.length; j++) {
                    if (this.segments[j].length > i) {

                        int l = this.entries[j].length;
                        int diff = i == this.segments[j].length - 1 ? clmns[j] : this.chunkSize;
                        int cnt = l - clmns[j];
                        int len = 4;

                        //The size field does not fit in the current segment
                        if (tmp + len > 0xffff) {
                            // When the next 4-byte size field would push the segment past 0xffff,
                            // the segment is flushed with its length patched to the array length
                            // minus 2, and a fresh segment is started.
                            byte[] x = temp.toByteArray();
                            int z1 = x.length - 2;
                            x[2] = (byte) BitUtil.shiftRight(z1, 8);
                            x[3] = (byte) z1;
                            stream.writeBytes(x, 0, x.length);
                            temp.setOffset(0);
                            temp.writeByte((byte)BitUtil.shiftRight(-160, 8));
                            temp.writeByte((byte) 0x60);
                            temp.writeByte((byte)0);
                            temp.writeByte((byte)0);
                            temp.writeByte((byte) squelch++);
                            tmp = 3;
                        }

                        // Each chunk's data starts with its big-endian 32-bit byte total from the
                        // sizing pass, followed by its entries in order.
                        temp.writeByte((byte)BitUtil.shiftRight(sizes[j][i], 24));
                        temp.writeByte((byte)BitUtil.shiftRight(sizes[j][i], 16));
                        temp.writeByte((byte)BitUtil.shiftRight(sizes[j][i], 8));
                        temp.writeByte((byte) sizes[j][i]);
                        tmp += 4;

                        for (int loop = cnt; loop < cnt + diff; loop++) {
                            //The entry does not fit in the current segment
                            if (tmp + this.entries[j][loop].length > 0xffff) {
                                // An entry that would overflow the segment starts a new one in the
                                // same way, so entries are not split across segments.
                                byte[] x = temp.toByteArray();
                                int z1 = x.length - 2;
                                x[2] = (byte) BitUtil.shiftRight(z1, 8);
                                x[3] = (byte) z1;
                                stream.writeBytes(x, 0, x.length);
                                temp.setOffset(0);
                                temp.writeByte((byte)BitUtil.shiftRight(-160, 8));
                                temp.writeByte((byte) 0x60);
                                temp.writeByte((byte)0);
                                temp.writeByte((byte)0);
                                temp.writeByte((byte) squelch++);
                                tmp = 3;
                            }

                            temp.write(this.entries[j][loop], 0, this.entries[j][loop].length);
                            tmp += this.entries[j][loop].length;
                        }

                        clmns[j] -= diff;
                    }
                }
            }

            //Write last stream
            byte[] x = temp.toByteArray();
            // The final segment is flushed even if it holds only its header bytes.
            int z = x.length - 2;
            x[2] = (byte) BitUtil.shiftRight(z, 8);
            x[3] = (byte) z;
            stream.writeBytes(x, 0, x.length);

        }

        // Chunks go out chunk index first: chunk 0 of blocks 0, 1 and so on, then chunk 1 of each
        // block that has one, up to maxChunks.
        for (int i = 0; i < this.maxChunks; i++) {

            for (int j = 0; j < this.blockCount; j++) {
                if (this.segments[j].length > i) {
                    byte[] bRay = this.segments[j][i];
                    stream.writeBytes(bRay, 0, bRay.length);
                }
            }

        }

        // A closing marker ends the output.
        stream.writeInt(-0x27);
    }

    /**
     * To scan segments.
     *
     * @param stream SegmentFile
     * @throws Exception Throws exception
     */
    private void scanSegments(BufferedRandomAccessStream stream) throws Exception {
        // Collects, in file order, the position after each block marker and after each entry
        // marker, plus a final end position; readSegments depends on this order.
        ArrayList list = new ArrayList(10);
        int count = 0, len, pos;
        short part = 0;
        //Skip the leading marker
        stream.readInt();
        // Parts before the first -112 marker each carry a length, which is used to jump to the
        // next marker.
        part = (short)stream.readInt();

        //Parse header
        while (part != -112) {
            pos = stream.getPosition();
            len = stream.readInt();

            // For a -174 part the byte at pos + 2 is a flag byte, written back with 0x02 cleared
            // for hasNoHeader and 0x04 cleared for noTrailerPad. Example: flags 0x07 with both
            // options set become 0x01.
            if (part == -174) {
                count = stream.readByteValue();
                count = count & 0xff;

                if (hasNoHeader) {
                    //clear bit #1
                    count &= 0xfd;
                }

                if (noTrailerPad) {
                    //clear bit #2
                    count &= 0xfb;
                }

                stream.seek(pos + 2);
                stream.appendByte(count);
            }

            stream.seek(pos + len);
            part = (short)stream.readInt();
        }

        //Step back to the start of the marker
        stream.seek(stream.getPosition() - 2);

        // For each block the position after its marker is recorded, and a length field gives len,
        // the block's end. Inner parts up to the -109 marker are handled like the header's,
        // including the flag patch.
        for (int j = 0, skp; j < this.blockCount; j++) {
            stream.readInt();
            pos = stream.getPosition();
            msArrayList.add(list, stream.getPosition());
            stream.readUnsignedShort();
            len = stream.readUnsignedShort(); //block size
            stream.readInt();
            len += pos - 2; //end of block

            part = (short)stream.readInt();

            while (part != -109) {
                pos = stream.getPosition();
                skp = stream.readInt();

                if (part == -174) {
                    count = stream.readByteValue();
                    count = count & 0xff;

                    if (hasNoHeader) {
                        //clear bit #1
                        count &= 0xfd;
                    }

                    if (noTrailerPad) {
                        //clear bit #2
                        count &= 0xfb;
                    }

                    stream.seek(pos + 2);
                    stream.appendByte(count);
                }

                stream.seek(pos + skp);
                part = (short)stream.readInt();
            }

            skp = pos = stream.getPosition();
            short jmp = 0;

            //Scan the block body for entry markers
            while (skp < len) {
                // The block body is scanned one byte at a time up to len. A 255 byte is combined
                // with the next byte: marker -0x6f records an offset, counts an entry and skips 4
                // bytes, while -0x6e only records an offset.
                jmp = (short)(stream.readByteValue());
                jmp = (short)((jmp & 0x00ff));

                if (jmp == 255) {
                    part = (short)(stream.readByteValue() & 0x00ff);
                    skp++;
                    part = (short)((jmp << 8) + part);

                    if (part == -0x6f) {
                        msArrayList.add(list, stream.getPosition());
                        this.itemCounts[j]++;
                        stream.skipBytes(4);
                        skp += 4;
                    }

                    if (part == -0x6e) {
                        msArrayList.add(list, stream.getPosition());
                    }
                }

                skp++;
            }
        }

        // This last position lets readSegments compute the length of the final trailer.
        msArrayList.add(list, stream.getPosition() + 2);
        this.offsets = new Integer[list.size()];
        msArrayList.copyTo((java.util.ArrayList) ArrayList.toJava(list), this.offsets);
    }

    /**
     * Reads the segments of the file and writes them back in chunks.
     *
     * @return The change in file length.
     * @throws Exception Throws Exception
     */
    public int rewriteStream() throws Exception {

        // Returns the new file length minus the old one; it stays 0 when no option is set, since
        // the file is then not opened.
        int len = 0;
        this.itemCounts = new int[this.blockCount];

        // The per-block arrays are allocated fresh for this pass.
        this.segments = new byte[this.blockCount][][];
        this.blockHeaders = new byte[this.blockCount][];
        this.entries = new byte[this.blockCount][][];
        this.trailers = new byte[this.blockCount][][];
        this.prefixes = new byte[this.blockCount][][];

        //Read!
        if (this.compressStreams || this.inlineStreams || this.chunkSize != 0) {
            // The file is first opened for the read pass, in which scanSegments may patch flag
            // bytes before readSegments loads the pieces.
            SegmentFile temp = new SegmentFile(this.filePath, BitReader4.decodeString(""));
            // The old length is subtracted first, so adding the new length later yields the
            // difference.
            len -= temp.length();

            //Read segment info
            scanSegments(temp);

            readSegments(temp);
            temp.close();

            //Write
            SegmentFile output = new SegmentFile(this.filePath, StringDecoderB4.decodeString(""));
            // writeChunks must run before writeOutput, which reads segments and maxChunks.
            writeChunks();
            writeOutput(output);
            // Buffered bytes are flushed before the new length is read.
            output.flushBuffer();
            len += output.length();
            output.close();
        }

        return len;
    }

}

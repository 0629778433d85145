/*
 * Rebuilds a byte image so that new directory entries reuse the space held by the old structures.
 * writeTo first gathers the ranges of each section, entry descriptor, cache and table block that
 * StructureReader finds, and merges close neighbours. placeBlocks then gives each collected entry
 * an offset, either inside those ranges or past the end of the data. writeRewritten copies the
 * original bytes, zeroes the old ranges and writes each entry at its offset. placeBlocks must run
 * before writeRewritten because it sets the offsets the writer uses.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Rewrites the directory blocks of existing data, reusing its free space.
 */
public class BlockRewriter extends TiffImageWriter {
    /**
     * Original bytes: parsed for ranges, copied as the base of the output image, and their length
     * is where appended entries start.
     */
    private final byte[] data;

    public BlockRewriter(int byteOrder,  byte[] data) {
        super(byteOrder);
        this.data = data;
    }

    /**
     * Leaves the byte order to the TiffImageWriter no-argument constructor.
     */
    public BlockRewriter(byte[] data) {
        this.data = data;
    }
    
    /**
     * offsetOrder orders the free ranges and sizeOrder orders the entries; placeBlocks reverses
     * both lists after each sort.
     */
    private static final Comparator offsetOrder = new BlockComparator();
    private static final Comparator sizeOrder = new RankComparator();

    /** we need to find allocated segments. These are the ones known to be used 
     * by valid objects */
    private List collectRanges() throws PackageException, IOException {
        //here we need to read the whole file
        try {
            ByteArraySource bs = new ByteArraySource(data);
            ReadOptions options = ReadOptions.createDefault();
            // Parses all of data with default read options; a CodecException from the parse is
            // rethrown below as a PackageException with the same message and cause.
            ErrorText3 ref = new StructureReader(false).read(
                    bs, null, options);
            
            final List r = new ArrayList();
            final List sections = ref.sections;
            // Each section adds itself, the descriptor of each entry that has one, its cache if
            // present and every block of its table.
            for (int i = 0, len = sections.size(); i < len ; i ++) {
                CrossReferenceSection r2 = (CrossReferenceSection) sections.get(i);
                r.add(r2);
                final List refs = r2.copyEntries();
                for (int i2 = 0, len2 = refs.size();
                        i2 < len2; i2 ++) {
                    final CodecState ce = (CodecState) refs.get(i2);
                    
                    final SortableDescriptor desc = ce.getDescriptor();
                    
                    if (desc != null) {
                        r.add(desc);
                    }
                }
                
                final SizedByteBlock cache = r2.getCache();
                if (cache != null) r.add(cache);
                final AbstractNode table = r2.getTable();
                if (table != null) {
                    OffsetBlock[] blocks = table.getBlocks();
                    for (int j = 0; j < blocks.length; j ++) r.add(blocks[j]);
                }
            }
            // Sorting lets the merge loop below compare each start with the end of the run before
            // it.
            Collections.sort(r, SortableDescriptor.COMPARATOR);
            
            //fill small gaps
            final List r2 = new ArrayList();
            SortableDescriptor lastBlk = null;
            int offset = -1;
            // The arithmetic treats major as start and major + minor as end. A range starting at
            // most 3 bytes after the running end joins the run, which keeps its start and takes
            // this range's end; a larger gap closes the run. Example: (8,10) ends at 18 and (20,5)
            // starts 2 bytes later, so the run becomes start 8, end 25; a next range at 30 leaves
            // a gap of 5 and emits (8,17).
            for (int i = 0, len = r.size(); i < len; i ++) {
                SortableDescriptor b = (SortableDescriptor) r.get(i);
                int bb = b.major + b.minor;
                if (lastBlk != null) {
                    if (b.major - offset > 3) {
                        r2.add(new PairDescriptor(lastBlk.major, offset - lastBlk.major));
                    } else {
                        // Keeps the run's start; offset still becomes this range's own end just
                        // below.
                        b = lastBlk;
                    }
                }
                lastBlk = b;
                offset = bb;
            }
            // Emits the last open run; with no ranges at all the result stays empty.
            if (lastBlk != null) {
                r2.add(new PairDescriptor(lastBlk.major, offset - lastBlk.major));
            }
            return r2;
        } catch (CodecException e) {
            throw new PackageException(e.getMessage(), e);
        }
    }

    /**
     * Only logs. Each gap between the previous end (starting at 8) and the next range's start is
     * dumped, in full up to 64 bytes or else as its first and last 32 bytes, followed by the
     * range's index, name, start, length and end.
     */
    private void writeSegments(final AbstractNamedStream source, final List ranges) throws IOException {
        int copied = 8;

        for (int i = 0, len = ranges.size(); i < len; i ++) {
            final SortableDescriptor r = (SortableDescriptor)ranges.get(i);
            
            if (r.major > copied) {
                // dump
                int n = r.major - copied;
                DebugLog.log(Event2.decodeString("") + n + StringDecoder22.decodeString(""));
                final byte[] oos = source.readRange(copied, n);
                if (oos.length > 64) {
                    DebugLog.dump(Event2.decodeString(""), 
                            ByteSlices.head(oos, 32));
                    DebugLog.dump(StringDecoder22.decodeString(""), 
                            ByteSlices.tail(oos, 32));
                } else {
                    DebugLog.dump(Event2.decodeString(""), oos);
                }
            }
            DebugLog.log(StringDecoder22.decodeString("") + i + Event2.decodeString("")
                    + r.getName() + StringDecoder22.decodeString("") +r.major 
                    + Event2.decodeString("") + r.minor + StringDecoder22.decodeString("") + (r.major + r.minor) + Event2.decodeString(""));
            if (r instanceof CrossReferenceSection) {
                CrossReferenceSection ref = ((CrossReferenceSection)r);
                DebugLog.log(StringDecoder22.decodeString("")+ ref.sizeLimit);
            }
            copied = r.major + r.minor; 
        }
        DebugLog.flush();
    }

    /**
     * Returns the new data end after giving each header entry an offset; the ranges in refs serve
     * as space that may be reused.
     */
    private int placeBlocks(List refs, List header) throws IOException, PackageException {
        int dataEnd = data.length;
        
        final List freeSpace = new ArrayList(refs);
        
        // remove last free space area
        Collections.sort(freeSpace, SortableDescriptor.COMPARATOR);
        Collections.reverse(freeSpace);
        
        // While the first range ends exactly at dataEnd, it is dropped and dataEnd is pulled back
        // to its start. Example: data length 1000 and a first range (900,100) give dataEnd 900, so
        // appended entries start there.
        while (freeSpace.size() > 0) {
            SortableDescriptor b = (SortableDescriptor)freeSpace.get(0);
            if ((b.major + b.minor) == dataEnd) {
                dataEnd -= b.minor;
                freeSpace.remove(0);
            } else {
                break;
            }
        }
        
        Collections.sort(freeSpace, offsetOrder);
        Collections.reverse(freeSpace);
        
        final List mappers = new ArrayList(header);
        
        Collections.sort(mappers, sizeOrder);
        Collections.reverse(mappers);
        
        // Each entry needs getOpcode() bytes. The scan keeps the last block large enough for it,
        // stopping at the first block that is too small, so which block is chosen depends on the
        // order set above.
        while (mappers.size() > 0) {
            // find a free block for the entry
            AbstractOperator ref = (AbstractOperator)mappers.remove(0);
            final int n = ref.getOpcode();
            
            //assign value
            SortableDescriptor blk = null;
            for (int i = 0, len = freeSpace.size(); i < len; i ++) {
                SortableDescriptor desc = (SortableDescriptor) freeSpace.get(i);
                if (desc.minor >= n) {
                    blk = desc;
                } else {
                    break;
                }
            }
            
            // No fitting block: the entry goes at the current end, which then grows by n.
            if (blk == null) {
                ref.setValue (dataEnd);
                dataEnd += n;
            } else {
                ref.setValue (blk.major);
                //now something from blk is used
                freeSpace.remove(blk);
                
                // The unused tail goes back as free space, and the list is resorted for later
                // scans. Example: block (100,40) with n = 12 gives the entry offset 100 and leaves
                // a remainder of (112,28).
                if(blk.minor > n) {
                    //some bytes remain available
                    int off = blk.major + n;
                    int len = blk.minor - n;
                    SortableDescriptor remainder = new PairDescriptor(off, len);
                    freeSpace.add(remainder);

                    //resort
                    Collections.sort(freeSpace, offsetOrder);
                    Collections.reverse(freeSpace);
                } 
            }
        }
        
        return dataEnd;
    }

    private void dumpRanges(final List ranges) throws IOException {
        writeSegments(new ByteArraySource(data), ranges);
    }

    /**
     * The image is dataEnd long, which may be shorter or longer than data, so the copy takes the
     * smaller length and any extra bytes stay zero.
     */
    private void writeRewritten(final OutputStream os, final ImageFileDirectories img, 
                                final List ranges, final List header, final int dataEnd) 
    throws IOException, PackageException {
        final NameTreeNode d = img.getRootDirectory();
        final byte[] image = new byte[dataEnd];
        System.arraycopy(data, 0, image, 0, Math.min(data.length, image.length));
        final FixedBufferOutputStream fos = new FixedBufferOutputStream(
                image, 0);
        final EndianOutputStream eos = new EndianOutputStream (fos, byteOrder);
        // The header goes at position 0 and carries the root directory's offset.
        writeHeaderWithOffset(eos, d.getOffset());
        
         //zero unused space
        for (int i = 0, len = ranges.size(); i < len; i ++) {
            // Old ranges are cleared before the entries are written, so entries placed inside them
            // are not wiped.
            final SortableDescriptor range = (SortableDescriptor)ranges.get(i);
            for (int j = 0, jlen = range.minor; j < jlen; j ++) {
                int k = range.major + j;
                // Ranges trimmed off the end by placeBlocks can lie past image.length; those bytes
                // are skipped.
                if (k < image.length) {
                    image[k] = 0;
                }
            }
        }
        
        //write the entries into the image
        for (int i = 0, size = header.size(); i < size; i ++) {
            // Each entry writes through its own stream, positioned at the offset placeBlocks
            // stored with setValue.
            final AbstractOperator value = (AbstractOperator)
            header.get(i);
            final FixedBufferOutputStream fos2 = new FixedBufferOutputStream(
                    image, value.getValue());
            final EndianOutputStream eos2 = new EndianOutputStream(fos2, byteOrder);
            value.writeTo(eos2);
        }

        os.write(image);
    }

    @Override
    public void writeTo(final OutputStream os, final ImageFileDirectories img) throws IOException,
    PackageException {
        final List refs = collectRanges();
        final int dataLen = data.length;
        
        // An empty range list is an error.
        if (refs.size() < 1) {
            throw new PackageException(Event2.decodeString(""));
        } else if (refs.size() == 1) {
            SortableDescriptor b = (SortableDescriptor) refs.get(0);
            // A lone range that starts at 8 and ends 8 bytes before the end of data sends the
            // whole write to PdfBodyWriter.
            if (b.major == 8 && (b.major + b.minor == dataLen - 8)) {
                new PdfBodyWriter(byteOrder).writeTo(os, img);
                return;
            }
        }
        DirectoryChain chain = buildDirectories(img);
        final List d = img.collectEntries(chain);

        final int len = placeBlocks(refs, d);
        
        chain.setByteOrder(byteOrder);
        writeRewritten (os, img, refs, d, len);
        
    }
}

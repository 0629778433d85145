/*
 * Reads a stream of size-prefixed binary records and turns each one into a typed object. open
 * stores the stream and calls parseTrailer, which first scans leading blocks: a 22-byte header
 * found by a fixed signature, plus 8- or 16-byte preamble records. It then reads an 18-byte
 * descriptor whose fields give the record area's size in bytes, kept in remaining. Each later
 * readObject call takes a 6-byte record header, reads the record body, picks a class by the
 * header's type code, fills it from the body, and lowers remaining, so open must come before any
 * readObject.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;
import java.util.ArrayList;

public final class PdfObjectReader5
{
    /**
     * The stream stays null until open supplies it, and headerBuffer is a scratch array of 6
     * bytes, one record header, reused on every readObject call.
     */
    public PdfObjectReader5()
    {
        pending = new ArrayList();
        headerBuffer = new byte[6];
        data = null;
        remaining = 0L;
        input = null;
    }

    /**
     * Returns a new array that starts with the unread tail of buffer from prevBufLen on and is
     * topped up from the stream toward requirdDataSize bytes, so callers index the result from
     * zero.
     */
    private byte[] readBytes(byte buffer[], int prevBufLen, int requirdDataSize)
        throws IOException
    {
        byte result[];
        // The tail is too short here, so a larger array is made and the rest is read in after the
        // carried-over bytes.
        if(buffer.length - prevBufLen < requirdDataSize)
        {
            byte tempBuffer[] = new byte[requirdDataSize];
            for(int i = 0; i < tempBuffer.length; i++)
                tempBuffer[i] = 0;

            int retained = buffer.length - prevBufLen;
            // A negative value means the offset lies past the buffered data, so the gap is skipped
            // in the stream and no buffered bytes are carried over.
            if(retained < 0)
                input.skip(-retained);
            int i = 0;
            int u = prevBufLen;
            while(u < buffer.length)
                tempBuffer[i++] = buffer[u++];
            readFully(tempBuffer, i, requirdDataSize - i);
            result = tempBuffer;
        } else
        {
            // The tail already holds enough bytes, so it is copied as it is; requirdDataSize - i
            // is then zero or negative, and readFully reads nothing.
            byte tempBuffer[] = new byte[buffer.length - prevBufLen];
            for(int i = 0; i < tempBuffer.length; i++)
                tempBuffer[i] = 0;

            int i = 0;
            int u = prevBufLen;
            while(u < buffer.length)
                tempBuffer[i++] = buffer[u++];
            readFully(tempBuffer, i, requirdDataSize - i);
            result = tempBuffer;
        }
        return result;
    }

    private void readFully(byte destination[], int startIdx, int count)
        throws IOException
    {
        // Reads into destination from startIdx up to startIdx + count, looping because one read
        // call may return fewer bytes than asked; end of stream raises an IOException.
        int end = startIdx + count;
        // -- Only reads when the start index is below the count.
        if(startIdx < count)
            for(int i = startIdx; i < end;)
            {
                int readcnt = input.read(destination, i, end - i);
                if(readcnt < 0)
                    throw new IOException(HandlerFactory2.unscramble(""));
                i += readcnt;
            }

    }

    private byte[] readRecord(int count)
        throws IOException
    {
        // The body is read in chunks of at most 8192 bytes. For count 20000 that means reads of up
        // to 8192, 8192 and 3616 bytes, each possibly shorter, until left reaches zero.
        int chunkSize = Math.min(count, 8192);
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
        byte chunk[] = new byte[chunkSize];
        int left = count;
        while(left > 0)
        {
            int readcnt = input.read(chunk, 0, Math.min(chunk.length, left));
            if(readcnt < 0)
                throw new IOException(HandlerFactory2.unscramble(""));
            out.write(chunk, 0, readcnt);
            left -= readcnt;
        }
        return out.toByteArray();
    }

    /**
     * Consumes the leading blocks and the 18-byte descriptor, then sets remaining to the number of
     * record bytes still to read. It fills the header, xref and trailer fields.
     */
    private void parseTrailer()
        throws PdfException9
    {
        byte[] dynamicQuants;
        int off;

        try {
            // -- Get some memory.
            off = 0;
            dynamicQuants = new byte[0];

            try {
                // -- Loop to read tables.
                for (;;)
                {
                    // -- Read blocks of four bytes and decode them.
                    dynamicQuants = readBytes(dynamicQuants, off, 4);
                    // readBytes returned an array that starts at the old offset, so reading
                    // restarts at zero in the new buffer.
                    off = 0;
                    int len = ByteCodec2.readShort(dynamicQuants, 0);
                    int id = ByteCodec2.readShort(dynamicQuants, 2);

                    // -- Signature of a 22-byte header block.
                    if (len == -12841 && id == -25914)
                    {
                        // -- Read block of length 22.
                        dynamicQuants = readBytes(dynamicQuants, 0, 22);
                        CodedHeader header = new CodedHeader();
                        off = header.decode(dynamicQuants, 0);
                        // A header is kept only when its bounds have a nonzero width and height,
                        // so a header with an empty area leaves the field as it was.
                        if (header.bounds.getWidth() != 0 && header.bounds.getHeight() != 0)
                            this.header = header;
                        continue;
                    }
                    // -- Stop when the values do not introduce another leading block.
                    if (len >= 0 && len <= 1 && id == 9 || len <= 0 || len > 8)
                        break;
                    PreambleRecord obj;
                    // Type code 0 selects the 16-byte preamble form, and any other code in range
                    // selects the 8-byte form.
                    if (id == 0)
                    {
                        // -- Read block of length sixteen.
                        dynamicQuants = readBytes(dynamicQuants, 0, 16);
                        obj = new LongPreambleRecord();
                    }
                    else
                    {
                        // -- Read block of length eight.
                        dynamicQuants = readBytes(dynamicQuants, 0, 8);
                        obj = new ShortPreambleRecord();
                    }
                    // parse returns how many bytes it used, and the next readBytes call carries
                    // any unused bytes forward.
                    off = obj.parse(dynamicQuants, 0);
                    // Only the last preamble record read is kept.
                    xref = obj;
                }
            }
            catch (PdfException9 xtb) {
                // -- A parse error ends the scan; reading goes on
                //    from the last offset.
            }

            // -- Get the trailer table.
            DataBlockHeader trailer = new DataBlockHeader();
            // The descriptor is read from where the scan stopped, so bytes already buffered but
            // not parsed come first.
            dynamicQuants = readBytes(dynamicQuants, off, 18);
            off += trailer.readFrom(dynamicQuants, 0);
            this.trailer = trailer;

            // -- Remaining size, doubled to count bytes.
            remaining = trailer.modified;
            // For example, modified 1000 and a record length of 9 give (1000 - 9) * 2 = 1982
            // bytes.
            remaining -= trailer.computeRecordLength();
            remaining *= 2;
        }
        catch (IOException e)
        {
            // Stream failures while the leading blocks are parsed come back to the caller as
            // PdfException9.
            throw new PdfException9(StringDecoder22.decode(""), e);
        }
    }

    /**
     * Resets the record counter for the new stream and parses its leading blocks at once, so the
     * stream is left at the first record.
     */
    public void open(InputStream input)
        throws PdfException9
    {
        if(input == null)
            throw new InvalidParameterException(HandlerFactory2.unscramble(""));
        this.input = input;
        objectCount = 0;
        parseTrailer();
    }

    /**
     * Returns the next record object, or null once fewer than 6 bytes of the record area remain, a
     * header comes back short or a size is zero. It is synchronized, so threads sharing one reader
     * never mix up the header buffer or the remaining count.
     */
    public synchronized AbstractProtocolMessage readObject()
        throws PdfException9
    {
        AbstractProtocolMessage object = null;
        // Queued objects are returned before anything more is read from the stream.
        if(!pending.isEmpty())
        {
            object = (AbstractProtocolMessage)pending.get(0);
            pending.remove(0);
        } else
        if(remaining > 3L)
            try
            {
                if(remaining < 6L)
                    return null;
                int count = 0;
                // Fills the 6-byte header. Once the array is full, read is asked for zero bytes
                // and returns 0, which ends the loop, as does the end of the stream.
                do
                {
                    int k = 0;
                    k = input.read(headerBuffer, count, headerBuffer.length - count);
                    if(k > 0)
                        count += k;
                    if(k <= 0)
                        break;
                } while(true);
                // The header's 6 bytes are subtracted even when the read comes back short.
                remaining -= 6L;
                // Fewer than 4 bytes is treated as the end of the data, while 4 or 5 bytes is a
                // cut-off header and raises an error.
                if(count < 4)
                    return null;
                if(count != 6)
                    throw new PdfException9(StringDecoder22.decode(""));
                int size = ByteCodec2.readInt(headerBuffer, 0);
                if(size == 0)
                    return null;
                short opdescr = ByteCodec2.readShort(headerBuffer, 4);
                int count2;
                byte[] buf;
                // size counts 16-bit words and includes the 6-byte header. For example, size 5
                // gives 10 - 6 = 4 body bytes, and size 1 gives -4, which raises an error.
                if((count2 = size * 2 - 6) < 0)
                {
                    throw new PdfException9(HandlerFactory2.unscramble(""));
                } else
                {
                    buf = readRecord(count2);
                }
                remaining -= count2;
                // Each known type code maps to its own record class. The object is made empty here
                // and filled from buf after the switch.
                switch(opdescr)
                {
                case 0:
                    object = new BeginPathOp();
                    break;

                case 262: 
                    object = new ShortValueRecord();
                    break;

                case 521: 
                    object = new ArrayEntry();
                    break;

                case 525: 
                    object = new ResourceElement();
                    break;

                case 523: 
                    object = new CurveToOp();
                    break;

                case 552: 
                    object = new ClipOp();
                    break;

                case 532: 
                    object = new ConstantOperand();
                    break;

                case 529: 
                    object = new FontDescriptorBlock();
                    break;

                case 1313: 
                    object = new TextOp();
                    break;

                case 2338: 
                    object = new PositionedRecord();
                    break;

                case 527: 
                    object = new TextRenderOperator();
                    break;

                case 531: 
                    object = new MiterLimitOp();
                    break;

                case 300:
                    object = new VersionedBlock();
                    break;

                case 30:
                    object = new EndMarkerRecord();
                    break;

                case 295:
                    object = new RestoreDcRecord();
                    break;

                case 1051: 
                    object = new RectOp();
                    break;
                   
                case 1336:
                	object = new SubpathsOp();
                	break;

                case 53:
                    object = new RealizePaletteRecord();
                    break;

                case 298:
                    object = new InvertRegionRecord();
                    break;

                case 299:
                    object = new PaintRegionRecord();
                    break;

                case 258: 
                    object = new ShortOperand();
                    break;

                case 264: 
                    object = new SetTextCharExtraRecord();
                    break;

                case 260: 
                    object = new SetShortOperator();
                    break;

                case 544: 
                    object = new OffsetClipRegionRecord();
                    break;

                case 259: 
                    object = new ShortValueRecord2();
                    break;

                case 1048: 
                    object = new EllipseRecord();
                    break;

                case 1565: 
                    object = new PatBltRecord();
                    break;

                case 1564: 
                    object = new RoundRectRecord();
                    break;

                case 496: 
                    object = new TrailerRecord();
                    break;

                case 513: 
                    object = new StreamWriterFilter();
                    break;

                case 2096: 
                    object = new ChordRecord();
                    break;

                case 2071: 
                    object = new ArcRecord();
                    break;

                case 2610: 
                    object = new ExtTextOutRecord();
                    break;

                case 764: 
                    object = new ImageObject2();
                    break;

                case 2851: 
                    object = new StretchBltRecord();
                    break;

                case 1040: 
                    object = new RecordHeader1040();
                    break;

                case 322: 
                    object = new TypeCodeObject();
                    break;

                case 805: 
                    object = new TypedRecord();
                    break;

                case 3907: 
                    object = new PaletteRecord();
                    break;

                case 3379: 
                    object = new CompressedRecord();
                    break;

                case 1042: 
                    object = new ScaledBox();
                    break;

                case 1574: 
                    object = new TypedBlockRecord();
                    break;

                case 1791: 
                    object = new PayloadEntry();
                    break;

                case 2074: 
                    object = new PieRecord();
                    break;

                case 762: 
                    object = new StrokePenRecord();
                    break;

                case 2368: 
                    object = new DibBitBltRecord();
                    break;

                case 1045: 
                    object = new ValueOperator();
                    break;

                case 263: 
                    object = new SetStretchBltModeRecord();
                    break;

                case 763: 
                    object = new ContentStreamObject2();
                    break;

                case 804: 
                    object = new TaggedContent();
                    break;

                case 2881: 
                    object = new ShapeRecord();
                    break;

                case 301:
                    object = new TagSwitchOperation();
                    break;

                case 505: 
                    object = new CreatePatternBrushRecord();
                    break;

                case 524: 
                    object = new DashOp();
                    break;

                case 1046: 
                    object = new IntersectClipRectRecord();
                    break;

                case 302:
                    object = new FlagsObject();
                    break;

                case 1065: 
                    object = new ScaledImageRecord();
                    break;

                case 526: 
                    object = new MoveToOp();
                    break;

                case 247:
                    object = new CreatePaletteRecord();
                    break;

                // An unknown code still gives an object, which keeps the code so that reading can
                // go on with the next record.
                default:
                    object = new GenericRecord(opdescr);
                    break;
                }
                // The record parses its own fields from the whole body, and a parse that runs past
                // the body's end is caught below.
                object.write(buf, 0, buf.length);
                // This counts the records read so far. The error messages below append it, so a
                // failure can be traced to its record.
                objectCount++;
            }
            catch(IOException xtb)
            {
                // The handlers below wrap I/O, parse and index errors as PdfException9, each
                // message ending with the count of records read.
                throw new PdfException9((new StringBuilder()).insert(0, StringDecoder22.decode("")).append(objectCount).toString(), xtb);
            }
            catch(PdfException9 xtb)
            {
                throw new PdfException9((new StringBuilder()).insert(0, HandlerFactory2.unscramble("")).append(objectCount).toString(), xtb);
            }
            catch(IndexOutOfBoundsException xtb)
            {
                throw new PdfException9((new StringBuilder()).insert(0, StringDecoder22.decode("")).append(objectCount).toString(), xtb);
            }
        return object;
    }

    /**
     * This counts the records read since open and is reset there.
     */
    private int objectCount;
    private ArrayList pending;
    private byte[] headerBuffer;
    private InputStream input;
    public CodedHeader header;
    /**
     * This holds the last preamble record parsed, or null if none came before the descriptor.
     */
    public PreambleRecord xref;
    public DataBlockHeader trailer;
    public byte[] data;
    /**
     * This holds the bytes of the record area still unread and is lowered by the header and body
     * size of each record.
     */
    public long remaining;
}

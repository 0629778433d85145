/*
 * Splits an InputStream into records, each framed by a little-endian 4-byte type and a 4-byte
 * total size that counts those 8 header bytes. readNextObject reads one frame, picks the record
 * class from the type, and passes it the payload through write. Records held in pendingObjects are
 * returned first, in insertion order, before the stream is read again. setInput must be called
 * before the first read, and any failure while reading reaches the caller as PdfException9.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;
import java.util.ArrayList;

public class ChunkReader
{
	private InputStream input;
	/**
	 * Replaced by an empty array whenever a type 0x01 record is read; its entries are queued ahead
	 * of each type 0x0E record.
	 */
	private ByteStreamBase[] blocks;
	/**
	 * FIFO queue: entries are appended at the end and taken from index 0 by readNextObject.
	 */
	private ArrayList pendingObjects;
	private int unusedCounter;
	/**
	 * Upper bound on a record's payload in bytes, 65536 by default; larger declared sizes are
	 * rejected before any buffer is allocated.
	 */
	public int maxBlockSize;

	/**
	 * Returns the number of bytes stored, which is below buf.length only if the stream ends first.
	 */
	private  int readFully(byte[] buf) throws IOException
	{
		return readBytes(buf,0,buf.length);
	}

	/**
	 * Assembles four bytes least significant first: each byte enters at bits 24-31 while earlier
	 * ones shift down by 8, so bytes 01 02 03 04 yield 0x04030201. End of stream before the fourth
	 * byte is an IOException.
	 */
	private  int readIntLE() throws IOException
	{
		int ch;
		int b=0;
		int i;

		for(i=0;i<4;i++) {
			b = b >>> 8;
			if((ch=input.read())<0) throw new IOException(ErrorMessages8.decodeXorString(""));
			b|= (ch<<24);
		}
		return b;
	}

	/**
	 * Keeps calling read until len bytes are in buf or a read returns zero or end of stream, and
	 * returns the total stored.
	 */
	private int readBytes(byte[] buf,int off,int len) throws IOException 
	{
		int curLen;
		int totLen;

		// curLen starts at 1 only so the condition passes on entry; the update adds each read's
		// count to the total and advances off and len.
		for(curLen=1,totLen=0;len>0 && curLen>0;totLen+=curLen,off+=curLen,len-=curLen) {
			curLen = input.read(buf,off,len);
			// Mapping end of stream (-1) to 0 ends the loop without reducing the total.
			if(curLen<0) curLen=0;
		}
		return totLen;
	}

	public ChunkReader(){
		pendingObjects = new ArrayList();
		unusedCounter = 0;
		input = null;
		maxBlockSize = 65536;
	}

	/**
	 * A null stream is refused with InvalidParameterException, an unchecked exception, not the
	 * declared PdfException9.
	 */
	public void setInput(InputStream p_input) throws PdfException9 {
		if(p_input == null) 
			throw new InvalidParameterException(StringDecryptor3.decrypt(""));
		input = p_input;
	}

	/**
	 * If setInput was never called, input is null and the first header read fails inside the try,
	 * so the caller gets PdfException9.
	 */
	public ByteStreamBase readNextObject() throws PdfException9 {
		ByteStreamBase result;

		if(pendingObjects.isEmpty() == false) {
			// return the record for the next elements  
			result = (ByteStreamBase) pendingObjects.get(0);
			pendingObjects.remove(0);
		} else  {
			try {  
				// read header
				int type = readIntLE();
				// The size field includes the 8 header bytes, so a stored 20 gives a 12-byte
				// payload and any stored value below 8 goes negative.
				int size = readIntLE() - 8;
				// With the default limit, stored sizes 8 through 65544 pass; a stored value near
				// Integer.MIN_VALUE wraps to a large positive number here and is rejected too.
				if(size < 0 || size > maxBlockSize)
					throw new PdfException9(ErrorMessages8.decodeXorString(""));
				byte[] data = new byte[size];
				// The whole payload is read before the type is examined, so even unknown types
				// consume their declared length and the next header stays aligned.
				readFully(data);

				// create the record type object
				switch(type) {
				// Each listed type code creates an empty record of its own class; codes not
				// listed, such as 0x45, fall to the default.
				case 0x01: result = new RecordSerializer(); break;
				case 0x02: result = new PolyBezierRecord(); break; 
				case 0x03: result = new ArrayAccessNode(); break; 
				case 0x04: result = new ContentRunNode(); break; 
				case 0x05: result = new ResourceArrayObject(); break; 
				case 0x06: result = new PointArrayObject(); break; 
				case 0x07: result = new FloatRecord(); break; 
				case 0x08: result = new WidePatchRecord(); break; 
				case 0x09: result = new EndRangeRecord(); break; 
				case 0x0A: result = new SerialEntry(); break; 
				case 0x0B: result = new RangePairRecord(); break; 
				case 0x0C: result = new HexRecord(); break; 
				case 0x0D: result = new OperatorWrapper(); break; 
				case 0x0E: result = new ComputedOrderRecord(); break; 
				case 0x10: result = new SetMapperFlagsRecord(); break; 
				case 0x0F: result = new SetPixelRecord(); break; 
				case 0x11: result = new FieldTypeWriter(); break; 
				case 0x12: result = new EscapeRecord(); break; 
				case 0x13: result = new PdfNumber(); break; 
				case 0x14: result = new IndexedRecord(); break; 
				case 0x15: result = new StretchBltModeRecord(); break; 
				case 0x16: result = new TrimmedCmapTable(); break; 
				case 0x17: result = new BinaryValueReader(); break; 
				case 0x18: result = new SetTextColorRecord(); break; 
				case 0x19: result = new PathRecord(); break; 
				case 0x1A: result = new ExtentRecord(); break; 
				case 0x1B: result = new DictRecord(); break; 
				case 0x1C: result = new ExpressionRecord(); break; 
				case 0x1D: result = new Opcode29Operation(); break; 
				case 0x1E: result = new FlippedRect(); break; 
				case 0x1F: result = new YieldRecord(); break; 
				case 0x20: result = new ZoneRecord(); break; 
				case 0x21: result = new PolygonRecord(); break; 
				case 0x22: result = new IntegerEntry2(); break; 
				case 0x23: result = new PayloadRecord(); break; 
				case 0x24: result = new IndexEntryRecord(); break; 
				case 0x25: result = new IntValue(); break; 
				case 0x26: result = new ZoneRecord2(); break; 
				case 0x27: result = new OffsetRecord(); break; 
				case 0x28: result = new IntRecord(); break; 
				case 0x29: result = new ZipRecord(); break; 
				case 0x2A: result = new UnionRecord(); break; 
				case 0x2B: result = new EnumRecord(); break; 
				case 0x2C: result = new DoubleRecord(); break; 
				case 0x2D: result = new TextRenderOperatorWithFont(); break; 
				case 0x2E: result = new ContentOperator3(); break; 
				case 0x2F: result = new UnitRecord(); break; 
				case 0x30: result = new IntRecord2(); break; 
				case 0x31: result = new NestedRecord(); break; 
				case 0x32: result = new SlotRecord(); break; 
				case 0x33: result = new IntPairRecord(); break; 
				case 0x34: result = new EmfRealizePaletteRecord(); break; 
				case 0x35: result = new SegmentPointRecord(); break; 
				case 0x36: result = new PositionedCommand(); break; 
				case 0x37: result = new DictionaryWriter(); break; 
				case 0x38: result = new LookupTable2(); break; 
				case 0x39: result = new RangeRecord(); break; 
				case 0x3A: result = new SetMiterLimitRecord(); break; 
				case 0x3B: result = new TypeCodeSerializer(); break; 
				case 0x3C: result = new PathEndRecord(); break; 
				case 0x3D: result = new ClosePathRecord(); break; 
				case 0x3E: result = new ClipPathRecord(); break; 
				case 0x3F: result = new ZoneSpan(); break; 
				case 0x40: result = new BoundedStream(); break; 
				case 0x41: result = new BlockTable(); break; 
				case 0x42: result = new StreamSpan(); break; 
				case 0x43: result = new ClearRecord(); break; 
				case 0x44: result = new ClosingSection(); break; 
				case 0x46: result = new GdiCommentRecord(); break; 
				case 0x47: result = new ReferenceEntry(); break; 
				case 0x48: result = new AffineTransformBlock(); break; 
				case 0x49: result = new QuadRecord(); break; 
				case 0x4A: result = new TypedRecord2(); break; 
				case 0x4B: result = new ShadingRecord(); break;  
				case 0x4C: result = new ObjectRecord(); break; 
				case 0x4D: result = new PageStreamRecord(); break; 
				case 0x4E: result = new DualSegmentRecord(); break; 
				case 0x4F: result = new ExtendedRecord(); break; 
				case 0x50: result = new PdfStreamRecord(); break; 
				case 0x51: result = new QueryRecord(); break; 
				case 0x52: result = new GuardRecord(); break; 
				case 0x53: result = new AssetRecord(); break; 
				case 0x54: result = new TextRecord(); break; 
				case 0x55: result = new FixedTagOperator(); break; 
				case 0x56: result = new ArrayValue2(); break; 
				case 0x57: result = new LinesRecord(); break; 
				case 0x58: result = new ArrayBlock(); break; 
				case 0x59: result = new ArrayNode(); break; 
				case 0x5A: result = new AtomRecord(); break; 
				case 0x5B: result = new UnsignedRecord(); break; 
				case 0x5C: result = new ShortPolyDrawRecord(); break; 
				case 0x5D: result = new IndexSpan(); break; 
				case 0x5E: result = new UniformRecord(); break; 
				case 0x5F: result = new ImageBlockRecord(); break; 
				case 0x60: result = new GradientRecord(); break; 
				case 0x61: result = new DoubleTable(); break; 
				case 0x62: result = new XRecord(); break; 
				case 0x72: result = new ImageXObject(); break;
				case 0x73: result = new KeySpan(); break;  
				// Unlisted types become a ByteBlock4 built with the type code, so reading
				// continues past records without a dedicated class.
				default: result = new ByteBlock4(type); break; 
				}

				// initialize the block from the read data
				result.write(data,0,data.length);

				// reset the collected blocks, or queue them ahead of a list record
				if(result instanceof RecordSerializer)
					blocks = new ByteStreamBase[0];
				else if(result instanceof ComputedOrderRecord) {
					// Entries of blocks go into the queue ahead of this record, keeping their
					// order.
					for(int i=0;i<blocks.length;i++)
						pendingObjects.add(blocks[i]);   
					pendingObjects.add(result);
					// The head of the queue is returned now; the rest, ending with this record,
					// come back on later calls.
					result = (ByteStreamBase) pendingObjects.get(0);
					pendingObjects.remove(0);
				}    
			} catch(Exception ex) { throw new PdfException9(StringDecryptor3.decrypt(""),ex); }
		}

		// return the found block
		return result;
	}
}

/*
 * Collects font-descriptor style properties for one block, filled either through setters or by
 * parse, which walks a list of tagged opcodes. parse first offers each opcode to the alignment,
 * descriptor and metadata objects it creates. Only opcodes none of them claim are decoded by
 * header value into ascent, transform, encoding, flags or font file. getNodes exposes the fields
 * as named attributes, and writeTo emits the descriptor, font-file entries, transform and
 * alignment onto a target element, skipping null ones.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;
import java.util.Iterator;

public class MetadataBlock implements AnnotationSource{
	private PdfBorderStyle2 descriptor;
	private CodeTableEntry fontFile;
	private MetadataRecord metadata;
	/**
	 * Starts as DEFAULT. parse resets it to NONSYMBOLIC, and only a FLAGS opcode whose first byte
	 * is 1 turns it SYMBOLIC.
	 */
	private FontFlags flags = FontFlags.DEFAULT;
	private PdfBorderSide ascent;
	private FontValue encoding;
	private AlignmentStyle xref;
	private PdfBorderSide transform;
	private PdfBorderSide width;
	
	public void setFontFile(CodeTableEntry fontFile) {
		this.fontFile = fontFile;
	}
	
	public void setTransform(PdfBorderSide transform) {
		this.transform = transform;
	}
	
	@Override
	public Attribute2[] getNodes() {
		// Nine entries are added in a fixed order, and fields that are still null are added as
		// attributes too.
		ArrayList list = new ArrayList();
		msArrayList.add(list, 
				new Attribute2(JpegEncoder.decodeString(""), this.ascent));
		msArrayList.add(list, 
				new Attribute2(TextF.decodeString(""), this.xref));
		msArrayList.add(list, 
				new Attribute2(JpegEncoder.decodeString(""), this.width));
		msArrayList.add(list, 
				new Attribute2(TextF.decodeString(""), this.transform));
		msArrayList.add(list, 
				new Attribute2(JpegEncoder.decodeString(""), this.metadata));
		msArrayList.add(list, 
				new Attribute2(TextF.decodeString(""), this.fontFile));
		msArrayList.add(list, 
				new Attribute2(JpegEncoder.decodeString(""), this.flags));
		msArrayList.add(list, 
				new Attribute2(TextF.decodeString(""), this.descriptor));
		msArrayList.add(list, 
				new Attribute2(JpegEncoder.decodeString(""), this.encoding));
		
		return (Attribute2[]) msArrayList.toArray(list, Attribute2.class);
	}
	
	public FontFlags getFlags() {
		return this.flags;
	}
	
	public PdfBorderSide getTransform() {
		return this.transform;
	}
	
	public void setAscent (PdfBorderSide ascent) {
		this.ascent = ascent;
	}
	
	public void setFlags (FontFlags flags) {
		this.flags = flags;
	}
	
	public void parse (Pipeline context, com.spire.ms.System.Collections.ArrayList opcodes) throws Exception {
		// parse replaces the alignment, descriptor and metadata with fresh objects, so values set
		// earlier through their setters are lost.
		this.xref = new AlignmentStyle();
		this.flags = FontFlags.NONSYMBOLIC;
		this.descriptor = new PdfBorderStyle2();
		this.metadata = new MetadataRecord();
		
		// Holds the most recent BASE_OFFSET value. After the loop it becomes both sides of a
		// descriptor that no opcode filled.
		short pendingAdvance = 0;
		Iterator iterator = opcodes.iterator();
		
		while (iterator.hasNext()) {
			TaggedValue op = (TaggedValue) iterator.next();
			
			// Order matters: an opcode claimed by an earlier handler is never seen by the later
			// handlers or by the switch.
			if (this.xref.applyAlignmentFrom(op)) {
				continue;
			}
			
			if (this.descriptor.parse(op)) {
				continue;
			}
			
			if (this.metadata.applyFrom(op)) {
				continue;
			}
			
			OpcodeKind registerKey = OpcodeKind.fromValue(op.getHeader().getValue());
			
			switch (registerKey) {
			case BASE_OFFSET:
				// Reads from offset 0, and the short cast keeps only the low 16 bits of the int.
				pendingAdvance = (short) BigEndianReader.bytesToIntAt(op.getContent(), 0);
				break;
				
			case ADVANCE:
				// the sum is computed but not stored
				short advanced = (short) ((short) BigEndianReader.bytesToIntAt(op.getContent(), 3) + pendingAdvance);
				break;
				
			case ASCENT:
				// The first content byte is taken unsigned (0 to 255) and passed through
				// decodeByte. The value is read from offset 1.
				ascent = new PdfBorderSide(
						PdfByteCodec.decodeByte(op.getContent()[0] & 0xff), 
						(short) BigEndianReader.bytesToIntAt(op.getContent(), 1));
				break;
				
			case TRANSFORM:
				transform = new PdfBorderSide(
						PdfByteCodec.decodeByte(op.getContent()[0] & 0xff), 
						(short) BigEndianReader.bytesToIntAt(op.getContent(), 1));
				break;
				
			case ENCODING:
				// The value is read from offset 2, skipping the first two content bytes.
				encoding = new FontValue((short) BigEndianReader.bytesToIntAt(op.getContent(), 2));
				break;
				
			case FLAGS:
				// Any other first byte leaves the NONSYMBOLIC value set at the start of parse.
				if (op.getContent()[0] == 1) {
					this.flags = FontFlags.SYMBOLIC;
				}
				
				break;
				
			case FONT_FILE:
				// The whole opcode is kept. A later FONT_FILE opcode replaces an earlier one, as
				// in every case here.
				this.fontFile = new CodeTableEntry(op);
				break;
			}
		}
		
		// Fallback: both sides take the last base offset, or 0 when no BASE_OFFSET opcode
		// appeared.
		if (!this.descriptor.isPresent()) {
			this.descriptor.setLeft(new PdfBorderSide(PdfByteCodec.DEFAULT, pendingAdvance));
			this.descriptor.setRight(new PdfBorderSide(PdfByteCodec.DEFAULT, pendingAdvance));
		}
	}
	
	public void writeTo(BlockElement target) {
		// Each part is written only when it is non-null. Ascent, width, metadata, flags and
		// encoding are not written here.
		if (this.descriptor != null) {
			this.descriptor.writeTo(target);
		}
		
		if (this.fontFile != null) {
			this.fontFile.writeEntries(target);
		}
		
		if (this.transform != null) {
			// The transform becomes one attribute, formatted from its kind and the alignment of
			// its spec.
			target.addAttribute(new Attribute3(TextF.decodeString(""), 
					PdfNumberFormat.format(this.getTransform().getKind(), 
							this.getTransform().getSpec().getAlignment())));
		}
		
		if (this.xref != null) {
			this.xref.writeAlignmentAttribute (target);
		}
	}
	
	public CodeTableEntry getFontFile() {
		return this.fontFile;
	}
	
	public PdfBorderSide getAscent() {
		return this.ascent;
	}

	public MetadataRecord getMetadata() {
		return this.metadata;
	}

	public PdfBorderStyle2 getDescriptor() {
		return this.descriptor;
	}

	public void setEncoding(FontValue value) {
		this.encoding = value;
	}

	public FontValue getEncoding() {
		return this.encoding;
	}

	public void setWidth(PdfBorderSide width) {
		this.width = width;
	}

	public void setDescriptor(PdfBorderStyle2 descriptor) {
		this.descriptor = descriptor;
	}

	@Override
	public Attribute2[] getAttributes() {
		// Always empty; this block's properties are exposed through getNodes instead.
		return new Attribute2[0];
	}

	public void setXref(AlignmentStyle value) {
		this.xref = value;
	}

	public void setMetadata(MetadataRecord metadata) {
		this.metadata = metadata;
	}

	public PdfBorderSide getWidth() {
		return this.width;
	}

	public AlignmentStyle getXref() {
		return this.xref;
	}
	
}

/*
 * Reads a package archive of XPS fixed-document parts and turns its XML parts into schema objects
 * for building a PDF. A constructor loads the archive from a stream or a file. open() then reads
 * the document sequence, the optional structure and thumbnail parts, and each referenced
 * FixedDocument, and builds one page reference per page. Lookups go through indexOfPart and
 * findPartIndex. A part stored as several pieces is joined as text, cut after its last '>' and
 * deserialized from memory. State set while reading the sequence (encodingName, compatibilityMode)
 * shapes later loadPart calls, and dispose releases the archive and the cached fonts, images and
 * streams.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.exporting.xps.schema.AlternateContent;
import com.spire.pdf.exporting.xps.schema.ArcSegment;
import com.spire.pdf.exporting.xps.schema.Brush;
import com.spire.pdf.exporting.xps.schema.Canvas;
import com.spire.pdf.exporting.xps.schema.Choice;
import com.spire.pdf.exporting.xps.schema.DocumentOutline;
import com.spire.pdf.exporting.xps.schema.DocumentReference;
import com.spire.pdf.exporting.xps.schema.DocumentStructure;
import com.spire.pdf.exporting.xps.schema.Fallback;
import com.spire.pdf.exporting.xps.schema.FixedDocument;
import com.spire.pdf.exporting.xps.schema.FixedDocumentSequence;
import com.spire.pdf.exporting.xps.schema.FixedPage;
import com.spire.pdf.exporting.xps.schema.Geometry;
import com.spire.pdf.exporting.xps.schema.Glyphs;
import com.spire.pdf.exporting.xps.schema.GradientStop;
import com.spire.pdf.exporting.xps.schema.ImageBrush;
import com.spire.pdf.exporting.xps.schema.LinearGradientBrush;
import com.spire.pdf.exporting.xps.schema.LinkTarget;
import com.spire.pdf.exporting.xps.schema.MatrixTransform;
import com.spire.pdf.exporting.xps.schema.Outline;
import com.spire.pdf.exporting.xps.schema.PageContent;
import com.spire.pdf.exporting.xps.schema.Path;
import com.spire.pdf.exporting.xps.schema.PathFigure;
import com.spire.pdf.exporting.xps.schema.PathGeometry;
import com.spire.pdf.exporting.xps.schema.PolyBezierSegment;
import com.spire.pdf.exporting.xps.schema.PolyLineSegment;
import com.spire.pdf.exporting.xps.schema.PolyQuadraticBezierSegment;
import com.spire.pdf.exporting.xps.schema.RadialGradientBrush;
import com.spire.pdf.exporting.xps.schema.Relationship;
import com.spire.pdf.exporting.xps.schema.Relationships;
import com.spire.pdf.exporting.xps.schema.ResourceDictionary;
import com.spire.pdf.exporting.xps.schema.Resources;
import com.spire.pdf.exporting.xps.schema.SolidColorBrush;
import com.spire.pdf.exporting.xps.schema.Story;
import com.spire.pdf.exporting.xps.schema.StoryFragmentReference;
import com.spire.pdf.exporting.xps.schema.Transform;
import com.spire.pdf.exporting.xps.schema.Visual;
import com.spire.pdf.exporting.xps.schema.VisualBrush;
import com.spire.pdf.graphics.PdfBitmap;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfImage;

import java.util.Hashtable;

/**
 * Holds the loaded archive and the objects read from it; callers must call open() before asking
 * for documents or page contents.
 */
public class XpsDocumentReader implements Disposable2 {
	/**
	 * Keyword table whose lookup index drives the switch in createPartMap (cases 0 to 6) and in
	 * readChildText (cases 0 and 1).
	 */
	private static final KeywordTable contentTypes = new KeywordTable("", "", Bitmap2.decodeString(""), BitUtil.decodeString(""), Bitmap2.decodeString(""), BitUtil.decodeString(""), Bitmap2.decodeString(""));
	/**
	 * Name of the sequence part that loadDocumentSequence passes to readPartObject.
	 */
	private BarcodeValidator sequencePartName;
	/**
	 * Empty until readPartObject reads a sequence part carrying encoding text; loadPart uses it to
	 * choose between the default charset and code page 65001 (UTF-8).
	 */
	private String encodingName;
	/**
	 * Starts true and is set true again when a marker is found in part text; it is handed to each
	 * EventHost deserializer.
	 */
	private boolean compatibilityMode;
	/**
	 * Set only by the stream constructor; getFontStyle takes font settings from it when it is
	 * non-null.
	 */
	private PdfDocumentBase document;

	/**
	 * Loads the archive from an open or readable stream and keeps the target document for font
	 * settings.
	 */
	public XpsDocumentReader(InputSource stream, PdfDocumentBase document) {
		this.sequencePartName = new BarcodeValidator(BitUtil.decodeString(""));
		encodingName = "";
		compatibilityMode = true;
		// Stays null unless the stream check passes, so a failed check leaves no document
		// reference.
		this.document = null;
		resourceDictionaries = new Hashtable<String, ResourceDictionary>();
		// The stream must be readable or open; otherwise an IllegalArgumentException is thrown
		// before any archive is created.
		if (stream.canRead() || stream.isOpen()) {
			this.document = document;
			this.archive = new CMapTableLoader();
			this.archive.load(stream, true);
		} else {
			throw new IllegalArgumentException(Bitmap2.decodeString(""));
		}
	}

	/**
	 * Loads the archive from a file path; document stays null, so getFontStyle passes null font
	 * settings.
	 */
	public XpsDocumentReader(String filePath) {
		sequencePartName = new BarcodeValidator(BitUtil.decodeString(""));
		encodingName = "";
		compatibilityMode = true;
		document = null;
		resourceDictionaries = new Hashtable<String, ResourceDictionary>();
		// A missing file raises FileNotFoundFault instead of reaching the loader.
		if (FileUtil.isExistingFile(filePath)) {
			this.archive = new CMapTableLoader();
			this.archive.load(filePath);
		} else {
			throw new FileNotFoundFault(Bitmap2.decodeString(""));
		}
	}

	// Picks the first item of the requested type from a Choice or Fallback of an AlternateContent part.
	private Object selectAlternateContent(byte data[], RuntimeType2 baseType) {
		Object result = null;
		boolean hasMatchingType = false;
		// The raw part bytes are read through an in-memory stream, which the finally block closes
		// even if deserializing throws.
		ByteArrayStream msReader = new ByteArrayStream(data);
		try {
			AlternateContent ac = (AlternateContent) TypeUtil.cast((new EventHost(TypeUtil.typeOf(AlternateContent.class)))
					.deserialize(msReader), AlternateContent.class);
			if (ac != null) {
				Object items[] = ac.Items;
				int count = items.length;
				for (int itemIndex = 0; itemIndex < count; itemIndex++) {
					Object item = items[itemIndex];
					// Once one item matches, later Choice and Fallback items are ignored, so a
					// matching Choice placed before a Fallback wins.
					if (!hasMatchingType) {
						if (item instanceof Choice) {
							Choice choice = (Choice) TypeUtil.cast(item, Choice.class);
							// A Choice is searched only when its Requires value equals the decoded
							// string; any other Choice is skipped entirely.
							if (BitUtil.decodeString("").equals(choice.Requires)) {
								for (int i = 0; i < choice.Items.length; i++) {
									// An item matches when its runtime class name compares equal
									// to the full name of the requested type.
									if (choice.Items[i].getClass().getName() != baseType.getFullName()) {
										continue;
									}
									result = choice.Items[i];
									hasMatchingType = true;
									break;
								}

							}
						} else if (item instanceof Fallback && !hasMatchingType) {
							Fallback fallback = (Fallback) TypeUtil.cast(item, Fallback.class);
							for (int i = 0; i < fallback.Items.length; i++) {
								if (fallback.Items[i].getClass().getName() != baseType.getFullName()) {
									continue;
								}
								result = fallback.Items[i];
								hasMatchingType = true;
								break;
							}

						}
					}
				}

			} else {
				// With no AlternateContent root the result is null, and loadPart then deserializes
				// the whole part.
				result = null;
			}
		} finally {
			if (msReader != null) {
				msReader.close();
			}
		}
		return result;
	}

	/**
	 * Deserializes a part by exact name when the archive has it; otherwise it rebuilds the name,
	 * finds the matching pieces and joins them before deserializing.
	 */
	private Object readPartObject(BarcodeValidator name, RuntimeType2 baseType) {
		Object result;
		Object item = null;
		int num = archive.indexOfName(name.toString());
		if (num >= 0) {
			CMapResource entry = (CMapResource) archive.getResources().get_Item(num);
			try {
				entry.getStream().setPosition(0L);
				DecodingLineReader reader = new DecodingLineReader(entry.getStream());
				// A marker found anywhere in the part text turns on compatibility mode for this
				// and later deserializing.
				if (reader.readAll().indexOf(BitUtil.decodeString("")) > 0) {
					compatibilityMode = true;
				}
				// readAll consumed the stream, so it is rewound before the deserializer reads it
				// again.
				entry.getStream().setPosition(0L);
				ByteReader2 stream = new DecodingLineReader(entry.getStream());
				try {
					item = (new EventHost(baseType, compatibilityMode)).deserialize(stream);
				} finally {
					if (stream != null) {
						stream.closeReader();
					}
				}
				reader.dispose();
			} finally {
				if (entry != null) {
					entry.release();
				}
			}
			result = item;
		} else {
			// Builds a second candidate name with the decoded substring removed and matches pieces
			// against that.
			String pathName = name.toString().replace(Bitmap2.decodeString(""), "");
			name = new BarcodeValidator((new StringBuilder()).insert(0, pathName).append("").toString());
			int index = archive.indexOfName(name.toString());
			// Only a sequence part falls back to the target of a relationship part when no piece
			// matches the name.
			if (index == -1 && baseType == TypeUtil.typeOf(FixedDocumentSequence.class)) {
				index = findRelationshipTarget("");
			}
			if (index == -1) {
				// No piece and no relationship target means the part cannot be read, so the name
				// is reported in the exception.
				throw new IllegalArgumentException((new StringBuilder()).insert(0, BitUtil.decodeString("")).append(name.toString()).toString());
			}
			// The part may be split into several pieces; join their text.
			String docSequneceContent = "";
			while (index != -1) {
				CMapResource entry = (CMapResource) archive.getResources().get_Item(index);
				try {
					if (entry.getStream() != null) {
						entry.getStream().setPosition(0L);
						DecodingLineReader reader = new DecodingLineReader(entry.getStream());
						String text = reader.readAll();
						if (StringUtils2.isNullOrEmpty(text)) {
							text = "";
						}
						docSequneceContent = StringUtils2.concat2(docSequneceContent, text);
						reader.dispose();
						// Text after the last '>' is dropped; for "<a/>xx" lastIndexOf gives 3, so
						// lastIndex is 4 and "<a/>" is kept, and text with no '>' becomes empty.
						int lastIndex = docSequneceContent.lastIndexOf('>') + 1;
						if (lastIndex < docSequneceContent.length()) {
							docSequneceContent = docSequneceContent.substring(0, lastIndex);
						}
					}
				} finally {
					if (entry != null) {
						entry.release();
					}
				}
				// The next piece is searched from just past the current index, so pieces are
				// joined in archive order.
				index = indexOfPartMatching(name, index + 1);
			}
			byte data[] = CodePageEncoding.defaultCharset().encodeString(docSequneceContent);
			if (docSequneceContent.indexOf(Bitmap2.decodeString("")) > 0) {
				compatibilityMode = true;
			}
			ByteArrayStream stream = new ByteArrayStream(data);
			try {
				item = (new EventHost(baseType, compatibilityMode)).deserialize(stream);
				// For a sequence part the encoding text is read from the joined XML and stored,
				// which changes how loadPart encodes joined pieces later.
				if (baseType == TypeUtil.typeOf(FixedDocumentSequence.class)) {
					String encoding = readChildText(docSequneceContent, "");
					if (!StringUtils2.isNullOrEmpty(encoding)) {
						encodingName = encoding;
					}
				}
			} finally {
				if (stream != null) {
					stream.close();
				}
			}
			result = item;
		}
		return result;
	}

	/**
	 * Gives the document-level types one shared PdfOptions default.
	 */
	private ResourceDictionary2 createDocumentMap() {
		ResourceDictionary2 map = new ResourceDictionary2();
		PdfOptions pdfOptions = new PdfOptions();
		map.setDefault(TypeUtil.typeOf(FixedDocument.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(PageContent.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(LinkTarget.class), pdfOptions);
		return map;
	}

	/**
	 * Gives the sequence and document-reference types one shared PdfOptions default.
	 */
	private ResourceDictionary2 createSequenceMap() {
		ResourceDictionary2 map = new ResourceDictionary2();
		PdfOptions pdfOptions = new PdfOptions();
		map.setDefault(TypeUtil.typeOf(FixedDocumentSequence.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(DocumentReference.class), pdfOptions);
		return map;
	}

	/**
	 * Gives the structure and outline types one shared PdfOptions default.
	 */
	private ResourceDictionary2 createOutlineMap() {
		ResourceDictionary2 map = new ResourceDictionary2();
		PdfOptions pdfOptions = new PdfOptions();
		map.setDefault(TypeUtil.typeOf(DocumentStructure.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(Outline.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(DocumentOutline.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(OutlineEntry.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(Story.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(StoryFragmentReference.class), pdfOptions);
		return map;
	}

	/**
	 * Gives every page element type one shared default, then a second shared PdfOptions under
	 * "Key" for the types that can appear as keyed resources.
	 */
	private ResourceDictionary2 createPageMap() {
		ResourceDictionary2 map = new ResourceDictionary2();
		PdfOptions pdfOptions = new PdfOptions();
		map.setDefault(TypeUtil.typeOf(FixedPage.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(Resources.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(ResourceDictionary.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(Canvas.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(Transform.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(MatrixTransform.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(Geometry.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(PathGeometry.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(PathFigure.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(ArcSegment.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(PolyBezierSegment.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(PolyLineSegment.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(PolyQuadraticBezierSegment.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(Brush.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(ImageBrush.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(LinearGradientBrush.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(GradientStop.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(RadialGradientBrush.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(SolidColorBrush.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(VisualBrush.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(Visual.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(Glyphs.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(Path.class), pdfOptions);
		PdfOptions pdfOptions1 = new PdfOptions();
		map.putEntry(TypeUtil.typeOf(PathGeometry.class), "Key", pdfOptions1);
		map.putEntry(TypeUtil.typeOf(Canvas.class), "Key", pdfOptions1);
		map.putEntry(TypeUtil.typeOf(Glyphs.class), "Key", pdfOptions1);
		map.putEntry(TypeUtil.typeOf(ImageBrush.class), "Key", pdfOptions1);
		map.putEntry(TypeUtil.typeOf(LinearGradientBrush.class), "Key", pdfOptions1);
		map.putEntry(TypeUtil.typeOf(MatrixTransform.class), "Key", pdfOptions1);
		map.putEntry(TypeUtil.typeOf(Path.class), "Key", pdfOptions1);
		map.putEntry(TypeUtil.typeOf(RadialGradientBrush.class), "Key", pdfOptions1);
		map.putEntry(TypeUtil.typeOf(SolidColorBrush.class), "Key", pdfOptions1);
		map.putEntry(TypeUtil.typeOf(VisualBrush.class), "Key", pdfOptions1);
		@SuppressWarnings("unused")
		PdfOptions pdfOptions2 = new PdfOptions();
		return map;
	}

	/**
	 * Same keyed layout as the page map, restricted to types that may sit in a resource
	 * dictionary.
	 */
	private ResourceDictionary2 createResourceMap() {
		ResourceDictionary2 map = new ResourceDictionary2();
		PdfOptions pdfOptions = new PdfOptions();
		map.setDefault(TypeUtil.typeOf(ResourceDictionary.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(Canvas.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(Glyphs.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(ImageBrush.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(LinearGradientBrush.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(MatrixTransform.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(Path.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(PathGeometry.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(RadialGradientBrush.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(SolidColorBrush.class), pdfOptions);
		map.setDefault(TypeUtil.typeOf(VisualBrush.class), pdfOptions);
		PdfOptions pdfOptions1 = new PdfOptions();
		map.putEntry(TypeUtil.typeOf(PathGeometry.class), "Key", pdfOptions1);
		map.putEntry(TypeUtil.typeOf(Canvas.class), "Key", pdfOptions1);
		map.putEntry(TypeUtil.typeOf(Glyphs.class), "Key", pdfOptions1);
		map.putEntry(TypeUtil.typeOf(ImageBrush.class), "Key", pdfOptions1);
		map.putEntry(TypeUtil.typeOf(LinearGradientBrush.class), "Key", pdfOptions1);
		map.putEntry(TypeUtil.typeOf(MatrixTransform.class), "Key", pdfOptions1);
		map.putEntry(TypeUtil.typeOf(Path.class), "Key", pdfOptions1);
		map.putEntry(TypeUtil.typeOf(RadialGradientBrush.class), "Key", pdfOptions1);
		map.putEntry(TypeUtil.typeOf(SolidColorBrush.class), "Key", pdfOptions1);
		map.putEntry(TypeUtil.typeOf(VisualBrush.class), "Key", pdfOptions1);
		return map;
	}

	/**
	 * Adds one PartRef per PageContent, in document order and then page order, with leading
	 * slashes trimmed and the owning document's root attached.
	 */
	private void buildPageList() {
		pageContents = new List();
		for (FixedDocument document : documents) {
			PageContent contents[] = document.PageContent;
			int count = contents.length;
			for (int i = 0; i < count; i++) {
				PageContent pc = contents[i];
				pageContents.add(new PartRef(normalizePartPath(pc.Source), FixedPage.class, document.DocumentReferenceRoot));
			}
		}
	}

	/**
	 * The sequence is read first because loadDocuments walks its references; structure and
	 * thumbnail are loaded only when their parts exist.
	 */
	private void loadDocumentSequence() {
		documentSequence = (FixedDocumentSequence) readPartObject(sequencePartName,
				TypeUtil.typeOf(FixedDocumentSequence.class));
		if (findPartIndex(BitUtil.decodeString("")) >= 0) {
			documentStructure = (DocumentStructure) loadPart(Bitmap2.decodeString(""),
					TypeUtil.typeOf(DocumentStructure.class));
		}
		if (findPartIndex(BitUtil.decodeString("")) >= 0) {
			thumbnailStream = getPartStream(Bitmap2.decodeString(""));
			if (thumbnailStream != null) {
				// The thumbnail stream is rewound so a caller reads it from the start.
				thumbnailStream.setPosition(0L);
			}
		}
		loadDocuments();
	}

	/**
	 * Loads each referenced FixedDocument and records its root folder, then builds the page list
	 * from them.
	 */
	private void loadDocuments() {
		documents = new List();
		String asmBaseUri;
		FixedDocument doc;
		for (DocumentReference docRef : documentSequence.DocumentReference) {
			doc = (FixedDocument) loadPart(normalizePartPath(docRef.Source), TypeUtil.typeOf(FixedDocument.class));
			asmBaseUri = docRef.Source;
			// The root is Source up to its last '/', so "/Documents/1/FixedDoc.fdoc" gives
			// "/Documents/1"; when the only slash is at 0, as in "/Doc.fdoc", Source is kept
			// whole.
			int index = asmBaseUri.lastIndexOf('/');
			if (index > 0) {
				asmBaseUri = asmBaseUri.substring(0, index);
			}
			doc.DocumentReferenceRoot = asmBaseUri;
			documents.add(doc);
		}
		buildPageList();
	}

	/**
	 * Removes every leading '/', so "//a/b" becomes "a/b" and archive names can be matched without
	 * a root slash.
	 */
	private String normalizePartPath(String path) {
		return StringUtils2.trimStart(path, '/');
	}

	/**
	 * Reads the Relationships part named fileName and returns the archive index of its
	 * Relationship target, or -1 when the part, its stream or the relationship is absent.
	 */
	private int findRelationshipTarget(String fileName) {
		int xmlDocIndex = archive.findIndex(fileName);
		if (xmlDocIndex != -1) {
			CMapResource entry = (CMapResource) archive.getResources().get_Item(xmlDocIndex);
			try {
				if (entry.getStream() != null) {
					entry.getStream().setPosition(0L);
					ByteReader2 stream = new DecodingLineReader(entry.getStream());
					Relationship relation;
					try {
						relation = ((Relationships) TypeUtil.cast((new EventHost(TypeUtil.typeOf(Relationships.class))).deserialize(stream), Relationships.class))
								.Relationship;
					} finally {
						if (stream != null) {
							stream.closeReader();
						}
					}
					if (relation != null) {
						// Leading slashes are trimmed because archive names are looked up without
						// them.
						String target = StringUtils2.trimStart(relation.Target, '/');
						xmlDocIndex = archive.findIndex(target);
					} else {
						xmlDocIndex = -1;
					}
				} else {
					xmlDocIndex = -1;
				}
			} finally {
				if (entry != null) {
					entry.release();
				}
			}
		} else {
			xmlDocIndex = -1;
		}
		return xmlDocIndex;
	}

	/**
	 * Reads resxmlkey as 16 hex byte pairs, writes the first 32 input bytes XORed with that key,
	 * then copies the rest unchanged into addStream.
	 */
	private void deobfuscateFont(InputSource inputStream, InputSource addStream, String resxmlkey) {
		byte guid[] = new byte[16];
		int i;
		int index;
		for (i = 0; i < guid.length; i++) {
			// Needs at least 32 hex digits in resxmlkey; pair "0A" at position 0 gives key byte
			// 10, and a short key makes substring throw.
			guid[i] = (byte) Integer.parseInt(resxmlkey.substring(i * 2, i * 2 + 2), 16);
		}

		index = 32;
		byte buffer[] = new byte[index];
		inputStream.read(buffer, 0, index);
		// The first 32 bytes are XORed with the key bytes taken in reverse order.
		for (i = 0; i < buffer.length; i++) {
			// i=0 uses key byte 15 and i=16 wraps back to key byte 15, while i=17 uses key byte
			// 14.
			int keyPos = guid.length - 1 - i % guid.length;
			byte data = (byte) ((buffer[i] & 255) ^ (guid[keyPos] & 255));
			buffer[i] = data;
		}

		addStream.write(buffer, 0, index);
		index = 4096;
		buffer = new byte[index];
		// The remainder is copied in 4096-byte chunks until read returns zero or less.
		do {
			int count = inputStream.read(buffer, 0, index);
			if (count <= 0) {
				break;
			}
			addStream.write(buffer, 0, count);
		} while (true);
	}

	/**
	 * Finds a part by name and deserializes it as baseType, choosing between a single-entry read
	 * and a joined multi-piece read by the entry's directory.
	 */
	public Object loadPart(String name, RuntimeType2 baseType) {
		Object item = null;
		int index = name.lastIndexOf("");
		if (index != -1) {
			// When the marker occurs, everything before and including three characters from its
			// last match is dropped.
			name = name.substring(index + 3);
		}
		index = findPartIndex(name);
		// An unknown part name is reported with an IllegalArgumentException rather than returning
		// null.
		if (index == -1) {
			throw new IllegalArgumentException((new StringBuilder()).insert(0, BitUtil.decodeString("")).append(name).toString());
		}
		CMapResource entry = (CMapResource) archive.getResources().get_Item(index);
		String directory = "";
		try {
			directory = FilePathResolver.getDirectory(entry.getName());
			// An entry outside the decoded directory value, with a stream, is read as one piece;
			// otherwise every matching piece is joined.
			if (!Bitmap2.decodeString("").equals(directory) && entry.getStream() != null) {
				// This path requires the entry stream to be a ByteArrayStream, since its bytes are
				// copied out for the first text check.
				byte data[] = (TypeUtil.cast(entry.getStream(), ByteArrayStream.class)).toByteArray();
				DecodingLineReader reader = new DecodingLineReader(new ByteArrayStream(data));
				String content = reader.readAll();
				reader.dispose();
				// Parts opening with the marker are tried as AlternateContent first; when no
				// matching item is found, the whole part is deserialized below.
				if (content.startsWith(Bitmap2.decodeString(""))) {
					item = selectAlternateContent(data, baseType);
					if (item != null) {
						return item;
					}
				}
				entry.getStream().setPosition(0L);
				ByteReader2 stream = new DecodingLineReader(entry.getStream());
				try {
					item = (new EventHost(baseType, compatibilityMode)).deserialize(stream);
				} catch (com.spire.ms.System.Exception exception) {
					exception.printStackTrace();
					exception.getMessage();
				} finally {
					if (stream != null) {
						stream.closeReader();
					}
				}
				entry.close();
			} else {
				// The part may be split into several pieces; join their text.
				String partconteng;
				// Pieces are found with indexOfPart from just past the current index, and empty or
				// stream-less pieces add nothing.
				for (partconteng = ""; index != -1; index = indexOfPart(name, index + 1)) {
					CMapResource e = archive.getResourceAt(index);
					try {
						if (e.getStream() != null && e.getLength() != 0L) {
							e.getStream().setPosition(0L);
							DecodingLineReader reader = new DecodingLineReader(e.getStream());
							partconteng = StringUtils2.concat2(partconteng, reader.readAll());
							reader.dispose();
						}
					} finally {
						if (e != null) {
							e.release();
						}
					}
				}

				// As in readPartObject, trailing text after the last '>' is cut so the joined
				// pieces end with a closing tag.
				int lastIndex = partconteng.lastIndexOf('>') + 1;
				if (lastIndex < partconteng.length()) {
					partconteng = partconteng.substring(0, lastIndex);
				}

				byte data[] = new byte[1];
				data[0] = 0;
				byte partcontengdata[];
				// A known encoding other than the decoded value selects the default charset; an
				// empty or matching encoding selects UTF-8 (code page 65001).
				if (!StringUtils2.isNullOrEmpty(encodingName) && !BitUtil.decodeString("").equals(encodingName.toLowerCase())) {
					partcontengdata = CodePageEncoding.defaultCharset().encodeString(partconteng);
				} else {
					partcontengdata = CodePageEncoding.forCodePage(65001).encodeString(partconteng);
				}
				ByteArrayStream stream = new ByteArrayStream(partcontengdata);
				try {
					item = (new EventHost(baseType, compatibilityMode)).deserialize(stream);
				} finally {
					if (stream != null) {
						stream.close();
					}
				}
			}
		} finally {
			if (entry != null) {
				entry.release();
			}
		}
		return item;
	}

	/**
	 * Unmasks the font part into memory and returns 0 for regular, 1 for bold, 2 for italic or 3
	 * for bold italic, read from the font's style flags.
	 */
	public int getFontStyle(String fontUrl) {
		ByteArrayStream fontStream = new ByteArrayStream();
		int style;
		try {
			int fontIndex = findPartIndex(fontUrl);
			int index = fontUrl.lastIndexOf('/') + 1;
			String guid = fontUrl.substring(index, (fontUrl.lastIndexOf('.') - index) + index);
			String resxmlkey = new StringSource(guid).normalize("");
			InputSource obsElument = ((CMapResource) archive.getResources().get_Item(fontIndex)).getStream();
			obsElument.setPosition(0L);
			deobfuscateFont(obsElument, fontStream, resxmlkey);
			FontStreamReader reader = new FontStreamReader(fontStream);
			FontSettings settings = null;
			try {
				// The document's font settings are used when the stream constructor supplied a
				// document; otherwise null is passed.
				FontSettings fontSettings = document != null ? document.getFontSettings() : settings;
				FontFileReader font = new FontFileReader(reader, fontSettings);
				// 0 = regular, 1 = bold, 2 = italic, 3 = bold and italic
				if (font.getStyleFlags().isBold() && font.getStyleFlags().isItalic()) {
					style = 3;
				} else if (font.getStyleFlags().isBold()) {
					style = 1;
				} else {
					style = font.getStyleFlags().isItalic() ? 2 : 0;
				}
			} finally {
				if (reader != null) {
					reader.close();
				}
			}
		} finally {
			if (fontStream != null) {
				fontStream.close();
			}
		}
		return style;
	}

	/**
	 * Maps a content-type keyword to the matching type map; indexes 0 and 1, and any index without
	 * a case, give an empty map.
	 */
	public ResourceDictionary2 createPartMap(String baseType) {
		ResourceDictionary2 map = new ResourceDictionary2();
		switch (contentTypes.lookup(baseType)) {
		case 0:
		case 1:
			break;

		case 2:
			map = createSequenceMap();
			break;

		case 3:
			map = createOutlineMap();
			break;

		case 6:
			map = createResourceMap();
			break;

		case 4:
			map = createDocumentMap();
			break;

		case 5:
			map = createPageMap();
			break;
		}
		return map;
	}

	/**
	 * Scans from citeIndex for the first entry with a non-null name that matchesName accepts;
	 * returns -1 for a null name or when none remains.
	 */
	public int indexOfPartMatching(BarcodeValidator name, int citeIndex) {
		if (name != null) {
			for (; citeIndex < archive.getResources().size(); citeIndex++) {
				if (((CMapResource) archive.getResources().get_Item(citeIndex)).getName() != null
						&& name.matchesName(((CMapResource) archive.getResources().get_Item(citeIndex)).getName())) {
					return citeIndex;
				}
			}

			return -1;
		} else {
			return -1;
		}
	}

	/**
	 * An exact archive match is returned regardless of citeIndex; otherwise names are searched
	 * from citeIndex for a case-insensitive substring of the slash-trimmed name.
	 */
	public int indexOfPart(String name, int citeIndex) {
		int res = -1;
		if (!StringUtils2.isNullOrEmpty(name)) {
			int xmlDocIndex = archive.findIndex(name);
			if (xmlDocIndex == -1) {
				String partName = normalizePartPath(name);
				while (citeIndex < archive.getResources().size()) {
					if (((CMapResource) archive.getResources().get_Item(citeIndex)).getName() != null && ((CMapResource) archive.getResources().get_Item(
							citeIndex)).getName().toLowerCase().indexOf(partName.toLowerCase()) >= 0) {
						return citeIndex;
					}
					citeIndex++;
				}
				res = xmlDocIndex;
			} else {
				res = xmlDocIndex;
			}
		}
		// A null or empty name gives -1 without touching the archive.
		return res;
	}

	/**
	 * Searches the whole archive starting at the first entry.
	 */
	public int findPartIndex(String name) {
		return indexOfPart(name, 0);
	}

	/**
	 * Parses content and returns the value or raw value of its first child when that child is a
	 * text node, choosing by the lookup index of nodeName; otherwise returns empty.
	 */
	private String readChildText(String content, String nodeName) {
		String value = "";
		EventSource2 doc = new EventSource2();
		doc.parse(content);
		if (doc.getFirstChild() instanceof XmlTextNode) {
			XmlTextNode textNode = (XmlTextNode) TypeUtil.cast(doc.getFirstChild(), XmlTextNode.class);
			if (textNode != null) {
				switch (contentTypes.lookup(nodeName)) {
				case 0:
					value = textNode.getValue();
					break;

				case 1:
					value = textNode.getRawValue();
					break;
				}
			}
		} else {
			value = "";
		}
		doc.cloneNode(true);
		return value;
	}

	/**
	 * Returns the entry's own stream without rewinding it, and throws for an unknown name.
	 */
	private InputSource getPartStream(String pathName) {
		int index = findPartIndex(pathName);
		if (index == -1) {
			throw new IllegalArgumentException((new StringBuilder()).insert(0, BitUtil.decodeString("")).append(pathName).toString());
		} else {
			return ((CMapResource) archive.getResources().get_Item(index)).getStream();
		}
	}

	public InputSource getFontData(String fontUrl) {
		InputSource textStream = new ByteArrayStream();
		while (fontUrl.startsWith("")) {
			fontUrl = fontUrl.substring(3);
		}
		int fontIndex = findPartIndex(fontUrl);
		// The extension is the second '.'-separated piece, so "a.b.c" gives "b"; a name with no
		// '.' makes this index fail.
		String fileExtension = StringUtils2.splitOnChar(fontUrl, '.')[1];
		// A matching extension is unmasked with the key taken from the file name; any other font
		// is copied whole into a new byte stream.
		if (Bitmap2.decodeString("").equals(fileExtension.toLowerCase())) {
			int index = fontUrl.lastIndexOf('/') + 1;
			String guid = fontUrl.substring(index, (fontUrl.lastIndexOf('.') - index) + index);
			StringSource s = new StringSource(guid);
			String resxmlkey = s.normalize("");
			InputSource obsElument = ((CMapResource) archive.getResources().get_Item(fontIndex)).getStream();
			obsElument.setPosition(0L);
			deobfuscateFont(obsElument, textStream, resxmlkey);
		} else {
			InputSource obsElument = ((CMapResource) archive.getResources().get_Item(fontIndex)).getStream();
			obsElument.setPosition(0L);
			// The copy buffer is sized from the stream length cast to int, and one read fills it.
			int len = (int) obsElument.getSize();
			byte dat[] = new byte[len];
			obsElument.read(dat, 0, len);
			textStream = new ByteArrayStream(dat);
		}
		return textStream;
	}

	/**
	 * Creates the stream cache on first use; dispose closes every stream left in it.
	 */
	public Hashtable<String, InputSource> openPartStreams() {
		if (streams == null) {
			streams = new Hashtable<String, InputSource>();
		}
		return streams;
	}

	public InputSource openPartStream(String pathName) {
		return getPartStream(pathName);
	}

	/**
	 * Entries whose name contains the marker are joined from all matching pieces into a new
	 * in-memory stream; other entries return their shared stream rewound to 0.
	 */
	public InputSource openPartStreamForReading(String pathName) {
		InputSource viewstm = null;
		int index = findPartIndex(pathName);
		if (index != -1) {
			CMapResource entry = (CMapResource) archive.getResources().get_Item(index);
			if (entry.getName().indexOf(Bitmap2.decodeString("")) >= 0) {
				String docSequneceContent = "";
				for (; index != -1; index = indexOfPart(pathName, index + 1)) {
					CMapResource e = (CMapResource) archive.getResources().get_Item(index);
					e.getStream().setPosition(0L);
					DecodingLineReader reader = new DecodingLineReader(e.getStream());
					String text = reader.readAll();
					if (StringUtils2.isNullOrEmpty(text)) {
						text = "";
					}
					docSequneceContent = StringUtils2.concat2(docSequneceContent, text);
					int lastIndex = docSequneceContent.lastIndexOf('>') + 1;
					if (lastIndex < docSequneceContent.length()) {
						docSequneceContent = docSequneceContent.substring(0, lastIndex);
					}

				}

				byte data[] = CodePageEncoding.defaultCharset().encodeString(docSequneceContent);
				viewstm = new ByteArrayStream(data);
			} else {
				viewstm = ((CMapResource) archive.getResources().get_Item(index)).getStream();
				viewstm.setPosition(0L);
			}
		} else {
			// An unknown part name raises an exception instead of returning null.
			throw new com.spire.ms.System.Exception(BitUtil.decodeString(""));
		}
		return viewstm;
	}

	public InputSource getThumbnailStream() {
		return thumbnailStream;
	}

	/**
	 * Must run before getDocuments or getPageContents, which otherwise throw or return null.
	 */
	public void open() {
		loadDocumentSequence();
	}

	public boolean isCompatibilityMode() {
		return compatibilityMode;
	}

	/**
	 * Releases the archive and clears each cache; bitmaps are gathered before the image table is
	 * cleared so each can still be released afterward.
	 */
	@Override
	public void dispose() {
		archive.release();
		documentSequence = null;
		if (documents != null) {
			documents.clear();
		}
		if (pages != null) {
			pages.clear();
		}
		resourceDictionaries.clear();
		if (fonts != null) {
			fonts.clear();
		}
		if (images != null) {
			List<PdfBitmap> tmpList = new List<>();
			for (PdfImage item : images.values()) {
				if (item instanceof PdfBitmap) {
					tmpList.add((PdfBitmap) item);
				}
			}
			images.clear();
			for (int i = 0; i < tmpList.size(); i++) {
				((PdfBitmap) tmpList.get_Item(i)).release();
			}

			tmpList.clear();
		}
		if (streams != null) {
			// Each cached stream is closed before the table is cleared.
			for (InputSource stream : streams.values()) {
				stream.close();
			}

			streams.clear();
		}
		if (thumbnailStream != null) {
			thumbnailStream.dispose();
		}
	}

	/**
	 * Throws until open() has loaded the documents; returns them in sequence order.
	 */
	public FixedDocument[] getDocuments() {
		if (documents == null) {
			throw new IllegalArgumentException(BitUtil.decodeString(""));
		} else {
			return documents.toArray(new FixedDocument[0]);
		}
	}

	/**
	 * Throws IllegalArgumentException while pages is null.
	 */
	public FixedPage[] getPages() {
		if (pages == null) {
			throw new IllegalArgumentException(Bitmap2.decodeString(""));
		} else {
			return pages.toArray(new FixedPage[0]);
		}
	}

	public FixedDocumentSequence getDocumentSequence() {
		return documentSequence;
	}

	/**
	 * Font cache created on first use and cleared by dispose.
	 */
	public Hashtable<String, PdfFontBase> getFonts() {
		if (fonts == null) {
			fonts = new Hashtable<String, PdfFontBase>();
		}
		return fonts;
	}

	/**
	 * Null until open() has run; holds one PartRef per page.
	 */
	public List getPageContents() {
		return pageContents;
	}

	/**
	 * Image cache created on first use; bitmaps in it are released by dispose.
	 */
	public Hashtable<String, PdfImage> getImages() {
		if (images == null) {
			images = new Hashtable<String, PdfImage>();
		}
		return images;
	}

	/**
	 * Filled by loadDocuments in the order of the sequence's references.
	 */
	private List<FixedDocument> documents;
	private List<FixedPage> pages;
	private FixedDocumentSequence documentSequence;
	private DocumentStructure documentStructure;
	/**
	 * PartRef entries built by buildPageList, each holding a page path and its document root.
	 */
	private List pageContents;
	private Hashtable<String, InputSource> streams;
	private InputSource thumbnailStream;
	private Hashtable<String, PdfFontBase> fonts;
	private Hashtable<String, PdfImage> images;
	/**
	 * The loaded package; every part lookup and stream comes from its resource list.
	 */
	private CMapTableLoader archive;
	/**
	 * Created empty by each constructor and cleared by dispose.
	 */
	public Hashtable<String, ResourceDictionary> resourceDictionaries;

	public DocumentStructure getDocumentStructure() {
		return documentStructure;
	}

}

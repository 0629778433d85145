/*
 * Writes a PDF document to a stream. The constructor sets up the shared ContextAccessor, the
 * ArrayWriter and the ImageStore, InfoDictionary and ColorSpace4 writers; it fills the document
 * info from the settings and writes an opening line chosen by the conformance level. Pages are
 * added one at a time: startPage throws while a page is open, and endPage throws when none is.
 * endPage writes the page to the stream at once. writeDocument then writes the remaining parts and
 * a trailer carrying the two ids made at construction.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class PdfDocumentWriter {

	/**
	 * Output goes to an in-memory ByteArrayStream, and the stream is not closed by writeDocument.
	 */
	public PdfDocumentWriter(Bookmarks settings) {
		this(new ByteArrayStream(), settings);
	}

	public PdfDocumentWriter(InputSource output, Bookmarks settings) {
		this.initialize(output, settings, false);
	}

	/**
	 * The only constructor that sets closeWhenDone, so only a writer opened on a path closes its
	 * stream in writeDocument.
	 */
	public PdfDocumentWriter(String path, Bookmarks settings) {
		this.initialize(FileUtil.openBinaryWrite(path), settings, true);
	}

	private void initialize(InputSource stream, Bookmarks settings,
			boolean closeStreamOnFinish) {
		this.closeWhenDone = closeStreamOnFinish;
		this.settings = settings;
		this.objectRegistry = new ContextAccessor(this);
		this.streamWriter = new ArrayWriter(stream);
		// The stream writer takes its sink from the settings, so settings must already be set up
		// when the writer is built.
		this.streamWriter.sink = settings.outputSink;
		this.xrefWriter = new ImageStore();

		this.infoWriter = new InfoDictionary(this.objectRegistry);

		this.pageWriter = new ColorSpace4(this.objectRegistry);
		String pdfTitle = settings.getTitle();
		// A null or empty title is replaced by a decoded default before it reaches the info
		// dictionary.
		if (pdfTitle == null || pdfTitle.isEmpty()) {
			pdfTitle = DocumentStrings.decode("");
		}

		this.infoWriter.setTitle(pdfTitle);
		this.infoWriter.setAuthor(settings.getAuthor());
		this.infoWriter.setSubject(settings.getSubject());
		this.infoWriter.setProducer(ByteCodec3.EMPTY);
		this.infoWriter.setCreationDate(DateTime.getUtcNow());
		this.infoWriter.setKeywords(settings.getKeywords());
		this.infoWriter.setCreator(settings.getCreator());
		this.infoWriter.setLanguage(settings.getLanguage());

		// Eight conformance levels mark the settings as PdfA and add an Outlines writer and a
		// metadata stream. For example, PdfA3A also sets Tagged, creates the Forms writer and sets
		// PdfA3.
		if (settings.getConformance() == ConformanceLevel.PdfA1B
				|| settings.getConformance() == ConformanceLevel.PdfA1A
				|| settings.getConformance() == ConformanceLevel.PdfA2A
				|| settings.getConformance() == ConformanceLevel.PdfA2B
				|| settings.getConformance() == ConformanceLevel.PdfA2U
				|| settings.getConformance() == ConformanceLevel.PdfA3A
				|| settings.getConformance() == ConformanceLevel.PdfA3B
				|| settings.getConformance() == ConformanceLevel.PdfA3U) {
			settings.setPdfA(true);

			if (settings.getConformance() == ConformanceLevel.PdfA1A
					|| settings.getConformance() == ConformanceLevel.PdfA2A
					|| settings.getConformance() == ConformanceLevel.PdfA3A) {
				settings.setTagged(true);
				this.dictWriter = new Forms(this.objectRegistry);
			}

			if (settings.getConformance() == ConformanceLevel.PdfA1B
					|| settings.getConformance() == ConformanceLevel.PdfA1A) {
				settings.setPdfA1(true);
			} else if (settings.getConformance() == ConformanceLevel.PdfA2B
					|| settings.getConformance() == ConformanceLevel.PdfA2A) {
				settings.setPdfA2(true);
			} else if (settings.getConformance() == ConformanceLevel.PdfA3B
					|| settings.getConformance() == ConformanceLevel.PdfA3A) {
				settings.setPdfA3(true);
			}

			this.resourceWriter = new Outlines(this.objectRegistry);
			// Reads creation date, producer and title back from infoWriter, so the info setters
			// above must run before this line.
			this.encryption = new PdfMetadataStream(this.objectRegistry, this.infoWriter.getCreationDate(),
					this.infoWriter.getProducer(),
					this.infoWriter.getTitle());

			byte[] msg = new byte[] {};

			this.streamWriter.writeLine(ByteLookupTable.decodeText(""));
			this.streamWriter.write(msg, 0, msg.length);
		} else if (settings.getConformance() == ConformanceLevel.PdfX) {
			settings.setPdfX(true);
			this.streamWriter.writeLine(DocumentStrings.decode(""));
		} else {
			this.streamWriter.writeLine("");
		}

		// Two fresh GUIDs as bytes; writeTrailer writes them as hex.
		this.firstId = ByteSource2.newGuid().toBytes();
		this.secondId = ByteSource2.newGuid().toBytes();
	}

	/**
	 * Each byte goes to base 16 and is left-padded to two digits, then the whole string is
	 * uppercased. For example, a byte of 10 gives "a", then "0a", then "0A".
	 */
	private String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length);
		for (byte b : bytes) {
			StrBuilder.appendIfNotNull(sb, StringUtils2.padLeft(
					DataConverter.byteToRadixString(b, 16), 2, '0'));
		}

		return sb.toString().toUpperCase();
	}

	/**
	 * The size parameter is the xref offset passed in by writeDocument and is written on its own
	 * line after the dictionary. The dictionary's own size entry comes from streamWriter.size().
	 */
	private void writeTrailer(int size) {

		streamWriter.writeLine("");
		this.streamWriter.beginDictionary();

		this.streamWriter.writeEntry(ByteLookupTable.decodeText(""), streamWriter.size());

		this.streamWriter.writeReference(DocumentStrings.decode(""), this.infoWriter.getReference());
		this.streamWriter.writeReference(ByteLookupTable.decodeText(""), this.pageWriter.getReference());

		String firstId = toHex(this.getFirstId());
		String secondId = toHex(this.getSecondId());

		streamWriter.writeLine(new StringBuilder().append(DocumentStrings.decode("")).append(firstId)
				.append(ByteLookupTable.decodeText("")).append(secondId)
				.append(DocumentStrings.decode("")).toString());

		// The encryption reference is written only when the registry's settings hold security
		// options.
		if (this.objectRegistry.getBookmarks().getSecurityOptions() != null) {
			this.streamWriter.writeReference(ByteLookupTable.decodeText(""), this.objectRegistry.
					getTextState().getReference());
		}

		this.streamWriter.endDictionary();
		this.streamWriter.newLine();
		streamWriter.writeLine("");
		streamWriter.writeLine(Integer.toString(size));
	}

	public PdfMetadataStream getEncryption() {
		return encryption;
	}

	public ResourceDictionary3 getPageResources() {
		return this.getPageTree().getResources();
	}

	/**
	 * The page is finished and written to the stream before currentPage is cleared, which lets
	 * startPage open the next one.
	 */
	public void endPage() {
		if (this.currentPage == null) {
			throw new IllegalStateException(
					ByteLookupTable.decodeText(""));
		}

		currentPage.finish();
		currentPage.writeTo(streamWriter);
		this.currentPage = null;
	}

	public InfoDictionary getInfoWriter() {
		return infoWriter;
	}

	public ImageStore getXrefWriter() {
		return xrefWriter;
	}

	public ContextAccessor getObjectRegistry() {
		return this.objectRegistry;
	}

	public ColorSpace4 getPageWriter() {
		return pageWriter;
	}

	public Annotations getPages() {
		return pageWriter.getPages();
	}

	public PageContent getCurrentPage() {
		return currentPage;
	}

	public Outlines getResourceWriter() {
		return this.resourceWriter;
	}

	/**
	 * Writes the xref part, the info dictionary, the metadata stream if present, the pages, and
	 * the TextState if getAnnotationWriter yields one, then the trailer. An open currentPage is
	 * not written here, so endPage must come first.
	 */
	public void writeDocument() {
		this.xrefWriter.writeTo(this.streamWriter);
		this.infoWriter.writeTo(this.streamWriter);
		if (this.encryption != null) {
			this.encryption.writeTo(this.streamWriter);
		}
		this.pageWriter.writeTo(this.streamWriter);

		if (this.getAnnotationWriter() != null) {
			this.getAnnotationWriter().writeTo(this.streamWriter);
		}

		this.writeTrailer(this.streamWriter.getXrefOffset());

		this.streamWriter.writeText("");
		if (this.closeWhenDone) {
			this.streamWriter.close();
		}
	}

	public void setSettings(Bookmarks settings) {
		this.settings = settings;
	}

	public Resources2 getPageTree() {
		return this.pageWriter.getPageTree();
	}

	public byte[] getSecondId() {
		return this.secondId;
	}

	public Bookmarks getSettings() {
		return settings;
	}

	public EncryptionSettings getSecurityOptions() {
		return this.settings.getSecurityOptions();
	}

	/**
	 * The new page joins the page tree at once, before any content is added to it.
	 */
	public void startPage(float width, float height) {
		if (this.currentPage != null) {
			throw new IllegalStateException(DocumentStrings
					.decode(""));
		}

		this.currentPage = new PageContent(this.objectRegistry, width, height);
		this.pageWriter.getPageTree().addPage(this.currentPage);
	}

	/**
	 * Built lazily and cached. A TextState from the settings wins; otherwise one is made from the
	 * security options and given their permissions. With neither, it returns null and is retried
	 * on the next call.
	 */
	public TextState getAnnotationWriter() {
		if (this.annotationWriter == null && this.settings.getTextState() != null) {
			this.annotationWriter = this.settings.getTextState();
		}
		if (this.annotationWriter == null && this.getSecurityOptions() != null) {
			this.annotationWriter = new TextState(this, getSecurityOptions());
			this.annotationWriter.setPermissions(this.getSecurityOptions().getPermissions());
		}

		return this.annotationWriter;
	}

	public byte[] getFirstId() {
		return this.firstId;
	}

	public Forms getDictWriter() {
		return this.dictWriter;
	}

	public void startPageFromSize(SizeVector size) {
		this.startPage(size.getWidth(), size.getHeight());
	}

	public ArrayWriter getStreamWriter() {
		return this.streamWriter;
	}

	public InputSource getOutputStream() {
		return streamWriter.getStream();
	}

	private InfoDictionary infoWriter;

	private ImageStore xrefWriter;

	private ColorSpace4 pageWriter;

	private Forms dictWriter;

	private Outlines resourceWriter;

	private PdfMetadataStream encryption;

	private TextState annotationWriter;

	private ContextAccessor objectRegistry;

	private Bookmarks settings;

	private ArrayWriter streamWriter;

	private PageContent currentPage;

	/**
	 * Both ids are set once in initialize and read by writeTrailer through the getters.
	 */
	private byte[] firstId;

	private byte[] secondId;

	private boolean closeWhenDone;
}

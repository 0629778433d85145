/*
 * Runs one HTML-to-PDF conversion through HtmlConverter and delivers the PDF either to an
 * OutputStream or to a file path. A caller first stores the inputs with setStreamSource or
 * setFileSource, then calls run, which initializes the converter and calls convertAndSave until
 * that method clears the running flag. A conversion renders into a temporary PDF file, loads it as
 * a PdfDocument, saves it to the chosen destination and deletes the temporary file. The layout
 * result from the native call is kept in the result field, which the setters hand back.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfDocument;
import com.spire.pdf.htmlconverter.LoadHtmlType;
import com.spire.pdf.htmlconverter.qt.Clip;
import com.spire.pdf.htmlconverter.qt.HTML2PDFOption;
import com.spire.pdf.htmlconverter.qt.HtmlConverter;
import com.spire.pdf.htmlconverter.qt.PdfLayoutHTMLResult;
import com.spire.pdf.graphics.PdfLayoutType;

import java.io.OutputStream;

public class HtmlPdfConverter {
	private String[] urls = null;
	private LoadHtmlType loadType;
	/**
	 * Starts true and is cleared at the end of convertAndSave, so the loop in run makes a single
	 * pass unless an exception leaves it.
	 */
	private boolean running = true;
	/**
	 * Set only by a successful initConverter; convertAndSave refuses to run while it is false.
	 */
	private boolean initialized = false;
	private HtmlConverter converter = null;
	private boolean cancelled = false;
	private String source = null;
	private String target = null;
	private OutputStream outputStream = null;
	private HTML2PDFOption option;
	private PdfLayoutHTMLResult result;

	public HtmlPdfConverter(HtmlConverter converter) {
		this.converter = converter;
	}

	/**
	 * A failed initialization is logged rather than thrown and leaves initialized false, so the
	 * failure surfaces later as an IllegalStateException from convertAndSave.
	 */
	private void initConverter() throws com.spire.ms.System.Exception {
		try {
			HtmlConverter.initialize(this.converter);
			initialized = true;
			running = true;
		} catch (com.spire.ms.System.Exception e) {
			ErrorLog.writeLine(StringDecryptor.decrypt(""));
			ErrorLog.indent();
			ErrorLog.writeException(e);
			ErrorLog.unindent();
			initialized = false;
		}
	}

	private PdfLayoutHTMLResult convertAndSave(String source, String target, OutputStream outputStream,
			HTML2PDFOption option) throws com.spire.ms.System.Exception {

		if (!initialized) {
			throw new IllegalStateException(IntervalSet2.decodeString(""));
		}

		// A zero initial view width is replaced by the printable width; for example, page width
		// 595 with left and right margins of 40 gives 515.
		if (option.InitViewSize.Width == 0.0F) {
			option.InitViewSize.Width = option.PageSize.Width - option.PageMargins.Left - option.PageMargins.Right;
		}

		// With one-page layout and width trimming, the view width is forced to 1 and overrides the
		// value computed above.
		if (option.Layout == PdfLayoutType.One_Page
				&& (option.TrimPage == Clip.Width || option.TrimPage == Clip.Both)) {
			option.InitViewSize.Width = 1.0F;
		}

		PdfLayoutHTMLResult result = new PdfLayoutHTMLResult();
		int type = 0;

		// The load type is mapped to the integer the native call expects: URL gives 0, Source_Code
		// gives 1, and any other value falls back to 0.
		switch (loadType) {
		case URL:
			type = 0;
			break;
		case Source_Code:
			type = 1;
			break;
		default:
			type = 0;
			break;
		}

		String tempFileName;

		// The stream branch converts only when the target is empty and a stream is set. When both
		// a target and a stream are set, neither branch converts and nothing is written.
		if (StringUtils2.isNullOrEmpty(target) || outputStream != null) {
			if (StringUtils2.isNullOrEmpty(target) && outputStream != null) {
				tempFileName = NativeLibraryLoader2
						.getPluginLibraryPath(CompilationIds.getTempDirectory() + IntervalSet2.decodeString(""));
				// The option and the result are passed as one-element arrays so that ConvertToHtml
				// can replace them; both are read back right after the call.
				HTML2PDFOption[] options = new HTML2PDFOption[] { option };
				PdfLayoutHTMLResult[] layoutResults = new PdfLayoutHTMLResult[] { result };
				HtmlConverter htmlConverter = this.converter;
				int timeout = HtmlConverter.getTimeout(this.converter);
				HtmlConverter.ConvertToHtml(source, tempFileName, HtmlConverter.getDefaultSettings(), options,
						layoutResults, type, timeout);

				option = options[0];
				result = layoutResults[0];

				// If the converter produced no temporary file, nothing is written, and the result
				// is still returned.
				if (FileUtil.isExistingFile(tempFileName)) {
					PdfDocument pdf = new PdfDocument(tempFileName);
					// The finally block disposes the document even when saving throws; in that
					// case the temporary file is not deleted.
					try {
						pdf.saveToStream(outputStream);

					} finally {
						if (pdf != null)
							pdf.dispose();
					}
					FileUtil.deleteFile(tempFileName);
				}
			}
		} else {
			tempFileName = NativeLibraryLoader2
					.getPluginLibraryPath(CompilationIds.getTempDirectory() + StringDecryptor.decrypt(""));
			HTML2PDFOption[] options = new HTML2PDFOption[] { option };
			PdfLayoutHTMLResult[] layoutResults = new PdfLayoutHTMLResult[] { result };
			HtmlConverter htmlConverter = this.converter;
			int timeout = HtmlConverter.getTimeout(this.converter);
			HtmlConverter.ConvertToHtml(source, tempFileName, HtmlConverter.getDefaultSettings(), options,
					layoutResults, type, timeout);
			option = options[0];
			result = layoutResults[0];

			if (FileUtil.isExistingFile(tempFileName)) {
				PdfDocument pdf = new PdfDocument(tempFileName);
				try {
					pdf.saveToFile(target);

				} finally {
					if (pdf != null)
						pdf.dispose();
				}
				FileUtil.deleteFile(tempFileName);
			}
		}
		// Clearing running is what ends the loop in run.
		running = false;
		return result;
	}

	/**
	 * Calls must follow this order: one of the setters, then run. On return, result holds the
	 * layout result of the conversion.
	 */
	public void run() throws com.spire.ms.System.Exception {

		initConverter();
		while (running) {
			result = convertAndSave(source, target, outputStream, option);
		}
	}

	/**
	 * The stream is stored with an empty target, which routes convertAndSave into its stream
	 * branch. A URL source is normalized first. The return value is the result field as it stands
	 * now, which is null until a run has finished.
	 */
	public PdfLayoutHTMLResult setStreamSource(String source, OutputStream stream_pdf, HTML2PDFOption option,
			LoadHtmlType type) throws com.spire.ms.System.Exception {
		this.source = LoadHtmlType.URL == type ? NativeLibraryLoader2.normalizePath(source) : source;
		this.target = "";
		this.outputStream = stream_pdf;
		this.option = option;
		this.loadType = type;
		return result;
	}

	/**
	 * Both paths are normalized when the source is a URL, and the stream is cleared, so
	 * convertAndSave saves to the file.
	 */
	public PdfLayoutHTMLResult setFileSource(String source, String pdfFile, HTML2PDFOption option, LoadHtmlType type)
			throws com.spire.ms.System.Exception {
		this.source = LoadHtmlType.URL == type ? NativeLibraryLoader2.normalizePath(source) : source;
		this.target = NativeLibraryLoader2.normalizePath(pdfFile);
		this.outputStream = null;
		this.option = option;
		this.loadType = type;
		return result;
	}
}

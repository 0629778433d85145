/*
 * Callback contract for emitting codes, text, ranges, formatted items, spans and references,
 * resolving an index by key, and flushing; implementers give the arguments their meaning.
 */
package com.spire.pdf.packages;

public interface Emitter2 {

	void emitCode(int code);

	void emitText(String text, int style);

	void emitRange(int start, int end, int offset, String content);

	void emitReference(String reference, AnnotationSettings settings);

	int resolveIndex(IndexSource indexSource, String key);

	void flush();

	void emitFormatted(int code, int start, int end, String text, String detail);

	void emitSpan(String text, int start, int end, int style);
}

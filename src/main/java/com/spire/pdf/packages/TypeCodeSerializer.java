/*
 * A serializer for type code 59 that starts a path on the output before the base serialization
 * runs.
 */
package com.spire.pdf.packages;

public class TypeCodeSerializer extends SerializerBase {
	@Override
	public int getTypeCode() {
		return 59;
	}

	@Override
	public void serialize(PdfContentProcessor contentOutput, ContentContext serializationContext, int parameters) throws PdfException9 {
		contentOutput.startPath();
		super.serialize(contentOutput, serializationContext, parameters);
	}
}

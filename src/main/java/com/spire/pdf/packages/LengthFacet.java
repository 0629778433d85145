package com.spire.pdf.packages;

public class LengthFacet extends XmlSchemaFacet {
	private static final String LENGTH_NAME = "length";

	/**
	 * Reads a length facet element with its attributes and optional annotation.
	 * 
	 * @param reader The LineTrackingParser to read from.
	 * @param handler Receives reported errors.
	 * @return The parsed length facet, or null if the current element is not a length facet.
	 */
	public static LengthFacet parseLengthFacet(LineTrackingParser reader, ObjectWriter2 handler) {
		LengthFacet sup = new LengthFacet();
		reader.moveToElement();
		if ("http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri())
		    && LENGTH_NAME.equals(reader.getLocalName())) {
			sup.setLineNumber(reader.getLineNumber());
			sup.setLinePosition(reader.getLinePosition());
			sup.setSourceUri(reader.getBaseUri());
			// Parse the attributes.
			while (reader.moveToNextAttribute()) {
				if ("".equals(reader.getName())) {
					sup.setId(reader.getValue());
				} else if ("fixed".equals(reader.getName())) {
					com.spire.ms.System.Exception[] ref = {null};
					sup.setFixed(SchemaAttributeParser.readBoolean(reader, ref));
					if (ref[0] != null) {
						error(handler, StringUtils2.concat(reader.getValue(), AltDecoder.decode("")), ref[0]);
					}
				} else if ("value".equals(reader.getName())) {
					sup.setValue(reader.getValue());
				} else if (("".equals(reader.getNamespaceUri()) && !"".equals(reader.getName()))
				    || "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri())) {
					error(handler, StringUtils2.concat(reader.getName(), NameDecoderA.decode("")), null);
				} else {
					SchemaAttributeParser.readUnhandledAttribute(reader, sup);
				}
			}

			// Get past end of attributes.
			reader.moveToElement();

			// Check to see if this element is also empty.
			if (!reader.isEmptyElement()) {
				// Parse the optional annotation if there is a start annotation tag.
				boolean hasAnnotation = false;
				while (reader.advanceToEmptyText()) {
					// If we hit the end tag, then we are done.
					switch (reader.getNodeType()) {
					case 15:
						if (LENGTH_NAME.equals(reader.getLocalName())) {
							return sup;
						}
						// An end tag of another element is an error.
						error(handler, StringUtils2.concat(AltDecoder.decode(""), reader.getName()), null);
						return sup;
					default:
						// Only the first annotation element is read.
						if (!hasAnnotation && "annotation".equals(reader.getLocalName())) {
							Annotation2 annotationFacet = Annotation2.parse(reader, handler);
							if (annotationFacet != null) {
								sup.setAnnotation(annotationFacet);
							}
							hasAnnotation = true;
							break;
						}
						reader.reportError();
						break;
					}
				}
			} else {
				return sup;
			}
		} else {
			error(handler, StringUtils2.concat(NameDecoderA.decode(""), reader.getName()), null);
			reader.skip();
			sup = null;
		}
		return sup;
	}

	@Override
	public int getTypeCode() {
		return 1;
	}

}

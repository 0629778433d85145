/*
 * Reads a whiteSpace element of the XML Schema namespace into a WhiteSpaceFacet, recording its
 * source position, attributes and at most one annotation. Problems are passed to errorHandler as
 * they are found and parsing continues; only a wrong element yields null, after that element is
 * skipped.
 */
package com.spire.pdf.packages;

public class WhiteSpaceFacet extends XmlSchemaFacet {
	private static final String TAG_NAME = "whiteSpace";

	@Override
	public int getTypeCode() {
		return 32;
	}

	public static WhiteSpaceFacet parse(LineTrackingParser reader, ObjectWriter2 errorHandler) {
		WhiteSpaceFacet whiteSpaceFacet = new WhiteSpaceFacet();
		reader.moveToContent();
		// Position and base URI are taken before the attributes are read, so they point at the
		// element itself.
		if ("http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri()) && "whiteSpace".equals(reader.getLocalName())) {
			whiteSpaceFacet.setLineNumber(reader.getLineNumber());
			whiteSpaceFacet.setLinePosition(reader.getLinePosition());
			whiteSpaceFacet.setSourceUri(reader.getBaseUri());
			while (reader.moveToNextAttribute()) {
				if ("".equals(reader.getName())) {
					whiteSpaceFacet.setId(reader.getValue());
					continue;
				}
				if ("fixed".equals(reader.getName())) {
					// readBoolean reports a parse failure through the one-slot array rather than
					// by throwing, and its return value is stored either way.
					com.spire.ms.System.Exception[] arrayOfException = new com.spire.ms.System.Exception[1];
					arrayOfException[0] = null;
					whiteSpaceFacet.setFixed(SchemaAttributeParser.readBoolean(reader, arrayOfException));
					com.spire.ms.System.Exception exception = arrayOfException[0];
					if (exception != null)
						error(errorHandler, StringUtils2.concatAll(reader.getValue(), NameMessages.decodeString("")), exception);
					continue;
				}
				if ("value".equals(reader.getName())) {
					whiteSpaceFacet.setValue(reader.getValue());
					continue;
				}
				// Attributes in the XML Schema namespace, and those the first part of this test
				// selects, are reported as errors; all others are kept as unhandled attributes.
				if (("".equals(reader.getNamespaceUri()) && !"".equals(reader.getName())) || "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri())) {
					error(errorHandler, StringUtils2.concatAll(reader.getName(), StateMessages.decodeString(""), "whiteSpace"), null);
					continue;
				}
				SchemaAttributeParser.readUnhandledAttribute(reader, whiteSpaceFacet);
			}
			reader.moveToContent();
			if (!reader.isEmptyElement()) {
				// 1 until an annotation has been read, 2 afterwards
				int stage = 1;
				while (reader.advanceToEmptyText()) {
					// Any node type other than 15 is treated as a child; type 15 ends the loop,
					// silently when its local name is whiteSpace and with an error otherwise.
					if (reader.getNodeType() != 15) {
						if (stage <= 1 && "annotation".equals(reader.getLocalName())) {
							Annotation2 annotation = Annotation2.parse(reader, errorHandler);
							if (annotation != null) {
								whiteSpaceFacet.setAnnotation(annotation);
								stage = 2;
							}
							// Stage moves to 2 even when Annotation2.parse returns null, so any
							// later annotation goes to reportError like other children.
							stage = 2;
							continue;
						}
						reader.reportError();
						continue;
					}
					if ("whiteSpace".equals(reader.getLocalName()))
						break;
					error(errorHandler, StringUtils2.concatAll(NameMessages.decodeString(""), reader.getName()), null);
					break;
				}
			}
		} else {
			error(errorHandler, StringUtils2.concatAll(StateMessages.decodeString(""), reader.getName()), null);
			reader.skipElement();
			whiteSpaceFacet = null;
		}
		return whiteSpaceFacet;
	}
}

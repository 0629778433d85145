/*
 * Reads one key element from an XML Schema stream into a SchemaKeyElement. It checks the element's
 * namespace and name, stores its source position, sorts its attributes, then reads child elements
 * in a fixed order and stops at the matching end tag. Problems are passed to error with the root
 * grammar or to reportError, and in most cases parsing continues. compile just delegates to the
 * base class.
 */
package com.spire.pdf.packages;

/**
 * Represents part of schema's identity-constraint definition
 * used to define a key constraint.
 */
public class SchemaKeyElement extends SchemaElementBase { 

	private static final String keyTag = "key";

    public static SchemaKeyElement parse(LineTrackingParser xmlParser, ObjectWriter2 rootGrammar) {
		final String thisName = keyTag;
		final String childName1 = "annotation";
		final String childName3 = "field";
		SchemaKeyElement thisElem = new SchemaKeyElement();
		xmlParser.skipWhitespace();
		// The wrong element is skipped whole so the caller's parser is left after it. Null tells
		// the caller that nothing was built.
		if (!"http://www.w3.org/2001/XMLSchema".equals(xmlParser.getNamespaceUri()) || !thisName.equals(xmlParser.getLocalName())) {
			error(rootGrammar, StringUtils2.concatAll(CollectionUtils.decodeString(""), xmlParser.getName()), null);
			xmlParser.skipElement();
			return null;
		}
		// Position and system id are taken before the attributes are read, so they point at the
		// start tag.
		thisElem.setLineNumber(xmlParser.getLineNumber());
		thisElem.setLinePosition(xmlParser.getLinePosition());
		thisElem.setSourceUri(xmlParser.getSystemId());				
		// iterate attributes
		while (xmlParser.hasNextAttribute()) {
			if ("".equals(xmlParser.getName())) {
				String id = xmlParser.getValue();
				thisElem.setId(id);
			}else if ("name".equals(xmlParser.getName())) {
				String name = xmlParser.getValue();
				thisElem.setName(name);						
			} else if ("".equals(xmlParser.getNamespaceUri()) && !"".equals(xmlParser.getName()) || "http://www.w3.org/2001/XMLSchema".equals(xmlParser.getNamespaceUri())) {
				error(rootGrammar, StringUtils2.concatAll(xmlParser.getName(), StrBuilder.xorText("")), null);
			}else{
				SchemaAttributeParser.readUnhandledAttribute(xmlParser, thisElem);
				
			}
		}
		xmlParser.skipWhitespace();
		// An empty element has no children, so it returns with only its attributes set.
		if (xmlParser.isEmptyElement()) {
			return thisElem;	
		} 
		// 	now do the elements
		int lastElem = 1;
		while (xmlParser.advanceToEmptyText()) {
			// event type 15 marks the closing tag of this element
			if (xmlParser.getEventType() != 15) {
				// ANNOTATION
				if (lastElem <= 1 && childName1.equals(xmlParser.getLocalName())) {
					Annotation2 thisChild = Annotation2.parse(xmlParser, rootGrammar);
					if (thisChild != null) {
						thisElem.setAnnotation(thisChild);
					}
					lastElem = 2;
				} else if (lastElem <= 2 && StrBuilder.xorText("").equals(xmlParser.getLocalName())) {
					SchemaFieldElement thisChild = SchemaFieldElement.parse(xmlParser, rootGrammar, CollectionUtils.decodeString(""));
					if (thisChild != null) {
						thisElem.setDefinedKey(thisChild);
					}
					lastElem = 3;
				// 	FIELD+
				} else if (lastElem <= 3 && childName3.equals(xmlParser.getLocalName())) {
					// A field that comes before the defining child is reported, yet it is still
					// parsed and added.
					if (thisElem.getDefinedKey() == null)
					{
						error(rootGrammar, StrBuilder.xorText(""), null);
					}
					SchemaFieldElement thisChild = SchemaFieldElement.parse(xmlParser, rootGrammar, childName3);
					if (thisChild != null) {
						thisElem.getFields().add(thisChild);
					}
					lastElem = 3;
				} else {
					xmlParser.reportError();
				}
			} else {
				// A mismatched end tag is reported, but the element built so far is still
				// returned.
				if (!thisName.equals(xmlParser.getLocalName())) {
					error(rootGrammar, StringUtils2.concatAll(CollectionUtils.decodeString(""), xmlParser.getName()), null);
				}
				return thisElem;
			}
		}
		// If the stream runs out before the end tag, the partly filled element is returned.
		return thisElem;
	}

    @Override
    public int compile(ObjectWriter2 rootGrammar,
			CompilationContext context) {
		return super.compile(rootGrammar, context);
	}
}

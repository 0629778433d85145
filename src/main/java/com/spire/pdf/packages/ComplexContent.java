/*
 * Represents a complexContent element of an XML Schema and carries it through parse, compile and
 * validate. parse only accepts an element in the XML Schema namespace with local name
 * complexContent. It records the element's source position and reads the id and mixed attributes.
 * It then accepts an optional annotation followed by one restriction or extension, which becomes
 * the derivation. compile and validate each run once per context id. They delegate to the
 * derivation and add its error count to this node's own count.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;

public class ComplexContent extends IgnoredXmlProperty {
	private static final String COMPLEX_CONTENT = "complexContent";

	private boolean mixed;

	private XmlSchemaParticle derivation;

	public static ComplexContent parse(LineTrackingParser parser, ObjectWriter2 errorHandler) {
		ComplexContent result = new ComplexContent();

		parser.moveToElement();

		// For any other element, it reports an error, skips the whole subtree and returns null, so
		// callers must handle a null result.
		if (!("http://www.w3.org/2001/XMLSchema".equals(parser.getNamespaceUri())
				&& COMPLEX_CONTENT.equals(parser.getLocalName()))) {
			error(errorHandler,
					StringUtils2.concatAll(
							UnscrambleHelper
									.unscramble(""),
							parser.getName()), null);
			parser.skip();
			return null;
		}

		result.setLineNumber(parser.getLineNumber());
		result.setLinePosition(parser.getLinePosition());
		result.setSourceUri(parser.getBaseUri());

		// Reports unqualified or XML Schema namespace attributes it does not recognise as errors.
		// Attributes from any other namespace are kept through readUnhandledAttribute.
		while (parser.moveToNextAttribute()) { // Attributes
			if ("".equals(parser.getName())) {

				result.setId(parser.getValue());

			} else if (ValueHolder5.decode("").equals(parser.getName())) {
				// The one-element array receives any exception from readBoolean. In that case an
				// error is reported, but mixed still takes the returned value.
				com.spire.ms.System.Exception[] val = new com.spire.ms.System.Exception[1];
				result.mixed = SchemaAttributeParser.readBoolean(parser, val);
				if (val[0] != null) {
					error(errorHandler,
							StringUtils2.concatAll(
									parser.getValue(),
									UnscrambleHelper.unscramble("")),
							val[0]);
				}
			} else if ("".equals(parser.getNamespaceUri())
					&& !"".equals(parser.getName())
					|| "http://www.w3.org/2001/XMLSchema".equals(parser.getNamespaceUri())) {
				error(errorHandler,
						StringUtils2.concatAll(parser.getName(),
								ValueHolder5.decode("")), null);
			} else {
				SchemaAttributeParser.readUnhandledAttribute(parser,
						result);
			}
		}

		parser.moveToElement();

		if (!parser.isEmptyElement()) {
			// Content
			int level = 1;
			while (parser.advanceToEmptyText()) {
				if (parser.getNodeType() != 15) {
					if (level <= 1
							&& "annotation"
									.equals(parser.getLocalName())) {
						Annotation2 annotation = Annotation2
								.parse(parser, errorHandler);
						if (annotation != null) {
							result.setAnnotation(annotation);
						}
						level = 2;
					} else if (level <= 2) {
						if ("restriction".equals(parser
								.getLocalName())) {
							ComplexContentRestriction restriction = ComplexContentRestriction.parse(
									parser, errorHandler);
							if (restriction != null) {
								result.derivation = restriction;
							}
							level = 3;
						} else if ("extension"
								.equals(parser.getLocalName())) {
							XmlSchemaExtension extension = XmlSchemaExtension
									.parseExtension(parser, errorHandler);
							if (extension != null) {
								result.derivation = extension;
							}
							level = 3;
						} else {
							parser.reportError();
						}
					} else {
						parser.reportError();
					}
				} else {
					// The loop ends at the first node of this type. A mismatched name reports an
					// error and returns what has been parsed so far.
					if (!COMPLEX_CONTENT.equals(parser.getLocalName())) {
						error(
								errorHandler,
								StringUtils2.concatAll(
										UnscrambleHelper
												.unscramble(""),
										parser.getName()), null);
						return result;
					}
					break;
				}
			}

		}
		return result;
	}

	@Override
	@XmlElementMoreAttribute({
			@XmlElementAttribute(elementName = "restriction", type = ComplexContentRestriction.class),
			@XmlElementAttribute(elementName = "extension", type = XmlSchemaExtension.class) })
	public void setNode(XmlSchemaParticle value) {
		// The element annotations map the restriction and extension element names to their
		// concrete types for serialization.
		derivation = value;
	}

	@Override
	@XmlElementMoreAttribute({
			@XmlElementAttribute(elementName = "restriction", type = ComplexContentRestriction.class),
			@XmlElementAttribute(elementName = "extension", type = XmlSchemaExtension.class) })
	public XmlSchemaParticle getNode() {
		return derivation;
	}

	/**
	 * Gets a value indicating whether character data content is
	 * allowed.
	 * 
	 * @return true if the content is mixed; otherwise, false.
	 */
	@XmlAttributeAttribute(attributeName = "mixed")
	public boolean isMixed() {
		return mixed;
	}

	@XmlAttributeAttribute(attributeName = "mixed")
	public void setMixed(boolean value) {

		mixed = value;
	}

	@Override
	public int compile(ObjectWriter2 validationEventHandler,
			CompilationContext context) {
		// Returns 0 when this node was already compiled under the same compilation id, so shared
		// nodes are compiled only once.
		if (ByteSource2.areEqual(getCompilationId(),context.getCompilationId())) {
			return 0;
		}
		// Marks the children dirty so they recompile too, instead of returning early on their
		// stored ids.
		if (dirty) {
			if (getAnnotation() != null)
				getAnnotation().dirty = true;

			if (getNode() != null)
				getNode().dirty = true;
		}

		if (getNode() == null) {
			error(validationEventHandler,
					UnscrambleHelper
							.unscramble(""));
		} else if (getNode() instanceof ComplexContentRestriction) {
			ComplexContentRestriction restriction = (ComplexContentRestriction) getNode();
			errorCount += restriction.compile(validationEventHandler,
					context);
		} else if (getNode() instanceof XmlSchemaExtension) {
			XmlSchemaExtension extension = (XmlSchemaExtension) getNode();
			errorCount += extension.compile(validationEventHandler, context);
		} else {
			error(validationEventHandler,
					ValueHolder5.decode(""));
		}

		// Registers the id in the context's table so that other ids can be checked against it.
		SchemaAttributeParser.addToIdTable(getId(), this, context.getIdTable(),
				validationEventHandler);

		// Stores a clone of the context's id, which makes the early return above work on later
		// calls.
		setCompilationId(context.getCompilationId().Clone());

		return errorCount;
	}

	@Override
	public void setParent(XsltNode parent) {
		super.setParent(parent);
		// Keeps the derivation's parent pointing at this node whenever this node is re-parented.
		if (getNode() != null) {
			getNode().setParent(this);
		}
	}

	@Override
	public int validate(ObjectWriter2 validationEventHandler,
			CompilationContext context) {
		// Returns the count from the earlier run without validating again when this validation id
		// has already been seen.
		if (isValidated(context.validationId.Clone())) {
			return errorCount;
		}

		errorCount += getNode().validate(validationEventHandler, context);

		// Copies the id into this node so that the check above matches next time.
		context.validationId.CloneTo(validationId);
		return errorCount;
	}
}

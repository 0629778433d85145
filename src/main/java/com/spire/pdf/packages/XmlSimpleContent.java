/*
 * Parses an XML Schema simpleContent element from a line-tracking reader. It records the element's
 * position, its id and any foreign attributes, then reads its children in order: an optional
 * annotation followed by one restriction or extension. compile and validate pass the work to that
 * child and add its error count to this node's running errorCount. Each of them does this only
 * once per compilation or validation id.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlElementAttribute;

public class XmlSimpleContent extends IgnoredXmlProperty
{
	private static final String SIMPLE_CONTENT_NAME = "simpleContent";
	private XmlSchemaParticle content;

    public static XmlSimpleContent read(LineTrackingParser input, ObjectWriter2 errorLog)
    {
    	XmlSimpleContent simpleContent = new XmlSimpleContent();

    	input.nextNode();
		// The node must be in the XML Schema namespace and be named simpleContent; otherwise an
		// error is logged, the token is skipped and null is returned.
		if ("http://www.w3.org/2001/XMLSchema".equals(input.getNamespace()) && SIMPLE_CONTENT_NAME.equals(input.getLocalName()))
		{
			simpleContent.setLineNumber(input.getLineNumber());
			simpleContent.setLinePosition(input.getLinePosition());
			simpleContent.setSourceUri(input.getSourceUri());

			while (input.hasMoreAttributes())
			{
				if ("".equals(input.getAttributeName()))
				{
					simpleContent.setId(input.getAttributeValue());
				}
				else if (("".equals(input.getNamespace()) && !"".equals(input.getAttributeName())) || "http://www.w3.org/2001/XMLSchema".equals(input.getNamespace()))
				{
					error(errorLog, StringUtils2.concatAll(input.getAttributeName(), PdfGraphicsUtils.decodeString("")), null);
				}
				else
				{
					// Attributes in other namespaces are kept on the object rather than rejected.
					SchemaAttributeParser.readUnhandledAttribute(input, simpleContent);
				}
			}

			input.nextNode();

			// An empty element has no children, so control falls through to the final return with
			// only the attributes set.
			if (!input.isEmptyElement())
			{
				// state enforces the content order: 1 before any child, 2 after the annotation, 3
				// after a restriction or extension. Example: an annotation that comes after a
				// restriction finds state 3 and goes to reportError.
				int state = 1;

				while (input.advanceToEmptyText())
				{
					// 15: end element
					if (input.getNodeType() == 15)
					{
						// Only the closing tag of simpleContent ends the loop normally; any other
						// end element logs an error and returns the object as parsed so far.
						if (SIMPLE_CONTENT_NAME.equals(input.getLocalName()))
						{
							break;
						}

						error(errorLog, StringUtils2.concatAll(AbstractChunkEncoder.decodeXorString(""), input.getAttributeName()), null);
						
						return simpleContent;
					}
					
					if (state <= 1 && "annotation".equals(input.getLocalName()))
					{
						Annotation2 annotation = Annotation2.parse(input, errorLog);

						if (annotation != null)
						{
							simpleContent.setAnnotation(annotation);
						}

						state = 2;

					}
					else if (state <= 2)
					{
						if ("restriction".equals(input.getLocalName()))
						{
							XmlRestriction restriction = XmlRestriction.read(input, errorLog);

							if (restriction != null)
							{
								// A null result leaves content as it was, but state still moves to
								// 3, so a second restriction or extension is reported as an error.
								simpleContent.content = restriction;
							}

							state = 3;
						}

						else if ("extension".equals(input.getLocalName()))
						{
							XmlExtension extension = XmlExtension.read(input, errorLog);

							if (extension != null)
							{
								simpleContent.content = extension;
							}

							state = 3;
						}
						else
						{
							input.reportError();
						}

					}
					else
					{
						input.reportError();
					}

				}

				return simpleContent;
			}
		}
		else
		{
			error(errorLog, StringUtils2.concatAll(AbstractChunkEncoder.decodeXorString(""), input.getAttributeName()), null);

			input.skipToken();

			return null;
		}

		return simpleContent;
	}

	@Override
	@ElementChoices(value = { @XmlElementAttribute(type = XmlRestriction.class, elementName = "restriction"), @XmlElementAttribute(type = XmlExtension.class, elementName = "extension") })

	public void setNode(XmlSchemaParticle value)
	{
    	content = value;
	}

	@Override
	@ElementChoices(value = { @XmlElementAttribute(type = XmlRestriction.class, elementName = "restriction"), @XmlElementAttribute(type = XmlExtension.class, elementName = "extension") })
	
	public XmlSchemaParticle getNode()
	{
    	return content;
	}

	@Override
	public int compile(ObjectWriter2 errorLog, CompilationContext context)
	{
		int result = 0;

		// Skipped when the node was already compiled under this compilation id, in which case 0 is
		// returned.
		if (!ByteSource2.isSameId(getCompilationId(), context.getCompilationId()))
		{
			if (getNode() == null)
			{
				error(errorLog, AbstractChunkEncoder.decodeXorString(""));
			}
			else if (getNode() instanceof XmlRestriction)
			{
				XmlRestriction restriction = (XmlRestriction)getNode();
				// errorCount keeps growing across calls, so result is the running total and not
				// just this pass's count.
				errorCount += restriction.compile(errorLog, context);
			}
			else if (getNode() instanceof XmlExtension)
			{
				XmlExtension extension = (XmlExtension)getNode();
				errorCount += extension.compile(errorLog, context);
			}
			else
			{
				error(errorLog, PdfGraphicsUtils.decodeString(""));
			}

			SchemaAttributeParser.addToIdTable(getId(), this, context.getIdTable(), errorLog);
			// Stamping the compilation id after the work makes later compile calls with the same
			// context do nothing.
			setCompilationId(context.getCompilationId().Clone());

			result = errorCount;
		}

		return result;
	}

	@Override
	public void setParent(XsltNode value)
	{
    	super.setParent(value);
		if (getNode() != null)
		{
			// Points the child back at this node so the parent links stay consistent after
			// re-parenting.
			getNode().setParent(this);
		}
	}

	@Override
	public int validate(ObjectWriter2 errorLog, CompilationContext context)
	{
		int result = 0;

		// Already validated under this id, so the stored error count is returned without checking
		// the child again.
		if (isValidated(context.validationId.Clone()))
		{
			result = errorCount;
		}
		else
		{
			// Requires that a restriction or extension was set, because the child is called
			// without a null check.
			errorCount += getNode().validate(errorLog, context);

			// Copies the context's validation id into this node, so the next call with the same id
			// takes the cached branch.
			context.validationId.CloneTo(validationId);

			result = errorCount;
		}

		return result;
	}
}

/*
 * Compiles and runs an instruction that builds an element whose name and namespace can each be
 * literal or an attribute template. compile reads the input node's attributes and splits a literal
 * name into a prefix and a local part. It resolves the namespace from the declarations in scope,
 * notes any attribute-set names and compiles the child content. evaluate then uses these fields to
 * resolve the name, write the start element, apply the attribute sets, run the body and close the
 * element, so compile must run first.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class NamespaceTagNode extends DebuggableExpression
{
	private String prefix;
	private QName[] children;
	private Hashtable namespaces;
	private MessagePattern namespaceExpression;
	private String localName;
	private Body body;
	private String namespaceUri;
	private MessagePattern nameExpression;
	private boolean emptyElement;

	public NamespaceTagNode(ExpressionContext var1)
	{
		super(var1);
	}

	@Override
	public void compile(ExpressionContext var1)
	{
		if (var1.getDebugger() != null)
		{
			var1.getDebugger().debugCompile(var1.getInput());
		}
		var1.checkAttributes("", "", MarkerStrings.decode(""), OffsetTable4.decode(""));
		nameExpression = var1.parseAttributeTemplate("");
		namespaceExpression = var1.parseAttributeTemplate(MarkerStrings.decode(""));
		namespaces = var1.getNamespaceScope();
		// localName is non-null only when takeLiteral returns literal text; the one-element array
		// also lets it return the pattern to keep.
		MessagePattern[] var2 = new MessagePattern[]
		{ nameExpression };
		localName = MessagePattern.takeLiteral(var2);
		nameExpression = var2[0];
		if (localName != null)
		{
			// A colon at index 0 is rejected, and with no colon the prefix is empty; for example,
			// "a:b" gives prefix "a" and local name "b".
			int var3 = StringUtils2.indexOfChar(localName, ':');
			if (var3 == 0)
			{
				throw new PdfXmlException(OffsetTable4.decode(""), null, var1.getInput());
			}

			prefix = (var3 < 0) ? StringUtils2.EMPTY : StringUtils2.substringRange(localName, 0, var3);
			if (var3 > 0)
			{
				localName = StringUtils2.substringFrom(localName, var3 + 1);
			}
			try
			{
				XmlConvertHelper.verifyName(localName);
				if (!StringUtils2.equalsNullSafe(prefix, StringUtils2.EMPTY))
				{
					XmlConvertHelper.verifyName(prefix);
				}
			}
			catch (MalformedError var5)
			{
				throw new PdfXmlException(MarkerStrings.decode(""), var5, var1.getInput());
			}
			// The URI comes from the input's declaration only when no namespace attribute exists,
			// and a non-empty prefix that maps to an empty URI fails at compile time.
			if (namespaceExpression == null)
			{
				namespaceUri = var1.getInput().getNamespace(prefix);
				if (!StringUtils2.equalsNullSafe(prefix, StringUtils2.EMPTY) && StringUtils2.equalsNullSafe(namespaceUri, StringUtils2.EMPTY))
				{
					throw new PdfXmlException(OffsetTable4.decode(""), null, var1.getInput());
				}
			}
		}
		else if (namespaceExpression != null)
		{
			MessagePattern[] var4 = new MessagePattern[]
			{ namespaceExpression };
			namespaceUri = MessagePattern.takeLiteral(var4);
			namespaceExpression = var4[0];
		}

		// children and emptyElement later decide whether evaluate closes the element in short
		// form.
		children = var1.parseQNameList(MarkerStrings.decode(""));
		emptyElement = var1.getInput().isEmptyElement();
		// The cursor returns to the parent after the children are compiled, so the caller's
		// position is unchanged.
		if (var1.getInput().moveToFirstChild())
		{
			body = var1.compileChildren(1);
			var1.getInput().moveToParent();
		}
	}

	@Override
	public void evaluate(EvalContext2 var1)
	{
		if (var1.getDebugger() != null)
		{
			var1.getDebugger().debugExecute(var1, getDebugInput());
		}
		String var2;
		String var3;
		String var4;
		// Literal values from compile take priority and templates are formatted otherwise; if
		// there is no namespace at all, the URI of the resolved QName is used.
		if (localName != null)
		{
			var2 = localName;
		}
		else
		{
			var2 = nameExpression.format(var1);
		}
		if (namespaceUri != null)
		{
			var3 = namespaceUri;
		}
		else if (namespaceExpression != null)
		{
			var3 = namespaceExpression.format(var1);
		}
		else
		{
			var3 = null;
		}
		QName var5 = ValueResolver.resolveQName(var2, namespaces);
		var4 = var5.getLocalPart();
		if (var3 == null)
		{
			var3 = var5.getNamespaceUri();
		}
		// A prefix in the runtime name replaces the field; a name without a colon keeps the prefix
		// set by compile or by an earlier run.
		int var7 = StringUtils2.indexOfChar(var2, ':');
		if (var7 > 0)
		{
			prefix = StringUtils2.substringRange(var2, 0, var7);
		}
		else if (var7 == 0)
		{
			XmlConvertHelper.verifyName(StringUtils2.EMPTY);
		}
		String var6;
		if (prefix != null)
		{
			var6 = prefix;
		}
		else
		{
			var6 = StringUtils2.EMPTY;
		}
		if (!StringUtils2.equalsNullSafe(var6, StringUtils2.EMPTY))
		{
			XmlConvertHelper.verifyName(var6);
		}
		XmlConvertHelper.verifyName(var4);
		// The in-element flag is saved before the new scope is pushed and restored at the end, so
		// the caller's state survives.
		boolean var8 = var1.isInElement();
		var1.pushElementScope(var6, var4, var3, false);
		var1.getOutput().writeStartElement(var6, var4, var3);
		// Attribute sets run before the body, so their attributes land on this start element.
		if (children != null)
		{
			QName[] var9 = children;
			int var10;
			for (var7 = 0, var10 = var9.length; var7 < var10; ++var7)
			{
				QName var11 = var9[var7];
				var1.resolveAttributeSet(var11).evaluate(var1);
			}

		}
		if (body != null)
		{
			body.evaluate(var1);
		}
		// The short end form is used only when the source element was empty and no attribute sets
		// were listed.
		if (emptyElement && children == null)
		{
			var1.getOutput().writeEndElement();
		}
		else
		{
			var1.getOutput().writeFullEndElement();
		}
		var1.setInElement(var8);
	}

	@Override
	public void init()
	{
	}
}

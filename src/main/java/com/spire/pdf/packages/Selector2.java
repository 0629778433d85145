package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.List;

public abstract class Selector2
{
	private Token3 source;
	private ModeEnum node;
	
	public Selector2(Token3 source)
	{
		this.source = source;
		ModeEnum[] outNode = {node};
		String[] outLocalName = {null};
		SchemaRegistry.tryResolve(source.getName(), outNode, outLocalName);
		node = outNode[0];
		String localName = outLocalName[0];
	}

	//Namespace used when looking up attributes by name.
	private static final String EMPTY = "";

	//Builds the chain of kinds from field filters, following both sides of binary selectors.
	public static ChainNode buildResult(Selector2 selector)
	{
		ChainNode result = null;

		FieldFilter termA = TypeUtil.tryCast(selector, FieldFilter.class);
		if (termA != null)
		{
			result = new ChainNode(termA.getKind());
		} else {
			BinaryRegion rel = TypeUtil.tryCast(selector, BinaryRegion.class);
			if (rel != null)
			{
				ChainNode resultA = buildResult(rel.getStart());
				ChainNode resultB = buildResult(rel.getEnd());
				result = resultB;
				if (resultA != null)
				{
					result = resultA;
					if (resultB != null)
					{
						resultA.attachChild(resultB);
					}
				}
			}
		}
		return result;
	}

	//Returns whether the selector, or the right side of a binary selector, is a field filter.
	public static boolean hasLeafMatch(Selector2 selector)
	{
		boolean result = TypeUtil.tryCast(selector, FieldFilter.class) != null;
		if (result == false)
		{
			BinaryRegion rel = TypeUtil.tryCast(selector, BinaryRegion.class);
			if (rel != null)
			{
				result = hasLeafMatch(rel.getEnd());
			}
		}
		return result;
	}

	//Returns the attribute with the given name, or null.
	public static ElementAttribute findEntry(DocumentNode2 element, String name)
	{
		return element.findNamespacedAttribute(EMPTY, name);
	}

	//Returns whether the attribute value equals the given value.
	public static boolean entryEquals(DocumentNode2 element, String name, String value, boolean ignoreCase)
		{
			String value2 = element.getAttributeValue2(name);
			return !ignoreCase ? value2.equals(value) :  StringUtils2.equalsOption(value2, value, (short) 5);
		}

		//Case-sensitive comparison of an attribute value.
		public static boolean entryEqualsExact(DocumentNode2 element, String name, String value)
		{
			return entryEquals(element, name, value, false);
		}

		//Returns whether the attribute exists.
		public static boolean hasEntry(DocumentNode2 element, String name)
		{
			return findEntry(element, name) != null;
		}
		
		public static Selector2 forSource(Token3 source)
		{
			return new ExactMatchFilter(source);
		}
		
		public static Selector2 forClassAttribute(Token3 source)
		{
			return new ClassAttributeMatcher(source);
		}	
		
		public static Selector2 forSimpleSelector(Token3 source)
		{
			return new SimpleSelectorMatcher(source);
		}		

		public static Selector2 forExtendedPredicate(Token3 source)
		{
			return new ExtendedPredicate(source);
		}
	
	//Creates a field filter when the local name resolves to a known kind, otherwise a named selector.
	public static Selector2 forSourceWithType(Token3 source)
	{
		String localName = StringUtils2.trimStart(source.getName(), ':').toLowerCase();

		ModeEnum[] dummy = {null};
		String[] outLocalName = {null};
		SchemaRegistry.tryResolve(localName, dummy, outLocalName);
		localName = outLocalName[0];

		NodeValueType[] kinds = {null};
		boolean found = ServiceLocator.getHandler(TypeUtil.typeOf(NodeValueType.class)).tryGetValue(localName, kinds);
		NodeValueType kind = kinds[0];

		return found ? new FieldFilter(source, kind) : NamedNodeList.createByName(source);
	}

	public boolean matches(RenderContext2 context)
	{
		if (context == null)
		{
			throw new NullPointerException(XorStringDecoder6.decode(""));
		}
		return matchesImpl(context);
	}

	//Returns all attributes whose namespace URI matches, ignoring case.
	public static IGenericEnumerable<ElementAttribute> findAllEntries(DocumentNode2 element, String namespaceUri)
	{
		List<ElementAttribute> result = new List();
		for (ElementAttribute attribute : element.getAttributes())
		{
			if (StringUtils2.equalsOption(attribute.getNamespaceUri(), namespaceUri, (short) 5))
			{
				result.add(attribute);
			}
		}
		return result;
	}

	public static String entryValue(DocumentNode2 element, String name)
	{
		ElementAttribute entry = findEntry(element, name);
		return entry.getValue();
	}	
	
	public abstract boolean matchesImpl(RenderContext2 context);
	
	public ModeEnum getNode()
	{
		return node;
	}	
	
	public String getSourceName()
	{
		return source.getName();
	}

	public String toText()
	{	
		return getSourceName();
	}

	public String getSourceText()
	{
		return source.getText();
	}

	/** The token the selector was read from. */
	public Token3 getValueNode()
	{
		return source;
	}

	@Override
	public String toString()
	{
		return toText();
	}

	public Token3 getSource() {
		return source;
	}
}

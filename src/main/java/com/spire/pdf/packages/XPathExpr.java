/*
 * Serves as the base for XPath expression nodes: subclasses supply evaluate and getResultType, and
 * this class converts their results between the number, string, boolean, node-set and navigator
 * types. Each typed evaluator first calls evaluate and then switches on getContextType; type 5 is
 * resolved by inspecting the value with typeOf. evaluateAs routes a requested type code to one of
 * these evaluators. The constant-value accessors depend on hasValue, which is false here, so they
 * give null, 0.0 or false unless a subclass overrides hasValue. The default flags isConstant,
 * isPositional, isNull and isAllowed all return false.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

/**
 * Represents a base abstract class for XPath expressions.
 * Result type codes: 0 number, 1 string, 2 boolean, 3 node set, 4 navigator, 5 any.
 */
public abstract class XPathExpr {
	//region Methods

	public Object evaluateAs(AbstractNodeIterator iterator, int returnType)	{
		// Codes 0 to 3 go to the typed evaluators; 4, 5 and any other code return evaluate's
		// result unconverted.
		switch (returnType)	{
			case 0:
                return evaluateNumber(iterator);
			case 1:
                return evaluateString(iterator);
			case 2:
                return evaluateBoolean(iterator);
			case 3:
                return evaluateNodes(iterator);
			default:
                return evaluate(iterator);
		}
	}

	public abstract int getResultType();

	public String stringValue()	{
        return hasValue() ? XPathConverter.stringValue(rawValue()) : null;
	}

	public Object rawValue()	{
		// Dispatches on the static result type; node-set, navigator and any types give null, so
		// this base method supplies no raw value for them.
		switch (getResultType())		{
			case 2:
                return booleanValue();
			case 0:
                return numberValue();
			case 1:
                return stringValue();
			default:
                return null;
		}
	}

	public double numberValue()	{
        return hasValue() ? XPathConverter.numberValue(rawValue()) : 0.0;
	}

    public boolean isConstant() {
        return false;
    }

    public abstract Object evaluate(AbstractNodeIterator context);

	/**
	 * Defaults to the static result type; because the context is passed in, an override can report
	 * a type that depends on it.
	 */
	public int getContextType(AbstractNodeIterator context)	{
        return getResultType();
	}

	public boolean evaluateBoolean(AbstractNodeIterator context)	{
		Object val = evaluate(context);
		int contextType = getContextType(context);
		boolean result = false;
		// Type 5 means the static type is unknown, so the runtime class of the value decides which
		// branch runs.
		switch (contextType == 5 ? typeOf(val) : contextType)
		{
			case 2:
				result = (Boolean)val;
				break;
			case 0:
				{
					double dval = DataConverter.toDouble(val);
					// Any nonzero number counts as true and zero or NaN as false; for example, 0.5
					// gives true.
					result = (dval != 0.0 && dval != -0.0 && !Double.isNaN(dval));
				}
				break;
			case 3:
				{
					AbstractNodeIterator nodeIterator = (AbstractNodeIterator)val;
					if (nodeIterator != null)
					{
						// moveNext advances the returned iterator, so true means the set holds at
						// least one node, and that first node is consumed.
						result = nodeIterator.moveNext();
					}
				}
				break;
			case 1:
				result = (((String)val).length() != 0);
				break;
			case 4:
				result = ((XPathNavigator)val).hasChildren();
				break;
			default:
				// Reached only when getContextType reports a code outside 0 to 5, because typeOf
				// throws for unknown values itself.
				throw new PdfRuntimeException4(ResourceLoader.decodeString(""));
		}
		return result;
	}

    public boolean hasValue() {
        return false;
    }

	public boolean isNull()	{
		return false;
	}

	public String evaluateString(AbstractNodeIterator context)	{
		Object val = evaluate(context);
		int contextType = getContextType(context);
		String result = "";
		switch (contextType == 5 ? typeOf(val) : contextType)
		{
			case 1:
				result = (String)val;
				break;
			case 0:
				result = XPathConverter.numberToString((Double)val);
				break;
			case 3:
				{
                    AbstractNodeIterator nodeIterator = (AbstractNodeIterator)val;
					
					// Uses the string value of the first node only; an empty or null node set
					// leaves the result as "".
					if (nodeIterator != null && nodeIterator.moveNext())
						result = nodeIterator.getCurrent().getValue();
				}
				break;
			case 2:
				result = ((Boolean) val) ? "" : ResourceLoader.decodeString("");
				break;
			case 4:
				result = ((XPathNavigator) val).getValue();
				break;
			default:
				throw new PdfRuntimeException4(ResourceStrings.decodeString(""));
		}
		return result;
	}

	public boolean isPositional()	{
		return false;
	}

    /**
     * Whether the nodes this expression yields must be sorted into document
     * order before use; plain expressions yield no nodes and need no sorting.
     * Node-set expressions and paths override it.
     */
    public boolean isAllowed() {
        return false;
    }

    /**
     * Returns the raw value only when it is a navigator; the base rawValue gives null for type 4,
     * so this stays null without an override.
     */
    public XPathNavigator navigatorValue() {
        Object val = rawValue();
        if (val instanceof XPathNavigator)
            return (XPathNavigator) val;
        return null;
    }

	public double evaluateNumber(AbstractNodeIterator context)	{
		double result = 0;
		int context_type = getContextType(context);
        Object val = null;
        // A node-set context is first turned into the first node's string value and then parsed as
        // a number; for example, a first node with text "42" gives 42.0.
        if (context_type == 3) {
            val = this.evaluateString(context);
            context_type = 1;
        }
        else {
            val = evaluate(context);
        }

        context_type = context_type == 5 ? typeOf(val) : context_type;
		switch (context_type)
		{
			case 0:
				// A TypedValueReader is read with the cached invariant culture rather than the
				// current one.
				if (val instanceof TypedValueReader)
				{
					TypedValueReader tvr = (TypedValueReader)val;
					result = tvr.readDouble(CultureInfo.getCachedInvariant());
				}
                else if (val instanceof Double)
                {
                    result = (Double) val;
                }
                else
                {
                    result = (double) val;
                }
				break;
			case 2:
				// true maps to 1.0 and false to 0.0.
				result = ((Boolean) val) ? 1 : 0;
				break;
			case 1:
				result = XPathConverter.numberFromString((String) val);
				break;
			case 3:
			{
                String str = null;
				str = evaluateString(context);
				result = XPathConverter.numberFromString(str);
			}
			break;
			case 4:
				result = XPathConverter.numberFromString(((XPathNavigator) val).getValue());
				break;
			default:
				throw new PdfRuntimeException4(ResourceStrings.decodeString(""));
		}
		return result;
	}

	public AbstractNodeIterator evaluateNodes(AbstractNodeIterator iterator)	{
        AbstractNodeIterator result = null;
		Object evalResult;
		
		int context_type = getContextType(iterator);
		// Only the node-set, navigator and any types can yield nodes; types 0 to 2 fall through to
		// the throw below.
		switch (context_type)
		{
			case 3:
			case 4:
			case 5:
				evalResult = evaluate(iterator);

                XPathNodeIterator xPathNodes = null;

                if (evalResult instanceof XPathNodeIterator)
                    xPathNodes = (XPathNodeIterator)evalResult;
				
				if (xPathNodes != null)
				{
					// An iterator that is already the needed class is reused; any other iterator
					// is wrapped together with the context's source.
					result = xPathNodes instanceof AbstractNodeIterator ? (AbstractNodeIterator) xPathNodes : null;

					if (result == null)
						result = new WrappedNodeIterator(xPathNodes, iterator.getSource());
				}
				else		
				{
                    XPathNavigator nav = null;

                    if (evalResult instanceof XPathNavigator)
                        nav = (XPathNavigator) evalResult;
					if (nav != null)
					{
						// 9 selects child nodes of every type
						XPathNodeIterator selected = nav.selectChildren(9);
						result = selected instanceof AbstractNodeIterator ? ((AbstractNodeIterator) selected) : null;

						if (result == null && selected != null)
							result = new WrappedNodeIterator(selected, iterator.getSource());
					}
					
					if (result == null) 
                    {
                        // any other non-null value cannot be turned into a node set
                        if (evalResult != null) {
                            // The value's actual type code replaces the context type, so the
                            // exception message reports what was really produced.
                            context_type = typeOf(evalResult);
                            break;
                        }
                        // A null result becomes an iterator over the context itself rather than an
                        // error.
                        result = new NavigatorIterator(iterator);
                    }
                }
                return result;
            default:
                break;
		}
		// The message is formatted from this expression's text and the offending type code.
		throw new PdfRuntimeException4(StringUtils2.format(ResourceStrings.decodeString(""), toString(), context_type));
	}

	/**
	 * The base class performs no rewriting and returns the same instance.
	 */
	public XPathExpr simplify()	{
		return this;
	}

    /**
     * An Integer counts as a number (0) just as a Double does; null and any other class reach the
     * else branch and throw.
     */
    public static int typeOf(Object value) {
        int result = -1;
        if (value instanceof String) {
            result = 1;
        }
        else if (value instanceof Boolean) {
            result = 2;
        }
        else if (value instanceof XPathNodeIterator) {
            result = 3;
        }
        else if (value instanceof Double || value instanceof Integer) {
            result = 0;
        }
        else if (value instanceof XPathNavigator) {
            result = 4;
        }
        else {
            throw new PdfRuntimeException4(StringUtils2.concatAll(ResourceLoader.decodeString(""), ObjectUtils.getType(value).toString()));
        }

        return result;
    }

    public int getOrder() {
        return 9;
    }

    /** The constant value as a boolean; the conditions that compare their operands override it. */
    public boolean booleanValue() {
        return booleanValue3();
    }

    /**
     * Gives false without calling rawValue when hasValue is false; otherwise it converts the raw
     * value through XPathConverter.
     */
    public boolean booleanValue3() {
        return hasValue() ? XPathConverter.booleanValue(rawValue()) : false;
    }
	
	//endregion
}

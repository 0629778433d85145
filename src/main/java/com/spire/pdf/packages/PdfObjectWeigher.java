/*
 * Ranks selectors and patterns by a numeric cost so they can be ordered. weigh scores a selector
 * by its kind, patternCost adds large fixed amounts for a context, and the compare methods order
 * two items by these scores.
 */
package com.spire.pdf.packages;

public class PdfObjectWeigher {

	// A combined selector weighs the sum of its two parts.
	public static int weigh(Selector2 selector) {
		boolean z = false;
		int w;

		// A negation costs the same as the selector it wraps.
		if (selector instanceof NegatedFilter2)
			selector = ((NegatedFilter2)selector).getInner();
		if (selector instanceof UniversalSelector) {
			w = 0;
		} else if (selector instanceof ExactMatchFilter) {
			w = 100;
		} else if (selector instanceof  ClassAttributeMatcher) {
			w = 10;
		} else if (selector instanceof AttributeBuilder) {
			w = 10;
		} else if (selector instanceof NamedNodeList) {
			w = 10;
		} else if ((selector instanceof ExtendedPredicate) || (selector instanceof FieldFilter)) {
			w = 1;
		} else {
			// Any other kind must be a BinaryRegion; e.g. an exact match joined to a class matcher
			// weighs 100 + 10 = 110.
			BinaryRegion bin = TypeUtil.tryCast(selector, BinaryRegion.class);
			z = bin == null ? false : true;
			DebugLog.assertTrue(z);
			w = weigh(bin.getStart()) + weigh(bin.getEnd());
		}
		return w;
	}
	
	public static int compareTypes(Selector2 a, Selector2 b) {
		return IntegerHelper.compareInts(weigh(a), weigh(b));
	}

	public static int comparePatterns(KeyedValue a, KeyedValue b) {
		return IntegerHelper.compareInts(patternCost(a), patternCost(b));
	}
	
	public static TokenType2 resolveBaseType(NamedItem me) {
		// Indexed items are unwrapped repeatedly until a kind other than Indexed is reached.
		if (me.getKind() != TokenType2.Indexed) {
			return me.getKind();
		} else {
			return resolveBaseType(((IndexedWrapper)me).getInner());
		}
	}
	
	public static int patternCost(KeyedValue pattern) {
		int r = weigh(pattern.getSelector());
		
		if (pattern.hasContext()) {
			DictionaryNode m = pattern.getContext().getNode();
			// Example: an exact-match selector whose context has base type Any costs 100 + 1000 +
			// 10000 = 11100.
			r += 1000;
			if (resolveBaseType(m.getItem()) == TokenType2.Any) {
				r += 10000;
			}
		}
		
		return r;
	}
	
	private PdfObjectWeigher() {
		
	}

}

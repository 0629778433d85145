/*
 * Matcher with two separate uses. matchesImpl checks a node's place among its siblings through
 * TypeHolder, using the names list. accepts checks an output reference against a NamedValue type:
 * every reference passes when the type's value equals ANY_VALUE's value under ==, and otherwise
 * only a reference whose target type is that same instance passes.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TypeMatcher extends NamedNodeList implements MatcherBase {
	public TypeMatcher(Token3 invoke, IGenericList<Token3> nodeFactories)
	{
		super(invoke, nodeFactories);
	}

	@Override
	public boolean matchesImpl(RenderContext2 node)
	{
		// Always passes TypeHolder.Type as the sibling kind and MATCH_FLAG as the flags.
		return matchesType(node.getNode(), TypeHolder.Type, TypeFlags.MATCH_FLAG);
	}

    // ---- from TypeMatcher.2 ----


    private NamedValue type;

    /**
     * Starts from Token3.empty(). accepts and toString read type, which only this constructor
     * sets.
     */
    public TypeMatcher(NamedValue type) {
        super(Token3.empty());
        this.type = type;
    }

    @Override
    public boolean accepts(SettingsConfig outputReference) {
        // Both tests use ==, so the target type has to be the very same NamedValue object, not
        // merely an equal one.
        return NamedValue.ANY_VALUE.getValue() == this.type.getValue()
                || outputReference.getTargetType() == this.type;
    }

    @Override
    public String toString() {
        // The text comes from the handler that ServiceLocator returns for the NamedValue type.
        return ServiceLocator.getHandler(TypeUtil.forClass(NamedValue.class)).nameOf(this.type);
    }

    /** Whether the element's place among the siblings the kind counts is one the argument names. */
    private boolean matchesType(DocumentNode2 node, TypeHolder siblings, int flags) {
        return TypeHolder.matches(node, siblings, flags, getNames());
    }
}

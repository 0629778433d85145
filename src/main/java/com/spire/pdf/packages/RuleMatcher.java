/*
 * Picks which MatchRule of a rule set applies to the node being parsed, using the stack of parsed
 * names, the new depth and the owning RuleParser's base depth. findMatchingRule returns the first
 * element rule that passes the depth and step checks. An attribute rule can only become a
 * fallback, and using it goes through reportError, which either throws or records the match
 * through beginMatch. beginMatch stores the current object, parent, depth and an optional line
 * position in public fields that later calls read, and it refuses the match when a parser in the
 * scope blocks this one.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class RuleMatcher
{
	private PageTreeNode ruleSet;
	private RuleParser parser;

	// parsing variables
	public boolean failed;
	/**
	 * Set to true only by beginMatch; nothing here clears it.
	 */
	public boolean matching;
	public Object currentObject;
	public DefaultTextOptions currentParent;
	public boolean recursive;
	/**
	 * Read by findMatchingRule to avoid choosing this rule again deeper down while a failure is
	 * recorded.
	 */
	public MatchRule matchedRule;
	public boolean hasError;
	/**
	 * Depth at the last beginMatch; findMatchingRule compares each new depth against it.
	 */
	public int depth;
	public boolean hasLineInfo;
	public int lineNumber;
	public int column;

	public RuleMatcher(RuleParser parser, PageTreeNode ruleSet)
	{
		this.parser = parser;
		this.ruleSet = ruleSet;
	}

	private void reportError(Object sender, ParseContext2 parseContext, String location, Object handler,
							 Context2 context, Object target, LocatableNavigator locator, int newDepth)
	{
		// The first report records the match and sets failed, so any later report throws with the
		// current object and, if known, its line and column.
		if (failed)
		{
			String message = StringUtils2.format(MatchErrorText.decodeString(""),
					currentObject,
					hasLineInfo ? StringUtils2.formatWithCulture(CultureInfo.getCachedInvariant(),
							MatchFailureText.decodeString(""), lineNumber, column) : "");

			throw new RuleMatchException(message, sender, location, parser.scope.getOwner(), null);
		}

		ContentCodecBase node;

		// handler may be a codec or an owner of one; a direct codec wins over the owner's codec.
		if (handler instanceof ContentCodecBase)
			node = (ContentCodecBase)handler;
		else
			node = null;

		CodecOwner child;

		if (handler instanceof CodecOwner)
			child = (CodecOwner)handler;
		else
			child = null;

		if (node == null && child != null)
			node = child.getCodec();

		try
		{
			// Passing false leaves failed as it was, because beginMatch ORs the flag into it.
			if (!beginMatch(target, false, node instanceof DefaultTextOptions ? (DefaultTextOptions)node : null, newDepth, locator))
			{
				throw new RuleMatchException(MatchErrorText.decodeString(""), sender, location, parser.scope.getOwner(), null);
			}

			// Set only after beginMatch succeeds, because beginMatch clears hasError.
			hasError = true;
			failed = true;
		}
		catch (com.spire.ms.System.Exception e)
		{
			// Library exceptions are wrapped together with the location and the scope owner, and
			// the cause is kept.
			throw new RuleMatchException(MatchFailureText.decodeString(""), sender, location, parser.scope.getOwner(), e);
		}
	}

	public boolean beginMatch(Object obj, boolean flag, DefaultTextOptions parent, int value, LocatableNavigator locator)
	{
		depth = value;
		currentObject = obj;

		recursive = flag;
		// ORing means a true flag sets failed for good; only assigning the field directly clears
		// it.
		failed |= flag;

		currentParent = parent;

		hasError = false;
		matching = true;

		// Without line info the old line fields are kept, so hasLineInfo and its numbers may come
		// from an earlier call.
		if (locator != null && locator.hasLineInfo())
		{
			hasLineInfo = true;
			lineNumber = locator.getLineNumber();
			column = locator.getLinePosition();
		}

		// any parser of the scope that blocks this one prevents the match
		if (!(parser.scope.getOwner() instanceof InlineOwner))
		{
			// This check is skipped when the scope owner is an InlineOwner.
			for (int index = 0; index < parser.scope.parsers.size(); index++)
			{
				RuleParser rule = parser.scope.parsers.get_Item(index);
				if (parser.isBlockedBy(rule))
				{
					return false;
				}
			}
		}

		return true;
	}

	public PageTreeNode getRuleSet()
	{
		return ruleSet;
	}

	// find the most appropriate rule for the passed element based on its name and parent
	public MatchRule findMatchingRule(boolean isAttribute, Object sender, ParseContext2 parseContext,
								ArrayList buffer, String location, Object handler, Context2 context,
								LocatableNavigator locator, int newDepth, String fontName, String language, Object target)
	{
		MatchRule fallback = null;
		// rule loop
		for (int ruleIndex = 0; ruleIndex < ruleSet.getEntries().length; ruleIndex++)
		{
			MatchRule rule = ruleSet.getEntries()[ruleIndex];

			// Element lookups skip attribute rules, and attribute lookups skip element rules.
			if (isAttribute != rule.isAttribute())
				continue;

			if (rule.isAttribute())
			{
				// the last step has to match the attribute at the depth just below the current one
				String last = rule.steps[rule.steps.length - 1].encoding;
				// Because ?: binds looser than ||, this reads: if the last step is a subset or has
				// an encoding, it matches when it is a subset or its encoding equals language;
				// otherwise both its fontName and its language must equal the passed ones.
				boolean match =
							rule.steps[rule.steps.length - 1].subset ||
							last != null ? rule.steps[rule.steps.length - 1].subset ||
							StringUtils2.areEqual(language, last) : StringUtils2.areEqual(rule.steps[rule.steps.length - 1].fontName, fontName) && StringUtils2.areEqual(rule.steps[rule.steps.length - 1].language, language);
				if (!match)
				{
					continue;
				}
				// For example, with base depth 2, a three-step attribute rule fits only at
				// newDepth 5, since 2 + 2 == 5 - 1; a later fitting attribute rule replaces an
				// earlier fallback.
				if (parser.baseDepth + (rule.steps.length - 1) == newDepth - 1)
				{
					fallback = rule;
				}
				else
				{
					continue;
				}
			}

			// While a failure is recorded and parsing has gone deeper, the rule already matched is
			// not chosen again.
			if (failed && newDepth > this.depth && matchedRule == rule)
			{
				continue;
			}

			if (rule.steps.length == 0)
			{
				// match all
				if (newDepth == parser.baseDepth)
				{
					return rule;
				}
				continue;
			}

			int offset = newDepth - parser.baseDepth;
			// The node must sit at least steps - 1 levels below the base depth.
			if (offset < rule.steps.length - 1)
			{
				// doesn't match rule depth
				continue;
			}
			// offset now counts the element steps to compare, because the last step of an
			// attribute rule was already checked above.
			offset = rule.steps.length;
			if (rule.isAttribute())
			{
				offset--;
			}
			// For example, with base 1 and two element steps, allowDeeper accepts newDepth 3 or
			// more; without it, newDepth must be exactly 3.
			if (rule.allowDeeper)
			{

				if (newDepth < parser.baseDepth + offset)
				{
					continue;
				}
			}
			else if (newDepth != parser.baseDepth + offset)
			{
				continue;
			}
			boolean match = true;
			// Steps are checked from the deepest to the shallowest, so a mismatch near the node
			// stops the loop early.
			for (int index2 = offset - 1; index2 >= 0; index2--)
			{
				// Step i reads buffer index baseDepth + i, plus one for element lookups; for
				// example, with base 2, step 0 reads index 3 for an element and index 2 for an
				// attribute.
				ConversionOptions template = rule.steps[index2];

				// A step marked bold or subset matches any name at its level.
				if (template.bold || template.subset)
				{
					continue;
				}

				// the name parsed at this level
				QName qName = (QName)buffer.get_Item((isAttribute ? 0 : 1) + (parser.baseDepth + index2));

				// A level matches when the namespace equals the step's encoding; failing that, the
				// step's fontName must be empty or equal the local part, and its language must
				// equal the namespace.
				boolean _match = !((template.encoding == null || !StringUtils2.areEqual(qName.getNamespaceUri(), template.encoding)) && (
										!"".equals(template.fontName) && !StringUtils2.areEqual(template.fontName, qName.getLocalPart()) ||
										!StringUtils2.areEqual(template.language, qName.getNamespaceUri())));

				if (!_match)
				{
					match = false;
					break;
				}
			}

			// Attribute lookups never return from inside the loop; they can only end through the
			// fallback.
			if (match && !isAttribute)
			{
				// we are looking for an element template and all levels match
				return rule;
			}
		}

		// The fallback is returned only if reportError did not throw and a current object is set.
		if (fallback != null)
		{
			reportError(sender, parseContext, location, handler, context, target, locator, newDepth);
			if (currentObject != null)
			{
				return fallback;
			}
		}

		return null;
	}
}

/*
 * Turns a token list into up to six sub-values, one per builder: ItemListBuilder2, RunBuilder,
 * ShapeOptionList, ColorBuilder, ShapeBuilder and PdfPrimitive2. newInner gives the default set,
 * and mergeWith registers builders made from the tokens into a caller-supplied registry.
 * createNode picks the builder for a single token by its type. createEmpty supplies a blank
 * instance through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.IEnumerator;

public class ButtonAppearanceParser extends AbstractContentNode {
	private ButtonAppearanceParser() {

	}

	public ButtonAppearanceParser(Token3 token, IGenericList<Token3> tokens) {
		super(ListKind.LIST, token, tokens);
	}

	@Override
	public ItemRegistry newInner() {
		ItemRegistry mixins = new ItemRegistry();
		mixins.register(ItemListBuilder2.createDefault());
		mixins.register(RunBuilder.createDefault());
		mixins.register(ShapeOptionList.createDefault());
		mixins.register(ColorBuilder.createDefault());
		mixins.register(ShapeBuilder.createNormal());
		mixins.register(PdfPrimitive2.createNormal());
		return mixins;
	}

	@Override
	public ItemRegistry mergeWith(
			com.spire.ms.System.Collections.Generic.IGenericList<Token3> tokens, ItemRegistry target) {
		IEnumerator itr = tokens.iterator();
		// An empty token list is rejected at once, with the parser's context in the exception.
		if (!itr.hasNext()) {
			throw new ColorTokenException(getContext());
		}
		KeyedValue node;

		// A lead token of type 103 means the next six tokens are taken in order, one for each
		// builder, in the same order as newInner.
		if (((Token3) itr.next()).getType() == 103) {

			node = new ItemListBuilder2(getContext(), new Token3[] { (Token3) itr.next() });
			target.register(node);
			node = new RunBuilder(getContext(), new Token3[] { (Token3) itr.next() });
			target.register(node);
			node = new ShapeOptionList(getContext(), new Token3[] { (Token3) itr.next() });
			target.register(node);
			node = new ColorBuilder(getContext(), new Token3[] { (Token3) itr.next() });
			target.register(node);
			node = new ShapeBuilder(getContext(), new Token3[] { (Token3) itr.next() });
			target.register(node);
			node = new PdfPrimitive2(getContext(), new Token3[] { (Token3) itr.next() });
			target.register(node);

		} else if (((Token3) itr.next()).getType() == 70) {

			// Here five builders get a newly made "normal" token of type 103 placed at the
			// position of the token it stands for, so the read token's own text is dropped.
			node = new ItemListBuilder2(getContext(),
					new Token3[] { new Token3("normal", 103, ((Token3) itr.next()).getPosition()) });
			target.register(node);

			node = new RunBuilder(getContext(),
					new Token3[] { new Token3("normal", 103, ((Token3) itr.next()).getPosition()) });
			target.register(node);

			node = new ShapeOptionList(getContext(),
					new Token3[] { new Token3("normal", 103, ((Token3) itr.next()).getPosition()) });
			target.register(node);

			// ColorBuilder alone receives the read token unchanged in this branch.
			node = new ColorBuilder(getContext(), new Token3[] { (Token3) itr.next() });
			target.register(node);

			node = new ShapeBuilder(getContext(),
					new Token3[] { new Token3("normal", 103, ((Token3) itr.next()).getPosition()) });
			target.register(node);

			node = new PdfPrimitive2(getContext(),
					new Token3[] { new Token3("normal", 103, ((Token3) itr.next()).getPosition()) });
			target.register(node);

		} else {
			// Otherwise each further token goes to createNode, and tokens it cannot map give null
			// and are left out rather than ending the parse.
			do {
				node = createNode((Token3) itr.next());
				if (node != null) target.register(node);
			} while (itr.hasNext());
			return target;
		}
		return target;
	}

	private KeyedValue createNode(Token3 token) {
		KeyedValue node = null;
		// Each builder owns a fixed set of token types; 151, 334 and 191–192 sit outside the
		// consecutive runs.
		switch (token.getType()) {
		case 468:
		case 469:
		case 470:
		case 471:
		case 472:
		case 473:
		case 474:
			node = new ItemListBuilder2(getContext(), new Token3[] { token });
			break;
		case 151:
		case 491:
		case 492:
		case 493:
		case 494:
		case 495:
			node = new RunBuilder(getContext(), new Token3[] { token });
			break;
		case 504:
		case 505:
		case 506:
		case 507:
		case 508:
		case 509:
		case 510:
		case 511:
			node = new ColorBuilder(getContext(), new Token3[] { token });
			break;
		case 334:
		case 496:
		case 497:
		case 498:
		case 499:
		case 500:
		case 501:
		case 502:
		case 503:
			node = new ShapeOptionList(getContext(), new Token3[] { token });
			break;
		case 512:
		case 513:
		case 514:
		case 515:
		case 516:
		case 517:
		case 518:
		case 519:
			node = new ShapeBuilder(getContext(), new Token3[] { token });
			break;
		case 191:
		case 192:
			node = new PdfPrimitive2(getContext(), new Token3[] { token });
			break;
		default:
			// An unknown type prints the stack trace of a ColorTokenException built for the token,
			// and the method returns null instead of throwing.
			try {
				throw new ColorTokenException(token);
			} catch (ColorTokenException ex2) {
				node = null;
				ex2.printStackTrace();
			}
		}
		return node;
	}

	@Override
	public SegmentContainer<ElementType2> createEmpty() {
		// Gives the base class a fresh instance with no token, via the private constructor.
		return new ButtonAppearanceParser();
	}
}

/*
 * Splits a container's text into fragments. tokenize creates a fresh builder, runs the lexer over
 * the text and returns the fragments in lexer order. Space tokens become SpacedTextField objects,
 * and word and symbol tokens become SimpleFragment objects. Each fragment carries the container,
 * its text and its kind.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class TokenListBuilder {
	private ArrayList tokens = new ArrayList();
	private Tokenizer lexer = new Tokenizer();

	private TokenListBuilder() {
	}

	public static ArrayList tokenize(TextContainer container) {
		// A new builder per call keeps the token list from being shared between calls.
		TokenListBuilder builder = new TokenListBuilder();
		builder.scanTokens(container);
		return builder.getTokens();
	}

	private void scanTokens(TextContainer container) {
		this.lexer.setSource(container.getText());

		while (this.lexer.moveNext()) {
			TextFragment token = createToken(container);
			msArrayList.add(this.tokens, token);
		}
	}

	private TextFragment createToken(TextContainer container) {
		switch (this.lexer.getTokenKind()) {
		case SPACE:
			return new SpacedTextField(container, this.lexer.getTokenText(), this.lexer.getTokenKind());
		case WORD:
		case SYMBOL:
			return new SimpleFragment(container, this.lexer.getTokenText(), this.lexer.getTokenKind());
		}

		// Any other token kind throws and aborts the whole tokenize call.
		throw new IllegalArgumentException();
	}

	private ArrayList getTokens() {
		return this.tokens;
	}
}

/*
 * Pairs a token with its kind. `toString` gives the token's text.
 */
package com.spire.pdf.packages;

public class TokenEntry {
	private Token3 token;
	private TokenKind kind;
	public TokenEntry(TokenKind kind,Token3 token){
		this.token = token;
		this.kind =kind;
	}
	public Token3 getToken() {
		return token;
	}
	@Override
	public String toString()
	{
		// The token must be set, or this call throws.
		return this.getToken().getText();
	}
	public TokenKind getKind() {
		return kind;
	}
}

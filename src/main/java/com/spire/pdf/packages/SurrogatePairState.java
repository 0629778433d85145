/*
 * Parses one code point from UTF-16 input held in an array or a CharBuffer, and remembers the
 * outcome for later queries. After a parse, result is null on success, with codePoint and pair
 * set. On failure it holds a CoderResult giving underflow or a malformed length. The accessors
 * rely on that outcome: getCodePoint, isPair, getLength and unmappableResult expect success, and
 * getError expects failure. These checks run only when assertions are enabled.
 */
package com.spire.pdf.packages;

import java.nio.CharBuffer;
import java.nio.charset.CoderResult;

public class SurrogatePairState {

	  // The checks below act as assertions, enabled together with those of Surrogates.
	  private static final boolean assertionsDisabled = !Surrogates.class
	      .desiredAssertionStatus();
	  /**
	   * Starts as UNDERFLOW, so calling a success accessor before any successful parse trips its
	   * assertion.
	   */
	  private CoderResult result = CoderResult.UNDERFLOW;
	  private int codePoint;
	  private boolean pair;

	  public CoderResult unmappableResult() {
	    if (!assertionsDisabled && result != null) {
	      throw new AssertionError();
	    }
	    // Reports one or two chars as unmappable, covering the whole surrogate pair when one was
	    // parsed.
	    return CoderResult.unmappableForLength(pair ? 2 : 1);
	  }

	  public int getLength() {
	    if (!assertionsDisabled && result != null) {
	      throw new AssertionError();
	    }
	    return pair ? 2 : 1;
	  }

	  // Returns the code point starting at chars[offset], or -1 with the reason kept in the result.
	  public int parseFromArray(char c, char[] chars, int offset, int limit) {
	    int value = -1;
	    if (!assertionsDisabled && chars[offset] != c) {
	      throw new AssertionError();
	    }
	    if (Surrogates.isHighSurrogate(c)) {
	      // A high surrogate in the last available slot cannot be completed yet. For example,
	      // offset 9 and limit 10 leave one char, so UNDERFLOW asks for more input.
	      if (limit - offset < 2) {
	        result = CoderResult.UNDERFLOW;
	      } else {
	        char next = chars[offset + 1];
	        if (Surrogates.isLowSurrogate(next)) {
	          codePoint = Surrogates.toCodePoint(c, next);
	          pair = true;
	          result = null;
	          value = codePoint;
	        } else {
	          // A high surrogate not followed by a low one is malformed, with a length of 1
	          // covering only c.
	          result = CoderResult.malformedForLength(1);
	        }
	      }
	    } else if (Surrogates.isLowSurrogate(c)) {
	      // A low surrogate with no high surrogate before it is malformed on its own.
	      result = CoderResult.malformedForLength(1);
	    } else {
	      // Any other char is its own code point, one char long.
	      codePoint = c;
	      pair = false;
	      result = null;
	      value = codePoint;
	    }
	    return value;
	  }

	  public boolean isPair() {
	    if (!assertionsDisabled && result != null) {
	      throw new AssertionError();
	    }
	    return pair;
	  }

	  public int getCodePoint() {
	    if (!assertionsDisabled && result != null) {
	      throw new AssertionError();
	    }
	    return codePoint;
	  }

	  public CoderResult getError() {
	    // Unlike the other accessors, getError expects the last parse to have failed.
	    if (!assertionsDisabled && result == null) {
	      throw new AssertionError();
	    }
	    return result;
	  }

	  // Returns the code point starting with c, reading a low surrogate from the buffer if needed.
	  public int parseFromBuffer(char c, CharBuffer buffer) {
	    int value = -1;
	    if (Surrogates.isHighSurrogate(c)) {
	      // c is passed in separately, so only its low partner has to remain in the buffer.
	      if (!buffer.hasRemaining()) {
	        result = CoderResult.UNDERFLOW;
	      } else {
	        // get() advances the buffer past this char. On success, c and this char form the pair.
	        char next = buffer.get();
	        if (Surrogates.isLowSurrogate(next)) {
	          codePoint = Surrogates.toCodePoint(c, next);
	          pair = true;
	          result = null;
	          value = codePoint;
	        } else {
	          result = CoderResult.malformedForLength(1);
	        }
	      }
	    } else if (Surrogates.isLowSurrogate(c)) {
	      result = CoderResult.malformedForLength(1);
	    } else {
	      codePoint = c;
	      pair = false;
	      result = null;
	      value = codePoint;
	    }
	    return value;
	  }
}

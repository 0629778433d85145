/*
 * A table-driven LALR(1) shift/reduce parser that reads codes from a TokenSource and builds a tree
 * of expression nodes, which parse returns when the start rule is reduced at end of input. The
 * parse method is one loop over five numbered steps that hand control to one another through
 * setState: push (0), choose an action (1), error recovery (2), reduce and goto (3), and advance
 * the stack top (4). The state stack, valueStack, stackTop and semanticValue are shared with the
 * private reduction helpers, which read the right-hand-side values before step 3 pops them. An
 * optional listener is told of each push, shift, reduce, goto, error and acceptance. The builder,
 * when present, resolves variable and function names during reductions. parseString is the entry
 * point for string input.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * All parse state lives in instance fields. With reuseStacks set, the stacks live in static fields
 * shared by every instance, so each instance, and every instance using reuseStacks, must run only
 * one parse at a time.
 */
public class TableParser {

  /**
   * Value of the current step, returned by {@link #parse(TokenSource)} on acceptance.
   */
  private Object semanticValue;

  /**
   * Current step of the parse loop.
   */
  private int state;

  /**
   * True when "state" has been altered at the end of an action.
   */
  private boolean stateChanged = false;

  /**
   * Parser state entered after the start rule has been reduced.
   */
  public static final int finalState = 7;

  /**
   * Initial stack size, also used as the growth increment.
   */
  public int stackSize;

  /**
   * Lookahead token, or -1 if none has been read yet.
   */
  private int lookahead;

  /**
   * Object to be notified of parsing events.
   */
  public ParseListener listener;

  /**
   * Holds semantic values in parallel with the state stack. Reductions read the right-hand-side
   * symbols at stackTop - k, where k = 0 is the last symbol.
   */
  private Object[] valueStack;
  /**
   * Index of the top occupied slot. Step 4 increments it before step 0 writes the new entry, and
   * step 3 lowers it by the rule length.
   */
  private int stackTop;
  /**
   * When true, parse reuses arrays left by an earlier parse instead of allocating new ones.
   */
  public boolean reuseStacks;
  /**
   * Set together with cachedIntegerStack on the first parse that has reuseStacks set. parse checks
   * only cachedIntegerStack before taking both arrays.
   */
  private static Object[] cachedValueStack;
  private static Integer[] cachedIntegerStack;

  /**
   * Resolves functions and variables while the parse tree is built.
   */
  public EvaluationContext builder;

  /**
   * Indexed by token code, so a code is valid only if it is below the array length. Unassigned
   * slots stay null, and getExpectedTokens skips them.
   */
  public static String[] tokenNames;

  static {
      // The size 334 covers the highest assigned code, 333. Code 256, which error recovery shifts
      // as the error token, gets no name here and so is never reported as expected.
      tokenNames = new String[334];
      // Code 0 also serves as the lookahead value when the token source reports no further tokens.
      tokenNames[0] = DerWriter.decodeString("");
      tokenNames[36] = OverflowException.unscramble("");
      tokenNames[40] = DerWriter.decodeString("");
      tokenNames[41] = OverflowException.unscramble("");
      tokenNames[42] = DerWriter.decodeString("");
      tokenNames[43] = OverflowException.unscramble("");
      tokenNames[44] = DerWriter.decodeString("");
      tokenNames[45] = OverflowException.unscramble("");
      tokenNames[46] = DerWriter.decodeString("");
      tokenNames[47] = OverflowException.unscramble("");
      tokenNames[60] = DerWriter.decodeString("");
      tokenNames[61] = OverflowException.unscramble("");
      tokenNames[62] = DerWriter.decodeString("");
      tokenNames[64] = OverflowException.unscramble("");
      tokenNames[91] = DerWriter.decodeString("");
      tokenNames[93] = OverflowException.unscramble("");
      tokenNames[124] = DerWriter.decodeString("");
      tokenNames[257] = OverflowException.unscramble("");
      tokenNames[258] = "EOF";
      tokenNames[259] = DerWriter.decodeString("");
      tokenNames[260] = OverflowException.unscramble("");
      tokenNames[261] = DerWriter.decodeString("");
      tokenNames[262] = OverflowException.unscramble("");
      tokenNames[263] = DerWriter.decodeString("");
      tokenNames[264] = OverflowException.unscramble("");
      tokenNames[265] = DerWriter.decodeString("");
      tokenNames[266] = OverflowException.unscramble("");
      tokenNames[267] = DerWriter.decodeString("");
      tokenNames[268] = OverflowException.unscramble("");
      tokenNames[269] = DerWriter.decodeString("");
      tokenNames[270] = OverflowException.unscramble("");
      tokenNames[271] = DerWriter.decodeString("");
      tokenNames[272] = OverflowException.unscramble("");
      tokenNames[273] = DerWriter.decodeString("");
      tokenNames[274] = OverflowException.unscramble("");
      tokenNames[275] = DerWriter.decodeString("");
      tokenNames[276] = OverflowException.unscramble("");
      tokenNames[277] = DerWriter.decodeString("");
      tokenNames[278] = OverflowException.unscramble("");
      tokenNames[279] = DerWriter.decodeString("");
      tokenNames[280] = OverflowException.unscramble("");
      tokenNames[281] = DerWriter.decodeString("");
      tokenNames[282] = OverflowException.unscramble("");
      tokenNames[283] = DerWriter.decodeString("");
      tokenNames[284] = OverflowException.unscramble("");
      tokenNames[285] = DerWriter.decodeString("");
      tokenNames[286] = OverflowException.unscramble("");
      tokenNames[287] = DerWriter.decodeString("");
      tokenNames[288] = OverflowException.unscramble("");
      tokenNames[289] = DerWriter.decodeString("");
      tokenNames[290] = "";
      tokenNames[291] = OverflowException.unscramble("");
      tokenNames[292] = DerWriter.decodeString("");
      tokenNames[293] = OverflowException.unscramble("");
      tokenNames[294] = DerWriter.decodeString("");
      tokenNames[295] = OverflowException.unscramble("");
      tokenNames[296] = DerWriter.decodeString("");
      tokenNames[297] = OverflowException.unscramble("");
      tokenNames[298] = DerWriter.decodeString("");
      tokenNames[299] = OverflowException.unscramble("");
      tokenNames[300] = DerWriter.decodeString("");
      tokenNames[301] = OverflowException.unscramble("");
      tokenNames[302] = DerWriter.decodeString("");
      tokenNames[303] = OverflowException.unscramble("");
      tokenNames[304] = DerWriter.decodeString("");
      tokenNames[305] = OverflowException.unscramble("");
      tokenNames[306] = DerWriter.decodeString("");
      tokenNames[307] = OverflowException.unscramble("");
      tokenNames[308] = DerWriter.decodeString("");
      tokenNames[309] = OverflowException.unscramble("");
      tokenNames[310] = DerWriter.decodeString("");
      tokenNames[311] = OverflowException.unscramble("");
      tokenNames[312] = DerWriter.decodeString("");
      tokenNames[313] = OverflowException.unscramble("");
      tokenNames[314] = DerWriter.decodeString("");
      tokenNames[315] = OverflowException.unscramble("");
      tokenNames[316] = DerWriter.decodeString("");
      tokenNames[317] = OverflowException.unscramble("");
      tokenNames[318] = DerWriter.decodeString("");
      tokenNames[319] = OverflowException.unscramble("");
      tokenNames[320] = DerWriter.decodeString("");
      tokenNames[321] = OverflowException.unscramble("");
      tokenNames[322] = DerWriter.decodeString("");
      tokenNames[323] = OverflowException.unscramble("");
      tokenNames[324] = DerWriter.decodeString("");
      tokenNames[325] = OverflowException.unscramble("");
      tokenNames[326] = DerWriter.decodeString("");
      tokenNames[327] = OverflowException.unscramble("");
      tokenNames[328] = DerWriter.decodeString("");
      tokenNames[329] = OverflowException.unscramble("");
      tokenNames[330] = DerWriter.decodeString("");
      tokenNames[331] = OverflowException.unscramble("");
      tokenNames[332] = DerWriter.decodeString("");
      tokenNames[333] = OverflowException.unscramble("");
  }

  /**
   * Maps each rule number to the nonterminal it reduces to, and step 3 uses this to pick the goto
   * row. Rules 1 and 2 map to nonterminal 0, which is treated as the start symbol. Rules 89 to 101
   * all map to nonterminal 30, and each of their actions yields its own integer from 0 to 12.
   */
  private static short[] ruleHeads =
    new short[] {-1,0,0,1,1,1,1,1,1,1,3,3,2,2,
      2,4,5,5,5,7,7,10,11,11,12,12,13,13,13,
      14,14,14,14,14,15,15,15,16,16,16,16,17,
      17,18,18,19,19,19,19,20,20,23,23,23,22,
      22,22,24,24,6,6,6,27,27,26,26,7,7,25,
      25,8,8,28,28,28,28,21,21,31,31,31,31,
      31,32,33,33,34,34,9,30,30,30,30,30,30,
      30,30,30,30,30,30,30,29,29};
  /**
   * The number of right-hand-side symbols for each rule. Step 3 pops this many entries, and the
   * reduce code uses it to find the first right-hand-side slot.
   */
  private static short[] ruleLengths =
    new short[] {};
  /**
   * The rule to reduce for each state without reading a lookahead. A value of 0 sends step 1 to
   * the lookahead-driven tables.
   */
  private static short[] defaultActions =
    new short[] {};
  /**
   * The fallback target state for each nonterminal, used when its gotoOffsets row has no entry for
   * the exposed state.
   */
  public static short[] gotoDefaults =
    new short[] {};
  /**
   * For each state, the base index of its shift row in the packed tables. The entry for token t is
   * at base + t, and it counts only if tableChecks there equals t. A base of 0 means the state has
   * no shift row.
   */
  public static short[] actionRowOffsets =
    new short[] {};
  /**
   * The reduce rows for each state. They use the same base-plus-token scheme as actionRowOffsets,
   * but the matched tableTargets entry is a rule number, not a state.
   */
  public static short[] defaultRowOffsets =
    new short[] {};
  /**
   * The goto row for each nonterminal, indexed by the state exposed after popping. It is validated
   * against tableChecks like the action rows.
   */
  public static short[] gotoOffsets =
    new short[] {};
  /**
   * Packed result array shared by every row kind. Depending on the row, an entry is a target state
   * or a rule number.
   */
  public static short[] tableTargets =
    new short[] {};
  /**
   * Parallel to tableTargets. It holds the token, or the state for goto rows, that owns each slot,
   * so rows can overlap in the packed arrays.
   */
  public static short[] tableChecks =
    new short[] {};

  /**
   * Parser state in which the last syntax error was detected.
   */
  private int syncToken;

  /**
   * Token for which no error recovery is attempted.
   */
  public int errorToken;


  //##### CONSTRUCTORS #####

  /**
   * Construct a new parser.
   */
  public TableParser() {
    // With a null builder, reduceReference and reduceMember fall back to creating nodes
    // themselves. reduceKeyedValue calls the builder directly, so input that reduces rule 11 needs
    // a builder.
    this(null);
  }

  /**
   * Construct a new parser.
   */
  public TableParser(EvaluationContext handler) {
    builder = handler;
  }

  //##### METHODS #####

  /**
   * Get the current step of the parse loop.
   */
  private int getState() {
    return state;
  }

  /**
   * Set the current step of the parse loop.
   */
  private void setState(int newState) {
    state=newState;
    // parse resets this flag at the top of every loop pass. It then reads the flag to learn
    // whether a branch picked the next step.
    stateChanged = true;
  }

  /**
   * An in-range code with a name returns that name. An in-range code with a null slot, and any
   * code outside 0 to 333, get fixed fallback texts instead of throwing.
   */
  public static String getTokenName(int tokenType) {
    return (tokenType >= 0 && tokenType < tokenNames.length)
      ? tokenNames[tokenType]!=null?tokenNames[tokenType]: DerWriter.decodeString("")
      : OverflowException.unscramble("");
  }

  /**
   * Return the set of tokens leading to a shift action in a particular state.
   */
  public int[] getExpectedTokens(int state) {
    int numTokens = 0;
    // Marks codes already counted, so a code found in both the shift row and the reduce row is
    // listed once.
    boolean[] included = new boolean[tokenNames.length];
    int offset = actionRowOffsets[state];
    if (offset != 0) {
      // With a negative base, every code below -base would index before 0, so the scan starts at
      // -base. For example, a base of -5 starts at code 5, which lands on index 0.
      int minToken = (offset < 0 ? -offset : 0);
      int maxToken = tokenNames.length;
      // Caps the scan so that tok + offset stays below the table length. For example, with a
      // length of 100 and a base of 40, the sum 334 + 40 >= 100 lowers maxToken to 60, and the
      // last index read is 99.
      if (maxToken + offset >= tableTargets.length) {
        maxToken = tableTargets.length - offset;
      }
      for (int tok = minToken; tok < maxToken; ++tok) {
        // A slot belongs to this state only when its check entry equals the token. Other slots
        // belong to rows of other states that overlap this one.
        if (tableChecks[tok + offset] == tok) {
          if (!included[tok]) {
            if (tokenNames[tok] != null) {
              ++numTokens;
              included[tok] = true;
            }
          }
        }
      }
    }
    // Tokens that trigger a reduction in this state are also accepted, so the reduce row is
    // scanned the same way as the shift row.
    offset = defaultRowOffsets[state];
    if (offset != 0) {
      int minToken = (offset < 0 ? -offset : 0);
      int maxToken = tokenNames.length;
      if (maxToken + offset >= tableTargets.length) {
        maxToken = tableTargets.length - offset;
      }
      for (int tok = minToken; tok < maxToken; ++tok) {
        if (tableChecks[tok + offset] == tok) {
          if (!included[tok]) {
            if (tokenNames[tok] != null) {
              ++numTokens;
              included[tok] = true;
            }
          }
        }
      }
    }
    // The second pass copies the marked codes in ascending order. j skips unmarked slots, and
    // since numTokens counts exactly the marked ones, j never runs past the array.
    int[] answer = new int[numTokens];
    for (int i = 0, j = 0; i < answer.length; ++i) {
      while (!included[j]) {
        ++j;
      }
      answer[i] = j++;
    }
    return answer;
  }

  /**
   * Return the set of token names leading to a shift action in a particular
   * state.
   */
  public String[] getExpectedTokenNames(int state) {
    // The names come back in the same ascending code order. j always equals i here.
    int[] tokenIndices = getExpectedTokens(state);
    String[] answer = new String[tokenIndices.length];
    for (int i = 0, j = 0; i < answer.length; ++i) {
      answer[i] = tokenNames[tokenIndices[j++]];
    }
    return answer;
  }

    /**
     * Action for rule 67. It appends the item at stackTop to the list at stackTop - 1 and passes
     * that same list object up. A null list, as produced by the empty rule 66, starts a new one.
     * For example, null then a gives [a], and [a] then b gives [a, b].
     */
    private void appendToList() {
      ArrayList collection = (ArrayList)valueStack[stackTop - 1];
      if(collection == null) {
        collection = new ArrayList();
      }
      collection.addItem(valueStack[stackTop]);
      semanticValue = collection;
    }

    /**
     * Action for rule 20, the counterpart of appendToList for the list started by rule 19. It
     * casts the new item to XPathExpr, so any other value type throws ClassCastException.
     */
    private void appendNode() {
      ArrayList collection = (ArrayList)valueStack[stackTop - 1];
      if(collection == null) {
        collection = new ArrayList();
      }
      collection.addItem((XPathExpr)valueStack[stackTop]);
      semanticValue = collection;
    }

  /**
   * Main parse method. Return the semantic attribute returned by the start
   * rule in the LALR(1) grammar.
   *
   * @param toke Source of tokens
   */
  public Object parse(TokenSource toke) {

    // A stackSize of zero or less becomes 256. The same value is the growth step in step 0, so the
    // stacks grow 256, 512, 768 and so on.
    if (stackSize<=0) {
     stackSize=256;
    }
    // Cleared on every call, because these fields survive from any previous parse on this
    // instance.
    semanticValue = null;
    lookahead = -1;
    Integer[] stateStack;

      // The stacks are reused only when a cache already exists. Otherwise fresh arrays are made
      // and, with reuseStacks set, stored for later calls.
      if (reuseStacks && cachedIntegerStack != null) {
        valueStack = cachedValueStack;
        stateStack = cachedIntegerStack;
      } else {
        valueStack = new Object[stackSize];
        stateStack = new Integer[stackSize];
        if (reuseStacks) {
          cachedValueStack = valueStack;
          cachedIntegerStack = stateStack;
        }
      }

    stackTop = 0;
    // Parsing starts in step 0 with parser state 0 and an empty stack.
    setState(0);
    // Error recovery countdown: 3 right after an error, 0 when recovered
    int errorState = 0;
    // Carries the chosen rule number from step 1, through the reduce switch, into step 3.
    int action = 0;
    short currentState = 0;
    short offset;

    // Every branch either sets the next step and continues, returns the accepted value, or throws.
    // No path leaves the loop normally.
    outer:
    while(true) {
        stateChanged = false;
        switch (getState()) {
          // Step 0 pushes currentState and semanticValue onto the two stacks at index stackTop.
          case 0:
            // Push the current parser state and value, growing the stacks if needed
            if (stackTop >= stateStack.length) {
              // The resize helper replaces the array through a one-element holder. The new
              // reference must be read back and stored in both the local and the field.
              Integer[][] param=new Integer[1][];
              param[0]=stateStack;
              ArrayBase2.resize(param,stateStack.length+stackSize);
              stateStack=param[0];
              Object[][] param2=new Object[1][];
              param2[0]=valueStack;
              ArrayBase2.resize(param2,valueStack.length+stackSize);
              valueStack=param2[0];
            }
            stateStack[stackTop] = (int) currentState;
            valueStack[stackTop] = semanticValue;
            if (this.listener != null) this.listener.push(currentState,semanticValue);

            // Step 1 decides between shift, reduce and error for the state just pushed.
            setState(1);
            continue outer;
          case 1:
            // A non-zero default action reduces at once without consuming or even reading a token.
            action = defaultActions[currentState];

            findRule:
            {
            // No default reduction: the lookahead token decides.
            if (action == 0) {

              // The lookahead is read lazily and only once until it is shifted. -1 means no token
              // is held, and 0 stands for end of input when advance returns false.
              if (lookahead < 0) {
                lookahead = 0;
                if(toke.advance()) {
                  lookahead = toke.token();
                }
                if (listener != null) {
                  listener.lex(currentState,lookahead,getTokenName(lookahead), toke.value());
                }
              }

              // Try to shift the lookahead token.
              offset = actionRowOffsets[currentState];
              if (offset != 0) {
                // For example, with a row base of 120 and a lookahead of 41, the candidate slot is
                // 161. It is used only if it is in range and tableChecks[161] is 41.
                action = offset + lookahead;
                if (action >= 0 &&
                    action < tableTargets.length &&
                    tableChecks[action] == lookahead) {
                  if (listener != null) {
                    listener.shift(currentState,tableTargets[action],errorState-1);
                  }
                  currentState = tableTargets[action];
                  // A shifted token carries its value from the token source. Later reductions read
                  // that value from valueStack.
                  semanticValue =toke.value();

                  // Consume the lookahead, because it has been shifted.
                  lookahead = -1;
                  // Each successful shift moves error recovery one step closer to normal
                  // reporting.
                  errorState = (errorState > 0 ? errorState - 1 : errorState);
                  setState(4);
                  continue outer;
                }
              }

              // Try to reduce on the lookahead token.
              action = defaultRowOffsets[currentState];
              if (action != 0) {
                action += lookahead;
                if (action >= 0 &&
                    action < tableTargets.length &&
                    tableChecks[action] == lookahead) {
                  action = tableTargets[action];
                  break findRule;
                }
              }

              // Syntax error.
              switch (errorState) {
                // A first error records the state and reports it. End of input, or a lookahead
                // equal to errorToken, throws at once. While errorToken is left at 0 only end of
                // input does so, and any other token starts recovery in step 2.
                case 0:
                  syncToken = currentState;
                  if (listener != null) {
                    listener.error(OverflowException.unscramble(""));
                  }
                  if (lookahead == 0 || lookahead == errorToken) {
                    throw new UnexpectedTokenException();
                  }
                  setState(2);
                  break;
                case 1:
                // Still within three shifts of the last recovery, so the parser recovers again
                // without a new report.
                case 2:
                  setState(2);
                  break;
                // The error token has just been shifted and the next token still fits nowhere. At
                // end of input parsing gives up. Otherwise the token is dropped and step 1 retries
                // from the same state.
                case 3:
                  if (lookahead == 0) {
                    if (listener != null) {
                      listener.reject();
                    }
                    throw new ParseException2(
                      DerWriter.decodeString(""));
                  }

                  if (listener != null) {
                    listener.discard(
                      currentState,lookahead,getTokenName(lookahead), toke.value());
                  }

                  // Drop the token and retry with the next one
                  lookahead = -1;
                  setState(1);
                  break;
              }
              // Every branch of the error switch sets a step, so control continues at that step
              // rather than falling into the reduction below.
              if (stateChanged) {
                continue outer;
              }
            }
            }
            // For example, with stackTop 10 and a rule length of 3, first is 8: the values sit in
            // slots 8 to 10, and stateStack[7] is the state below them.
            int first = stackTop + 1 - ruleLengths[action];
            if (listener != null) {
              listener.reduce(
                currentState,stateStack[first-1],action,StringTable3.getString(action),ruleLengths[action]);
            }
            // The default result is the first right-hand-side value. For an empty rule, first is
            // stackTop + 1, which exceeds stackTop and gives null.
            semanticValue = (first <= stackTop ? valueStack[first] : null);
            // Rules without a case keep that default value. Every case ends by moving to step 3,
            // which pops and takes the goto.
            switch (action) {
              // Three-symbol rules read their operands at stackTop - 2 and stackTop and skip the
              // middle symbol. Rule 2 reduces to the start symbol, so its union can become the
              // final result.
              case 2: {
                semanticValue = new XPathUnion((Node2)valueStack[stackTop - 2],(Node2)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              // Rule 3 ignores its right-hand side and always yields a new EmptyNode.
              case 3: {
                semanticValue = new EmptyNode();
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              // The one-operand form of rule 6, with an EmptyNode standing in for the left
              // operand.
              case 4: {
                semanticValue = new OptionalNode(new EmptyNode(),(Node2)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 6: {
                semanticValue = new OptionalNode((XPathExpr)valueStack[stackTop - 2],(Node2)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 7: {
                semanticValue = new CompositeCryptoFilter((XPathExpr)valueStack[stackTop - 2],(Node2)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 8: {
                semanticValue = new CompositeCryptoFilter(new EmptyNode(),(Node2)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              // Rule 10 reads a QName at stackTop - 3 and a string at stackTop - 1. reduceEmptyKey
              // validates the name and throws on mismatch.
              case 10: {
                reduceEmptyKey();
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              // Rule 11 reads a QName at stackTop - 5 and strings at stackTop - 3 and stackTop -
              // 1.
              case 11: {
                reduceKeyedValue();
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 13: {
                semanticValue = new OptionalNode((XPathExpr)valueStack[stackTop - 2],(Node2)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 14: {
                semanticValue = new CompositeCryptoFilter((XPathExpr)valueStack[stackTop - 2],(Node2)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              // The Integer at stackTop - 2 is unboxed into buildChain's int parameter, so a null
              // there throws NullPointerException. The list at stackTop may be null.
              case 15: {
                semanticValue = buildChain((Integer)valueStack[stackTop - 2],valueStack[stackTop - 1],(ArrayList)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 17: {
                semanticValue = 3;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 18: {
                semanticValue = 2;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              // An empty list start. appendNode turns a null list into a new ArrayList on the
              // first append.
              case 19: {
                semanticValue = null;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 20: {
                appendNode();
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 23: {
                semanticValue = new UnionFilter((XPathExpr)valueStack[stackTop - 2],(XPathExpr)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 25: {
                semanticValue = new ChoiceNode((XPathExpr)valueStack[stackTop - 2],(XPathExpr)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 27: {
                semanticValue = new AssignNode((XPathExpr)valueStack[stackTop - 2],(XPathExpr)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 28: {
                semanticValue = new TaggedNode((XPathExpr)valueStack[stackTop - 2],(XPathExpr)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 30: {
                semanticValue = new LessThanOperator((XPathExpr)valueStack[stackTop - 2],(XPathExpr)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 31: {
                semanticValue = new GreaterThanOperator((XPathExpr)valueStack[stackTop - 2],(XPathExpr)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 32: {
                semanticValue = new UnionNode((XPathExpr)valueStack[stackTop - 2],(XPathExpr)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 33: {
                semanticValue = new IntersectNode((XPathExpr)valueStack[stackTop - 2],(XPathExpr)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 35: {
                semanticValue = new NegationNode((XPathExpr)valueStack[stackTop - 2],(XPathExpr)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 36: {
                semanticValue = new PrefixNode((XPathExpr)valueStack[stackTop - 2],(XPathExpr)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 38: {
                semanticValue = new SuffixNode((XPathExpr)valueStack[stackTop - 2],(XPathExpr)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 39: {
                semanticValue = new GroupNode((XPathExpr)valueStack[stackTop - 2],(XPathExpr)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 40: {
                semanticValue = new AliasNode((XPathExpr)valueStack[stackTop - 2],(XPathExpr)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              // A two-symbol rule whose operand is the last symbol.
              case 42: {
                semanticValue = new ReturnNode((XPathExpr)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 44: {
                semanticValue = new XPathUnion((XPathExpr)valueStack[stackTop - 2],(XPathExpr)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 47: {
                semanticValue = new OptionalNode((XPathExpr)valueStack[stackTop - 2],(Node2)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 48: {
                semanticValue = new CompositeCryptoFilter((XPathExpr)valueStack[stackTop - 2],(Node2)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 51: {
                semanticValue = new EmptyNode();
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 52: {
                semanticValue = new OptionalNode(new EmptyNode(),(Node2)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 53: {
                semanticValue = new CompositeCryptoFilter(new EmptyNode(),(Node2)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 55: {
                semanticValue = new OptionalNode((Node2)valueStack[stackTop - 2],(Node2)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 56: {
                semanticValue = new CompositeCryptoFilter((Node2)valueStack[stackTop - 2],(Node2)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              // The same chain construction as rule 15, for a different nonterminal.
              case 57: {
                semanticValue = buildChain((Integer)valueStack[stackTop - 2],valueStack[stackTop - 1],(ArrayList)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              // Passes on the Integer from the first of three symbols, discarding the rest.
              case 60: {
                semanticValue = (Integer)valueStack[stackTop - 2];
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              // The String here can later reach createLeaf as a key word, which then builds a
              // ConstantNode holding it.
              case 61: {
                semanticValue = (String)valueStack[stackTop - 1];
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              // createLeaf recognises QName.EMPTY and builds a bare ConstantNode instead of an
              // IdentifierNode.
              case 62: {
                semanticValue = QName.EMPTY;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 64: {
                semanticValue = new ConstantNode(12,9);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 65: {
                semanticValue = new ConstantNode(9,9);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              // Rule 66 starts the list that rule 67 extends. Both rules reduce to nonterminal 7.
              case 66: {
                semanticValue = null;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 67: {
                appendToList();
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              // Keeps only the middle value of a three-symbol rule.
              case 68: {
                semanticValue = valueStack[stackTop - 1];
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 70: {
                semanticValue = 3;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 71: {
                semanticValue = 2;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 72: {
                semanticValue = 8;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 73: {
                semanticValue = 4;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 74: {
                semanticValue = 7;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 75: {
                semanticValue = 9;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              // Filters the expression at stackTop - 1 by the one at stackTop.
              case 77: {
                semanticValue = new XPathFilter((XPathExpr)valueStack[stackTop - 1],(XPathExpr)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              // Rule 78 reads a QName at stackTop, and reduceReference resolves it through the
              // builder.
              case 78: {
                reduceReference();
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 79: {
                semanticValue = new WrapNode((XPathExpr)valueStack[stackTop - 1]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              // The token value must be a String and, in the next rule, a Double. Any other type
              // throws ClassCastException.
              case 80: {
                semanticValue = new StringLiteral((String)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 81: {
                semanticValue = new NumberLiteral((Double)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              // Rule 83 reads the function name at stackTop - 3 and the argument chain at stackTop
              // - 1.
              case 83: {
                reduceMember();
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              // Prepends the expression at stackTop - 1 to the chain at stackTop, building the
              // argument list from right to left.
              case 85: {
                semanticValue = new ExpressionNode((XPathExpr)valueStack[stackTop - 1],(ExpressionNode)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 87: {
                semanticValue = new ExpressionNode((XPathExpr)valueStack[stackTop - 1],(ExpressionNode)valueStack[stackTop]);
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 88: {
                semanticValue = valueStack[stackTop - 1];
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              // Rules 89 to 101 are alternatives of one nonterminal and map in order to the
              // integers 0 to 12.
              case 89: {
                semanticValue = 0;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 90: {
                semanticValue = 1;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 91: {
                semanticValue = 2;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 92: {
                semanticValue = 3;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 93: {
                semanticValue = 4;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 94: {
                semanticValue = 5;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 95: {
                semanticValue = 6;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 96: {
                semanticValue = 7;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 97: {
                semanticValue = 8;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 98: {
                semanticValue = 9;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 99: {
                semanticValue = 10;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 100: {
                semanticValue = 11;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              case 101: {
                semanticValue = 12;
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
              }
              default:
                setState(3);
                if (stateChanged) {
                    continue outer;
                }
                setState(2);
                continue outer;
            }
          // Step 2 pops states until one has a shift on the error token, code 256. That state then
          // shifts it, and normal parsing continues.
          case 2:
            // Pop the stack until a state is found that can shift the
            // error token (256).
            do {
              // At the first pass the top entry is the state pushed in step 0, which is
              // currentState. Later passes see the states beneath it.
              action = actionRowOffsets[stateStack[stackTop].intValue()];
              if (action != 0) {
                action += 256;
                if (action >= 0 &&
                    action < tableTargets.length &&
                    tableChecks[action] == 256) {
                  if (listener != null) {
                    listener.shift(
                      stateStack[stackTop],tableTargets[action],3);
                  }
                  currentState = tableTargets[action];
                  // The error token takes the value of the token the source currently holds.
                  semanticValue =toke.value();
                  setState(4);
                  break;
                }
              }
              if (listener != null) {
                listener.pop(stateStack[stackTop]);
              }
            } while (--stackTop >= 0);

            // Only the shift branch calls setState here, so stateChanged means recovery succeeded.
            // The countdown then starts at 3.
            if (stateChanged) {
              errorState = 3;
              continue outer;
            }

            // Error recovery failed.
            if (listener != null) {
              listener.reject();
            }
            throw new ParseException2(OverflowException.unscramble(""));

          // Step 3 pops the rule's right-hand side, then either accepts or takes the goto.
          case 3:
            // Pop the rule's right-hand side and go to the next state.
            stackTop -= ruleLengths[action];
            int tableValue1 = stateStack[stackTop];
            short lfTerminal = ruleHeads[action];
            // Reducing nonterminal 0 with state 0 exposed means the whole input formed a start
            // rule. The parser moves to state 7, the value of finalState.
            if (tableValue1 == 0 && lfTerminal == 0) {
              // Start rule reduced: accept once the input is exhausted.
              if (listener != null) {
                listener.gotoState(0, 7);
              }
              currentState = 7;
              // A default reduction can reach this point without any lookahead, so one is read
              // here to test for end of input.
              if (lookahead < 0) {
                lookahead = 0;
                if(toke.advance()) {
                  lookahead = toke.token();
                }
                if (listener != null) {
                  listener.lex(7,lookahead,getTokenName(lookahead), toke.value());
                }
              }
              // Only end of input accepts. Any other lookahead falls through to step 4, and
              // parsing continues from state 7 with that token still pending.
              if (lookahead == 0) {
                if (listener != null) {
                  listener.accept(semanticValue);
                }
                return semanticValue;
              }
            } else {
              // The goto row for the nonterminal is indexed by the exposed state. A missing row or
              // a failed check falls back to gotoDefaults.
              action = gotoOffsets[lfTerminal];
              if (action != 0) {
                action += tableValue1;
                if (action >= 0 &&
                    action < tableTargets.length &&
                    tableChecks[action] == tableValue1) {
                  currentState = tableTargets[action];
                } else {
                  currentState = gotoDefaults[lfTerminal];
                }
              } else {
                currentState = gotoDefaults[lfTerminal];
              }
              if (listener != null) {
                listener.gotoState(stateStack[stackTop],currentState);
              }
            }
            setState(4);
            continue outer;

          // Step 4 moves stackTop up so that step 0 writes the new state and value just above the
          // popped region. After a reduction, the nonterminal's value lands in the slot its first
          // symbol held.
          case 4:
            ++stackTop;

            setState(0);
            continue outer;

          default:
            // Only steps 0 to 4 exist, so any other value of state is rejected.
            throw new InvalidStateException();

        }
      }

    }

    /**
     * Set the listener which will be told of parse events, then parse.
     */
   public Object parseWithListener(TokenSource toke, Object listener) {
    // The cast throws ClassCastException for objects that are not ParseListener. The listener
    // stays set for later parses on this instance.
    this.listener = (ParseListener)listener;
    return parse(toke);
  }
    /**
     * Read only by printMessage. At 0 or below, that method prints just the prefix.
     */
    private static int verbosity;
    public Object passThrough(Object o){
        return o;
    }

   /**
    * The builder is asked first, using the QName's string form. A null builder, or a null answer,
    * yields a VariableReference that keeps the QName and the builder, which may be null.
    */
   private void reduceReference() {
       XPathExpr symbol = null;
       if(builder != null) {
          symbol = builder.lookupVariable(((QName)valueStack[stackTop]).toString());
        }
         semanticValue = symbol == null ? (new VariableReference((QName)valueStack[stackTop], builder)) :symbol;
  }

  /**
   * An Integer gives a ConstantNode holding its int value. A String, or null (which fails every
   * instanceof), gives a ConstantNode with code 7 and that string. Any other value is cast to
   * QName, so other types throw. QName.EMPTY gives a bare ConstantNode, and any other name gives
   * an IdentifierNode bound to the builder.
   */
  private LeafExpression createLeaf(int matchType, Object node) {
    LeafExpression leaf = null;
    if(node instanceof Integer) {
        leaf = new ConstantNode(matchType, ((Integer)node).intValue(), null);
    } else if(node instanceof String || node == null) {
        leaf = new ConstantNode(matchType, 7, ((String)node));
    } else {
        QName referenceName = (QName)node;
        leaf =  QName.equalsQName(referenceName,QName.EMPTY) ? new ConstantNode(matchType)
           : new IdentifierNode(matchType, referenceName, builder);
      }
    return leaf;
  }

  /**
   * Wraps the leaf in one XPathFilter per list item, from left to right, so the first item is
   * innermost. For example, [p1, p2] gives XPathFilter(XPathFilter(leaf, p1), p2), and a null or
   * empty list returns the bare leaf.
   */
  private Node2 buildChain(int keyType, Object keyWord, ArrayList lmargins) {
     LeafExpression column = createLeaf(keyType, keyWord);
     Node2 member = column;

     if(lmargins != null) {
        for(int i = 0; i < lmargins.size();i++) {
            XPathExpr depth = (XPathExpr)lmargins.get_Item(i);
            XPathFilter dataColumn = new XPathFilter(member, depth);
            member = dataColumn;
       }
    }

     return member;
  }

  /**
   * Lets the builder resolve the call first. If there is no builder, or it returns null,
   * ExpressionFactory creates the call node from the same name and argument chain.
   */
  private void reduceMember( ) {
    XPathExpr expression = null;
    if(builder != null) {
      expression = builder.lookupFunction((QName)valueStack[stackTop - 3], (ExpressionNode)valueStack[stackTop - 1]);
    }

    semanticValue = expression == null ? ExpressionFactory.createFunctionCall((QName)valueStack[stackTop - 3],
                                            (ExpressionNode)valueStack[stackTop - 1], builder)
                                        : expression;
  }

  /**
   * Accepts only a QName whose local part equals the literal tested here and whose namespace
   * matches StringUtils2.EMPTY, with null handled by equalsNullSafe. Any other name throws
   * PdfRuntimeException4 carrying the name. The call gets a single StringLiteral argument, with
   * the chain ended by null.
   */
  private void reduceEmptyKey() {
    QName key = (QName)valueStack[stackTop - 3];

    if(!"".equals(key.getLocalPart()) ||
       !StringUtils2.equalsNullSafe(key.getNamespaceUri(), StringUtils2.EMPTY)) {
       throw new PdfRuntimeException4(StringUtils2.format(OverflowException.unscramble(""),key));
    }

    semanticValue = ExpressionFactory.createFunctionCall(key,
          new ExpressionNode(new StringLiteral((String)valueStack[stackTop - 1]),null), builder);

  }

  /**
   * The name must have local part "key" and a namespace matching StringUtils2.EMPTY. The two
   * strings become a two-element argument chain, in source order, passed to the builder.
   */
  private void reduceKeyedValue( ) {
    QName key = (QName)valueStack[stackTop - 5];

    if(!"key".equals(key.getLocalPart()) ||
       !StringUtils2.equalsNullSafe(key.getNamespaceUri(), StringUtils2.EMPTY)) {
      throw new PdfRuntimeException4(StringUtils2.format(DerWriter.decodeString(""),key));
    }

    semanticValue = builder.lookupFunction(key,
           new ExpressionNode( new StringLiteral((String)valueStack[stackTop - 3]),
              new ExpressionNode( new StringLiteral((String)valueStack[stackTop - 1]),null)));
  }


  public void printMessage(String prefix, String[] str) {
        // Low verbosity, a null array or an empty array all print only the prefix, so callers may
        // pass null freely.
        if(!(verbosity > 0) || str == null || str.length <= 0) {
          Diagnostics2.writeLine(prefix);
          return;
        }
        Diagnostics2.logLine(StringUtils2.concatAll(prefix,
          DerWriter.decodeString("")));
      int index = 0;
      // Each string is logged on its own line after a single space. index advances in step with i.
      for(int i = 0; i < str.length; i++) {
         Diagnostics2.logLine(StringUtils2.concatAll(
           new String[] {" ", str[index++]}));
      }

     // Ends the listing with an empty line.
     Diagnostics2.writeLine("");
  }

  public void printLine(String str) {
     // Passing null takes printMessage's short path, so only the string itself is written.
     printMessage(str, null);
  }

  /**
   * Runs parse over a StringInput. The accepted value is cast to XPathExpr, so the start rule's
   * result must be one.
   */
  public XPathExpr parseString(String s) {
      try {
          return (XPathExpr)this.parse(new StringInput(s));
      }
      catch(PdfRuntimeException4 er) {
          // Rethrown as is, so messages such as the name checks in reduceEmptyKey and
          // reduceKeyedValue reach the caller unchanged.
          throw er;
      }
      catch(com.spire.ms.System.Exception ex) {
          // Other failures are wrapped with the input string appended to the message, and the
          // original exception is kept as the cause.
          throw new PdfRuntimeException4(StringUtils2.concatAll(
            OverflowException.unscramble(""), s), ex);
      }
   }
  }

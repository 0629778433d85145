/*
 * Builds one Options result from a tree of named source nodes by running a table-driven state
 * machine over each leaf's tokens. parse makes a fresh result and walks the tree. Each leaf starts
 * in Root, and parseStatements moves the state by token kind through tryTransition, then passes
 * the enumerator to the sub-parser that the new state selects. Tokens that fit no transition, and
 * ColorTokenExceptions from sub-parsers, are recorded as unknown tokens and parsing goes on. A
 * Font statement can load another source through the Resolver, parse it with a separate
 * SyntaxParser and merge part of that result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class SyntaxParser
{
  /**
   * Current machine state; tryTransition sets it and the dispatch in parseStatements reads it.
   */
  private State state;
  /**
   * Replaced by each parse call, so one instance must not parse two trees at once; nested imports
   * use their own parser for this reason.
   */
  private Options result;
  /**
   * May be null; only the import branch of the Font state dereferences it.
   */
  private Resolver resolver;
  /**
   * Built lazily once and shared by every instance; table order decides which of two matching
   * transitions wins within a pass.
   */
  private static List<Transition> transitionTable;

  public SyntaxParser(Resolver res)
  {
    this.resolver = res;
  }

  /**
   * Composite nodes are walked depth-first in iteration order; only leaves are tokenized.
   * Resetting to Root here keeps a leaf from starting in the state the previous leaf ended in.
   */
  private void ParseNode(NamedItem node) throws Exception
  {
    this.state = State.Root;
    CompositeNode2 arrNode = (CompositeNode2) TypeCast.cast(node, CompositeNode2.class);
    if (arrNode != null)
    {
      for (NamedItem item : (Iterable<NamedItem>) arrNode)
        ParseNode(item);
    }
    else
    {
      TokenEnumerator ctx = new TokenEnumerator(node);
      parseStatements(ctx);
    }
  }

  /**
   * Returns true and updates state on the first matching transition. For example, in Root with
   * kind 222, pass 0 finds Root to Stream. With a kind that no Root entry lists, pass 1 reaches
   * Root to NamePart, the first any-kind entry.
   */
  private boolean tryTransition(int type)
  {
    State next = null;
    // the listed kinds are tried first, a transition on any kind (empty list) only after them
    for (int pass = 0; pass < 2; pass++)
    for (Transition t : buildTransitionTable())
    {
      if (t.matchesAnyKind() != (pass == 1))
        continue;
      // One-element array acting as an out parameter for the next state.
      State[] nLocal = { next };
      boolean res = t.matches(this.getState(), type, nLocal);
      next = nLocal[0];
      if (res)
      {
        this.state = next;
        return true;
      }
    }
    return false;
  }

  /**
   * Only rules, unknown tokens and fonts are carried over; version, metadata, media, scripts and
   * declarations of the nested result are dropped.
   */
  private void mergeResult(Options item)
  {
    for (StyledElement e : item.getRules())
      this.result.getRules().add(e);
    for (UnknownToken e : item.getUnknownTokens())
      this.result.getUnknownTokens().addEntry(e);
    for (FontRecord e : item.getFonts())
      this.result.getFonts().append(e);
  }

  /**
   * Loops over the leaf's tokens. Each accepted token may change state, and the new state picks
   * which sub-parser consumes the following tokens.
   */
  private void parseStatements(TokenEnumerator ctx) throws Exception
  {
    TokenGuard.begin(ctx, Phase.ACTIVE);
    if (ctx.hasNextToken(true))
      do
      {
        if (!acceptToken(ctx.next()))
        {
          // Recovery for a rejected token: acceptToken has already recorded it, then kind 18 is
          // searched for and an any-kind transition is tried from the current state.
          ctx.containsAnyType(18);
          tryTransition(0);
        }
        else
        {
          // Kinds 24, 7, 13 and 14 only move the state; no sub-parser runs, and the loop condition
          // advances past them.
          if (24 == ctx.next().getKind() || 7 == ctx.next().getKind() || 13 == ctx.next().getKind() || 14 == ctx.next().getKind())
            continue;
          try
          {
            switch (getState())
            {
              case NamePart:
              {
                // Every selector read here gets its own FontRecord, but all of them share the one
                // parameter list parsed below.
                Iterable tokens2 = new TokenParser().parseGroups(ctx);
                if (!acceptToken(ctx.next()))
                  throw new ColorTokenException(ctx.next());
                IGenericList<Parameter> list = new ParamListParser(this.result).parse(ctx);
                Iterator it1 = tokens2.iterator();
                while (it1.hasNext())
                {
                  Selector2 item = (Selector2) it1.next();
                  FontRecord fr = new FontRecord(item);
                  fr.getLayout().addParameters(list);
                  this.result.getFonts().append(fr);
                }
                break;
              }
              case Stream:
                // Stream, Alias, Directive and Operator each hand the enumerator to a dedicated
                // sub-parser and store what it returns in the matching part of result.
                this.result.getRules().add(new RuleParser(this.result).parse(ctx));
                break;
              case Class:
              {
                // The keyword token is kept so the exception can point at it when the statement
                // ends early.
                Token3 name1 = ctx.next();
                ctx.addToken(TokenPattern.forCode(4));
                if (!ctx.hasNextToken(true))
                  throw new ColorTokenException(name1);
                if (ctx.next().getKind() == 4)
                  this.result.setVersion(ctx.next().getValue());
                else
                  throw new ColorTokenException(ctx.next());
                // Kind 16 is then accepted after the switch, which the table maps from Class back
                // to Root.
                ctx.addToken(TokenPattern.forCode(16));
                ctx.hasNext();
                break;
              }
              case Alias:
                this.result.getRules().addRange(new ListParser(this.result).readItems(ctx));
                break;
              case Media:
              {
                Token3 name1 = ctx.next();
                // A null descriptor is reported against the keyword token, not the token where
                // parsing stopped.
                ArrayMap descriptor = new Messages7(this.result).parse(ctx);
                if (descriptor != null)
                  this.result.getMetadata().setMetadata(descriptor);
                else
                  throw new ColorTokenException(name1);
                break;
              }
              case Directive:
              {
                MetadataSource qrSrc = new DirectiveParser(this.result).parse(ctx);
                this.result.getMedia().addItem(qrSrc);
                break;
              }
              case Operator:
              {
                Token3 name1 = ctx.next();
                ObjectSource entry = new OperandParser().parseEntry(ctx);
                if (entry != null)
                  this.result.getScripts().addScript(entry);
                else
                  throw new ColorTokenException(name1);
                break;
              }
              case Font:
              {
                Token3 fontRef = ctx.next();
                // Only kinds 69 and 4 may name the source; any other kind lands in the default
                // branch and throws.
                TokenGuard.expect(ctx, 69, 4, 23, 16);
                if (!ctx.hasNextToken(true))
                  throw new ColorTokenException(fontRef);
                switch (ctx.next().getKind())
                {
                  case 69:
                  case 4:
                    Token3 name1 = ctx.next();
                    String[] nameOut = { null };
                    // fontName is used only when tryParse returns true; otherwise the token is
                    // reported.
                    boolean isIdent = new NumberParser2().tryParse(name1, nameOut);
                    String fontName = nameOut[0];
                    if (isIdent)
                    {
                      if (ctx.hasNextToken(true))
                      {
                        // An import is acted on only when the name is directly followed by kind
                        // 16.
                        if (ctx.next().getKind() == 16)
                        {
                          // Every font record collected so far must have a base name of kind
                          // TokenType2.Name, or the whole import is rejected.
                          Iterator it = this.result.getFonts().iterator();
                          while (it.hasNext())
                          {
                            FontRecord fr = (FontRecord) it.next();
                            if (fr.getFontRef().getValueNode().getPath().getBaseName().getKind() != TokenType2.Name)
                              throw new ColorTokenException(fontRef);
                          }
                          Rule d = new Rule(name1);
                          this.result.getRules().add(d);
                          // Thrown outside the catch below and not a ColorTokenException, so it
                          // ends the whole parse.
                          if (this.resolver == null)
                            throw new IllegalStateException(LabelStrings.decodeString(""));
                          // A referenced source that cannot be loaded or read is skipped.
                          try
                          {
                            EncodedText rv = resolver.resolve(this, new LoadRequest(fontName));
                            ByteArrayStream stream = new ByteArrayStream(rv.getBytes());
                            try
                            {
                              DecodingLineReader rdr = new DecodingLineReader(stream, CodePageEncoding.forCharset(rv.getEncodeCharset()));
                              try
                              {
                                String text = rdr.readAll();
                                LabeledNode frag = new LabeledNode(fontName, ctx.getSourceObject(), fontRef.getLength(), text);
                                // A new parser keeps the nested parse from overwriting this.result
                                // and state.
                                Options nestedResult = new SyntaxParser(this.resolver).parse(frag);
                                mergeResult(nestedResult);
                              }
                              finally
                              {
                                rdr.close();
                              }
                            }
                            finally
                            {
                              stream.close();
                            }
                          }
                          catch (Exception ignored)
                          {
                          }
                        }
                        else
                        {
                          throw new ColorTokenException(ctx.next());
                        }
                      }
                    }
                    else
                    {
                      throw new ColorTokenException(ctx.next());
                    }
                    break;
                  default:
                    throw new ColorTokenException(ctx.next());
                }
                break;
              }
              case Style:
              {
                // The tag stays empty when no kind 2 or 30 token comes first, so untagged
                // declarations share the empty key.
                String tag = "";
                ctx.addToken(TokenPattern.forCode(69));
                ctx.addToken(TokenPattern.forCode(4));
                ctx.addToken(TokenPattern.forCode(16));
                // Non-strict mode is set before the optional tag and value tokens are read.
                ctx.setStrict(false);
                ctx.hasNextToken(true);
                if (ctx.next().getKind() == 2 || ctx.next().getKind() == 30)
                {
                  tag = ctx.next().getTag();
                  ctx.hasNextToken(true);
                }

                String str;
                // Kind 69 goes through NumberParser2; kind 4 has quote characters trimmed from
                // both ends, so 'bold' becomes bold.
                if (ctx.next().getKind() == 69)
                  str = new NumberParser2().parse(ctx.next());
                else if (ctx.next().getKind() == 4)
                  str = StringUtils2.trimChars(ctx.next().getTag(), '\'', '"');
                else
                  throw new ColorTokenException(ctx.next());

                this.result.getDeclarations().put(tag, str);
                ctx.hasNextToken(true);
                break;
              }
              default:
                break;
            }
            // Feeds the token where the sub-parser stopped to the machine. For example, kind 18
            // returns Stream, Alias, Media, Directive or Operator to Root.
            acceptToken(ctx.next());
          }
          catch (ColorTokenException exc)
          {
            // Resynchronisation depends on the state the failure happened in; only unknown tokens
            // record the error.
            ElementSource2.validate(exc);
            result.getUnknownTokens().addEntry(new UnknownToken(exc.getWrapped()));
            switch (getState())
            {
              case NamePart:
              case Stream:
              case Value:
              case Selector:
                TokenGuard.expect(ctx, 18);
                ctx.containsAnyType(18);
                tryTransition(0);
                break;

              case Media:
                TokenGuard.expect(ctx, 18);
                ctx.containsAnyType(18);
                // Media passes kind 18 itself, which matches the listed Media to Root entry.
                tryTransition(18);
                break;

              case Font:
                // Font accepts 16 as a stopping point as well as 18, matching its own exit kind.
                TokenGuard.expect(ctx, 18, 16, 2);
                ctx.containsAnyType(18, 16);
                tryTransition(0);
                break;

              default:
                break;
            }
          }
          finally
          {
            // Runs after every statement, whether it succeeded or failed, so each statement starts
            // under the same guard phase.
            TokenGuard.begin(ctx, Phase.ACTIVE);
          }
        }
      } while (ctx.hasNextToken(true));
  }

  // Parser state transitions, triggered by the listed token kinds (an empty list matches any kind).
  private static List<Transition> buildTransitionTable()
  {
    // Built on first use and never rebuilt.
    if (transitionTable == null)
    {
      transitionTable = new List<Transition>();
      // Although listed first, this any-kind entry is tried only in pass 2, so the keyword kinds
      // below take precedence over it.
      transitionTable.add(new Transition(State.Root, State.NamePart, new int[0]));
      transitionTable.add(new Transition(State.Root, State.Stream, new int[] { 222 }));
      transitionTable.add(new Transition(State.Root, State.Alias, new int[] { 226 }));
      transitionTable.add(new Transition(State.Root, State.Media, new int[] { 356 }));
      transitionTable.add(new Transition(State.Root, State.Class, new int[] { 555 }));
      transitionTable.add(new Transition(State.Root, State.Directive, new int[] { 551 }));
      transitionTable.add(new Transition(State.Root, State.Operator, new int[] { 530 }));
      transitionTable.add(new Transition(State.Root, State.Font, new int[] { 237 }));
      transitionTable.add(new Transition(State.Root, State.Style, new int[] { 270 }));
      transitionTable.add(new Transition(State.NamePart, State.Value, new int[] { 17}));
      transitionTable.add(new Transition(State.Selector, State.Root, new int[] { 24}));
      // Lets NamePart fall back to Root on any token that is not kind 17.
      transitionTable.add(new Transition(State.NamePart, State.Root, new int[0]));
      transitionTable.add(new Transition(State.Value, State.Root, new int[] { 18}));
      transitionTable.add(new Transition(State.Stream, State.Root, new int[] { 18}));
      transitionTable.add(new Transition(State.Alias, State.Root, new int[] { 18}));
      transitionTable.add(new Transition(State.Media, State.Root, new int[] { 18}));
      transitionTable.add(new Transition(State.Class, State.Root, new int[] { 16}));
      transitionTable.add(new Transition(State.Directive, State.Root, new int[] { 18}));
      transitionTable.add(new Transition(State.Operator, State.Root, new int[] { 18}));
      transitionTable.add(new Transition(State.Font, State.Root, new int[] { 16}));
      transitionTable.add(new Transition(State.Style, State.Root, new int[] { 16}));
      // Any-kind fallbacks that let Value and Font recover through tryTransition(0) after an
      // error.
      transitionTable.add(new Transition(State.Value, State.Root, new int[0]));
      transitionTable.add(new Transition(State.Font, State.Root, new int[0]));
      transitionTable.add(Transition.anyOf(13, 14, 24));
    }
    return transitionTable;
  }

  /**
   * Records the token as unknown when no transition fits, so callers need not record it again.
   */
  private boolean acceptToken(Token3 t)
  {
    boolean res;
    if (!(res = tryTransition(t.getKind())))
    {
      result.getUnknownTokens().addEntry(new UnknownToken(t));
    }
    return res;
  }

  public State getState()
  {
    return state;
  }

  /**
   * Each call starts a new Options, so results from earlier calls are not mixed in.
   */
  public Options parse(NamedItem node) throws Exception
  {
    result = new Options();

    ParseNode(node);

    return result;
  }
}

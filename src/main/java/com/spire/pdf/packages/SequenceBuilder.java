/*
 * Represents a SEQUENCE list node whose tokens are turned into up to three steps, with each step
 * type chosen by the token's kind. Problems are raised as ChainException but are caught and
 * printed on the spot, so processing continues instead of failing. newInner supplies a default
 * registry, and createEmpty returns a blank instance through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.IEnumerator;

public class SequenceBuilder extends AbstractContentNode {
   private SequenceBuilder() {
   }

   public SequenceBuilder(Token3 token, IGenericList<Token3> tokens) {
      super(ListKind.SEQUENCE, token, tokens);
   }

   /**
    * Kinds 2, 68 and 201 become value steps, the kinds listed next become call expressions and the
    * last group become choice lists; each step is built from this node's token with the given
    * token as its only argument. An unknown kind prints an error and returns null.
    */
   private SegmentContainer buildStep(Token3 token) {
      SegmentContainer step = null;
      switch(token.getKind()) {
      case 2:
      case 68:
      case 201:
         step = new ValueStep(this.getToken(), new Token3[]{token});
         break;
      case 9:
      case 51:
      case 52:
      case 53:
      case 54:
      case 55:
      case 56:
      case 57:
      case 58:
      case 85:
      case 86:
      case 87:
         step = new CallExpression(this.getToken(), new Token3[]{token});
         break;
      case 70:
      case 88:
      case 89:
      case 90:
      case 91:
      case 92:
      case 93:
      case 94:
      case 95:
      case 96:
         step = new ChoiceList(this.getToken(), new Token3[]{token});
         break;
      default:
         try {
            throw new ChainException(token);
         } catch (ChainException e) {
            e.printStackTrace();
         }
      }

      return step;
   }

   @Override
   public ItemRegistry newInner() {
      // Default content is one entry each of choice, value and call, in that order.
      ItemRegistry registry = new ItemRegistry();
      registry.add(ChoiceList.createNone());
      registry.add(ValueStep.ofColor(PdfColor.namedColor35()));
      registry.add(CallExpression.ofNull());
      return registry;
   }

   // Accepts one to three tokens; any further token is reported as an error.
   @Override
   public ItemRegistry mergeWith(IGenericList<Token3> tokens, ItemRegistry registry) {
      if (tokens.size() == 0) {
         try {
            throw new ChainException(this.getToken());
         } catch (ChainException e) {
            e.printStackTrace();
         }
      }

      IEnumerator iterator = tokens.iterator();
      iterator.hasNext();
      Object current = iterator.next();
      SegmentContainer step = this.buildStep((Token3)current);
      // A null returned by buildStep for an unknown kind is added as it is.
      registry.add(step);
      if (iterator.hasNext()) {
         current = iterator.next();
         step = this.buildStep((Token3)current);
         registry.add(step);
         if (iterator.hasNext()) {
            current = iterator.next();
            step = this.buildStep((Token3)current);
            registry.add(step);
            if (iterator.hasNext()) {
               try {
                  current = iterator.next();
                  throw new ChainException((Token3)current);
               } catch (ChainException e) {
                  e.printStackTrace();
               }
            }
         }
      }

      return registry;
   }

   @Override
   public SegmentContainer<ElementType2> createEmpty() {
      return new SequenceBuilder();
   }
}

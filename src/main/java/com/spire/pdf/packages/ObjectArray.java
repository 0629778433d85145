/*
 * SegmentContainer of PermissionSet content tagged ListKind.PRIMARY. create() starts from
 * PermissionSet.forAll(), createEmpty returns a blank instance, and buildContent reads only the
 * first token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ObjectArray extends SegmentContainer<PermissionSet> {
   private ObjectArray() {
   }

   public ObjectArray(PermissionSet content) {
      super(ListKind.PRIMARY, content);
   }

   public ObjectArray(Token3 token, IGenericList<Token3> tokens) {
      super(ListKind.PRIMARY, token, tokens);
   }

   public ObjectArray(Token3 token, Token3[] tokens) {
      super(ListKind.PRIMARY, token, tokens);
   }

   public static ObjectArray create() {
      return new ObjectArray(PermissionSet.forAll());
   }

   @Override
   public SegmentContainer<PermissionSet> createEmpty() {
      return new ObjectArray();
   }

   @Override
   public PermissionSet buildContent(IGenericList<Token3> tokens) {
      return new PermissionSet(tokens.get_Item(0));
   }
}

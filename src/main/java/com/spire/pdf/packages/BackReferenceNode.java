/*
 * Matches, at the current position, the same characters that an earlier capture group took, as a
 * node in a chain of match nodes. On success it passes the advanced position to the next node.
 */
package com.spire.pdf.packages;

public class BackReferenceNode extends MatchNode {
   public int groupIndex;

   public BackReferenceNode(int group) {
      // Each group owns a start/end pair of slots in state.groups, so group 3 reads slots 6 and 7.
      this.groupIndex = group + group;
   }

   @Override
   public boolean matchStart(MatchCursor cursor) {
      cursor.matched = false;
      return this.next.matchStart(cursor);
   }

   @Override
   public boolean matchGroupAt(MatchState state, int position, CharSequence sequence) {
      boolean result = false;
      int groupStart = state.groups[this.groupIndex];
      int groupLength = state.groups[this.groupIndex + 1] - groupStart;
      // A negative start means the group captured nothing, so the match fails.
      if (groupStart >= 0) {
         // Too little input is left, so the match fails and hitEnd records that running out of
         // input caused it.
         if (position + groupLength > state.limit) {
            state.hitEnd = true;
         } else {
            for(int offset = 0; offset < groupLength; ++offset) {
               if (sequence.charAt(position + offset) != sequence.charAt(groupStart + offset)) {
                  return result;
               }
            }

            return this.next.matchGroupAt(state, position + groupLength, sequence);
         }
      }

      return result;
   }
}

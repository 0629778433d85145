/*
 * Finds a nested arrangement of crossing segments between the two groups of a ShapeLayer,
 * recording it as a tree of TreeNode4 candidates and marking the segments it used. The constructor
 * sorts both groups and calls search. search first runs a pass with the left group as the outer
 * range. If that pass gives no root, or a root without children, it runs a second pass with the
 * top group as the outer range. searchRange collects the inner segments that overlap both ends of
 * the outer range, turns the first and last of them into a node, and recurses between consecutive
 * matches with the roles swapped. The leftUsed and rightUsed marks set along the way feed
 * collectUnusedLeft and collectUnusedRight.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class CrossPairFinder {
   /**
    * One mark per left-group index, sized from the left group and reported by collectUnusedRight.
    */
   private boolean[] rightUsed;
   /**
    * One mark per top-group index, sized from the top group and reported by collectUnusedLeft.
    */
   private boolean[] leftUsed;
   private ShapeLayer pair;
   private TreeNode4 bestPath;

   public CrossPairFinder(ShapeLayer pair) {
      this.pair = pair;
      // With one segment or fewer in either group, no search runs: both mark arrays stay null and
      // getBest returns null.
      if(pair.getTopGroup().size() > 1 && pair.getLeftGroup().size() > 1) {
         // Sorting comes before sizing and searching because every later step addresses segments
         // by their index in this order.
         pair.getTopGroup().sortRowwise();
         pair.getLeftGroup().sortColumnwise();
         this.rightUsed = new boolean[pair.getLeftGroup().size()];
         this.leftUsed = new boolean[pair.getTopGroup().size()];
         this.search();
      }

   }

   /**
    * root0 is a one-slot holder. When it is empty, the first node found becomes the root;
    * otherwise new nodes are added as children of the node it holds.
    */
   private void searchRange(boolean horizontal, int iStart, int iEnd, int jStart, int jEnd, TreeNode4[] root0) {
      int[] i1 = new int[1];
      int[] i2 = new int[1];
      int[] j1 = new int[1];
      int[] j2 = new int[1];
      // The caller passes jEnd before jStart and orientBounds swaps them back. In a horizontal
      // call the outer range is iStart..iEnd in the top group; in a vertical call it is
      // jStart..jEnd in the left group, and the other pair is the inner range.
      orientBounds(horizontal, iStart, iEnd, jEnd, jStart, i1, i2, j1, j2);
      int ist = i1[0];
      int ien = i2[0];
      int jst = j1[0];
      int jen = j2[0];
      // Passing !horizontal makes collectMatches search the group opposite the one pointAt reads,
      // so a vertical pass collects top-group segments that cross both left-group ends.
      ArrayList best = this.collectMatches(!horizontal, jst, jen, this.pointAt(horizontal, ist), this.pointAt(horizontal, ien));
      TreeNode4 node;
      if(best.size() > 1) {
         node = this.createCandidate(horizontal, best, ist, ien, 0, best.size() - 1);
         if(node != null) {
            if(root0[0] == null) {
               root0[0] = node;
            } else {
               root0[0].addChild(node);
            }

            // Example: matches [2, 5, 7] give a node spanning 2 and 7, then recursion over 2..5
            // and 5..7 as new outer ranges, with this call's outer range as their inner range.
            // Exactly two matches leave no gap to split.
            if(best.size() > 2) {
               for(int r = 0; r < best.size() - 1; ++r) {
                  TreeNode4[] as;
                  if(horizontal) {
                     as = new TreeNode4[]{node};
                     // as[0] already holds node, so the nodes that the recursive call finds become
                     // its children instead of replacing it.
                     this.searchRange(!horizontal, ist, ien, ((Integer)best.get(r)).intValue(), ((Integer)best.get(r + 1)).intValue(), as);
                     node = as[0];
                  } else {
                     as = new TreeNode4[]{node};
                     this.searchRange(!horizontal, ((Integer)best.get(r)).intValue(), ((Integer)best.get(r + 1)).intValue(), ist, ien, as);
                     node = as[0];
                  }
               }
            }
         }
      } else if(ist + 1 < ien) {
         if(horizontal) {
            this.searchRange(horizontal, ist + 1, ien, jst, jen, root0);
         } else {
            // The arguments go in vertical order so that orientBounds maps ist + 1..ien back onto
            // the outer range.
            this.searchRange(horizontal, jst, jen, ist + 1, ien, root0);
         }
      } else if(ist < ien - 1) {
         if(horizontal) {
            this.searchRange(horizontal, ist, ien - 1, jst, jen, root0);
         } else {
            this.searchRange(horizontal, jst, jen, ist, ien - 1, root0);
         }
      }

   }

   /**
    * true reads the top group and false reads the left group, matching the outer range that each
    * orientation uses.
    */
   private SegmentGeometry pointAt(boolean horizontal, int index) {
      return horizontal? this.pair.getTopGroup().getSegment(index):this.pair.getLeftGroup().getSegment(index);
   }

   private void search() {
      TreeNode4[] origRoot = new TreeNode4[]{this.bestPath};
      this.searchRange(false, 0, this.pair.getTopGroup().size() - 1, 0, this.pair.getLeftGroup().size() - 1, origRoot);
      this.bestPath = origRoot[0];
      TreeNode4 origBestPath = this.bestPath;
      // The marks are copied before clearMarks runs so that they can be restored together with the
      // first tree.
      boolean[] origLeftUsed = (boolean[])((boolean[])this.leftUsed.clone());
      boolean[] origRightUsed = (boolean[])((boolean[])this.rightUsed.clone());
      if(this.bestPath != null && this.bestPath.getChildCount() == 0 || this.bestPath == null) {
         this.clearMarks();
         this.bestPath = null;
         origRoot[0] = this.bestPath;
         this.searchRange(true, 0, this.pair.getTopGroup().size() - 1, 0, this.pair.getLeftGroup().size() - 1, origRoot);
         this.bestPath = origRoot[0];
      }

      // keep the first result unless the second pass found a larger tree
      if(origBestPath != null && this.bestPath != null && this.bestPath.getChildCount() <= origBestPath.getChildCount() || this.bestPath == null) {
         // When the first pass already had children, the second pass never ran, and this just
         // reinstates the same tree and marks.
         this.bestPath = origBestPath;
         this.leftUsed = origLeftUsed;
         this.rightUsed = origRightUsed;
      }

   }

   /**
    * Builds a node whose arguments alternate left, top, left, top, from the outer pair start/end
    * and the inner segments at results[subStart] and results[subEnd], and marks all four as used.
    * In a horizontal pass the outer pair is from the top group and the final flag is false; in a
    * vertical pass the outer pair is from the left group and the flag is true.
    */
   private TreeNode4 createCandidate(boolean horizontal, ArrayList results, int start, int end, int subStart, int subEnd) {
      boolean flag = false;
      TreeNode4 newNode;
      if(horizontal) {
         newNode = new TreeNode4(this.pair
                .getLeftGroup().getSegment(((Integer)results.get(subStart)).intValue()), this.pair
                .getTopGroup().getSegment(start), this.pair
                .getLeftGroup().getSegment(((Integer)results.get(subEnd)).intValue()), this.pair
                .getTopGroup().getSegment(end),
                !horizontal ? true : flag);
         this.leftUsed[start] = true;
         this.leftUsed[end] = true;
         this.rightUsed[((Integer)results.get(subStart)).intValue()] = true;
         this.rightUsed[((Integer)results.get(subEnd)).intValue()] = true;
      } else {
         newNode = new TreeNode4(this.pair
                .getLeftGroup().getSegment(start), this.pair
                .getTopGroup().getSegment(((Integer)results.get(subStart)).intValue()), this.pair
                .getLeftGroup().getSegment(end), this.pair
                 .getTopGroup().getSegment(((Integer)results.get(subEnd)).intValue()),
               !horizontal ? true : flag);
         this.leftUsed[((Integer)results.get(subStart)).intValue()] = true;
         this.leftUsed[((Integer)results.get(subEnd)).intValue()] = true;
         this.rightUsed[start] = true;
         this.rightUsed[end] = true;
      }

      // A node whose descriptor has zero or negative width or height gives null.
      return newNode.getDescriptor().getWidth() <= 0.0F || newNode.getDescriptor().getHeight() <= 0.0F?null:newNode;
   }

   // Decodes an obfuscated string by XOR-ing its characters with two alternating keys.
   public static String decodeString(Object _from) {
      String s = (String)_from;
      int length = s.length();
      char[] chars = new char[length];

      // The keys alternate backwards from the last character. With three characters, indices 2 and
      // 0 take the first key and index 1 takes the second.
      for(int i = length - 1; i >= 0; --i) {
         char currentChar = s.charAt(i);
         chars[i] = (char)(107 ^ currentChar);
         --i;
         if(i < 0) {
            break;
         }

         currentChar = s.charAt(i);
         chars[i] = (char)(34 ^ currentChar);
      }

      return new String(chars);
   }

   // Maps the bounds to (outer start, outer end, inner start, inner end) for the given orientation.
   private static void orientBounds(boolean horizontal, int p1, int p2, int enclose1, int enclose2, int[] bi0, int[] bi1, int[] bi2, int[] bi3) {
      if(horizontal) {
         bi0[0] = p1;
         bi1[0] = p2;
         bi2[0] = enclose2;
         bi3[0] = enclose1;
      } else {
         bi0[0] = enclose2;
         bi1[0] = enclose1;
         bi2[0] = p1;
         bi3[0] = p2;
      }

   }

   /**
    * Scans firstIndex..lastIndex inclusive in the group chosen by allowOverlap (true selects the
    * top group). It returns, in ascending order, the indices whose segment overlaps both vfirst
    * and vlast, and an empty list if none does.
    */
   private ArrayList collectMatches(boolean allowOverlap, int firstIndex, int lastIndex, SegmentGeometry vfirst, SegmentGeometry vlast) {
      ArrayList indices = new ArrayList();
      SegmentList segments = allowOverlap?this.pair.getTopGroup():this.pair.getLeftGroup();

      for(int i = firstIndex; i <= lastIndex; ++i) {
         SegmentGeometry segment = segments.getSegment(i);
         if(segment.overlaps(vfirst) && segment.overlaps(vlast)) {
            msArrayList.add(indices, Integer.valueOf(i));
         }
      }

      return indices;
   }

   private void clearMarks() {
      GeometryUtils.fillBooleans(this.leftUsed, false);
      GeometryUtils.fillBooleans(this.rightUsed, false);
   }

   public boolean[] getLeftUsed() {
      return this.leftUsed;
   }

   public boolean[] getRightUsed() {
      return this.rightUsed;
   }

   public ShapeLayer getPair() {
      return this.pair;
   }

   public TreeNode4 getBest() {
      return this.bestPath;
   }

   /**
    * Returns the top-group segments whose leftUsed mark is clear, in index order, and stores their
    * indices in a fresh list in unusedVariable[0].
    */
   public SegmentList collectUnusedLeft(ArrayList[] unusedVariable) {
      unusedVariable[0] = new ArrayList();
      SegmentList gUn = new SegmentList();

      for(int i = 0; i < this.leftUsed.length; ++i) {
         if(!this.leftUsed[i]) {
            gUn.addSegment(this.pair.getTopGroup().getSegment(i));
            msArrayList.add(unusedVariable[0], Integer.valueOf(i));
         }
      }

      return gUn;
   }

   /**
    * Does the same for left-group segments whose rightUsed mark is clear.
    */
   public SegmentList collectUnusedRight(ArrayList[] unusedVariable) {
      unusedVariable[0] = new ArrayList();
      SegmentList gUn = new SegmentList();

      for(int i = 0; i < this.rightUsed.length; ++i) {
         if(!this.rightUsed[i]) {
            gUn.addSegment(this.pair.getLeftGroup().getSegment(i));
            msArrayList.add(unusedVariable[0], Integer.valueOf(i));
         }
      }

      return gUn;
   }
}

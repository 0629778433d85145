/*
 * Chooses a transform setting for a default and for each tile: "none", a label from
 * TransformStrings or a label from SymbolNameLookup. With no spec in settings, the choice comes
 * from the channel counts of the first three components' ValueProviders. With a spec, each value
 * token sets either the default or the tiles named by a preceding 't' token; if no token set the
 * default, unset tiles get the automatic per-tile choice. A last pass checks every tile not set to
 * "none" against getUniformValue and throws ArgumentException when an explicit value conflicts
 * with it.
 */
package com.spire.pdf.packages;

public class BlockFilterReader extends NonZeroChecker implements TransformConstants {
   public BlockFilterReader(int tileCount, int componentCount, byte type, PredictorFilter filters, SettingsCollection settings) {
      super(tileCount, componentCount, type);
      // Read with getOrParent; a null result takes the automatic path below.
      String spec = settings.getOrParent(SymbolNameLookup.decodeString(""));
      if(spec == null) {
         // With fewer than three components the default is "none" and no tile is set in this
         // branch; the loops below read components 0 to 2.
         if(componentCount < 3) {
            this.setDefaultValue("none");
         } else if(settings.getBoolean(TransformStrings.decodeString(""))) {
            this.setDefaultValue(SymbolNameLookup.decodeString(""));
         } else {
            // Holds the channel count of the default [0][0] ValueProvider of components 0 to 2;
            // the array is sized by operandCount.
            int[] types = new int[this.operandCount];
            for(int c = 0; c < 3; ++c) {
               types[c] = ((ValueProvider[][])filters.getComponentDefault(c))[0][0].countChannels();
            }

            boolean mixed = false;
            for(int c = 1; c < 3; ++c) {
               if(types[c] != types[0]) {
                  mixed = true;
               }
            }

            // Differing counts give "none". Equal counts give the TransformStrings label when they
            // are 0 and the SymbolNameLookup label otherwise; for example, counts {3,3,3} pick the
            // SymbolNameLookup label.
            if(mixed) {
               this.setDefaultValue("none");
            } else if(((ValueProvider[][])filters.getComponentDefault(0))[0][0].countChannels() == 0) {
               this.setDefaultValue(TransformStrings.decodeString(""));
            } else {
               this.setDefaultValue(SymbolNameLookup.decodeString(""));
            }

            // Makes the same decision for each tile, using that tile's own component values
            // instead of the defaults.
            for(int tile = 0; tile < tileCount; ++tile) {
               int[] tileTypes = new int[this.operandCount];
               for(int c = 0; c < 3; ++c) {
                  tileTypes[c] = ((ValueProvider[][])filters.getTileComponentValue(tile, c))[0][0].countChannels();
               }

               boolean tileMixed = false;
               for(int c = 1; c < this.operandCount; ++c) {
                  if(tileTypes[c] != tileTypes[0]) {
                     tileMixed = true;
                  }
               }

               if(tileMixed) {
                  this.setTileValue(tile, "none");
               } else if(((ValueProvider[][])filters.getTileComponentValue(tile, 0))[0][0].countChannels() == 0) {
                  this.setTileValue(tile, TransformStrings.decodeString(""));
               } else {
                  this.setTileValue(tile, SymbolNameLookup.decodeString(""));
               }
            }
         }
      } else {
         // Tokens are read in order; state and selection are reset after every value token, so a
         // 't' token applies only to the value token that follows it.
         TokenScanner scanner = new TokenScanner(spec);
         // State 0 sends the next value to the default; state 2 sends it to the tiles flagged in
         // selected.
         int state = 0;
         boolean[] selected = null;

         while(scanner.hasMoreTokens()) {
            String token = scanner.nextToken();
            switch(token.charAt(0)) {
               case 'c':
                  // Tokens starting with 'c' are always rejected.
                  throw new ArgumentException(TransformStrings.decodeString(""));
               case 't':
                  // parseIndices returns flags indexed by tile; the value branches change only the
                  // flagged entries.
                  selected = this.parseIndices(token, this.tileLimit);
                  if(state == 1) {
                     state = 3;
                     continue;
                  }

                  state = 2;
                  continue;
               default:
                  if(token.equals(SymbolNameLookup.decodeString(""))) {
                     if(state == 0) {
                        this.setDefaultValue("none");
                     } else if(state == 2) {
                        for(int tile = selected.length - 1; tile >= 0; --tile) {
                           if(selected[tile]) {
                              this.setTileValue(tile, "none");
                           }
                        }
                     }
                  } else {
                     // Any other value token is rejected, with the whole spec appended to the
                     // message.
                     if(!token.equals(TransformStrings.decodeString(""))) {
                        throw new ArgumentException(SymbolNameLookup.decodeString("") + spec);
                     }

                     // This value needs at least three components, whether it targets the default
                     // or tiles.
                     if(componentCount < 3) {
                        throw new ArgumentException(SymbolNameLookup.decodeString(""));
                     }

                     if(state == 0) {
                        this.setDefaultValue(TransformStrings.decodeString(""));
                     } else if(state == 2) {
                        // For the selected tiles, the stored label follows getUniformValue: 1
                        // stores the SymbolNameLookup label and any other count stores the
                        // TransformStrings label. Mixed components throw inside getUniformValue.
                        for(int tile = selected.length - 1; tile >= 0; --tile) {
                           if(selected[tile]) {
                              if(this.getUniformValue(tile, filters) == 1) {
                                 this.setTileValue(tile, SymbolNameLookup.decodeString(""));
                              } else {
                                 this.setTileValue(tile, TransformStrings.decodeString(""));
                              }
                           }
                        }
                     }
                  }

                  // Resetting here means a later value token without its own 't' token goes to the
                  // default.
                  state = 0;
                  selected = null;
            }
         }

         // If no value token set the default, the default becomes "none" and every tile the spec
         // left unset gets the automatic per-tile choice.
         if(this.getDefaultValue() == null) {
            this.setDefaultValue("none");

            for(int tile = 0; tile < tileCount; ++tile) {
               if(!this.isTileValueSet(tile)) {
                  int[] tileTypes = new int[this.operandCount];
                  for(int c = 0; c < 3; ++c) {
                     tileTypes[c] = ((ValueProvider[][])filters.getTileComponentValue(tile, c))[0][0].countChannels();
                  }

                  boolean tileMixed = false;
                  for(int c = 1; c < this.operandCount; ++c) {
                     if(tileTypes[c] != tileTypes[0]) {
                        tileMixed = true;
                     }
                  }

                  if(tileMixed) {
                     this.setTileValue(tile, "none");
                  } else if(((ValueProvider[][])filters.getTileComponentValue(tile, 0))[0][0].countChannels() == 0) {
                     this.setTileValue(tile, TransformStrings.decodeString(""));
                  } else {
                     this.setTileValue(tile, SymbolNameLookup.decodeString(""));
                  }
               }
            }
         }

         // Visits tiles from last to first, skipping those set to "none"; getUniformValue throws
         // for any tile whose components differ.
         for(int tile = tileCount - 1; tile >= 0; --tile) {
            if(!this.getTileValue(tile).equals("none")) {
               if(this.getTileValue(tile).equals(TransformStrings.decodeString(""))) {
                  // For the TransformStrings label: a count of 0 throws with the tile index if
                  // isTileValueSet reports the tile, and otherwise stores the label again; 1 is
                  // kept; any other count throws.
                  switch(this.getUniformValue(tile, filters)) {
                  case 0:
                     if(this.isTileValueSet(tile)) {
                        throw new ArgumentException(SymbolNameLookup.decodeString("") + tile);
                     }

                     this.setTileValue(tile, TransformStrings.decodeString(""));
                     break;
                  case 1:
                     break;
                  default:
                     throw new ArgumentException(SymbolNameLookup.decodeString(""));
                  }
               } else {
                  // For any other label: 0 is kept; 1 throws with the tile index if the tile is
                  // reported set, and otherwise stores the SymbolNameLookup label; any other count
                  // throws.
                  switch(this.getUniformValue(tile, filters)) {
                  case 0:
                     break;
                  case 1:
                     if(this.isTileValueSet(tile)) {
                        throw new ArgumentException(TransformStrings.decodeString("") + tile);
                     }

                     this.setTileValue(tile, SymbolNameLookup.decodeString(""));
                     break;
                  default:
                     throw new ArgumentException(TransformStrings.decodeString(""));
                  }
               }
            }
         }

      }
   }

   // Returns the value shared by all components; fails when the components differ.
   private int getUniformValue(int tile, PredictorFilter filters) {
      int[] types = new int[this.operandCount];
      for(int c = 0; c < this.operandCount; ++c) {
         ValueProvider[][] values;
         // A tile of -1 reads the component defaults instead of one tile's values.
         if(tile == -1) {
            values = (ValueProvider[][])filters.getComponentDefault(c);
         } else {
            values = (ValueProvider[][])filters.getTileComponentValue(tile, c);
         }

         types[c] = values[0][0].countChannels();
      }

      boolean mixed = false;
      for(int c = 1; c < this.operandCount; ++c) {
         if(types[c] != types[0]) {
            mixed = true;
         }
      }

      if(mixed) {
         throw new ArgumentException(SymbolNameLookup.decodeString(""));
      }

      return types[0];
   }
}

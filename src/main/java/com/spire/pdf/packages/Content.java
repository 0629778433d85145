/*
 * Holds text style properties read from a list of tagged records and writes them back out as
 * attributes. parseAnnotations offers each record first to a CharacterPropertyChain, then to a
 * ColorProperty, and otherwise picks a field by the record's opcode. On/off properties go through
 * resolveValue, which takes codes 0 and 1 as given and resolves other codes against inherited
 * property lists that collectStrings gathers from the section blocks and caches in choices. A
 * PageRef record sets the start block index used by later resolveValue calls, so record order
 * matters. writeProperties and getNodes then read the fields.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.actions.PdfJavaScript;

import java.util.Iterator;

public class Content implements AnnotationSource {

   private FlagValue readOnly;
   private NamedValue2 owner;
   private FlagValue printable;
   private FlagValue comb;
   private FlagValue password;
   private FlagValue doNotSpellCheck;
   private FlagValue locked;
   private FlagValue multiline;
   private FlagValue scrollable;
   private FlagValue hidden;
   private FlagValue checked;
   private FlagValue selected;
   private FlagValue italic;
   private FlagValue bold;
   private NamedValue2 pageRef;
   private FlagValue defaultValue;
   private MeasureValue flagsValue;
   private ColorValue colorValue;
   private SuperSubscriptStyle alignment;
   private Appearance actionA;
   private BorderStyle borderStyle;
   private IntValue2 fontSetting;
   private ActionTarget actionB;
   private MeasureValue spacing;
   private MeasureValue widthLimit;
   private FlagValue italicFlag;
   private Key3 fontSize;
   private FlagValue rtl;
   private CodeTableEntry textDirection;
   private FlagValue strike;
   private ColorProperty colorInfo;
   private ImageBrushElement ratio;
   private PropertyCollection items;
   /**
    * Inherited property lists from collectStrings, one list per block, filled by the first
    * resolveValue call that needs them and then reused by every later call on this instance.
    */
   private ArrayList choices;
   private FlagValue exportValue;
   private LongValue2 multiSelect;
   private FlagValue fileSelect;
   private CharacterPropertyChain chain;
   private UnderlineStyle lineStyle;
   private Key3 boundsA;
   private Key3 boundsB;
   private FlagValue quadding;
   private RotationMode rotationMode;
   /**
    * Start block index from the last PageRef record; resolveValue uses it in place of its blockIdx
    * argument once it differs from 0xFFFF.
    */
   private int maxLen;
   private Object source;

   public Content() {
      // Stays Default unless a RotationMode record carries a code from 0 to 6.
      this.rotationMode = RotationMode.Default;
      // 0xFFFF means no index has been read yet
      this.maxLen = '\uffff';
   }

   /** A style value read from the token it was written as. */
   public Content(Token3 token) {
      // Runs the no-argument constructor first so rotationMode and maxLen get their defaults
      // before the token is stored.
      this();
      this.source = token;
   }

   /** The style token this value was read from, when it was a Token3. */
   public Token3 getToken() {
      // instanceof is false for null, so an instance built with the no-argument constructor gives
      // null here and an empty label from getLabel.
      return this.source instanceof Token3 ? (Token3) this.source : null;
   }

   /** The text of a style value as it was written: its token's text. */
   public String getLabel() {
      Token3 token = getToken();
      return token == null ? "" : token.getText();
   }

   // The style values write their text under these names, each its own; unless a value
   // writes it otherwise, each gives the text as written.

   public String describe() {
      return getLabel();
   }

   public String toText() {
      return getLabel();
   }

   public String formatValue() {
      return getLabel();
   }

   public String toPdfString() {
      return getLabel();
   }

   public String toDisplayString() {
      return getLabel();
   }

   public String toCssString() {
      return getLabel();
   }

   public String getDisplayText() {
      return getLabel();
   }

   public String getCssText() {
      return getLabel();
   }

   public String getText() {
      return getLabel();
   }

   public String toStringBody() {
      return getLabel();
   }

   public String toValueString() {
      return getLabel();
   }

   public String toCssText() {
      return getLabel();
   }

   public String serialize() {
      return getLabel();
   }

   public String getDisplayValue() {
      return getLabel();
   }

   public String getCssValue() {
      return getLabel();
   }

   public String describeValue() {
      return getLabel();
   }

   /**
    * Walks the blocks in order from index and collects, for each block whose trailer kind is 1, 2
    * or 3, that record's property entry list as one element of the result.
    */
   private static ArrayList collectStrings(SectionCollection sections, int index) {
      ArrayList result;
      // 4095 means there is no start index
      if (index == 4095) {
         result = null;
      } else {
         // The result is a list of lists; evaluateFlag later reads each element as a list of
         // TaggedValue.
         result = new ArrayList();

         // Any exception during the walk, such as a failed cast or an index past the end, is
         // swallowed, and the lists collected so far are returned.
         try {
            do {
               StyleRecord block = (StyleRecord)sections.getBlocks().get(index);
               TypedDelegate delegate = block.getInfo().getTrailer();
               boolean terminate = false;
               // Kinds other than 1 to 4 add nothing and the walk goes on to the next block.
               switch(delegate.getKind()) {
               case 1:
                  msArrayList.add(result, ((FirstVariant)delegate.getDelegate()).getRecord().getProperties().getEntries());
                  break;
               case 2:
                  msArrayList.add(result, ((VersionedRecord)delegate.getDelegate()).getRecord().getProperties().getEntries());
                  break;
               case 3:
                  msArrayList.add(result, ((ThirdVariant)delegate.getDelegate()).getRecord().getProperties().getEntries());
                  break;
               case 4:
                  // Kind 4 ends the walk without adding that block, so the lists stop at the first
                  // such block.
                  terminate = true;
               }

               if (terminate) {
                  break;
               }

               // The loop also stops after the last block; with index 3 and five blocks, blocks 3
               // and 4 are read at most.
               ++index;
            } while(sections.getBlocks().size() > index);
         } catch (Exception e) {
         }
      }

      return result;
   }

   /**
    * Folds the tag's flag through every inherited list in order, starting from false, so later
    * lists set, keep, toggle or clear what earlier ones gave.
    */
   private boolean evaluateFlag(TaggedValue tag) {
      boolean result;
      if (this.choices != null) {
         Iterator iterator = this.choices.iterator();
         result = false;

         while(iterator.hasNext()) {
            for (TaggedValue entry : (Iterable<TaggedValue>)(ArrayList)iterator.next()) {
               // Entries match on header id alone; the first byte of the matching entry's content
               // is the flag code.
               if (entry.getHeader().getId() == tag.getHeader().getId()) {
                  result = applyFlagBit(result, entry.getContent()[0]);
                  // Only the first matching entry in each list counts; further entries with the
                  // same id in that list are ignored.
                  break;
               }
            }
         }
      } else {
         // With no inherited lists, including when collectStrings returned null for index 4095,
         // the flag resolves to false.
         result = false;
      }

      return result;
   }

   // 1 sets the flag, 128 keeps it, 129 toggles it, anything else clears it
   private static boolean applyFlagBit(boolean flag, byte value) {
      if (value == 1) {
         flag = true;
      } else if ((value & 255) != 128) {
         if ((value & 255) == 129) {
            if (flag) {
               flag = false;
            } else {
               flag = true;
            }
         } else {
            flag = false;
         }
      }

      return flag;
   }

   public void setTextDirection(CodeTableEntry value) {
      this.textDirection = value;
   }

   public MeasureValue getWidthLimit() {
      return this.widthLimit;
   }

   public FlagValue getMultiline() {
      return this.multiline;
   }

   public void setColorInfo(ColorProperty value) {
      this.colorInfo = value;
   }

   /**
    * Pairs each property with a name in a fixed order, null properties included, so the array
    * always has the same length whatever was parsed.
    */
   @Override
   public Attribute2[] getNodes() {
      java.util.ArrayList list = new java.util.ArrayList();
      msArrayList.add(list, new Attribute2(PdfJavaScript.decode(""), this.pageRef));
      msArrayList.add(list, new Attribute2(SignedDataHolder.decodeString(""), this.chain));
      msArrayList.add(list, new Attribute2("", this.defaultValue));
      msArrayList.add(list, new Attribute2(PdfJavaScript.decode(""), this.strike));
      msArrayList.add(list, new Attribute2("", this.multiline));
      msArrayList.add(list, new Attribute2(SignedDataHolder.decodeString(""), this.password));
      msArrayList.add(list, new Attribute2(PdfJavaScript.decode(""), this.locked));
      msArrayList.add(list, new Attribute2(SignedDataHolder.decodeString(""), this.checked));
      msArrayList.add(list, new Attribute2(PdfJavaScript.decode(""), this.hidden));
      msArrayList.add(list, new Attribute2(SignedDataHolder.decodeString(""), this.selected));
      msArrayList.add(list, new Attribute2(PdfJavaScript.decode(""), this.italic));
      msArrayList.add(list, new Attribute2(SignedDataHolder.decodeString(""), this.scrollable));
      msArrayList.add(list, new Attribute2(PdfJavaScript.decode(""), this.italicFlag));
      msArrayList.add(list, new Attribute2(SignedDataHolder.decodeString(""), this.bold));
      msArrayList.add(list, new Attribute2(PdfJavaScript.decode(""), this.comb));
      msArrayList.add(list, new Attribute2(SignedDataHolder.decodeString(""), this.printable));
      msArrayList.add(list, new Attribute2(PdfJavaScript.decode(""), this.quadding));
      msArrayList.add(list, new Attribute2(SignedDataHolder.decodeString(""), this.doNotSpellCheck));
      msArrayList.add(list, new Attribute2(PdfJavaScript.decode(""), this.borderStyle));
      msArrayList.add(list, new Attribute2(SignedDataHolder.decodeString(""), this.ratio));
      msArrayList.add(list, new Attribute2("", this.boundsB));
      msArrayList.add(list, new Attribute2("", this.flagsValue));
      msArrayList.add(list, new Attribute2(PdfJavaScript.decode(""), this.fontSetting));
      msArrayList.add(list, new Attribute2(SignedDataHolder.decodeString(""), this.spacing));
      msArrayList.add(list, new Attribute2(PdfJavaScript.decode(""), this.widthLimit));
      msArrayList.add(list, new Attribute2(SignedDataHolder.decodeString(""), this.colorValue));
      msArrayList.add(list, new Attribute2(PdfJavaScript.decode(""), this.lineStyle));
      msArrayList.add(list, new Attribute2(SignedDataHolder.decodeString(""), this.rotationMode));
      msArrayList.add(list, new Attribute2(PdfJavaScript.decode(""), this.actionA));
      msArrayList.add(list, new Attribute2(SignedDataHolder.decodeString(""), this.textDirection));
      msArrayList.add(list, new Attribute2(PdfJavaScript.decode(""), this.actionB));
      msArrayList.add(list, new Attribute2(SignedDataHolder.decodeString(""), this.alignment));
      msArrayList.add(list, new Attribute2("rtl", this.rtl));
      msArrayList.add(list, new Attribute2("", this.readOnly));
      msArrayList.add(list, new Attribute2(PdfJavaScript.decode(""), this.fileSelect));
      msArrayList.add(list, new Attribute2(SignedDataHolder.decodeString(""), this.multiSelect));
      msArrayList.add(list, new Attribute2("", this.colorInfo));
      msArrayList.add(list, new Attribute2(PdfJavaScript.decode(""), this.items));
      msArrayList.add(list, new Attribute2(SignedDataHolder.decodeString(""), this.exportValue));
      msArrayList.add(list, new Attribute2(PdfJavaScript.decode(""), this.owner));
      // These last two entries also carry a prefix besides their name.
      Attribute2 fontSizeAttr = new Attribute2(SignedDataHolder.decodeString(""), this.fontSize);
      fontSizeAttr.setPrefix(PdfJavaScript.decode(""));
      msArrayList.add(list, fontSizeAttr);
      Attribute2 boundsAttr = new Attribute2("", this.boundsA);
      boundsAttr.setPrefix(SignedDataHolder.decodeString(""));
      msArrayList.add(list, boundsAttr);
      return (Attribute2[])((Attribute2[])msArrayList.toArray(list, Attribute2.class));
   }

   public void setBorderStyle(BorderStyle value) {
      this.borderStyle = value;
   }

   public void setAlignment(SuperSubscriptStyle value) {
      this.alignment = value;
   }

   public FlagValue getLocked() {
      return this.locked;
   }

   public ImageBrushElement getRatio() {
      return this.ratio;
   }

   public void setPageRef(NamedValue2 value) {
      this.pageRef = value;
   }

   public FlagValue getDefaultValue() {
      return this.defaultValue;
   }

   public void setLocked(FlagValue value) {
      this.locked = value;
   }

   /**
    * Writes an attribute only for properties that are not null; several parsed fields, such as
    * italic and bold, are not written here.
    */
   public void writeProperties(BlockElement element, Options3 opt) {
      // Each on/off property writes one of two values depending on whether its FlagValue is set.
      if (this.getDefaultValue() != null) {
         element.addAttribute(new Attribute3(SignedDataHolder.decodeString(""), this.getDefaultValue().isSet() ? "" : ""));
      }

      if (this.getMultiline() != null) {
         element.addAttribute(new Attribute3(PdfJavaScript.decode(""), this.getMultiline().isSet() ? "" : ""));
      }

      if (this.getLocked() != null) {
         element.addAttribute(new Attribute3(SignedDataHolder.decodeString(""), this.getLocked().isSet() ? "" : ""));
      }

      if (this.getChecked() != null) {
         element.addAttribute(new Attribute3(PdfJavaScript.decode(""), this.getChecked().isSet() ? "" : ""));
      }

      if (this.getHidden() != null) {
         element.addAttribute(new Attribute3(SignedDataHolder.decodeString(""), this.getHidden().isSet() ? "" : ""));
      }

      if (this.getSelected() != null) {
         element.addAttribute(new Attribute3(PdfJavaScript.decode(""), this.getSelected().isSet() ? "" : ""));
      }

      // The chain, color value, text direction and alignment write their own attributes onto the
      // element.
      if (this.getChain() != null) {
         this.getChain().writeProperties(element, opt);
      }

      if (this.getBorderStyle() != null) {
         element.addAttribute(new Attribute3(SignedDataHolder.decodeString(""), "" + this.getBorderStyle().getStyleValue()));
      }

      if (this.getRatio() != null) {
         element.addAttribute(new Attribute3(PdfJavaScript.decode(""), ValueFormatter.format(this.getRatio().getValue())));
      }

      if (this.getFontSetting() != null) {
         // The stored font value is halved before formatting, so a stored 24 becomes 12.
         element.addAttribute(new Attribute3(SignedDataHolder.decodeString(""), ValueFormatter.formatCompact(this.getFontSetting().getValue() / 2.0F)));
      }

      if (this.getSpacing() != null) {
         // Masking with 4294967295 reads the value as unsigned 32 bits before halving, so a stored
         // 21 becomes 10.5.
         element.addAttribute(new Attribute3("", ValueFormatter.format((this.getSpacing().getValue() & 4294967295L) / 2.0F)));
      }

      if (this.getColorValue() != null) {
         this.getColorValue().writeTo(element);
      }

      // A Normal line style writes nothing; None and any other kind write one of two values.
      if (this.getLineStyle() != null && this.getLineStyle().getValue() != LineStyleKind.Normal) {
         element.addAttribute(new Attribute3(PdfJavaScript.decode(""), this.getLineStyle().getValue() == LineStyleKind.None ? "" : ""));
      }

      if (this.getTextDirection() != null) {
         this.getTextDirection().writeEntries(element);
      }

      if (this.getAlignment() != null) {
         this.getAlignment().writeTo(element);
      }

      if (this.getColorInfo() != null) {
         element.addAttribute(new Attribute3(SignedDataHolder.decodeString(""), this.getColorInfo().getValue()));
      }

      if (this.getOwner() != null) {
         // The owner's value is turned into a name through the name table in the options.
         element.addAttribute(new Attribute3("", opt.getNameTable().resolveName(this.getOwner().getValue())));
      }

   }

   /**
    * Resolves an on/off record to a FlagValue, using the inherited property lists when its first
    * byte is neither 0 nor 1.
    */
   public FlagValue resolveValue(Pipeline context, TaggedValue tag, boolean isIndirectChoice, int blockIdx) {
      FlagValue result;
      if (tag.getContent()[0] == 0) {
         result = new FlagValue(false);
      } else if (tag.getContent()[0] == 1) {
         result = new FlagValue(true);
      } else {
         int tempIndex;
         // A start index from an earlier PageRef record wins over blockIdx; a blockIdx of 0xFFFF
         // means no block and falls back to 0.
         if (this.maxLen != '\uffff') {
            tempIndex = this.maxLen;
         } else {
            tempIndex = blockIdx == '\uffff' ? 0 : blockIdx;
         }

         if (isIndirectChoice) {
            // For an indirect choice the start becomes the style link index of the chosen block,
            // and the walk begins there instead.
            tempIndex = ((StyleRecord)context.getSections().getBlocks().get(tempIndex & '\uffff')).getInfo().getHeader().getStyles().getLinkIndex();
         }

         // Filled once per instance; later calls with a different index or after a new PageRef
         // reuse the cached lists, unless collectStrings returned null, in which case it runs
         // again.
         if (this.choices == null) {
            this.choices = collectStrings(context.getSections(), tempIndex & '\uffff');
         }

         boolean invert = false;
         boolean bit = this.evaluateFlag(tag);
         // Code 128 keeps the inherited value and any other code gives its opposite: with an
         // inherited true, 128 gives true and 129 gives false.
         if ((tag.getContent()[0] & 255) == 128) {
            invert = bit;
         } else if (!bit) {
            invert = true;
         }

         result = new FlagValue(invert);
      }

      return result;
   }

   public ColorValue getColorValue() {
      return this.colorValue;
   }

   public void setChecked(FlagValue value) {
      this.checked = value;
   }

   public FlagValue getHidden() {
      return this.hidden;
   }

   public void setSelected(FlagValue value) {
      this.selected = value;
   }

   public void setFontSetting(IntValue2 value) {
      this.fontSetting = value;
   }

   public SuperSubscriptStyle getAlignment() {
      return this.alignment;
   }

   public NamedValue2 getPageRefValue() {
      return this.pageRef;
   }

   public CodeTableEntry getTextDirection() {
      return this.textDirection;
   }

   public void setLineStyle(UnderlineStyle value) {
      this.lineStyle = value;
   }

   public void setRatio(ImageBrushElement value) {
      this.ratio = value;
   }

   public UnderlineStyle getLineStyle() {
      return this.lineStyle;
   }

   public FlagValue getChecked() {
      return this.checked;
   }

   public ColorProperty getColorInfo() {
      return this.colorInfo;
   }

   public void setColorValue(ColorValue value) {
      this.colorValue = value;
   }

   /**
    * Rebuilds this object's properties from the records; fields that no record touches keep their
    * earlier values, while chain and colorInfo are always replaced.
    */
   public void parseAnnotations(Pipeline context, ArrayList annotations, boolean isIndirectChoice, int blockIdx) throws Exception {
      // Fresh collectors are made for each call so records from an earlier call do not mix in.
      this.chain = new CharacterPropertyChain();
      this.colorInfo = new ColorProperty();
      Iterator iterator = annotations.iterator();

      label185:
      while(true) {
         TaggedValue ann;
         do {
            if (!iterator.hasNext()) {
               // Collectors that took no records are dropped to null so writeProperties and
               // getNodes skip them.
               if (Attribute2.countEntries(this.chain) == 0) {
                  this.chain = null;
               }

               if (Attribute2.countEntries(this.colorInfo) == 0) {
                  this.colorInfo = null;
               }

               return;
            }

            // The chain gets the first chance at each record; while it consumes them, the loop
            // moves straight on to the next record.
            ann = (TaggedValue)iterator.next();
         } while(this.chain.tryRead(context, ann));

         // Records the color property takes never reach the opcode switch.
         if (!this.colorInfo.tryRead(ann)) {
            OpcodeKind op = OpcodeKind.fromCode(ann.getHeader().getId());
            switch(op) {
            case Locked:
               this.locked = this.resolveValue(context, ann, isIndirectChoice, blockIdx);
               break;
            case Selected:
               this.selected = this.resolveValue(context, ann, isIndirectChoice, blockIdx);
               break;
            case UNDERLINE:
               this.lineStyle = new UnderlineStyle(ann.getContent()[0]);
               break;
            case ITALIC:
               this.italic = this.resolveValue(context, ann, isIndirectChoice, blockIdx);
               break;
            case BorderStyle:
            case BorderStyle2:
               this.borderStyle = new BorderStyle(ann.getContent()[0]);
               break;
            case ColorValue:
               // Codes 1 to 16 select a color; any other code leaves colorValue unchanged.
               switch(ann.getContent()[0]) {
               case 1:
                  this.colorValue = new ColorValue(ColorName.Color1);
                  break;
               case 2:
                  this.colorValue = new ColorValue(ColorName.Blue);
                  break;
               case 3:
                  this.colorValue = new ColorValue(ColorName.Color3);
                  break;
               case 4:
                  this.colorValue = new ColorValue(ColorName.Green);
                  break;
               case 5:
                  this.colorValue = new ColorValue(ColorName.Color5);
                  break;
               case 6:
                  this.colorValue = new ColorValue(ColorName.Red);
                  break;
               case 7:
                  this.colorValue = new ColorValue(ColorName.Color7);
                  break;
               case 8:
                  this.colorValue = new ColorValue(ColorName.Color8);
                  break;
               case 9:
                  this.colorValue = new ColorValue(ColorName.Color9);
                  break;
               case 10:
                  this.colorValue = new ColorValue(ColorName.Color10);
                  break;
               case 11:
                  this.colorValue = new ColorValue(ColorName.Color11);
                  break;
               case 12:
                  this.colorValue = new ColorValue(ColorName.Color12);
                  break;
               case 13:
                  this.colorValue = new ColorValue(ColorName.Color13);
                  break;
               case 14:
                  this.colorValue = new ColorValue(ColorName.Color14);
                  break;
               case 15:
                  this.colorValue = new ColorValue(ColorName.Color15);
                  break;
               case 16:
                  this.colorValue = new ColorValue(ColorName.Color16);
                  break;
               default:
                  // Jumps to the next record, which here has the same effect as leaving the
                  // switch.
                  continue label185;
               }
               break;
            case Flags:
               // Reads a big-endian 32-bit integer from the first four content bytes.
               this.flagsValue = new MeasureValue(BigEndianReader.bytesToIntAt(ann.getContent(), 0));
               break;
            case STRIKEOUT:
               this.strike = this.resolveValue(context, ann, isIndirectChoice, blockIdx);
               break;
            case ReadOnly:
               this.readOnly = this.resolveValue(context, ann, isIndirectChoice, blockIdx);
               break;
            case Printable:
               this.printable = this.resolveValue(context, ann, isIndirectChoice, blockIdx);
               break;
            case Code1:
               this.ratio = new ImageBrushElement(BigEndianReader.bytesToIntAt(ann.getContent(), 0));
               break;
            case Rtl:
               this.rtl = this.resolveValue(context, ann, isIndirectChoice, blockIdx);
               break;
            case TextDirection:
            case TextDirection2:
               this.textDirection = new CodeTableEntry(ann);
               break;
            case COMMON_FLAG:
               this.doNotSpellCheck = this.resolveValue(context, ann, isIndirectChoice, blockIdx);
               break;
            case BOLD:
               this.bold = this.resolveValue(context, ann, isIndirectChoice, blockIdx);
               break;
            case Comb:
               this.password = this.resolveValue(context, ann, isIndirectChoice, blockIdx);
               break;
            case DefaultValue:
               this.defaultValue = this.resolveValue(context, ann, isIndirectChoice, blockIdx);
               break;
            case Alignment:
               // Codes 0, 1 and 2 select none, superscript or subscript; other codes leave
               // alignment unchanged.
               switch(ann.getContent()[0]) {
               case 0:
                  this.alignment = new SuperSubscriptStyle(ScriptMode.NONE);
                  break;
               case 1:
                  this.alignment = new SuperSubscriptStyle(ScriptMode.SUPER);
                  break;
               case 2:
                  this.alignment = new SuperSubscriptStyle(ScriptMode.SUB);
               }
               break;
            case ExportValue:
               this.exportValue = this.resolveValue(context, ann, isIndirectChoice, blockIdx);
               break;
            case Hidden:
               this.hidden = this.resolveValue(context, ann, isIndirectChoice, blockIdx);
               break;
            case ItalicFlag:
               this.italicFlag = this.resolveValue(context, ann, isIndirectChoice, blockIdx);
               break;
            case Comb2:
               this.comb = this.resolveValue(context, ann, isIndirectChoice, blockIdx);
               break;
            case RotationMode:
               // Codes 0 to 6 select a rotation mode; other codes leave the current one, Default
               // unless set earlier.
               switch(ann.getContent()[0]) {
               case 0:
                  this.rotationMode = RotationMode.None;
                  break;
               case 1:
                  this.rotationMode = RotationMode.Value1;
                  break;
               case 2:
                  this.rotationMode = RotationMode.Value2;
                  break;
               case 3:
                  this.rotationMode = RotationMode.Value3;
                  break;
               case 4:
                  this.rotationMode = RotationMode.Value4;
                  break;
               case 5:
                  this.rotationMode = RotationMode.Value5;
                  break;
               case 6:
                  this.rotationMode = RotationMode.Value6;
               }
               break;
            case Spacing:
               // Reads the first two content bytes as a big-endian unsigned 16-bit value.
               this.spacing = new MeasureValue(BigEndianReader.bytesToUnsignedShort(ann.getContent(), 0));
               break;
            case ActionA2:
            case ActionA:
               this.actionA = new Appearance(ann);
               break;
            case Checked:
               this.checked = this.resolveValue(context, ann, isIndirectChoice, blockIdx);
               break;
            case Scrollable:
               this.scrollable = this.resolveValue(context, ann, isIndirectChoice, blockIdx);
               break;
            case BorderStyle3:
               // This form of record carries three bytes, all passed to the border style.
               this.borderStyle = new BorderStyle(ann.getContent()[0], ann.getContent()[1], ann.getContent()[2]);
               break;
            case WidthLimit:
               this.widthLimit = new MeasureValue(BigEndianReader.bytesToUnsignedShort(ann.getContent(), 0) & '\uffff');
               break;
            case PageRef:
               // Every on/off record after this one in the list resolves against this index, not
               // the blockIdx argument.
               this.maxLen = BigEndianReader.bytesToUnsignedShort(ann.getContent(), 0);
               // The page reference holds the name of the block at the index read from the same
               // content bytes.
               this.pageRef = new NamedValue2(BlockNames.getName((StyleRecord)context.getSections().getBlocks().get(BigEndianReader.bytesToIntAt(ann.getContent(), 0))));
               break;
            case Multiline:
               this.multiline = this.resolveValue(context, ann, isIndirectChoice, blockIdx);
               break;
            case Quadding:
               this.quadding = this.resolveValue(context, ann, isIndirectChoice, blockIdx);
               break;
            case BoundsB:
               // Stores the first two content bytes as a big-endian unsigned 16-bit key.
               this.boundsB = new Key3(BigEndianReader.bytesToUnsignedShort(ann.getContent(), 0) & '\uffff');
            }
         }
      }
   }

   public void setHidden(FlagValue value) {
      this.hidden = value;
   }

   public void setChain(CharacterPropertyChain value) {
      this.chain = value;
   }

   public void setSpacing(MeasureValue value) {
      this.spacing = value;
   }

   public CharacterPropertyChain getChain() {
      return this.chain;
   }

   public FlagValue getSelected() {
      return this.selected;
   }

   public void setOwner(NamedValue2 value) {
      this.owner = value;
   }

   @Override
   public Annotation3[] getAttributes() {
      // Always returns a new empty array, whatever has been parsed.
      return new Annotation3[0];
   }

   public BorderStyle getBorderStyle() {
      return this.borderStyle;
   }

   public MeasureValue getSpacing() {
      return this.spacing;
   }

   public void setMultiline(FlagValue value) {
      this.multiline = value;
   }

   public void setDefaultValue(FlagValue value) {
      this.defaultValue = value;
   }

   public IntValue2 getFontSetting() {
      return this.fontSetting;
   }

   public NamedValue2 getOwner() {
      return this.owner;
   }

   public void setWidthLimit(MeasureValue value) {
      this.widthLimit = value;
   }
}

/*
 * Models a border with style, width, colour, spacing and shadow, and turns it into a list of named
 * attributes through toAttributes. A border is either built empty with defaults or decoded from
 * raw bytes. Decoding goes through ObjectFlags, taken either from a 4-byte packed value or from a
 * stream. The decoded position becomes a BorderStyleType through the shared attributeMap table,
 * which is filled once when the class loads. The width 4294967295L is kept as an unset marker so
 * toAttributes leaves the width attribute out, and getChildren reports no nested items.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.PdfPaddings;

import java.util.ArrayList;

public class FieldBorder implements FieldSource {
   /**
    * Lookup from BorderStyleName keys to BorderStyleType values, read by the byte constructor; it
    * is public and static, so any change to it affects decoding for every instance.
    */
   public static Hashtable attributeMap = new Hashtable();
   /**
    * Starts as BorderStyleType.Default; after byte decoding it holds whatever attributeMap returns
    * for the decoded position.
    */
   private BorderStyleType style;
   // 4294967295L marks a width that has not been set.
   private long width;
   /**
    * Shadow flag, taken from ObjectFlags.isReadOnly when decoding; it stays null after the
    * no-argument constructor.
    */
   private FlagValue shadow;
   /**
    * Built from the decoded red, green and blue parts; null on a default-built border until
    * setColor is called.
    */
   private ColorValue color;
   /**
    * Spacing wraps the decoded mode value; null on a default-built border until set.
    */
   private LongValue spacing;
   /**
    * Written by toAttributes as the one attribute that carries its own namespace and URI.
    */
   private Key3 hint;
   private FlagValue frame;

   /**
    * Empty border with the default style and the unset-width marker; the remaining fields stay
    * null and are passed to Attribute3 that way by toAttributes.
    */
   public FieldBorder() {
      this.style = BorderStyleType.Default;
      this.width = 4294967295L;
   }

   /**
    * Decodes a tagged value by handing its raw content bytes to the byte constructor.
    */
   public FieldBorder(TaggedValue value) throws Exception {
      this(value.getContent());
   }

   /**
    * Picks a decoder by length: exactly 4 bytes are a packed value, and any other length is read
    * as a stream. Both paths yield an ObjectFlags whose parts fill the fields. Decoding exceptions
    * leave the constructor, and a null array fails at data.length with a NullPointerException.
    */
   public FieldBorder(byte[] data) throws Exception {
      // Defaults are set first, as in the empty constructor, and both are replaced below once
      // decoding gets that far.
      this.style = BorderStyleType.Default;
      this.width = 4294967295L;
      ObjectFlags info;
      if(data.length == 4) {
         // The 4 bytes are combined into one int from offset 0 and split into fields by
         // FlagsDecoder.
         FlagsDecoder decoder = new FlagsDecoder(BigEndianReader.bytesToInt(data, 0));
         info = decoder.decode();
      } else {
         // Any other length, including shorter ones, is read through a stream, and
         // ObjectFlags.encode reads its fields from where the first byte left off.
         InputReader reader = new InputReader(new ByteArrayStream(data));
         reader.readByte(); // the operand's size byte (cb) before the 8-byte BRC
         info = new ObjectFlags();
         info.encode(reader);
      }

      // The decoded position is the key into attributeMap; the style becomes whatever value the
      // table holds for that key.
      this.style = (BorderStyleType)attributeMap.get(info.getPosition());
      // The decoded generation replaces the unset marker, so toAttributes includes the width
      // unless that value happens to be 4294967295.
      this.width = info.getGeneration();
      this.shadow = new FlagValue(info.isReadOnly());
      // Only the red, green and blue parts of the decoded entries are copied into a new
      // ColorValue.
      ColorValue colour = new ColorValue(info.getEntries().getRed(), info.getEntries().getGreen(), info.getEntries().getBlue());
      this.color = colour;
      // The decoded mode is wrapped in a LongValue to become the spacing.
      LongValue space = new LongValue(info.getMode());
      this.spacing = space;
   }

   public LongValue getSpacing() {
      return this.spacing;
   }

   /**
    * A border has no child attributes, so an empty array is returned rather than null.
    */
   @Override
   public Attribute2[] getChildren() {
      return new Attribute2[0];
   }

   /**
    * Builds attributes in a fixed order: style, colour, width only when set, space, shadow, then
    * hint. Each value is passed as the field holds it, null included.
    */
   @Override
   public Attribute3[] toAttributes() {
      ArrayList attributes = new ArrayList();
      msArrayList.add(attributes, new Attribute3(PdfPaddings.decodeString(""), this.style));
      msArrayList.add(attributes, new Attribute3(GlyphMetrics.unscramble(""), this.color));
      // Example: after new FieldBorder() the width is still 4294967295L, so the result has five
      // attributes instead of six.
      if(this.width != 4294967295L) {
         // The width is written as its decimal text, so a width of 8 becomes "8".
         Attribute3 widthAttribute = new Attribute3(PdfPaddings.decodeString(""), Long.toString(this.width));
         msArrayList.add(attributes, widthAttribute);
      }

      msArrayList.add(attributes, new Attribute3("space", this.spacing));
      msArrayList.add(attributes, new Attribute3(GlyphMetrics.unscramble(""), this.shadow));
      // The hint attribute gets its namespace and URI before it joins the list.
      Attribute3 hintCompat = new Attribute3(PdfPaddings.decodeString(""), this.hint);
      hintCompat.setNamespace(GlyphMetrics.unscramble(""));
      hintCompat.setUri("http://schemas.microsoft.com/office/word/2003/auxHint");
      msArrayList.add(attributes, hintCompat);
      // The list is copied into a typed Attribute3 array for callers.
      return (Attribute3[])((Attribute3[])msArrayList.toArray(attributes, Attribute3.class));
   }

   public ColorValue getColor() {
      return this.color;
   }

   /**
    * Returns 4294967295L while no width is set.
    */
   public long getWidth() {
      return this.width;
   }

   public void setColor(ColorValue color) {
      this.color = color;
   }

   public void setStyle(BorderStyleType style) {
      this.style = style;
   }

   public void setSpacing(LongValue spacing) {
      this.spacing = spacing;
   }

   /**
    * Passing 4294967295L marks the width unset again, which drops it from the output of
    * toAttributes.
    */
   public void setWidth(long width) {
      this.width = width;
   }

   public BorderStyleType getStyle() {
      return this.style;
   }

   static {
      // Entries run in slot order: the n-th entry is styleN unless that slot has a named style, so
      // none is 1st and solid, dotted and dashed are 4th to 6th.
      attributeMap.addItem(BorderStyleName.none, BorderStyleType.None);
      attributeMap.addItem(BorderStyleName.style2, BorderStyleType.Style2);
      attributeMap.addItem(BorderStyleName.style3, BorderStyleType.Style3);
      // Each key is a BorderStyleName constant and each value is the BorderStyleType of the same
      // name, so a lookup translates one naming into the other.
      attributeMap.addItem(BorderStyleName.solid, BorderStyleType.Solid);
      attributeMap.addItem(BorderStyleName.dotted, BorderStyleType.Dotted);
      attributeMap.addItem(BorderStyleName.dashed, BorderStyleType.Dashed);
      attributeMap.addItem(BorderStyleName.style7, BorderStyleType.Style7);
      attributeMap.addItem(BorderStyleName.style8, BorderStyleType.Style8);
      attributeMap.addItem(BorderStyleName.style9, BorderStyleType.Style9);
      attributeMap.addItem(BorderStyleName.style10, BorderStyleType.Style10);
      attributeMap.addItem(BorderStyleName.style11, BorderStyleType.Style11);
      attributeMap.addItem(BorderStyleName.style12, BorderStyleType.Style12);
      attributeMap.addItem(BorderStyleName.style13, BorderStyleType.Style13);
      attributeMap.addItem(BorderStyleName.style14, BorderStyleType.Style14);
      attributeMap.addItem(BorderStyleName.style15, BorderStyleType.Style15);
      attributeMap.addItem(BorderStyleName.style16, BorderStyleType.Style16);
      attributeMap.addItem(BorderStyleName.style17, BorderStyleType.Style17);
      attributeMap.addItem(BorderStyleName.style18, BorderStyleType.Style18);
      attributeMap.addItem(BorderStyleName.style19, BorderStyleType.Style19);
      attributeMap.addItem(BorderStyleName.style20, BorderStyleType.Style20);
      attributeMap.addItem(BorderStyleName.style21, BorderStyleType.Style21);
      attributeMap.addItem(BorderStyleName.style22, BorderStyleType.Style22);
      attributeMap.addItem(BorderStyleName.style23, BorderStyleType.Style23);
      attributeMap.addItem(BorderStyleName.style24, BorderStyleType.Style24);
      // Outset and inset take slots 25 and 26 in the same sequence.
      attributeMap.addItem(BorderStyleName.outset, BorderStyleType.Outset);
      attributeMap.addItem(BorderStyleName.inset, BorderStyleType.Inset);
      attributeMap.addItem(BorderStyleName.style27, BorderStyleType.Style27);
      attributeMap.addItem(BorderStyleName.style28, BorderStyleType.Style28);
      attributeMap.addItem(BorderStyleName.style29, BorderStyleType.Style29);
      attributeMap.addItem(BorderStyleName.style30, BorderStyleType.Style30);
      attributeMap.addItem(BorderStyleName.style31, BorderStyleType.Style31);
      attributeMap.addItem(BorderStyleName.style32, BorderStyleType.Style32);
      attributeMap.addItem(BorderStyleName.style33, BorderStyleType.Style33);
      attributeMap.addItem(BorderStyleName.style34, BorderStyleType.Style34);
      attributeMap.addItem(BorderStyleName.style35, BorderStyleType.Style35);
      attributeMap.addItem(BorderStyleName.style36, BorderStyleType.Style36);
      attributeMap.addItem(BorderStyleName.style37, BorderStyleType.Style37);
      attributeMap.addItem(BorderStyleName.style38, BorderStyleType.Style38);
      attributeMap.addItem(BorderStyleName.style39, BorderStyleType.Style39);
      attributeMap.addItem(BorderStyleName.style40, BorderStyleType.Style40);
      attributeMap.addItem(BorderStyleName.style41, BorderStyleType.Style41);
      attributeMap.addItem(BorderStyleName.style42, BorderStyleType.Style42);
      attributeMap.addItem(BorderStyleName.style43, BorderStyleType.Style43);
      attributeMap.addItem(BorderStyleName.style44, BorderStyleType.Style44);
      attributeMap.addItem(BorderStyleName.style45, BorderStyleType.Style45);
      attributeMap.addItem(BorderStyleName.style46, BorderStyleType.Style46);
      attributeMap.addItem(BorderStyleName.style47, BorderStyleType.Style47);
      attributeMap.addItem(BorderStyleName.style48, BorderStyleType.Style48);
      attributeMap.addItem(BorderStyleName.style49, BorderStyleType.Style49);
      attributeMap.addItem(BorderStyleName.style50, BorderStyleType.Style50);
      attributeMap.addItem(BorderStyleName.style51, BorderStyleType.Style51);
      attributeMap.addItem(BorderStyleName.style52, BorderStyleType.Style52);
      attributeMap.addItem(BorderStyleName.style53, BorderStyleType.Style53);
      attributeMap.addItem(BorderStyleName.style54, BorderStyleType.Style54);
      attributeMap.addItem(BorderStyleName.style55, BorderStyleType.Style55);
      attributeMap.addItem(BorderStyleName.style56, BorderStyleType.Style56);
      attributeMap.addItem(BorderStyleName.style57, BorderStyleType.Style57);
      attributeMap.addItem(BorderStyleName.style58, BorderStyleType.Style58);
      attributeMap.addItem(BorderStyleName.style59, BorderStyleType.Style59);
      attributeMap.addItem(BorderStyleName.style60, BorderStyleType.Style60);
      attributeMap.addItem(BorderStyleName.style61, BorderStyleType.Style61);
      attributeMap.addItem(BorderStyleName.style62, BorderStyleType.Style62);
      attributeMap.addItem(BorderStyleName.style63, BorderStyleType.Style63);
      attributeMap.addItem(BorderStyleName.style64, BorderStyleType.Style64);
      attributeMap.addItem(BorderStyleName.style65, BorderStyleType.Style65);
      attributeMap.addItem(BorderStyleName.style66, BorderStyleType.Style66);
      attributeMap.addItem(BorderStyleName.style67, BorderStyleType.Style67);
      attributeMap.addItem(BorderStyleName.style68, BorderStyleType.Style68);
      attributeMap.addItem(BorderStyleName.style69, BorderStyleType.Style69);
      attributeMap.addItem(BorderStyleName.style70, BorderStyleType.Style70);
      attributeMap.addItem(BorderStyleName.style71, BorderStyleType.Style71);
      attributeMap.addItem(BorderStyleName.style72, BorderStyleType.Style72);
      attributeMap.addItem(BorderStyleName.style73, BorderStyleType.Style73);
      attributeMap.addItem(BorderStyleName.style74, BorderStyleType.Style74);
      attributeMap.addItem(BorderStyleName.style75, BorderStyleType.Style75);
      attributeMap.addItem(BorderStyleName.style76, BorderStyleType.Style76);
      attributeMap.addItem(BorderStyleName.style77, BorderStyleType.Style77);
      attributeMap.addItem(BorderStyleName.style78, BorderStyleType.Style78);
      attributeMap.addItem(BorderStyleName.style79, BorderStyleType.Style79);
      attributeMap.addItem(BorderStyleName.style80, BorderStyleType.Style80);
      attributeMap.addItem(BorderStyleName.style81, BorderStyleType.Style81);
      attributeMap.addItem(BorderStyleName.style82, BorderStyleType.Style82);
      attributeMap.addItem(BorderStyleName.style83, BorderStyleType.Style83);
      attributeMap.addItem(BorderStyleName.style84, BorderStyleType.Style84);
      attributeMap.addItem(BorderStyleName.style85, BorderStyleType.Style85);
      attributeMap.addItem(BorderStyleName.style86, BorderStyleType.Style86);
      attributeMap.addItem(BorderStyleName.style87, BorderStyleType.Style87);
      attributeMap.addItem(BorderStyleName.style88, BorderStyleType.Style88);
      attributeMap.addItem(BorderStyleName.style89, BorderStyleType.Style89);
      attributeMap.addItem(BorderStyleName.style90, BorderStyleType.Style90);
      attributeMap.addItem(BorderStyleName.style91, BorderStyleType.Style91);
      attributeMap.addItem(BorderStyleName.style92, BorderStyleType.Style92);
      attributeMap.addItem(BorderStyleName.style93, BorderStyleType.Style93);
      attributeMap.addItem(BorderStyleName.style94, BorderStyleType.Style94);
      attributeMap.addItem(BorderStyleName.style95, BorderStyleType.Style95);
      attributeMap.addItem(BorderStyleName.style96, BorderStyleType.Style96);
      attributeMap.addItem(BorderStyleName.style97, BorderStyleType.Style97);
      attributeMap.addItem(BorderStyleName.style98, BorderStyleType.Style98);
      attributeMap.addItem(BorderStyleName.style99, BorderStyleType.Style99);
      attributeMap.addItem(BorderStyleName.style100, BorderStyleType.Style100);
      attributeMap.addItem(BorderStyleName.style101, BorderStyleType.Style101);
      attributeMap.addItem(BorderStyleName.style102, BorderStyleType.Style102);
      attributeMap.addItem(BorderStyleName.style103, BorderStyleType.Style103);
      attributeMap.addItem(BorderStyleName.style104, BorderStyleType.Style104);
      attributeMap.addItem(BorderStyleName.style105, BorderStyleType.Style105);
      attributeMap.addItem(BorderStyleName.style106, BorderStyleType.Style106);
      attributeMap.addItem(BorderStyleName.style107, BorderStyleType.Style107);
      attributeMap.addItem(BorderStyleName.style108, BorderStyleType.Style108);
      attributeMap.addItem(BorderStyleName.style109, BorderStyleType.Style109);
      attributeMap.addItem(BorderStyleName.style110, BorderStyleType.Style110);
      attributeMap.addItem(BorderStyleName.style111, BorderStyleType.Style111);
      attributeMap.addItem(BorderStyleName.style112, BorderStyleType.Style112);
      attributeMap.addItem(BorderStyleName.style113, BorderStyleType.Style113);
      attributeMap.addItem(BorderStyleName.style114, BorderStyleType.Style114);
      attributeMap.addItem(BorderStyleName.style115, BorderStyleType.Style115);
      attributeMap.addItem(BorderStyleName.style116, BorderStyleType.Style116);
      attributeMap.addItem(BorderStyleName.style117, BorderStyleType.Style117);
      attributeMap.addItem(BorderStyleName.style118, BorderStyleType.Style118);
      // Marquee takes slot 119, between style118 and style120.
      attributeMap.addItem(BorderStyleName.marquee, BorderStyleType.Marquee);
      attributeMap.addItem(BorderStyleName.style120, BorderStyleType.Style120);
      attributeMap.addItem(BorderStyleName.style121, BorderStyleType.Style121);
      attributeMap.addItem(BorderStyleName.style122, BorderStyleType.Style122);
      attributeMap.addItem(BorderStyleName.style123, BorderStyleType.Style123);
      attributeMap.addItem(BorderStyleName.style124, BorderStyleType.Style124);
      attributeMap.addItem(BorderStyleName.style125, BorderStyleType.Style125);
      attributeMap.addItem(BorderStyleName.style126, BorderStyleType.Style126);
      attributeMap.addItem(BorderStyleName.style127, BorderStyleType.Style127);
      attributeMap.addItem(BorderStyleName.style128, BorderStyleType.Style128);
      attributeMap.addItem(BorderStyleName.style129, BorderStyleType.Style129);
      attributeMap.addItem(BorderStyleName.style130, BorderStyleType.Style130);
      attributeMap.addItem(BorderStyleName.style131, BorderStyleType.Style131);
      attributeMap.addItem(BorderStyleName.style132, BorderStyleType.Style132);
      attributeMap.addItem(BorderStyleName.style133, BorderStyleType.Style133);
      attributeMap.addItem(BorderStyleName.style134, BorderStyleType.Style134);
      attributeMap.addItem(BorderStyleName.style135, BorderStyleType.Style135);
      attributeMap.addItem(BorderStyleName.style136, BorderStyleType.Style136);
      attributeMap.addItem(BorderStyleName.style137, BorderStyleType.Style137);
      attributeMap.addItem(BorderStyleName.style138, BorderStyleType.Style138);
      attributeMap.addItem(BorderStyleName.style139, BorderStyleType.Style139);
      attributeMap.addItem(BorderStyleName.style140, BorderStyleType.Style140);
      attributeMap.addItem(BorderStyleName.style141, BorderStyleType.Style141);
      attributeMap.addItem(BorderStyleName.style142, BorderStyleType.Style142);
      attributeMap.addItem(BorderStyleName.style143, BorderStyleType.Style143);
      attributeMap.addItem(BorderStyleName.style144, BorderStyleType.Style144);
      attributeMap.addItem(BorderStyleName.style145, BorderStyleType.Style145);
      attributeMap.addItem(BorderStyleName.style146, BorderStyleType.Style146);
      attributeMap.addItem(BorderStyleName.style147, BorderStyleType.Style147);
      attributeMap.addItem(BorderStyleName.style148, BorderStyleType.Style148);
      attributeMap.addItem(BorderStyleName.style149, BorderStyleType.Style149);
      attributeMap.addItem(BorderStyleName.style150, BorderStyleType.Style150);
      attributeMap.addItem(BorderStyleName.style151, BorderStyleType.Style151);
      attributeMap.addItem(BorderStyleName.style152, BorderStyleType.Style152);
      attributeMap.addItem(BorderStyleName.style153, BorderStyleType.Style153);
      attributeMap.addItem(BorderStyleName.style154, BorderStyleType.Style154);
      attributeMap.addItem(BorderStyleName.style155, BorderStyleType.Style155);
      attributeMap.addItem(BorderStyleName.style156, BorderStyleType.Style156);
      attributeMap.addItem(BorderStyleName.style157, BorderStyleType.Style157);
      attributeMap.addItem(BorderStyleName.style158, BorderStyleType.Style158);
      attributeMap.addItem(BorderStyleName.style159, BorderStyleType.Style159);
      attributeMap.addItem(BorderStyleName.style160, BorderStyleType.Style160);
      attributeMap.addItem(BorderStyleName.style161, BorderStyleType.Style161);
      attributeMap.addItem(BorderStyleName.style162, BorderStyleType.Style162);
      attributeMap.addItem(BorderStyleName.style163, BorderStyleType.Style163);
      attributeMap.addItem(BorderStyleName.style164, BorderStyleType.Style164);
      attributeMap.addItem(BorderStyleName.style165, BorderStyleType.Style165);
      attributeMap.addItem(BorderStyleName.style166, BorderStyleType.Style166);
      attributeMap.addItem(BorderStyleName.style167, BorderStyleType.Style167);
      attributeMap.addItem(BorderStyleName.style168, BorderStyleType.Style168);
      attributeMap.addItem(BorderStyleName.style169, BorderStyleType.Style169);
      attributeMap.addItem(BorderStyleName.style170, BorderStyleType.Style170);
      attributeMap.addItem(BorderStyleName.style171, BorderStyleType.Style171);
      attributeMap.addItem(BorderStyleName.style172, BorderStyleType.Style172);
      attributeMap.addItem(BorderStyleName.style173, BorderStyleType.Style173);
      attributeMap.addItem(BorderStyleName.style174, BorderStyleType.Style174);
      attributeMap.addItem(BorderStyleName.style175, BorderStyleType.Style175);
      attributeMap.addItem(BorderStyleName.style176, BorderStyleType.Style176);
      attributeMap.addItem(BorderStyleName.style177, BorderStyleType.Style177);
      attributeMap.addItem(BorderStyleName.style178, BorderStyleType.Style178);
      attributeMap.addItem(BorderStyleName.style179, BorderStyleType.Style179);
      attributeMap.addItem(BorderStyleName.style180, BorderStyleType.Style180);
      attributeMap.addItem(BorderStyleName.style181, BorderStyleType.Style181);
      attributeMap.addItem(BorderStyleName.style182, BorderStyleType.Style182);
      attributeMap.addItem(BorderStyleName.style183, BorderStyleType.Style183);
      attributeMap.addItem(BorderStyleName.style184, BorderStyleType.Style184);
      attributeMap.addItem(BorderStyleName.style185, BorderStyleType.Style185);
      attributeMap.addItem(BorderStyleName.style186, BorderStyleType.Style186);
      attributeMap.addItem(BorderStyleName.style187, BorderStyleType.Style187);
      attributeMap.addItem(BorderStyleName.style188, BorderStyleType.Style188);
      attributeMap.addItem(BorderStyleName.style189, BorderStyleType.Style189);
      attributeMap.addItem(BorderStyleName.style190, BorderStyleType.Style190);
      // Style191 closes the table, which holds 191 entries.
      attributeMap.addItem(BorderStyleName.style191, BorderStyleType.Style191);
   }
}

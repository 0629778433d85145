/*
 * Holds one style definition read from a StyleRecord and writes its formatting onto block
 * elements. parse fills the fields from the record's header flags and from whichever trailer
 * variant the record carries. propagate, draw and applyText first look up the parent style by name
 * in the options' node map and recurse into it, so ancestors write to the element before this node
 * does. getNodes and getAttributes expose the parsed fields as named entries through
 * AnnotationSource. The static stringTable is shared by every instance and gives built-in style
 * identifiers their names.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.exporting.xps.schema.Baloo;

import java.util.ArrayList;

public class ShapeNode implements AnnotationSource {
   // Built-in names, keyed by identifier
   public static Hashtable stringTable = new Hashtable();
   private IntegerValue integerValue;
   private LinkedStyle linkedStyle;
   /**
    * Holds the result of resolveName on the source record. It keeps the spaces, unlike
    * displayName.
    */
   private NamedValue2 aliasRef;
   private NamedValue2 linkRef;
   private Margin lockedFlag;
   private Margin unhideWhenUsedFlag;
   /**
    * getNodes exposes it as one of its named children. parse does not set it.
    */
   private Key3 key;
   private Margin quickFormatFlag;
   /**
    * Name of the parent style, in the normalized form from getNormalizedName. propagate, draw and
    * applyText use it as the key into options.getNodes() to find the ancestor to visit first.
    */
   private NamedValue2 parentRef;
   private Margin semiHiddenFlag;
   /**
    * Normalized name of the record that the header's height field points to. parse sets it only
    * when that index is inside the block list.
    */
   private NamedValue2 nextRef;
   /**
    * Set by parse from trailer kinds 1 to 4. It stays as it was for any other kind value.
    */
   private NodeKind kind;
   private Margin priorityFlag;
   private Margin hiddenFlag;
   /**
    * Filled only when the trailer is a ThirdVariant. draw and applyText check it for null before
    * using it.
    */
   private PdfNumberFormat numberFormat;
   private XpsPageResources pageResources;
   /**
    * Set to true by parse only for built-in identifiers, meaning neither USER nor NIL. It is never
    * set to false there.
    */
   private Margin flagA;
   private FormatApplier formatApplier;
   private Content content;
   /**
    * Filled for the FirstVariant, ThirdVariant and ActivatableState trailers. It is left alone for
    * a VersionedRecord trailer.
    */
   private Properties2 streamInfo;
   private Margin flagB;
   /**
    * Holds the space-free name from getNormalizedName, so "Heading 1" would be stored as
    * "Heading1".
    */
   private String displayName;
   private NamedValue2 nameRef;


   static {
      // Keys 0, 31, 34, 62, 76 and 180 are stored as literal strings. All other keys store the
      // result of one of the two decode calls.
      stringTable.addItem(0, "");
      stringTable.addItem(1, Baloo.decode(""));
      stringTable.addItem(2, StringLookupE.decode(""));
      stringTable.addItem(3, Baloo.decode(""));
      stringTable.addItem(4, StringLookupE.decode(""));
      stringTable.addItem(5, Baloo.decode(""));
      stringTable.addItem(6, StringLookupE.decode(""));
      stringTable.addItem(7, Baloo.decode(""));
      stringTable.addItem(8, StringLookupE.decode(""));
      stringTable.addItem(9, Baloo.decode(""));
      stringTable.addItem(10, StringLookupE.decode(""));
      stringTable.addItem(11, Baloo.decode(""));
      stringTable.addItem(12, StringLookupE.decode(""));
      stringTable.addItem(13, Baloo.decode(""));
      stringTable.addItem(14, StringLookupE.decode(""));
      stringTable.addItem(15, Baloo.decode(""));
      stringTable.addItem(16, StringLookupE.decode(""));
      stringTable.addItem(17, Baloo.decode(""));
      stringTable.addItem(18, StringLookupE.decode(""));
      stringTable.addItem(19, Baloo.decode(""));
      stringTable.addItem(20, StringLookupE.decode(""));
      stringTable.addItem(21, Baloo.decode(""));
      stringTable.addItem(22, StringLookupE.decode(""));
      stringTable.addItem(23, Baloo.decode(""));
      stringTable.addItem(24, StringLookupE.decode(""));
      stringTable.addItem(25, Baloo.decode(""));
      stringTable.addItem(26, StringLookupE.decode(""));
      stringTable.addItem(27, Baloo.decode(""));
      stringTable.addItem(28, StringLookupE.decode(""));
      stringTable.addItem(29, Baloo.decode(""));
      stringTable.addItem(30, StringLookupE.decode(""));
      stringTable.addItem(31, "");
      stringTable.addItem(32, Baloo.decode(""));
      stringTable.addItem(33, StringLookupE.decode(""));
      stringTable.addItem(34, "");
      stringTable.addItem(35, Baloo.decode(""));
      stringTable.addItem(36, StringLookupE.decode(""));
      stringTable.addItem(37, Baloo.decode(""));
      stringTable.addItem(38, StringLookupE.decode(""));
      stringTable.addItem(39, Baloo.decode(""));
      stringTable.addItem(40, StringLookupE.decode(""));
      stringTable.addItem(41, Baloo.decode(""));
      stringTable.addItem(42, StringLookupE.decode(""));
      stringTable.addItem(43, Baloo.decode(""));
      stringTable.addItem(44, StringLookupE.decode(""));
      stringTable.addItem(45, Baloo.decode(""));
      stringTable.addItem(46, StringLookupE.decode(""));
      stringTable.addItem(47, Baloo.decode(""));
      stringTable.addItem(48, StringLookupE.decode(""));
      stringTable.addItem(49, Baloo.decode(""));
      stringTable.addItem(50, StringLookupE.decode(""));
      stringTable.addItem(51, Baloo.decode(""));
      stringTable.addItem(52, StringLookupE.decode(""));
      stringTable.addItem(53, Baloo.decode(""));
      stringTable.addItem(54, StringLookupE.decode(""));
      stringTable.addItem(55, Baloo.decode(""));
      stringTable.addItem(56, StringLookupE.decode(""));
      stringTable.addItem(57, Baloo.decode(""));
      stringTable.addItem(58, StringLookupE.decode(""));
      stringTable.addItem(59, Baloo.decode(""));
      stringTable.addItem(60, StringLookupE.decode(""));
      stringTable.addItem(61, Baloo.decode(""));
      stringTable.addItem(62, "");
      stringTable.addItem(63, StringLookupE.decode(""));
      stringTable.addItem(64, Baloo.decode(""));
      stringTable.addItem(65, StringLookupE.decode(""));
      stringTable.addItem(66, Baloo.decode(""));
      stringTable.addItem(67, StringLookupE.decode(""));
      stringTable.addItem(68, Baloo.decode(""));
      stringTable.addItem(69, StringLookupE.decode(""));
      stringTable.addItem(70, Baloo.decode(""));
      stringTable.addItem(71, StringLookupE.decode(""));
      stringTable.addItem(72, Baloo.decode(""));
      stringTable.addItem(73, StringLookupE.decode(""));
      stringTable.addItem(74, Baloo.decode(""));
      stringTable.addItem(75, StringLookupE.decode(""));
      stringTable.addItem(76, "");
      stringTable.addItem(77, Baloo.decode(""));
      stringTable.addItem(78, StringLookupE.decode(""));
      stringTable.addItem(79, Baloo.decode(""));
      stringTable.addItem(80, StringLookupE.decode(""));
      stringTable.addItem(81, Baloo.decode(""));
      stringTable.addItem(82, StringLookupE.decode(""));
      stringTable.addItem(83, Baloo.decode(""));
      stringTable.addItem(84, StringLookupE.decode(""));
      stringTable.addItem(85, Baloo.decode(""));
      stringTable.addItem(86, StringLookupE.decode(""));
      stringTable.addItem(87, Baloo.decode(""));
      stringTable.addItem(88, StringLookupE.decode(""));
      stringTable.addItem(89, Baloo.decode(""));
      stringTable.addItem(90, StringLookupE.decode(""));
      stringTable.addItem(91, Baloo.decode(""));
      // Keys 92 and 93 are never added, so getStringAt returns "92" and "93" for them.
      stringTable.addItem(94, StringLookupE.decode(""));
      stringTable.addItem(95, Baloo.decode(""));
      stringTable.addItem(96, StringLookupE.decode(""));
      stringTable.addItem(97, Baloo.decode(""));
      stringTable.addItem(98, StringLookupE.decode(""));
      stringTable.addItem(99, Baloo.decode(""));
      stringTable.addItem(100, StringLookupE.decode(""));
      stringTable.addItem(101, Baloo.decode(""));
      stringTable.addItem(102, StringLookupE.decode(""));
      stringTable.addItem(103, Baloo.decode(""));
      stringTable.addItem(104, StringLookupE.decode(""));
      stringTable.addItem(105, Baloo.decode(""));
      stringTable.addItem(106, StringLookupE.decode(""));
      stringTable.addItem(107, Baloo.decode(""));
      stringTable.addItem(108, StringLookupE.decode(""));
      stringTable.addItem(109, Baloo.decode(""));
      stringTable.addItem(110, StringLookupE.decode(""));
      stringTable.addItem(111, Baloo.decode(""));
      stringTable.addItem(112, StringLookupE.decode(""));
      stringTable.addItem(113, Baloo.decode(""));
      stringTable.addItem(114, StringLookupE.decode(""));
      stringTable.addItem(115, Baloo.decode(""));
      stringTable.addItem(116, StringLookupE.decode(""));
      stringTable.addItem(117, Baloo.decode(""));
      stringTable.addItem(118, StringLookupE.decode(""));
      stringTable.addItem(119, Baloo.decode(""));
      stringTable.addItem(120, StringLookupE.decode(""));
      stringTable.addItem(121, Baloo.decode(""));
      stringTable.addItem(122, StringLookupE.decode(""));
      stringTable.addItem(123, Baloo.decode(""));
      stringTable.addItem(124, StringLookupE.decode(""));
      stringTable.addItem(125, Baloo.decode(""));
      stringTable.addItem(126, StringLookupE.decode(""));
      stringTable.addItem(127, Baloo.decode(""));
      stringTable.addItem(128, StringLookupE.decode(""));
      stringTable.addItem(129, Baloo.decode(""));
      stringTable.addItem(130, StringLookupE.decode(""));
      stringTable.addItem(131, Baloo.decode(""));
      stringTable.addItem(132, StringLookupE.decode(""));
      stringTable.addItem(133, Baloo.decode(""));
      stringTable.addItem(134, StringLookupE.decode(""));
      stringTable.addItem(135, Baloo.decode(""));
      stringTable.addItem(136, StringLookupE.decode(""));
      stringTable.addItem(137, Baloo.decode(""));
      stringTable.addItem(138, StringLookupE.decode(""));
      stringTable.addItem(139, Baloo.decode(""));
      stringTable.addItem(140, StringLookupE.decode(""));
      stringTable.addItem(141, Baloo.decode(""));
      stringTable.addItem(142, StringLookupE.decode(""));
      stringTable.addItem(143, Baloo.decode(""));
      stringTable.addItem(144, StringLookupE.decode(""));
      stringTable.addItem(145, Baloo.decode(""));
      stringTable.addItem(146, StringLookupE.decode(""));
      stringTable.addItem(147, Baloo.decode(""));
      stringTable.addItem(148, StringLookupE.decode(""));
      stringTable.addItem(149, Baloo.decode(""));
      stringTable.addItem(150, StringLookupE.decode(""));
      stringTable.addItem(151, Baloo.decode(""));
      stringTable.addItem(152, StringLookupE.decode(""));
      stringTable.addItem(153, Baloo.decode(""));
      stringTable.addItem(154, StringLookupE.decode(""));
      stringTable.addItem(155, Baloo.decode(""));
      stringTable.addItem(156, StringLookupE.decode(""));
      stringTable.addItem(157, Baloo.decode(""));
      stringTable.addItem(158, StringLookupE.decode(""));
      stringTable.addItem(159, Baloo.decode(""));
      stringTable.addItem(160, StringLookupE.decode(""));
      stringTable.addItem(161, Baloo.decode(""));
      stringTable.addItem(162, StringLookupE.decode(""));
      stringTable.addItem(163, Baloo.decode(""));
      stringTable.addItem(164, StringLookupE.decode(""));
      stringTable.addItem(165, Baloo.decode(""));
      stringTable.addItem(166, StringLookupE.decode(""));
      stringTable.addItem(167, Baloo.decode(""));
      stringTable.addItem(168, StringLookupE.decode(""));
      stringTable.addItem(169, Baloo.decode(""));
      stringTable.addItem(170, StringLookupE.decode(""));
      stringTable.addItem(171, Baloo.decode(""));
      stringTable.addItem(172, StringLookupE.decode(""));
      stringTable.addItem(173, Baloo.decode(""));
      stringTable.addItem(174, StringLookupE.decode(""));
      stringTable.addItem(175, Baloo.decode(""));
      stringTable.addItem(176, StringLookupE.decode(""));
      stringTable.addItem(177, Baloo.decode(""));
      stringTable.addItem(178, StringLookupE.decode(""));
      stringTable.addItem(179, Baloo.decode(""));
      stringTable.addItem(180, "");
      stringTable.addItem(181, StringLookupE.decode(""));
      stringTable.addItem(182, Baloo.decode(""));
      stringTable.addItem(183, StringLookupE.decode(""));
      stringTable.addItem(184, Baloo.decode(""));
      stringTable.addItem(185, StringLookupE.decode(""));
      stringTable.addItem(186, Baloo.decode(""));
      stringTable.addItem(187, StringLookupE.decode(""));
      stringTable.addItem(188, Baloo.decode(""));
      stringTable.addItem(189, StringLookupE.decode(""));
      stringTable.addItem(190, Baloo.decode(""));
      stringTable.addItem(191, StringLookupE.decode(""));
      stringTable.addItem(192, Baloo.decode(""));
      stringTable.addItem(193, StringLookupE.decode(""));
      stringTable.addItem(194, Baloo.decode(""));
      stringTable.addItem(195, StringLookupE.decode(""));
      stringTable.addItem(196, Baloo.decode(""));
      stringTable.addItem(197, StringLookupE.decode(""));
      stringTable.addItem(198, Baloo.decode(""));
      stringTable.addItem(199, StringLookupE.decode(""));
      stringTable.addItem(200, Baloo.decode(""));
      stringTable.addItem(201, StringLookupE.decode(""));
      stringTable.addItem(202, Baloo.decode(""));
      stringTable.addItem(203, StringLookupE.decode(""));
      stringTable.addItem(204, Baloo.decode(""));
      stringTable.addItem(205, StringLookupE.decode(""));
      stringTable.addItem(206, Baloo.decode(""));
      stringTable.addItem(207, StringLookupE.decode(""));
      stringTable.addItem(208, Baloo.decode(""));
      stringTable.addItem(209, StringLookupE.decode(""));
      stringTable.addItem(210, Baloo.decode(""));
      stringTable.addItem(211, StringLookupE.decode(""));
      stringTable.addItem(212, Baloo.decode(""));
      stringTable.addItem(213, StringLookupE.decode(""));
      stringTable.addItem(214, Baloo.decode(""));
      stringTable.addItem(215, StringLookupE.decode(""));
      stringTable.addItem(216, Baloo.decode(""));
      stringTable.addItem(217, StringLookupE.decode(""));
      stringTable.addItem(218, Baloo.decode(""));
      stringTable.addItem(219, StringLookupE.decode(""));
      stringTable.addItem(220, Baloo.decode(""));
      stringTable.addItem(221, StringLookupE.decode(""));
      stringTable.addItem(222, Baloo.decode(""));
      stringTable.addItem(223, StringLookupE.decode(""));
      stringTable.addItem(224, Baloo.decode(""));
      stringTable.addItem(225, StringLookupE.decode(""));
      stringTable.addItem(226, Baloo.decode(""));
      stringTable.addItem(227, StringLookupE.decode(""));
      stringTable.addItem(228, Baloo.decode(""));
      stringTable.addItem(229, StringLookupE.decode(""));
      stringTable.addItem(230, Baloo.decode(""));
      stringTable.addItem(231, StringLookupE.decode(""));
      stringTable.addItem(232, Baloo.decode(""));
      stringTable.addItem(233, StringLookupE.decode(""));
      stringTable.addItem(234, Baloo.decode(""));
      stringTable.addItem(235, StringLookupE.decode(""));
      stringTable.addItem(236, Baloo.decode(""));
      stringTable.addItem(237, StringLookupE.decode(""));
      stringTable.addItem(238, Baloo.decode(""));
      stringTable.addItem(239, StringLookupE.decode(""));
      stringTable.addItem(240, Baloo.decode(""));
      stringTable.addItem(241, StringLookupE.decode(""));
      stringTable.addItem(242, Baloo.decode(""));
      stringTable.addItem(243, StringLookupE.decode(""));
      stringTable.addItem(244, Baloo.decode(""));
      stringTable.addItem(245, StringLookupE.decode(""));
      stringTable.addItem(246, Baloo.decode(""));
      stringTable.addItem(247, StringLookupE.decode(""));
      stringTable.addItem(248, Baloo.decode(""));
      stringTable.addItem(249, StringLookupE.decode(""));
      stringTable.addItem(250, Baloo.decode(""));
      stringTable.addItem(251, StringLookupE.decode(""));
      stringTable.addItem(252, Baloo.decode(""));
      stringTable.addItem(253, StringLookupE.decode(""));
      stringTable.addItem(254, Baloo.decode(""));
      stringTable.addItem(255, StringLookupE.decode(""));
      stringTable.addItem(256, Baloo.decode(""));
      stringTable.addItem(257, StringLookupE.decode(""));
      stringTable.addItem(258, Baloo.decode(""));
      stringTable.addItem(259, StringLookupE.decode(""));
      stringTable.addItem(260, Baloo.decode(""));
      stringTable.addItem(261, StringLookupE.decode(""));
      stringTable.addItem(262, Baloo.decode(""));
      stringTable.addItem(263, StringLookupE.decode(""));
      stringTable.addItem(264, Baloo.decode(""));
      stringTable.addItem(265, StringLookupE.decode(""));
      // 266 is the highest key added. Any larger identifier has no entry.
      stringTable.addItem(266, Baloo.decode(""));
   }

   /**
    * Returns the table entry for index, or the index as decimal text when the lookup yields null.
    * For example, getStringAt(92) returns "92".
    */
   public static String getStringAt(int index) {
      String value = (String)stringTable.get(index);
      return null == value ? Integer.toString(index) : value;
   }

   // Built-in identifiers take their name from the table, the others from the stored bytes
   public static String resolveName(StyleRecord source) {
      String name = null;
      // Masking with 0xFFFF keeps the marker's low 16 bits as a non-negative int, so a marker
      // stored as -1 in a short becomes 65535 before it is mapped to a StyleIdentifier.
      if(StyleIdentifier.fromValue(source.getDefinition().getHeader().getLayout().getMarker() & '\uffff') != StyleIdentifier.USER
            && StyleIdentifier.fromValue(source.getDefinition().getHeader().getLayout().getMarker() & '\uffff') != StyleIdentifier.NIL) {
         // Built-in identifiers are looked up with the same masked value that was tested above.
         name = (String)stringTable.get(source.getDefinition().getHeader().getLayout().getMarker() & '\uffff');
         // A built-in identifier with no table entry, such as 92, falls back to its number as text
         // instead of staying null.
         if(null == name) {
            name = Integer.toString(source.getDefinition().getHeader().getLayout().getMarker());
         }
      } else if(source.getDefinition().getBody().getState().getData() != null && source.getDefinition().getBody().getState().getData().length > 0) {
         // The bytes are read as UTF-16LE, two bytes per character with the low byte first. For
         // example, the bytes 0x41 0x00 give "A".
         name = CodePageEncoding.utf16LE().decodeString(source.getDefinition().getBody().getState().getData());
      }
      return name;
   }

   /**
    * Removes the spaces from resolveName's result, so "Heading 1" becomes "Heading1". parse builds
    * parentRef, nextRef and linkRef in this form. The replace calls run directly on the resolved
    * name, so a record with no name makes this throw NullPointerException.
    */
   public static String getNormalizedName(StyleRecord source) {
      return resolveName(source).replace(" ", "").replace("", "");
   }

   public void setContent(Content content) {
      this.content = content;
   }

   /**
    * Recurses up the parent chain first, so each ancestor writes its resources to the element
    * before this node does. If the parent name is not a key in options.getNodes(), that step is
    * skipped and only this node writes.
    */
   public void propagate(BlockElement element, Options3 options) {
      if(this.parentRef != null && options.getNodes().containsKey(this.parentRef.getName())) {
         ((ShapeNode)options.getNodes().get(this.parentRef.getName())).propagate(element, options);
      }

      // Page resources are written before the linked style's resources, so the linked style's
      // writes come last on the element.
      if(this.getPageResources() != null) {
         this.getPageResources().writeTo(element);
      }

      if(this.linkedStyle != null && this.linkedStyle.getResources() != null) {
         this.linkedStyle.getResources().writeTo(element);
      }

   }

   /**
    * Returns 20 entries in a fixed order, one per field. A field that is null is still wrapped, so
    * callers get the same count whatever parse filled in.
    */
   @Override
   public Attribute2[] getNodes() {
      ArrayList list = new ArrayList();
      msArrayList.add(list, new Attribute2("", this.nameRef));
      msArrayList.add(list, new Attribute2(Baloo.decode(""), this.aliasRef));
      msArrayList.add(list, new Attribute2(StringLookupE.decode(""), this.key));
      msArrayList.add(list, new Attribute2(Baloo.decode(""), this.parentRef));
      msArrayList.add(list, new Attribute2(StringLookupE.decode(""), this.nextRef));
      msArrayList.add(list, new Attribute2(Baloo.decode(""), this.linkRef));
      msArrayList.add(list, new Attribute2(StringLookupE.decode(""), this.flagB));
      msArrayList.add(list, new Attribute2("", this.semiHiddenFlag));
      msArrayList.add(list, new Attribute2(Baloo.decode(""), this.unhideWhenUsedFlag));
      msArrayList.add(list, new Attribute2(StringLookupE.decode(""), this.hiddenFlag));
      msArrayList.add(list, new Attribute2(Baloo.decode(""), this.quickFormatFlag));
      msArrayList.add(list, new Attribute2(StringLookupE.decode(""), this.lockedFlag));
      msArrayList.add(list, new Attribute2(Baloo.decode(""), this.priorityFlag));
      msArrayList.add(list, new Attribute2(StringLookupE.decode(""), this.integerValue));
      msArrayList.add(list, new Attribute2(Baloo.decode(""), this.streamInfo));
      msArrayList.add(list, new Attribute2(StringLookupE.decode(""), this.content));
      msArrayList.add(list, new Attribute2(Baloo.decode(""), this.numberFormat));
      msArrayList.add(list, new Attribute2(StringLookupE.decode(""), this.pageResources));
      msArrayList.add(list, new Attribute2(Baloo.decode(""), this.formatApplier));
      msArrayList.add(list, new Attribute2(StringLookupE.decode(""), this.linkedStyle));
      // The typed toArray makes the result an Attribute2[], not an Object[], so the cast succeeds.
      Attribute2[] children = (Attribute2[])((Attribute2[])msArrayList.toArray(list, Attribute2.class));
      return children;
   }

   public Content getContent() {
      return this.content;
   }

   public XpsPageResources getPageResources() {
      return this.pageResources;
   }

   public void setKind(NodeKind kind) {
      this.kind = kind;
   }

   public String getDisplayName() {
      return this.displayName;
   }

   /**
    * Visits the parent first, as propagate does, then this node's number format, its own applier,
    * and finally the linked style's applier. Unlike propagate, it does not write pageResources.
    */
   public void draw(BlockElement element, Options3 options, Entry entry, TableRowElement row, Context4 context) {
      if(this.parentRef != null && options.getNodes().containsKey(this.parentRef.getName())) {
         ((ShapeNode)options.getNodes().get(this.parentRef.getName())).draw(element, options, entry, row, context);
      }

      if(this.numberFormat != null) {
         // The number format's resources are written before its applier runs, so the applier sees
         // them already on the element.
         if(this.numberFormat.getResources() != null) {
            this.numberFormat.getResources().writeTo(element);
         }

         if(this.numberFormat.getApplier() != null) {
            this.numberFormat.getApplier().apply(element, options, entry, row, context);
         }
      }

      // The style's own applier runs after the number format's, so its changes come later than
      // those.
      if(this.formatApplier != null) {
         this.formatApplier.apply(element, options, entry, row, context);
      }

      if(this.linkedStyle != null && this.linkedStyle.getApplier() != null) {
         this.linkedStyle.getApplier().apply(element, options, entry, row, context);
      }

   }

   public void setPageResources(XpsPageResources pageResources) {
      this.pageResources = pageResources;
   }

   /** Writes this style's own table-row properties onto a row rendered in the given context. */
   public void applyStyle(BlockElement element, Context4 context) {
      // Performs the same two writes as propagate, in the same order, but never visits the parent.
      // An element styled this way gets no ancestor resources.
      if(this.getPageResources() != null) {
         this.getPageResources().writeTo(element);
      }

      if(this.linkedStyle != null && this.linkedStyle.getResources() != null) {
         this.linkedStyle.getResources().writeTo(element);
      }

   }

   public Margin getFlagA() {
      return this.flagA;
   }

   public NamedValue2 getParentRef() {
      return this.parentRef;
   }

   /**
    * Changing this changes which node propagate, draw and applyText visit before this one. A name
    * that is missing from the options map ends the chain there.
    */
   public void setParentRef(NamedValue2 parentRef) {
      this.parentRef = parentRef;
   }

   public void setDisplayName(String displayName) {
      this.displayName = displayName;
   }

   /**
    * Must run before the apply methods, because they read the fields it fills. Header fields set
    * the kind, names, references and visibility flags. Then the trailer's delegate is tested
    * against four types in a fixed order, and only the first match contributes properties.
    */
   public void parse(Pipeline pipeline, SectionCollection sections, StyleRecord source) throws Exception {
      // Case 4 needs no break because it is the last case. Any value outside 1 to 4 leaves kind
      // unchanged.
      switch(source.getDefinition().getTrailer().getKind()) {
      case 1:
         this.kind = NodeKind.PARAGRAPH;
         break;
      case 2:
         this.kind = NodeKind.CHARACTER;
         break;
      case 3:
         this.kind = NodeKind.TABLE;
         break;
      case 4:
         this.kind = NodeKind.NUMBERING;
      }

      // This uses the same built-in test as resolveName, so flagA is set exactly when the name
      // came from stringTable or from the number fallback.
      if(StyleIdentifier.fromValue(source.getDefinition().getHeader().getLayout().getMarker() & '\uffff') != StyleIdentifier.NIL && StyleIdentifier.fromValue(source.getDefinition().getHeader().getLayout().getMarker() & '\uffff') != StyleIdentifier.USER) {
         this.flagA = new Margin(true);
      }

      // displayName and nameRef come from the same resolved name: "Heading 1" gives displayName
      // "Heading1" and a nameRef of "Heading 1".
      this.displayName = getNormalizedName(source);
      this.nameRef = new NamedValue2(resolveName(source));
      // 4095 marks an entry without a parent
      if((source.getDefinition().getHeader().getLayout().getFlagsHigh() & '\uffff') != 4095 && (source.getDefinition().getHeader().getLayout().getFlagsHigh() & '\uffff') < sections.getBlocks().size()) {
         // The parent record at that index is cast to StyleRecord. Its normalized name is what
         // propagate and the other walkers look up later.
         this.parentRef = new NamedValue2(getNormalizedName((StyleRecord)sections.getBlocks().get(source.getDefinition().getHeader().getLayout().getFlagsHigh() & '\uffff')));
      }

      // Only a bounds check guards the next-style index. With 10 blocks, a masked value of 12
      // leaves nextRef unset.
      if((source.getDefinition().getHeader().getLayout().getHeight() & '\uffff') < sections.getBlocks().size()) {
         this.nextRef = new NamedValue2(getNormalizedName((StyleRecord)sections.getBlocks().get(source.getDefinition().getHeader().getLayout().getHeight() & '\uffff')));
      }

      // The link is taken only when the header reports one and its index is below the block count.
      if(source.getDefinition().getHeader().getStyles().hasLink() && source.getDefinition().getHeader().getStyles().getLinkIndex() < sections.getBlocks().size()) {
         this.linkRef = new NamedValue2(getNormalizedName((StyleRecord)sections.getBlocks().get(source.getDefinition().getHeader().getStyles().getLinkIndex())));
      }

      // Each visibility flag is created only when its bit is true. A false bit leaves the field
      // null, not a Margin(false).
      if(source.getDefinition().getHeader().getLayout().getPayload().isHidden()) {
         this.hiddenFlag = new Margin(true);
      }

      if(source.getDefinition().getHeader().getLayout().getPayload().isSemiHidden()) {
         this.semiHiddenFlag = new Margin(true);
      }

      if(source.getDefinition().getHeader().getLayout().getPayload().isUnhideWhenUsed()) {
         this.unhideWhenUsedFlag = new Margin(true);
      }

      // Each safeCast result is checked for null before use. The first non-null variant in the
      // order FirstVariant, VersionedRecord, ThirdVariant, ActivatableState decides what is
      // parsed.
      FirstVariant first = TypeUtil.safeCast(source.getDefinition().getTrailer().getDelegate(), FirstVariant.class);
      VersionedRecord versioned;
      if(first != null) {
         this.streamInfo = new Properties2();
         // The state body's code is masked to its low 16 bits, like the markers above, before it
         // is passed to parse.
         this.streamInfo.parse(pipeline, first.getState().getBody().getData(), '\uffff' & first.getState().getBody().getCode(), null, null, -1);
         this.content = new Content();
         // Content reads the header items with the same state code that streamInfo used.
         this.content.parseAnnotations(pipeline, first.getHeader().getBody().getItems(), true, first.getState().getBody().getCode());
      } else {
         versioned = TypeUtil.safeCast(source.getDefinition().getTrailer().getDelegate(), VersionedRecord.class);
         if(versioned != null) {
            // This variant fills only content, from the header attributes, with the fixed code
            // 65535. streamInfo is not touched.
            this.content = new Content();
            this.content.parseAnnotations(pipeline, versioned.getHeader().getBody().getAttributes(), true, 65535);
         } else {
            ThirdVariant third = TypeUtil.safeCast(source.getDefinition().getTrailer().getDelegate(), ThirdVariant.class);
            if(third != null) {
               this.streamInfo = new Properties2();
               this.streamInfo.parse(pipeline, third.getState().getBody().getData(), '\uffff' & third.getState().getBody().getCode(), null, null, -1);
               this.content = new Content();
               this.content.parseAnnotations(pipeline, third.getHeader().getBody().getItems(), true, third.getState().getBody().getCode());
               // Only this variant also fills numberFormat, from the format data's property
               // entries, after streamInfo and content are set.
               this.numberFormat = new PdfNumberFormat();
               this.numberFormat.parse(pipeline, third.getFormatData().getProperties().getEntries());
            } else {
               ActivatableState activatable = TypeUtil.safeCast(source.getDefinition().getTrailer().getDelegate(), ActivatableState.class);
               // This variant fills only streamInfo. When no variant matches, streamInfo, content
               // and numberFormat keep their earlier values.
               if(activatable != null) {
                  this.streamInfo = new Properties2();
                  this.streamInfo.parse(pipeline, activatable.getState().getBody().getData(), '\uffff' & activatable.getState().getBody().getCode(), null, null, -1);
               }
            }
         }
      }

   }

   /**
    * Returns three entries: kind, displayName and flagA. A null field is still included.
    */
   @Override
   public Attribute3[] getAttributes() {
      ArrayList list = new ArrayList();
      msArrayList.add(list, new Attribute3("", this.kind));
      msArrayList.add(list, new Attribute3(StringLookupE.decode(""), this.displayName));
      msArrayList.add(list, new Attribute3("", this.flagA));
      Attribute3[] attributes = (Attribute3[])((Attribute3[])msArrayList.toArray(list, Attribute3.class));
      return attributes;
   }

   public void setFlagA(Margin flagA) {
      this.flagA = flagA;
   }

   /**
    * Visits the parent first, then writes this node's paragraph attributes, content properties,
    * number-format text and linked style. Because of this order, the linked style's changes are
    * the last ones applied to the element.
    */
   public void applyText(BlockElement element, Options3 options, String text) {
      if(this.parentRef != null && options.getNodes().containsKey(this.parentRef.getName())) {
         ((ShapeNode)options.getNodes().get(this.parentRef.getName())).applyText(element, options, text);
      }

      if(this.streamInfo != null) {
         this.streamInfo.writeAttributes(element, options);
      }

      if(this.content != null) {
         this.content.writeProperties(element, options);
      }

      if(this.numberFormat != null) {
         this.numberFormat.applyText(element, options, text);
      }

      if(this.linkedStyle != null) {
         this.linkedStyle.apply(element, options);
      }

   }

   /** The style's text format: its paragraph properties and its font size, or null when it has neither. */
   public StyleTextFormat getTextFormat() {
      // Returns null only when both parts are missing. If either one exists, a format is built and
      // the other part is passed as null.
      if(this.streamInfo == null && this.content == null) {
         return null;
      }

      // The font setting comes from content. When only streamInfo exists, the font part is passed
      // as null.
      return new StyleTextFormat(this.streamInfo, this.content != null ? this.content.getFontSetting() : null);
   }

   public Properties2 getStreamInfo() {
      return this.streamInfo;
   }

   public void setStreamInfo(Properties2 streamInfo) {
      this.streamInfo = streamInfo;
   }

   public NodeKind getKind() {
      return this.kind;
   }
}

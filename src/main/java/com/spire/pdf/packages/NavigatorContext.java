/*
 * Tracks a node's display strings (text, title, value, alias, tool tip, export value) with its
 * page, owner, parent, font and level, and lets callers snapshot and roll back part of that state.
 * The constructors funnel into one that takes an already built parent NodeContext; the
 * string-based overloads first turn a source string into that parent through SourceReader. The
 * parent's value, alias, tool tip and export value are copied in through the setters at
 * construction, and since no setter stores null, later changes to the parent are not seen through
 * these fields. saveState and restoreState form a stack over the states list, indexed by depth,
 * and must be called in matching pairs.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class NavigatorContext {
   private String text;
   private String value;
   private String exportValue;
   private String alias;
   private String toolTip;
   private String title;
   private XmlNamespaceContext page;
   private ParseContext2 owner;
   private NodeContext parent;
   private CodePageEncoding font;
   private int level;
   private ArrayList states;
   private int depth;
   private boolean modified;

   public NavigatorContext(ParseContext2 owner, XmlNamespaceContext page, NodeContext parent, String text, String title, int level, CodePageEncoding font) {
      // Every string starts as StringUtils2.EMPTY, so none is null even when no parent is given.
      this.text = StringUtils2.EMPTY;
      this.value = StringUtils2.EMPTY;
      this.exportValue = StringUtils2.EMPTY;
      this.alias = StringUtils2.EMPTY;
      this.toolTip = StringUtils2.EMPTY;
      this.title = StringUtils2.EMPTY;
      this.page = page;
      // A null owner is taken from the page; with both null the owner stays null and no error is
      // raised.
      if (owner == null) {
         if (page != null) {
            owner = page.getOwner();
         } else {
            owner = null;
         }
      }

      this.owner = owner;
      // Going through the setters turns null strings from the parent into StringUtils2.EMPTY;
      // without a parent these four keep their initial value.
      if (parent != null) {
         this.setValue(parent.getValue());
         this.setAlias(parent.getAlias());
         this.setToolTip(parent.getToolTip());
         this.setExportValue(parent.getExportValue());
         this.parent = parent;
      }

      this.font = font;
      this.setText(text);
      this.setTitle(title);
      this.level = level;
      // The stack starts with no slots and depth zero, so restoreState before any saveState
      // throws.
      this.states = new ArrayList();
   }

   public NavigatorContext(ParseContext2 owner, XmlNamespaceContext page, String title, int level) {
      // A null source means a null parent, so value, alias, tool tip and export value keep
      // StringUtils2.EMPTY.
      this((ParseContext2)owner, (XmlNamespaceContext)page, (String)null, (String)null, (String)null, (String)null, (String)null, title, level, (CodePageEncoding)null);
   }

   public NavigatorContext(ParseContext2 owner, XmlNamespaceContext page, String title, int level, CodePageEncoding font) {
      this((ParseContext2)owner, (XmlNamespaceContext)page, (String)null, (String)null, (String)null, (String)null, (String)null, title, level, font);
   }

   public NavigatorContext(ParseContext2 owner, XmlNamespaceContext page, String source, String option, String secondOption, String thirdOption, String text, String title, int level) {
      this((ParseContext2)owner, (XmlNamespaceContext)page, (String)source, (String)option, (String)secondOption, (String)thirdOption, (String)text, (String)title, level, (CodePageEncoding)null);
   }

   public NavigatorContext(ParseContext2 owner, XmlNamespaceContext page, String source, String option, String secondOption, String thirdOption, String text, String title, int level, CodePageEncoding font) {
      // A source that is null or equal to StringUtils2.EMPTY gives no parent; otherwise
      // SourceReader parses it with the three options into the parent. The owner handed to
      // SourceReader is the argument as given, before the main constructor falls back to the
      // page's owner.
      this(owner, page, source == null || StringUtils2.equalsNullSafe(source, StringUtils2.EMPTY) ? null : (new SourceReader(ByteReader2.defaultReader, owner)).parse(source, option, secondOption, thirdOption), text, title, level, font);
   }

   public void setLevel(int level) {
      this.level = level;
   }

   public void setFont(CodePageEncoding font) {
      this.font = font;
   }

   public void setAlias(String alias) {
      this.alias = alias == null ? StringUtils2.EMPTY : alias;
   }

   public XmlNamespaceContext getPage() {
      return this.page;
   }

   public String getValue() {
      return this.value != null ? this.value : (this.parent != null ? this.parent.getValue() : null);
   }

   public ParseContext2 getOwner() {
      return this.owner;
   }

   public void setParent(NodeContext parent) {
      this.parent = parent;
   }

   public void setPage(XmlNamespaceContext page) {
      this.page = page;
   }

   public String getExportValue() {
      return this.exportValue != null ? this.exportValue : (this.parent != null ? this.parent.getExportValue() : null);
   }

   public void setToolTip(String toolTip) {
      this.toolTip = toolTip == null ? StringUtils2.EMPTY : toolTip;
   }

   public String getToolTip() {
      return this.toolTip != null ? this.toolTip : (this.parent != null ? this.parent.getToolTip() : null);
   }

   public void setText(String text) {
      this.text = text == null ? StringUtils2.EMPTY : text;
   }

   public void setOwner(ParseContext2 owner) {
      this.owner = owner;
   }

   public String getTitle() {
      return this.title;
   }

   public String getAlias() {
      return this.alias != null ? this.alias : (this.parent != null ? this.parent.getAlias() : null);
   }

   // Pops the last state pushed by saveState.
   public void restoreState() {
      // Popping with nothing saved raises MalformedError instead of reading a slot.
      if (this.depth == 0) {
         throw new MalformedError(StringSupplierB.decode(""));
      } else {
         // Depth is lowered first so it indexes the slot written by the matching saveState; the
         // slot stays in the list for reuse. Only text, title, level and modified are restored;
         // page, owner, parent, font and the other strings keep their current values.
         --this.depth;
         TextOptions saved = (TextOptions)this.states.get_Item(this.depth);
         this.text = saved.name;
         this.title = saved.value;
         this.level = saved.index;
         this.modified = saved.enabled;
      }
   }

   public void setTitle(String title) {
      this.title = title == null ? StringUtils2.EMPTY : title;
   }

   public String getText() {
      return this.text;
   }

   // Pushes the current state, reusing an earlier slot when one is free.
   public void saveState() {
      TextOptions saved;
      // A new snapshot is appended only when every existing slot is in use; otherwise a slot left
      // by an earlier restore is overwritten. For example, save, save, restore leaves two slots
      // and depth one, so the next save rewrites slot one instead of growing the list.
      if (this.states.size() == this.depth) {
         saved = new TextOptions();
         this.states.addItem(saved);
      } else {
         saved = (TextOptions)this.states.get_Item(this.depth);
      }

      saved.name = this.getText();
      saved.value = this.getTitle();
      saved.index = this.getLevel();
      saved.enabled = this.isModified();
      // Depth is raised last so it counts the pushed snapshots and equals the index of the next
      // free slot.
      ++this.depth;
   }

   public boolean isModified() {
      return this.modified;
   }

   public void setExportValue(String exportValue) {
      this.exportValue = exportValue == null ? StringUtils2.EMPTY : exportValue;
   }

   public NodeContext getParent() {
      return this.parent;
   }

   public void setModified(boolean modified) {
      this.modified = modified;
   }

   public void setValue(String value) {
      this.value = value == null ? StringUtils2.EMPTY : value;
   }

   public CodePageEncoding getFont() {
      return this.font;
   }

   public int getLevel() {
      return this.level;
   }
}

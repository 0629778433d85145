/*
 * Holds a set of form-like boolean flags plus a text, an index and a name, each read and written
 * through plain accessors, and folds the flags into one int in getPermissions. Every flag starts
 * false, text and name start null and index starts at zero until a setter runs. getPermissions
 * recomputes its result from the fields on each call, so setter calls made after one call show up
 * in the next.
 */
package com.spire.pdf.packages;

public class EncryptionSettings {
   private boolean visible = false;
   private boolean enabled = false;
   private boolean selected = false;
   private boolean hidden = false;
   private boolean readOnly = false;
   private boolean expanded = false;
   private boolean editable = false;
   private boolean required = false;
   private String text;
   private int index;
   private String name;

   public boolean isVisible() {
      return this.visible;
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }

   public String getText() {
      return this.text;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   public int getIndex() {
      return this.index;
   }

   public boolean isReadOnly() {
      return this.readOnly;
   }

   public void setReadOnly(boolean readOnly) {
      this.readOnly = readOnly;
   }

   public void setHidden(boolean hidden) {
      this.hidden = hidden;
   }

   public void setEditable(boolean editable) {
      this.editable = editable;
   }

   public boolean isExpanded() {
      return this.expanded;
   }

   public void setText(String text) {
      this.text = text;
   }

   public void setIndex(int index) {
      this.index = index;
   }

   // Always sets the flag, whatever the argument.
   public void setExpanded(boolean expanded) {
      this.expanded = true;
   }

   public void setName(String name) {
      this.name = name;
   }

   public boolean isRequired() {
      return this.required;
   }

   public boolean isEditable() {
      return this.editable;
   }

   public String getName() {
      return this.name;
   }

   public void setRequired(boolean required) {
      this.required = required;
   }

   public boolean isHidden() {
      return this.hidden;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public boolean isSelected() {
      return this.selected;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   /** The set of the flags this holds, as the sum of their bits (selected counts as expanded). */
   public int getPermissions() {
      // Starting from the None value means that with no flag set the result is exactly
      // PermissionFlag.None's value, and each set flag only ORs its own value in.
      int permissions = PermissionFlag.None.getValue();
      if (this.hidden) {
         permissions |= PermissionFlag.Hidden.getValue();
      }
      if (this.editable) {
         permissions |= PermissionFlag.Editable.getValue();
      }
      // Either flag adds the same Expanded value, and because it is OR-ed in, setting both gives
      // the same result as setting one. For example, with only hidden and visible set the result
      // is None | Hidden | Visible.
      if (this.expanded || this.selected) {
         permissions |= PermissionFlag.Expanded.getValue();
      }
      if (this.readOnly) {
         permissions |= PermissionFlag.ReadOnly.getValue();
      }
      if (this.required) {
         permissions |= PermissionFlag.Required.getValue();
      }
      if (this.enabled) {
         permissions |= PermissionFlag.Enabled.getValue();
      }
      // Flags are tested independently, so the order of these checks does not change the result.
      if (this.visible) {
         permissions |= PermissionFlag.Visible.getValue();
      }
      return permissions;
   }
}

package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// A named table of options, filed in groups in the order they are added: each option keeps its
// description, kind, whether it must be given, its default, and the limits or choices it takes.
// A subclass tells to which targets it applies.
public abstract class OptionTable {
   private final String name;
   private final int kind;
   private final Map<String, List<Option>> groups = new LinkedHashMap<String, List<Option>>();
   private List<Option> group;

   protected OptionTable(String name, int kind) {
      this.name = name;
      this.kind = kind;
      addGroup("", "", kind);
   }

   public abstract boolean isApplicable(String init, OptionTarget target);

   // Starts a group; the options added next belong to it.
   protected void addGroup(String name, String description, int kind) {
      this.group = this.groups.get(name);
      if (this.group == null) {
         this.group = new ArrayList<Option>();
         this.groups.put(name, this.group);
      }
   }

   protected void addOption(String name, String description, int kind, boolean required, String defaultValue) {
      this.group.add(new Option(name, description, kind, required, defaultValue));
   }

   protected void addChoiceOption(String name, String description, int kind, boolean required, String defaultValue,
         List<String> choices) {
      Option option = new Option(name, description, kind, required, defaultValue);
      option.choices = choices;
      this.group.add(option);
   }

   protected void addIntOption(String name, String description, int kind, boolean required, int min, int max) {
      Option option = new Option(name, description, kind, required, null);
      option.min = min;
      option.max = max;
      this.group.add(option);
   }

   protected void addRangeOption(String name, String description, int min, int max) {
      addIntOption(name, description, 2, false, min, max);
   }

   protected void addFlagOption(String name, String description, boolean defaultValue, boolean required) {
      this.group.add(new Option(name, description, 1, required, String.valueOf(defaultValue)));
   }

   // An option that stands for another (linkedName), read through the given prefix.
   protected void addLinkedOption(String name, String description, int kind, boolean required, String defaultValue,
         String prefix, String linkedName, boolean inherit, boolean visible) {
      Option option = new Option(name, description, kind, required, defaultValue);
      option.prefix = prefix;
      option.linkedName = linkedName;
      option.inherit = inherit;
      option.visible = visible;
      this.group.add(option);
   }

   private static final class Option {
      final String name;
      final int kind;
      List<String> choices;
      int min;
      int max;
      String prefix;
      String linkedName;
      boolean inherit;
      boolean visible = true;

      Option(String name, String description, int kind, boolean required, String defaultValue) {
         this.name = name;
         this.kind = kind;
      }
   }
}

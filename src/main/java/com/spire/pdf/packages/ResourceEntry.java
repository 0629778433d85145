package com.spire.pdf.packages;

public class ResourceEntry {

	public final HeaderRecord head;

	public final TaggedBlock[] entries;


     public ResourceEntry(HeaderRecord head, TaggedBlock[] entries){
          this.head=head;
          this.entries=entries;

   }

    public TaggedBlock[] getValues() {
        return entries;
    }

}

// Stand-in for SectionedRecyclerViewAdapter SectionParameters: the layouts of a section's header, items and
// footer (0 = none), made from a Builder.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public final class SectionParameters {
    public final int itemResourceId;
    public final int headerResourceId;
    public final int footerResourceId;

    public SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
        this.headerResourceId = builder.headerResourceId;
        this.footerResourceId = builder.footerResourceId;
    }

    /**
     * No setter methods or build(), unlike the library's Builder: its fields are written directly.
     */
    public static final class Builder {
        public int itemResourceId;
        public int headerResourceId;
        public int footerResourceId;
    }
}

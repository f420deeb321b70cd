// Stand-in for SectionedRecyclerViewAdapter SectionParameters as LevelAdapter names it: title (header), item
// and ad (footer) layouts; the copy constructor stands for builder.build().
package section;

public class SectionParams {
    public int itemLayoutId;
    public int titleLayoutId;
    public int adLayoutId;

    public SectionParams() {
    }

    public SectionParams(SectionParams builder) {
        this.itemLayoutId = builder.itemLayoutId;
        this.titleLayoutId = builder.titleLayoutId;
        this.adLayoutId = builder.adLayoutId;
    }
}

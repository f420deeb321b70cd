// Stand-in for SectionedRecyclerViewAdapter SectionParameters: the layouts of a section's header, items and
// footer (0 = none); the copy constructor stands for builder.build().
package sections;

public class SectionParams {
    public int itemLayout;
    public int headerLayout;
    public int footerLayout;

    public SectionParams() {
    }

    public SectionParams(SectionParams builder) {
        this.itemLayout = builder.itemLayout;
        this.headerLayout = builder.headerLayout;
        this.footerLayout = builder.footerLayout;
    }
}

// Stand-in for SectionedRecyclerViewAdapter as the screens create it (the adapter itself is sections.SectionAdapter).
package adapters;

public class SectionAdapter extends sections.SectionAdapter {
}

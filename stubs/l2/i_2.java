// Stand-in: l2.i_2 = an unidentified material component whose click handler (y0) R8 merged into
// ActivityClickListener kind 15. Library internal; the app never builds that kind.
package l2;

public abstract class i_2 {
    public abstract void y0();
}

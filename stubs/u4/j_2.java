// Stand-in: u4.j_2 = material's DropdownMenuEndIconDelegate (u = show or hide the dropdown); its click handler is
// merged into ActivityClickListener kind 21. Package-private in the library; the app never builds it.
package u4;

public abstract class j_2 {
    public abstract void u();
}

// Shim: app.sheet.SheetDialogFragment = BottomSheetDialogFragment (same class as a4.h, with the k_2 R8 names).
package app.sheet;

public class SheetDialogFragment extends a4.h {
}

// Shim: recycler.DragCallback = ItemTouchHelper.Callback; static toAbsoluteFlags = convertToAbsoluteDirection
// (an instance method in the library, with no instance state), turning START/END flags into LEFT/RIGHT.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

public abstract class DragCallback extends ItemTouchHelper.Callback {
    /** START | END in each of the idle, swipe and drag bytes. */
    private static final int RELATIVE_DIR_FLAGS = 48 | (48 << 8) | (48 << 16);

    public static int toAbsoluteFlags(int flags, int layoutDirection) {
        int masked = flags & RELATIVE_DIR_FLAGS;
        if (masked == 0) {
            return flags;
        }
        flags &= ~masked;
        if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            return flags | (masked >> 2);
        }
        flags |= (masked >> 1) & ~RELATIVE_DIR_FLAGS;
        flags |= ((masked >> 1) & RELATIVE_DIR_FLAGS) >> 2;
        return flags;
    }
}

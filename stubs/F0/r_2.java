// Shim: F0.r_2 = androidx.room.RoomOpenHelper.ValidationResult (third int is R8's merge id).
package F0;

import androidx.room.RoomOpenHelper;

public class r_2 extends RoomOpenHelper.ValidationResult {

    public r_2(boolean isValid, String expectedFoundMsg, int mergeId) {
        super(isValid, expectedFoundMsg);
    }
}

/*
 * Checks RangeInputFilter built with the maximum "999.9" against single-character insertions: a
 * null return keeps the typed text and an empty string drops it. "3" typed into "12" and "." typed
 * into "99" pass, while a fourth "9" after "999" and a lone "." in an empty field are rejected.
 */
package app.food.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannedString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RangeInputFilterTest {

    /**
     * dstart equals dend, so the call acts as typing at cursor position at with nothing selected.
     */
    private static CharSequence type(RangeInputFilter filter, String field, int at, String typed) {
        return filter.filter(typed, 0, typed.length(), new SpannedString(field), at, at);
    }

    @Test
    public void keepsEditsInsideTheRangeAndRejectsOthers() {
        RangeInputFilter filter = new RangeInputFilter("999.9");
        assertNull(type(filter, "12", 2, "3"));
        assertNull(type(filter, "99", 1, "."));
        assertEquals("", type(filter, "999", 3, "9"));
        assertEquals("", type(filter, "", 0, "."));
    }
}

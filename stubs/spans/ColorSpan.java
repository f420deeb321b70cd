// Stand-in for the calendar's colour span: colours a decorated day's number.
package spans;

import android.text.style.ForegroundColorSpan;

public class ColorSpan extends ForegroundColorSpan {
    public ColorSpan(int color) {
        super(color);
    }
}

// Stand-in: screen.ScreenController = library screen state that ActionClickListener kind 2 closes (result 2, then finish).
package screen;

import android.app.Activity;

public class ScreenController {
    public int result;
    public Activity activity;
}

// Stand-in for MPAndroidChart Description: a text drawn at the chart's bottom right while enabled (and a,
// enabled's short name, is true).
package chartcomponents;

import android.graphics.Color;

public class Description {
    public boolean enabled = true;
    public boolean a = true;
    public String text = "";
    public int textColor = Color.GRAY;

    public boolean isEnabled() {
        return enabled && a;
    }
}

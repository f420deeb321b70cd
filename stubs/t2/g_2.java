// Shim: t2.g_2 = MPAndroidChart MarkerView as the app's markers extend it. The app's one marker layout (a single
// label, id 2131362731) was folded into this constructor by the shrinker, so it is built here;
// a(entry, highlight) = refreshContent.
package t2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class g_2 extends MarkerView {
    public g_2(Context context) {
        super(context, 0);
        TextView label = new TextView(context);
        label.setId(2131362731);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC333333);
        background.setCornerRadius(pad);
        label.setBackground(background);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        a(entry, highlight);
    }

    public void a(Entry entry, Highlight highlight) {
        super.refreshContent(entry, highlight);
    }
}

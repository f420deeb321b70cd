// Stand-in for KProgressHUD's ProgressDialog: builds its content when first shown, from the title and message
// set on it and the HUD's dim amount, speed and colours.
package dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnotec.hiphop.hiphopworkout.customui.progress.BackgroundLayout;

import util.DensityUtil;

public class LoadingDialog extends Dialog {
    public final LoadingDialogHelper hud;
    public String title;
    public String message;
    public TextView titleView;
    public TextView messageView;
    public boolean spinner;
    private ObjectAnimator rotation;

    public LoadingDialog(Context context, LoadingDialogHelper hud) {
        super(context);
        this.hud = hud;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = (int) DensityUtil.dpToPx(16f, context);
        BackgroundLayout background = new BackgroundLayout(context, null);
        background.setOrientation(LinearLayout.VERTICAL);
        background.setGravity(Gravity.CENTER);
        background.setPadding(pad, pad, pad, pad);
        background.setBaseColor(hud.windowColor);
        background.setCornerRadius(hud.cornerRadius);
        if (spinner) {
            SpinView spin = new SpinView(context);
            int size = (int) DensityUtil.dpToPx(40f, context);
            background.addView(spin, new LinearLayout.LayoutParams(size, size));
            rotation = ObjectAnimator.ofFloat(spin, View.ROTATION, 0f, 360f);
            rotation.setDuration((long) (1000f / Math.max(1, hud.style)));
            rotation.setRepeatCount(ValueAnimator.INFINITE);
            rotation.setInterpolator(new LinearInterpolator());
        }
        titleView = label(context, 16f);
        messageView = label(context, 13f);
        setText(titleView, title);
        setText(messageView, message);
        background.addView(titleView);
        background.addView(messageView);
        setContentView(background);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = hud.dimAmount;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    private static TextView label(Context context, float size) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(size);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(View.GONE);
        return view;
    }

    private static void setText(TextView view, String text) {
        if (text != null) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (rotation != null) rotation.start();
    }

    @Override
    protected void onStop() {
        if (rotation != null) rotation.cancel();
        super.onStop();
    }

    /** KProgressHUD's SPIN_INDETERMINATE indicator: an open white arc, turned by the animator. */
    static final class SpinView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();

        SpinView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float stroke = getWidth() / 10f;
            paint.setStrokeWidth(stroke);
            oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
            canvas.drawArc(oval, 0f, 280f, false, paint);
        }
    }
}

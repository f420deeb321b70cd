// Stand-in for KProgressHUD: a dimmed, rounded progress dialog with a spinner, a label and a details label.
// setStyle(SPIN_INDETERMINATE) gives the spinner; mAnimateSpeed = the spinner's speed (setAnimationSpeed);
// mDimAmount = how much the screen behind is dimmed (setDimAmount).
package com.kaopiz.kprogresshud;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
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

public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE }

    public final ProgressDialog mProgressDialog;
    public final Activity activity;
    public float mDimAmount = 0f;
    public int mAnimateSpeed = 1;
    public int mWindowColor = 0xB0000000;
    public float mCornerRadius = 10f;

    public KProgressHUD(Activity activity) {
        this.activity = activity;
        this.mProgressDialog = new ProgressDialog(activity, this);
    }

    public static KProgressHUD create(Activity activity) {
        return new KProgressHUD(activity);
    }

    /** SPIN_INDETERMINATE: the dialog shows a spinning indicator. */
    public KProgressHUD setStyle(Style style) {
        mProgressDialog.spinner = style == Style.SPIN_INDETERMINATE;
        return this;
    }

    public boolean isShowing() {
        return mProgressDialog.isShowing();
    }

    public void dismiss() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * KProgressHUD's ProgressDialog: builds its content when first shown, from the label and details label set
     * on it and the HUD's dim amount, animation speed and colours.
     */
    public static class ProgressDialog extends Dialog {
        public final KProgressHUD hud;
        public String mLabel;
        public String mDetailsLabel;
        public TextView mLabelText;
        public TextView mDetailsText;
        public boolean spinner;
        private ObjectAnimator rotation;

        public ProgressDialog(Context context, KProgressHUD hud) {
            super(context);
            this.hud = hud;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            Context context = getContext();
            int pad = (int) Helper.dpToPixel(16f, context);
            BackgroundLayout background = new BackgroundLayout(context, null);
            background.setOrientation(LinearLayout.VERTICAL);
            background.setGravity(Gravity.CENTER);
            background.setPadding(pad, pad, pad, pad);
            background.setBaseColor(hud.mWindowColor);
            background.setCornerRadius(hud.mCornerRadius);
            if (spinner) {
                SpinView spin = new SpinView(context);
                int size = (int) Helper.dpToPixel(40f, context);
                background.addView(spin, new LinearLayout.LayoutParams(size, size));
                // Turns the arc smoothly once in 1000 / mAnimateSpeed ms, e.g. 1000 ms at speed 1
                // and 500 ms at 2; KProgressHUD's SpinView instead steps an image 30 degrees a
                // frame at twelve frames a second at speed 1.
                rotation = ObjectAnimator.ofFloat(spin, View.ROTATION, 0f, 360f);
                rotation.setDuration((long) (1000f / Math.max(1, hud.mAnimateSpeed)));
                rotation.setRepeatCount(ValueAnimator.INFINITE);
                rotation.setInterpolator(new LinearInterpolator());
            }
            mLabelText = label(context, 16f);
            mDetailsText = label(context, 13f);
            setText(mLabelText, mLabel);
            setText(mDetailsText, mDetailsLabel);
            background.addView(mLabelText);
            background.addView(mDetailsText);
            setContentView(background);
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = hud.mDimAmount;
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
}

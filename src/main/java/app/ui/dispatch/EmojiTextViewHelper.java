/*
 * Adapts one view to one of two jobs, fixed at construction by mode. For a seek bar it rebuilds
 * the styled indeterminate and progress drawables with rounded corners. For an edit text it adds
 * emoji handling to key listeners, input connections and a text watcher. applyStyleAttributes is
 * the entry point after construction: mode 0 feeds each drawable through roundDrawableCorners, and
 * other modes read one boolean attribute and pass it to setEmojiEnabled. The state field is
 * shared: the edit text constructor fills it with the helper built around the edit text, which
 * wrapInputConnection and setEmojiEnabled cast back, and roundDrawableCorners stores the first
 * bitmap it meets only while state is still null.
 */
package app.ui.dispatch;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsSeekBar;
import android.widget.EditText;

import androidx.emoji2.text.n_2;
import androidx.fragment.app.x_2;

import com.google.android.gms.internal.ads.fh;

import emoji.EmojiInitCallback;
import emoji.EmojiInputConnection;
import emoji.EmojiKeyListener;
import emoji.EmojiTextWatcher;
import graphics.WrappingDrawable;
import res.Styleable;
import util.Checks;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EmojiTextViewHelper {
    /**
     * Index 0 is the indeterminate drawable and index 1 the progress drawable, matching the
     * indexes 0 and 1 passed to m in applyStyleAttributes, so reordering this array swaps them.
     */
    public static final int[] ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * 0 means view is an AbsSeekBar, 1 means an EditText with state set, and 2 means no view at
     * all; applyStyleAttributes switches on it.
     */
    public final int mode;
    public View view;
    /**
     * Holds either the helper built around the edit text (mode 1) or, otherwise, the first bitmap
     * kept by roundDrawableCorners; the casts in wrapInputConnection and setEmojiEnabled assume
     * the first form.
     */
    public Object state;

    public EmojiTextViewHelper() {
        this.mode = 2;
    }

    public EmojiTextViewHelper(EditText editText) {
        this.mode = 1;
        this.view = editText;
        this.state = new x_2(editText);
    }

    public EmojiTextViewHelper(AbsSeekBar view) {
        this.mode = 0;
        this.view = view;
    }

    /**
     * Returns null for null and passes number key listeners and already wrapped listeners through
     * unchanged. Any other listener is wrapped once, so calling this again on its own result does
     * not nest wrappers.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            if (!(keyListener instanceof EmojiKeyListener)) {
                if (keyListener == null) {
                    return null;
                }
                if (keyListener instanceof NumberKeyListener) {
                    return keyListener;
                }
                return new EmojiKeyListener(keyListener);
            }
        }
        return keyListener;
    }

    public void applyStyleAttributes(AttributeSet attrs, int defStyleAttr) {
        View view = this.view;
        switch (mode) {
            case 0:
                AbsSeekBar absSeekBar = (AbsSeekBar) view;
                n_2 styledAttributes = n_2.v(absSeekBar.getContext(), attrs, ATTRS, defStyleAttr);
                Drawable indeterminate = styledAttributes.m(0);
                if (indeterminate != null) {
                    // An AnimationDrawable is copied frame by frame so that each frame can be
                    // rounded on its own; the copy keeps each frame's duration and the one-shot
                    // flag.
                    if (indeterminate instanceof AnimationDrawable) {
                        AnimationDrawable animationDrawable = (AnimationDrawable) indeterminate;
                        int numberOfFrames = animationDrawable.getNumberOfFrames();
                        AnimationDrawable animationDrawable2 = new AnimationDrawable();
                        animationDrawable2.setOneShot(animationDrawable.isOneShot());
                        for (int i = 0; i < numberOfFrames; i++) {
                            // Frames are rounded as progress drawables, so a bitmap frame comes
                            // back inside a ClipDrawable. Level 10000 is the top of the Drawable
                            // level range, so the clip shows the whole frame.
                            Drawable frame = roundDrawableCorners(animationDrawable.getFrame(i), true);
                            frame.setLevel(10000);
                            animationDrawable2.addFrame(frame, animationDrawable.getDuration(i));
                        }
                        // The new container gets the same full level as its frames.
                        animationDrawable2.setLevel(10000);
                        indeterminate = animationDrawable2;
                    }
                    absSeekBar.setIndeterminateDrawable(indeterminate);
                }
                Drawable progress = styledAttributes.m(1);
                if (progress != null) {
                    // The top-level progress drawable is not treated as progress. Inside a
                    // LayerDrawable, roundDrawableCorners decides by layer id, so only matching
                    // layers are clipped.
                    absSeekBar.setProgressDrawable(roundDrawableCorners(progress, false));
                }
                styledAttributes.y();
                return;
            default:
                TypedArray obtainStyledAttributes = ((EditText) view).getContext().obtainStyledAttributes(attrs, Styleable.textViewAttrs, defStyleAttr, 0);
                boolean enableEmoji;
                try {
                    // An absent attribute at index 14 counts as enabled, so emoji support stays on
                    // unless the style sets it to false.
                    enableEmoji = obtainStyledAttributes.hasValue(14) ? obtainStyledAttributes.getBoolean(14, true) : true;
                } finally {
                    // Recycled in finally, so the array is released even when reading it throws.
                    obtainStyledAttributes.recycle();
                }
                setEmojiEnabled(enableEmoji);
                return;
        }
    }

    /**
     * Needs state to hold the edit text helper, so only an instance built with an EditText can
     * call this. A null connection comes back as null, and one already wrapped comes back
     * unchanged. Any other connection is wrapped around the edit text held by the helper's inner
     * object, together with editorInfo.
     */
    public EmojiInputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        x_2 helper = (x_2) this.state;
        if (inputConnection != null) {
            fh inner = (fh) helper.v;
            if (!(inputConnection instanceof EmojiInputConnection)) {
                inputConnection = new EmojiInputConnection((EditText) inner.v, inputConnection, editorInfo);
            }
        }
        return (EmojiInputConnection) inputConnection;
    }

    public void setEmojiEnabled(boolean enableEmoji) {
        EmojiTextWatcher watcher = (EmojiTextWatcher) ((fh) ((x_2) this.state).v).w;
        // Nothing happens when the flag already has the requested value, so repeated calls neither
        // unregister nor re-apply anything.
        if (watcher.enabled != enableEmoji) {
            if (watcher.initCallback != null) {
                // Unregister the pending init callback under the write lock
                androidx.emoji2.text.h emoji = androidx.emoji2.text.h.a();
                EmojiInitCallback initCallback = watcher.initCallback;
                Checks.checkNotNull("initCallback cannot be null", initCallback);
                ReentrantReadWriteLock lock = emoji.a;
                lock.writeLock().lock();
                try {
                    emoji.b.remove(initCallback);
                } finally {
                    lock.writeLock().unlock();
                }
            }
            watcher.enabled = enableEmoji;
            // Only enabling re-applies the current load state to the watcher's edit text;
            // disabling just clears the flag.
            if (enableEmoji) {
                EmojiTextWatcher.applyLoadState(watcher.editText, androidx.emoji2.text.h.a().b());
            }
        }
    }

    /**
     * Returns a new drawable for layer and bitmap drawables. For wrapping drawables and any other
     * type it returns the argument itself, so callers must use the return value.
     */
    public Drawable roundDrawableCorners(Drawable drawable, boolean isProgressDrawable) {
        if (drawable instanceof WrappingDrawable) {
            return drawable;
        }
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                // A layer counts as progress when its id equals one of the two ids checked here.
                // This per-layer choice, not isProgressDrawable, is passed down into nested
                // layers.
                int id = layerDrawable.getId(i);
                drawableArr[i] = roundDrawableCorners(layerDrawable.getDrawable(i), id == 16908301 || id == 16908303);
            }
            // The LayerDrawable constructor takes only the drawables, so the second loop copies
            // each layer's id, gravity, size and six insets; without it the rebuilt layers would
            // lose their layout.
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            for (int i = 0; i < numberOfLayers; i++) {
                layerDrawable2.setId(i, layerDrawable.getId(i));
                layerDrawable2.setLayerGravity(i, layerDrawable.getLayerGravity(i));
                layerDrawable2.setLayerWidth(i, layerDrawable.getLayerWidth(i));
                layerDrawable2.setLayerHeight(i, layerDrawable.getLayerHeight(i));
                layerDrawable2.setLayerInsetLeft(i, layerDrawable.getLayerInsetLeft(i));
                layerDrawable2.setLayerInsetRight(i, layerDrawable.getLayerInsetRight(i));
                layerDrawable2.setLayerInsetTop(i, layerDrawable.getLayerInsetTop(i));
                layerDrawable2.setLayerInsetBottom(i, layerDrawable.getLayerInsetBottom(i));
                layerDrawable2.setLayerInsetStart(i, layerDrawable.getLayerInsetStart(i));
                layerDrawable2.setLayerInsetEnd(i, layerDrawable.getLayerInsetEnd(i));
            }
            return layerDrawable2;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap met is kept. In mode 1 state is already set, so nothing is
            // stored here.
            if (state == null) {
                state = bitmap;
            }
            // The shape has eight radii, an x and y pair for each of the four corners, all 5
            // pixels. With no inset and no inner rectangle, the shape is filled.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
            // The bitmap repeats along x and its edge pixels stretch along y, so a narrow image
            // fills any bar width. The original color filter is copied so that tinting survives.
            shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // A progress drawable is wrapped in a ClipDrawable so the drawable level controls how
            // much is drawn; any other drawable is returned as the bare shape.
            return isProgressDrawable ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
        } else {
            return drawable;
        }
    }
}

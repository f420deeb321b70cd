package com.talnotec.hiphop.hiphopworkout.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.talnotec.hiphop.hiphopworkout.R;

/**
 * Because children's state is never saved or restored, several indicators in one hierarchy can
 * reuse the same child ids without their states clashing.
 */
public class ExpandableItemIndicator extends FrameLayout {

   public ExpandableItemIndicator(Context context, AttributeSet attrs) {
      super(context, attrs);
      AppCompatImageView indicatorImageView = (AppCompatImageView)LayoutInflater.from(context).inflate(R.layout.widget_expandable_indicator, this, true).findViewById(R.id.item_expandable_indicator_image_view);
   }

   // only this view's own state is restored, not its children's
   @Override
   public final void dispatchRestoreInstanceState(SparseArray container) {
      super.dispatchThawSelfOnly(container);
   }

   // only this view's own state is saved, not its children's
   @Override
   public final void dispatchSaveInstanceState(SparseArray container) {
      super.dispatchFreezeSelfOnly(container);
   }
}

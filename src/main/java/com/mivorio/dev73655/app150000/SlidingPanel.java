package com.mivorio.dev73655.app150000;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Panel pinned to the bottom of its parent that slides vertically. isOpen holds the logical state,
 * which can differ from the view's visibility while a close animation runs.
 */
public class SlidingPanel extends LinearLayout {

	private int slideDuration = 300;
	private boolean isOpen = false;
	private Animation fadeAnimation = null;
	Animation.AnimationListener animationListener = new HidePanelOnAnimationEnd(this);

	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// The values come from the SlidingPanel attribute set. Every read must happen
		// before recycle below.
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);
		
		// The first styled attribute is the slide duration in milliseconds
		slideDuration = styledAttrs.getInt(R.styleable.SlidingPanel_slideDuration, 300);
        
		styledAttrs.recycle();
		
		fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
	}

	/**
	 * Does nothing when the requested state already matches isOpen, so repeated calls never
	 * restart an animation.
	 */
	public final void setOpen(boolean bVisible, boolean bAnimate) {
		// If the visibility changes, toggle the status and animation
		if (bVisible == this.isOpen) return;

		// Get the current visibility
		Rect rect = new Rect();
		// This is false when no part of the panel is on screen. Closing then skips the animation
		// and hides the panel at once.
		boolean bViewIsVisible = getLocalVisibleRect(rect);
		
		Animation slideAnimation = null;
		AnimationSet aniSet = new AnimationSet(true);
		
		// The state of the panel is changing, setup the new animations
		this.isOpen = bVisible;
		if (this.isOpen) {
			// Opening the panel
			// Create layout params for a panel stuck to the bottom of the parent
			RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// These params only take effect when the parent is a RelativeLayout.
			rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			setLayoutParams(rl);
			
			// Slide the panel up into visibility
			setVisibility(View.VISIBLE);
			// The slide starts one panel height below the final position. getHeight() is 0 before
			// the first layout, so the first open has no visible slide.
			if (bAnimate)
				slideAnimation = new TranslateAnimation(0, 0, getHeight(), 0);

		} else if (bAnimate && bViewIsVisible) {
			// Closing the animated panel
			slideAnimation = new TranslateAnimation(0, 0, 0, getHeight());
			// This path leaves visibility unchanged. animationListener runs when the slide ends.
			slideAnimation.setAnimationListener(animationListener);
			// Fade out when closing
			aniSet.addAnimation(fadeAnimation);
		} else {
			// Closing the panel with no animation
			setVisibility(View.GONE);
		}

		// Run the animations
		if (bAnimate && slideAnimation != null) {
			aniSet.addAnimation(slideAnimation);
			// On an AnimationSet this duration applies to every child, including the fade loaded
			// from resources.
			aniSet.setDuration(slideDuration);
			aniSet.setInterpolator(new AccelerateInterpolator(1.0f));
			startAnimation(aniSet);
		}

	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.savedValue = this.isOpen ? 1 : 0;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		setOpen(savedState.savedValue == 1, false);
	}

	/**
	 * The parcel holds the base state followed by one int. The reading constructor and writeToParcel
	 * must keep that order.
	 */
	static class SavedState extends View.BaseSavedState {
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();
		int savedValue;

		SavedState(Parcel paramParcel) {
			super(paramParcel);
			this.savedValue = paramParcel.readInt();
		}

		SavedState(Parcelable paramParcelable) {
			super(paramParcelable);
		}

		@Override
		public void writeToParcel(Parcel paramParcel, int paramInt) {
			super.writeToParcel(paramParcel, paramInt);
			paramParcel.writeInt(this.savedValue);
		}
	}
}

package com.sydetec.hdvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that measures itself at the size last given to setFixedVideoSize, whatever the size of
 * the video or of its parent.
 */
public class CustomVideoView extends VideoView {
	private int fixedwidth;
	private int fixedheight;

	public CustomVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFixedVideoSize(int width, int height) {
		fixedwidth = width;
		fixedheight = height;
		getHolder().setFixedSize(width, height);
		// Only onMeasure reads the fields, so a new layout pass is needed for the new size to
		// show.
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Both measure specs are ignored. Until setFixedVideoSize runs, both fields are 0, so the
		// view measures 0 by 0.
		setMeasuredDimension(fixedwidth, fixedheight);
	}
}

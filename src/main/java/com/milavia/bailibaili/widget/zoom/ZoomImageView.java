/*
 * Shows an image through a transform matrix that the user can pinch, double-tap and drag to zoom
 * and pan. The first global layout after an image is set fits the image and derives minimum,
 * middle and maximum scales, and setting a new image calls reset so the next layout fits it again.
 * Touch events go first to a gesture detector for taps, then to a scale detector when two or more
 * fingers are down, then to drag handling. Each change edits the shared matrix, is pulled back by
 * keepInBounds and is applied with setImageMatrix. Double-tap zooms run as a ZoomAnimator, and the
 * animating flag blocks new double taps until it finishes.
 */
package com.milavia.bailibaili.widget.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带放大缩小的ImageView
 */
public final class ZoomImageView extends ImageView implements ScaleGestureDetector
        .OnScaleGestureListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * Single transform shared by layout, pinch, drag and the animator; it only ever receives
     * uniform scales and translations, so its X scale equals the zoom level.
     */
    private Matrix matrix;
    private Integer touchSlop;
    /**
     * Centroid of the pointers at the previous event, from which drag deltas are measured.
     */
    private Float lastX;
    private Float lastY;
    /**
     * Set once a move passes touchSlop, and cleared whenever the pointer count changes.
     */
    private boolean dragging;
    /**
     * Whether the image overflowed the view on each axis at the last drag; keepInBounds only
     * corrects a flagged axis, and pinch and animation reuse the last values.
     */
    private boolean panX;
    private boolean panY;
    /**
     * Pointer count of the previous event; it is 0 before any gesture and after ACTION_UP, so the
     * first event of each gesture resets the anchor.
     */
    private int pointerCount;
    /**
     * Zoom limits, assigned only in onGlobalLayout.
     */
    private Float minScale;
    private Float midScale;
    private Float maxScale;
    private boolean laidOut;
    private boolean animating;
    private View.OnClickListener clickListener;
    private List<MotionEvent> pendingEvents;


    public ZoomImageView(Context context) {
        this(context, null);

    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // init runs after the base ImageView is built, setting up the matrix, detectors and touch
        // listener.
        init(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        // setImageMatrix only controls drawing while the scale type is MATRIX.
        setScaleType(ScaleType.MATRIX);
        if (matrix == null) {
            matrix = new Matrix();
        }
        scaleDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (e == null) {
                    return false;
                }
                if (animating) {
                    return true;
                }
                // The scales are set only by onGlobalLayout, so a double tap before a drawable has
                // been laid out throws here.
                if (maxScale == null) {
                    throw new NullPointerException("MaxScale is null");
                }
                if (getScale() >= maxScale) {
                    return true;
                }

                float x = e.getX();
                float y = e.getY();

                if (midScale == null) {
                    throw new NullPointerException("MidScale is null");
                }
                ZoomAnimator animator;
                // With min 0.5, mid 1 and max 2, a tap at 0.5 zooms to 1, a tap at 1.2 zooms back
                // to 0.5, and a tap at 2 does nothing.
                if (getScale() < midScale) {
                    animator = new ZoomAnimator(midScale, x, y);
                } else {
                    if (minScale == null) {
                        throw new NullPointerException("MinScale is null");
                    }
                    animator = new ZoomAnimator(minScale, x, y);
                }
                // Set before posting so further double taps are swallowed until the animator
                // clears it.
                animating = true;
                postDelayed(animator, 16);

                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Clicks arrive here because onTouch consumes every event, so the base view's own
                // click handling never runs.
                if (clickListener != null) {
                    clickListener.onClick(ZoomImageView.this);
                    return true;
                }
                return false;
            }
        });
        setOnTouchListener(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pendingEvents = new ArrayList<MotionEvent>();
    }

    private boolean isBeyondTouchSlop(float deltaX, float deltaY) {
        double squareSum = deltaX * deltaX + deltaY * deltaY;
        // Euclidean distance: a move of 3 by 4 pixels counts as 5.
        return Math.sqrt(squareSum) > touchSlop;
    }

    private void keepInBounds() {
        RectF bounds = getMatrixRectF();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        float offsetX = 0f;
        float offsetY = 0f;

        // When the image is shorter than the view on an axis, both edge checks match and the later
        // one wins, aligning the far edge.
        if (bounds.top > 0 && panY) {
            offsetY = -bounds.top;
        }

        if (bounds.bottom < viewHeight && panY) {
            offsetY = viewHeight - bounds.bottom;
        }

        if (bounds.left > 0 && panX) {
            offsetX = -bounds.left;
        }

        if (bounds.right < viewWidth && panX) {
            offsetX = viewWidth - bounds.right;
        }

        if (matrix != null) {
            matrix.postTranslate(offsetX, offsetY);
        }
        setImageMatrix(matrix);
    }

    /**
     * Maps the drawable's intrinsic bounds through the matrix to get its on-screen rectangle, or
     * an empty one with no drawable.
     */
    private RectF getMatrixRectF() {
        RectF rectF = new RectF();
        Drawable drawable = getDrawable();
        if (null != drawable) {
            rectF.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            if (matrix != null) {
                matrix.mapRect(rectF);
            }
        }
        return rectF;
    }

    private float getScale() {
        float[] values = new float[9];
        if (matrix != null) {
            matrix.getValues(values);
        }
        // Returns 0 when no matrix exists, since the array starts zeroed.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Clearing laidOut lets the next global layout refit the new image from an identity matrix.
     */
    public void reset() {
        laidOut = false;
        setTag(null);
        if (matrix != null) {
            matrix.reset();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // removeOnGlobalLayoutListener exists only from API 16, so older versions keep the
        // listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        // Fits only once per image, and only after both a drawable and a non-zero size exist.
        if ((getDrawable() != null) && (getWidth() != 0) && (getHeight() != 0)) {
            if (laidOut) {
                return;
            }
            int height = getHeight();
            int width = getWidth();
            float heightScale = height * 1.0f / width;


            int drawableWidth = getDrawable().getIntrinsicWidth();

            int drawableHeight = getDrawable().getIntrinsicHeight();

            float drawableScale = drawableHeight * 1.0f / drawableWidth;

            // True when the image is relatively wider than the view; for a 1080x1920 view, ratio
            // 1.78, and a 2000x1000 image, ratio 0.5, this branch runs.
            if (heightScale >= drawableScale) {
                // If a dimension exactly equals the view's, none of the cases match and the image
                // keeps its natural size.
                minScale = 1f;
                //长图竖屏显示
                if (drawableHeight > height && drawableWidth < width) {
                    minScale = height * 1.0f / drawableHeight;
                    //宽图横屏显示
                } else if (drawableWidth > width && drawableHeight < height) {
                    // For the 2000x1000 example this gives 1080/2000 = 0.54, so mid is 1.08 and
                    // max 2.16.
                    minScale = width * 1f / drawableWidth;
                    //大图
                } else if (drawableHeight > height && drawableWidth > width) {
                    minScale = Math.min(width * 1f / drawableWidth, height * 1f / drawableHeight);
                    //小图
                } else if (drawableHeight < height && drawableWidth < width) {
                    minScale = Math.min(1f * width / drawableWidth, height * 1f / drawableHeight);
                }
                midScale = minScale * 2;
                maxScale = minScale * 4;


                // Centering first and then scaling about the view center keeps the image centered:
                // the example moves by (-460, 460), then shrinks to 1080 wide around (540, 960).
                int offsetX = getWidth() / 2 - drawableWidth / 2;
                int offsetY = getHeight() / 2 - drawableHeight / 2;

                if (matrix != null) {
                    matrix.postTranslate(offsetX, offsetY);
                }
                if (matrix != null) {
                    matrix.postScale(minScale, minScale, width / 2f, height / 2f);
                }
                //比控件更长的图片
            } else {
                // A relatively taller image fills the width: a 540x4000 image in a 1080-wide view
                // gets scale 2, so max 2, mid 1, min 0.5.
                float scale = width * 1f / drawableWidth;
                maxScale = scale;
                midScale = maxScale / 2;
                minScale = maxScale / 4;
                if (matrix != null) {
                    // Scaling about the origin with no translation puts the image's top edge at
                    // the top of the view.
                    matrix.postScale(maxScale, maxScale, 0, 0);
                }
            }
            setImageMatrix(matrix);
            laidOut = true;
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (detector == null) {

            return false;
        }

        float scaleFactor = detector.getScaleFactor();
        float curScale = getScale();

        if (getDrawable() == null) {
            return true;
        }

        // A pinch only acts while moving toward the unreached limit; pinching further in at
        // maxScale is ignored.
        boolean canZoomIn = (curScale < maxScale && scaleFactor > 1f);
        boolean canZoomOut = (curScale > minScale && scaleFactor < 1f);

        if ((canZoomIn || canZoomOut)) {
            // Clamps the step onto the limit: at 1.9 with max 2, a factor of 1.2 becomes 2/1.9,
            // about 1.053.
            if ((scaleFactor * curScale) < minScale) {
                scaleFactor = minScale / curScale;
            }

            if ((scaleFactor * curScale) > maxScale) {
                scaleFactor = maxScale / curScale;
            }
            if (matrix != null) {
                matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            }

            keepInBounds();
            setImageMatrix(this.matrix);
        }
        // Returning true makes the detector measure the next factor from this event, so factors
        // stay incremental.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Accepting the start is required for onScale to be called at all.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {

        if (event == null) {
            return false;
        }

        if (gestureDetector == null) {
            throw new NullPointerException("GestureDetector is null");
        }

        // A consumed event, such as the down of a double tap, skips pinch and drag handling.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        if (event.getPointerCount() > 1 && scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
        }

        float x = 0f;
        float y = 0f;
        int pointerCount = event.getPointerCount();
        // Uses the centroid so one- and two-finger drags share the same anchor logic.
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x = x / pointerCount;
        y = y / pointerCount;

        // Without this, adding a finger at (300,100) to one at (100,100) would shift the centroid
        // to (200,100) and jump the image by 100 pixels.
        if (this.pointerCount != pointerCount) {
            dragging = false;
            lastX = x;
            lastY = y;
        }

        this.pointerCount = pointerCount;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                RectF rectF = getMatrixRectF();
                // Asks the parent not to steal the gesture while the image is larger than the view
                // (0.01 absorbs rounding) and touches neither side edge; with an edge flush, the
                // parent may still take the swipe.
                if ((rectF.width() > (getWidth() + 0.01f) || rectF.height() > (getHeight() + 0.01f))
                        && rectF.right != getWidth() && rectF.left != 0) {
                    try {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;

                if (!dragging) {
                    // Once past the slop, dragging stays on for the rest of this pointer count.
                    dragging = isBeyondTouchSlop(dx, dy);
                }

                if (dragging) {
                    RectF matrixRectF = getMatrixRectF();
                    if (getDrawable() != null) {
                        panX = true;
                        panY = true;

                        // An axis where the image fits inside the view neither moves nor gets
                        // bounds correction.
                        if (matrixRectF.width() <= getWidth()) {
                            panX = false;
                            dx = 0f;
                        }

                        if (matrixRectF.height() <= getHeight()) {
                            panY = false;
                            dy = 0f;
                        }

                        if (matrix != null) {
                            matrix.postTranslate(dx, dy);
                        }
                        keepInBounds();
                        setImageMatrix(this.matrix);
                    }
                }
                // The anchor moves every event, so each translation is only the delta since the
                // last move.
                lastX = x;
                lastY = y;
                RectF rectF1 = getMatrixRectF();
                if ((rectF1.width() > (getWidth() + 0.01f) || rectF1.height() > (getHeight() + 0.01f))
                        && rectF1.right != getWidth() && rectF1.left != 0) {
                    try {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:
                break;
            case MotionEvent.ACTION_UP:
                // Resetting the count makes the next gesture start with a fresh anchor and
                // dragging cleared.
                this.pointerCount = 0;
                break;

        }


        // Consuming every event keeps this listener receiving the whole gesture.
        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Resetting before the new image is set means the following layout pass refits it.
        reset();
        super.setImageBitmap(bitmap);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        reset();
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        reset();
        super.setImageResource(resId);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Stored rather than passed on, because taps are delivered through onSingleTapConfirmed.
        clickListener = l;
    }


    private final class ZoomAnimator implements Runnable {
        /**
         * Each frame multiplies the scale by 7 percent in or out.
         */
        private final float zoomInFactor = 1.07f;
        private final float zoomOutFactor = 0.93f;
        private float stepFactor;
        private float targetScale;
        private float focusX;
        private float focusY;

        public ZoomAnimator(float targetScale, float focusX, float focusY) {
            this.targetScale = targetScale;
            this.focusX = focusX;
            this.focusY = focusY;
            // The direction is fixed once, from the scale when the animation starts.
            this.stepFactor = getScale() < this.targetScale ?
                    zoomInFactor : zoomOutFactor;
        }

        @Override
        public void run() {
            Matrix matrix = ZoomImageView.this.matrix;
            if (matrix != null) {
                matrix.postScale(stepFactor, stepFactor, focusX, focusY);
            }
            keepInBounds();
            setImageMatrix(ZoomImageView.this.matrix);

            float scale = getScale();
            // From 0.54 toward 1.08, ten steps reach about 1.062 and the eleventh about 1.137,
            // ending the loop after roughly 176 ms.
            if ((stepFactor > 1.0f && scale < targetScale)
                    || (stepFactor < 1.0f && scale > targetScale)) {
                postDelayed(this, 16);
            } else {
                // Corrects the overshoot so the animation ends exactly on the target, for example
                // multiplying 1.137 by about 0.950 to reach 1.08.
                float scaleFactor = targetScale / scale;
                Matrix matrix1 = ZoomImageView.this.matrix;
                if (matrix1 != null) {
                    matrix1.postScale(scaleFactor, scaleFactor, focusX, focusY);
                }
                keepInBounds();
                setImageMatrix(ZoomImageView.this.matrix);
                // Cleared only after the final frame, which re-enables double taps.
                animating = false;
            }
        }
    }
}

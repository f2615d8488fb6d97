/*
 * Feeds a ViewPager with one ImagePage fragment per image, passing each page its url and display
 * flags as arguments. The page count is the image count, capped by setCount and multiplied by
 * LOOPS when looping; getItem maps a position back to an image by modulo. Because getItemPosition
 * answers POSITION_NONE, every change to the images or the cap rebuilds all pages. ImagePage loads
 * its image with Glide. When zoomable, it drives an image matrix from pinch, double tap and drag,
 * keeps the scale between 1 and 4, and calls keepInside after each change.
 */
package telvovex.parknshopapp.Fragment.Home.HomeListView;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import telvovex.parknshopapp.AppConfig;
import telvovex.parknshopapp.Model.ImageData;

/**
 * Pages of images (banners, a brand's pictures, a product's gallery), one fragment a page. A
 * looping pager goes round past its last page; a full-screen one fits each image to the screen;
 * on a zoomable one an image zooms with two fingers or a double tap (a second double tap zooms
 * back out) and pans while zoomed.
 */
public class HomeListPagerAdapter<T> extends FragmentStatePagerAdapter {
    /** How many rounds a looping pager offers. */
    static final int LOOPS = 100;

    public boolean isLoop;
    public boolean isClickable = true;
    public boolean showIndicator;
    public boolean isFullScreen;
    public boolean isZoomable;
    List<T> items = new ArrayList<>();
    List<ImageData> images = new ArrayList<>();
    /**
     * -1 means no cap: every image gets a page.
     */
    int count = -1;

    public HomeListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public HomeListPagerAdapter(FragmentManager fm, List<T> items) {
        super(fm);
        this.items = items;
    }

    public void setData(List<ImageData> images) {
        setImageList(images);
    }

    public void setImageList(List<ImageData> images) {
        // A null list is stored as empty, so the pager shows no pages instead of failing later.
        this.images = images == null ? new ArrayList<ImageData>() : images;
        notifyDataSetChanged();
    }

    public void setCount(int count) {
        this.count = count;
        notifyDataSetChanged();
    }

    int size() {
        // Example: with 5 images, count 3 gives 3, count 10 gives 5, and count -1 gives 5.
        return count >= 0 ? Math.min(count, images.size()) : images.size();
    }

    @Override
    public int getCount() {
        // Example: 3 images with isLoop give 300 pages, and the pager can go round 100 times.
        return isLoop ? size() * LOOPS : size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is treated as stale, so after notifyDataSetChanged the pager drops and
        // recreates all its fragments with the new images.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        ImagePage page = new ImagePage();
        Bundle args = new Bundle();
        // Example: position 7 with 3 images shows image 1. With no images, getCount is 0, so this
        // is not reached.
        args.putString("url", images.get(position % size()).getUrl());
        args.putBoolean("fullScreen", isFullScreen);
        args.putBoolean("zoomable", isZoomable);
        args.putBoolean("clickable", isClickable);
        page.setArguments(args);
        return page;
    }

    /** One image of the pager. */
    public static class ImagePage extends Fragment {
        public ImageView imageView;
        final Matrix matrix = new Matrix();
        /**
         * Current zoom relative to the image as first fitted; 1 means not zoomed.
         */
        float scale = 1f;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Full screen fits the whole image inside the view; otherwise the image is cropped to
            // fill it.
            imageView.setScaleType(getArguments().getBoolean("fullScreen") ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
            imageView.setClickable(getArguments().getBoolean("clickable"));
            String url = getArguments().getString("url");
            // A url starting with "/" is taken as relative and prefixed with
            // AppConfig.imageBaseUrl; any other url is loaded as given.
            Glide.with(this).load(url != null && url.startsWith("/") ? AppConfig.imageBaseUrl + url : url).into(imageView);
            if (getArguments().getBoolean("zoomable")) {
                makeZoomable();
            }
            return imageView;
        }

        public float getScale() {
            return scale;
        }

        void makeZoomable() {
            final ScaleGestureDetector pinch = new ScaleGestureDetector(getActivity(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // Multiplies the current scale by the pinch's step, around the point between
                    // the fingers.
                    zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
            final GestureDetector taps = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Example: at scale 1 a double tap zooms to 2 around the tapped point; at any
                    // scale above 1 it returns to 1.
                    zoomTo(scale > 1f ? 1f : 2f, e.getX(), e.getY());
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                    // A drag pans only while zoomed in; at scale 1 the event is left unconsumed.
                    if (scale > 1f) {
                        matrix.postTranslate(-dx, -dy);
                        keepInside();
                        imageView.setImageMatrix(matrix);
                    }
                    return scale > 1f;
                }
            });
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Both detectors see every event, so pinch, double tap and drag work on the
                    // same view.
                    pinch.onTouchEvent(event);
                    taps.onTouchEvent(event);
                    // while zoomed in the image keeps the gesture from the pager, which would
                    // otherwise swipe to the next page
                    v.getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
                    return true;
                }
            });
        }

        /** Zooms to the scale (1 to 4 times) around the point. */
        void zoomTo(float newScale, float x, float y) {
            newScale = Math.max(1f, Math.min(4f, newScale));
            // On the first zoom, copies the matrix the fit or crop scale type produced before
            // switching to MATRIX, so the image does not jump.
            if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
                matrix.set(imageView.getImageMatrix());
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
            }
            // Scales by the ratio of new to old scale. Example: going from 2 to 3 applies a factor
            // of 1.5 around (x, y).
            matrix.postScale(newScale / scale, newScale / scale, x, y);
            scale = newScale;
            keepInside();
            imageView.setImageMatrix(matrix);
        }

        /** Keeps the zoomed image over the whole view, or centred on an axis where it is smaller. */
        void keepInside() {
            // Before Glide has set a drawable there are no bounds to keep.
            if (imageView.getDrawable() == null) {
                return;
            }
            RectF bounds = new RectF(0, 0, imageView.getDrawable().getIntrinsicWidth(), imageView.getDrawable().getIntrinsicHeight());
            // Maps the drawable's own size through the matrix to get its on-screen rectangle.
            matrix.mapRect(bounds);
            float dx = 0, dy = 0;
            if (bounds.width() >= imageView.getWidth()) {
                // Wider than the view: a gap at either edge is closed. Example: view 500, image
                // left at 20, so dx is -20 and the image moves back to the left edge.
                dx = bounds.left > 0 ? -bounds.left : bounds.right < imageView.getWidth() ? imageView.getWidth() - bounds.right : 0;
            } else {
                // Narrower than the view: the image is centred. Example: view 500, image width
                // 300, left at 50, so dx is 100 - 50 = 50.
                dx = (imageView.getWidth() - bounds.width()) / 2 - bounds.left;
            }
            if (bounds.height() >= imageView.getHeight()) {
                dy = bounds.top > 0 ? -bounds.top : bounds.bottom < imageView.getHeight() ? imageView.getHeight() - bounds.bottom : 0;
            } else {
                dy = (imageView.getHeight() - bounds.height()) / 2 - bounds.top;
            }
            matrix.postTranslate(dx, dy);
        }
    }
}

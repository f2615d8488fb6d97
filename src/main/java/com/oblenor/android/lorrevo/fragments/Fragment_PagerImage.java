/*
 * Shows one page of an image pager. create stores the page index, the relative image path and the
 * full link list in the arguments Bundle. onCreate reads them back, prefixes the path with
 * Link.URLResources and builds the display options. onCreateView then hands the URL and options to
 * the shared ImageLoaderConf.publicImageLoader, and onDestroy clears the image cache.
 */
package com.oblenor.android.lorrevo.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.ImageLoaderConf;
import com.oblenor.android.lorrevo.confs.Link;

import java.util.ArrayList;

public class Fragment_PagerImage extends Fragment {

    /**
     * Keys for the arguments Bundle; create writes them and onCreate reads them with the same
     * names.
     */
    public static final String IMG_INDEX = "imgViewIndex",
            IMG_URL = "img_url",
            IMG_List = "mImageLinks";

    int mImgIndex;
    private String mImgURL;
    ArrayList<String> mImageLinks;
    DisplayImageOptions options;

    /**
     * Factory method for this fragment class. Constructs a new fragment for the given page number.
     */
    public static Fragment_PagerImage create(int pageNumber, String strURL, ArrayList<String> imageLinks) {
        // Keeping the values in the arguments Bundle rather than in fields means they are restored
        // when the framework recreates the fragment.
        Fragment_PagerImage fragment = new Fragment_PagerImage();
        Bundle args = new Bundle();
        args.putInt(IMG_INDEX, pageNumber);
        args.putString(IMG_URL, strURL);
        args.putStringArrayList(IMG_List, imageLinks);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * A public no-argument constructor is needed because the framework recreates fragments through
     * it.
     */
    public Fragment_PagerImage() {
    }

    /**
     * Only valid while the view exists: before onCreateView or after the view is destroyed
     * getView() returns null.
     */
    public Drawable getImageViewDrawable (){
        ImageView temp = (ImageView) this.getView().findViewById(R.id.iv_productImg);
        return temp.getDrawable();
    }

    public int getPageNumber() {
        return mImgIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mImgIndex = getArguments().getInt(IMG_INDEX);
        // A path such as "a/b.jpg" becomes Link.URLResources followed by "a/b.jpg".
        mImgURL = Link.URLResources + getArguments().getString(IMG_URL);
        mImageLinks = getArguments().getStringArrayList(IMG_List);

        // Shows no_image_big while loading, for an empty URI and on failure. It clears the view
        // before each load and waits 500 ms before starting. It caches in memory and on disk,
        // follows EXIF orientation and decodes at ARGB_8888, which is 4 bytes per pixel.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.no_image_big)
                .showImageForEmptyUri(R.drawable.no_image_big)
                .showImageOnFail(R.drawable.no_image_big)
                .resetViewBeforeLoading(true)
                .delayBeforeLoading(500)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_pagerimage, container, false);

        ImageLoaderConf.publicImageLoader.displayImage(mImgURL, (ImageView) rootView.findViewById(R.id.iv_productImg), options);
        ((ImageView) rootView.findViewById(R.id.iv_productImg)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        // The cache is cleared before super.onDestroy, while getActivity still returns the host
        // activity.
        ImageLoaderConf.clearImageCache(this.getActivity());
        super.onDestroy();
    }


}

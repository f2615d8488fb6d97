/*
 * Runs a shade matching screen: an intro, then a rear camera shot or a gallery photo, processing
 * by the makeup engine, and a cursor showing the colour it samples. Two view model LiveData
 * values, viewState and photoState, drive the flow. Their observers, updateState and
 * onPhotoStateChanged, set the views and advance to the next state, partly through delayed timers.
 * capturedBitmap is shared by camera capture, gallery loading and processing. On confirm, the
 * products from the PASS_ARRAY extra are matched against the photo, and the names of close matches
 * are returned as the activity result.
 */
package com.zaldavel.react.selverel;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selverel.mfemakeupkit.MFEMakeupEngine;
import com.selverel.mfemakeupkit.camera.MFEAndroidCameraParameters;
import com.selverel.mfemakeupkit.data.MFEMakeupRenderingParameters;
import com.selverel.mfemakeupkit.effects.MFEMakeupProduct;
import com.selverel.mfemakeupkit.shadematch.MFEMakeupShadeMatcher;
import com.selverel.mfemakeupkit.shadematch.MFEMakeupShadeMatchingCircleCursor;
import com.selverel.mfemakeupkit.shadematch.MFEMakeupShadeMatchingView;
import com.selverel.mfemakeupkit.widgets.MFEMakeupView;
import com.zaldavel.react.selverel.makeup.MakeupUtils;
import com.zaldavel.react.selverel.model.ShadeInfo;
import com.zaldavel.react.selverel.viewmodel.ColorPickerViewModelFactory;
import colorpicker.ColorPickerViewModel;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the shade matcher's delegate, registered in setupShadeMatcher, so
 * shadeMatcherDidChangeColor is called whenever the sampled colour changes.
 */
public class ColorPickerActivity extends AppCompatActivity implements MFEMakeupShadeMatcher.Delegate {

    // MARK: - View Model + Disposables
    private ColorPickerViewModel viewModel;
    /**
     * Holds the delay timers started by updateState; disposing it in onDestroy cancels any still
     * pending, so none posts a state after the activity is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    // MARK: - Layers
    private MFEMakeupView makeupView;
    private MFEMakeupShadeMatchingView shadeMatchingView;

    // MARK: - Bitmap / Capture State
    private Bitmap capturedBitmap;

    // MARK: - State Flags
    private boolean cameraShown = false;
    /**
     * Once cameraShown or resultShown is set, a later entry into the intro or loading state is
     * redirected straight to camera or result without showing that screen or starting its timer.
     */
    private boolean resultShown = false;
    /**
     * Length in milliseconds of both the intro and the loading screens before their timers move
     * the flow on.
     */
    private Long delayMillis = 3000L;

    // MARK: - Vendor Objects
    private MFEMakeupEngine makeupEngine;
    private MFEMakeupShadeMatcher shadeMatcher;

    // MARK: - Views
    private RelativeLayout basketLayout;
    private ImageView backButton;
    private ImageView albumButton;
    private TextView basketCountText;
    private AppCompatImageButton mainButton;
    private TextView leftText;
    private TextView titleText;
    private TextView rightText;
    private TextView hintText;

    // MARK: - Intro / Loading panels
    private Group introGroup;
    private Group loadingGroup;
    private View introBackground;
    private View loadingBackground;
    private TextView introText;
    private ImageView loadingImage;
    private TextView loadingText;
    private ConstraintLayout rootLayout;

    // MARK: - Utils
    private void setupShadeMatcher() {
        // Must run after setupMakeupEngine, because the matcher is built from the engine instance.
        shadeMatcher = new MFEMakeupShadeMatcher(makeupEngine);
        shadeMatcher.setDelegate(this);
    }

    private void openGallery() {
        // With read access granted, opens the system picker for shared-storage images, titled by
        // the selectImage extra; the pick comes back to onActivityResult.
        if (ContextCompat.checkSelfPermission(ColorPickerActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(Intent.createChooser(intent,
                    getIntent().getStringExtra("selectImage")), 456);
        } else {
            // Without the permission, the runtime request is made only from Android 6.0 up, where
            // such requests exist, and the picker is not opened in this call.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        123);
        }
    }

    private void startCamera() {
        MFEAndroidCameraParameters cameraParams = new MFEAndroidCameraParameters();
        // Selects the rear camera.
        cameraParams.isFrontCamera = false;
        makeupEngine.setCameraParameters(this, cameraParams);
        makeupEngine.startRunningWithCamera(makeupView.getContext());
    }

    private void observeViewModel() {
        // Both values are cast to Integer, so the view model may only hold integers here; the
        // observers follow this activity's lifecycle.
        viewModel.viewState.observe(this, value -> updateState((Integer) value));
        viewModel.photoState.observe(this, state -> onPhotoStateChanged((Integer) state));
    }

    private void onAlbumButtonClicked(View view) {
        handleAlbumClick();
    }

    private void onCameraButtonClicked(View view) {
        capturePhoto();
    }

    // states: 0 intro, 1 camera, 2 loading, 3 result
    private void updateState(int state) {
        switch (state) {
            case 0:
                // setValue runs updateState again at once with 1, so a return to the intro shows
                // the camera immediately.
                if (cameraShown) {
                    // the camera was already shown once, go straight back to the camera state
                    viewModel.viewState.setValue(1);
                    break;
                }
                // first visit: show the intro, then switch to the camera after the delay

                // show the album button
                albumButton.setVisibility(View.VISIBLE);

                introGroup.setVisibility(View.VISIBLE);
                loadingGroup.setVisibility(View.GONE);

                hintText.setVisibility(View.GONE);
                mainButton.setImageResource(R.drawable.ic_take_photo);
                // The main button does nothing during the intro; photo capture is wired up only in
                // state 1.
                mainButton.setOnClickListener(null);

                shadeMatchingView.setVisibility(View.GONE);

                // Completable.timer fires on RxJava's computation scheduler, so the state moves
                // with postValue, the LiveData call allowed off the main thread; the observer then
                // gets it on the main thread after about three seconds.
                disposables.add(
                        Completable.timer(delayMillis, TimeUnit.MILLISECONDS)
                                .subscribe(() -> {
                                    viewModel.viewState.postValue(1);
                                })
                );


                break;

            case 1:
                // camera section is shown
                cameraShown = true;
                albumButton.setVisibility(View.VISIBLE);
                introGroup.setVisibility(View.GONE);
                loadingGroup.setVisibility(View.GONE);
                hintText.setVisibility(View.GONE);
                mainButton.setImageResource(R.drawable.ic_take_photo);
                // Only in this state does the main button take a photo.
                mainButton.setOnClickListener(this::onCameraButtonClicked);
                // Hides the matching layer until a processed photo exists.
                shadeMatchingView.setVisibility(View.GONE);
                break;

            case 2:
                // the result was already shown once, go straight back to the result state
                if (resultShown) {
                    // Re-enters updateState synchronously with 3, the same way state 0 jumps to 1.
                    viewModel.viewState.setValue(3);
                    break;
                }

                // Hide albumButton in loading view
                albumButton.setVisibility(View.GONE);

                // show the loading view
                introGroup.setVisibility(View.GONE);
                loadingGroup.setVisibility(View.VISIBLE);

                hintText.setVisibility(View.GONE);
                mainButton.setImageResource(R.drawable.ic_confirm_tick);
                mainButton.setOnClickListener(null);

                // The matching layer is shown while loading, and state 3 never hides it, so it
                // stays on screen for the result.
                shadeMatchingView.setVisibility(View.VISIBLE);
                disposables.add(
                        Completable.timer(delayMillis, TimeUnit.MILLISECONDS)
                                .subscribe(() -> {
                                    viewModel.viewState.postValue(3);
                                })
                );
                break;

            case 3:
                resultShown = true;
                albumButton.setVisibility(View.GONE);
                introGroup.setVisibility(View.GONE);
                loadingGroup.setVisibility(View.GONE);
                hintText.setVisibility(View.VISIBLE);
                mainButton.setImageResource(R.drawable.ic_confirm_tick);
                // Confirming runs finishWithSelectedProducts, which ends the activity.
                mainButton.setOnClickListener(this::onConfirmButtonClicked);
                break;
        }

    }

    private void capturePhoto() {
        // Only the first callback argument is kept. A null image leaves both states unchanged, so
        // the user can press again, and postValue lets the handler run on whatever thread the
        // engine calls it from.
        makeupEngine.captureOutputWithCompletionHandler((jpegImage, bitmap) -> {
            if (jpegImage != null) {
                capturedBitmap = jpegImage;
                viewModel.photoState.postValue(1);
            }
        });
    }

    private void releaseCapturedBitmap() {
        // The null check makes repeat calls harmless, and clearing the field after recycle lets
        // onPhotoStateChanged treat the photo as absent.
        if (capturedBitmap == null) return;
        capturedBitmap.recycle();
        capturedBitmap = null;
    }

    private void bindViews() {
        // Must run right after setContentView and before any of these fields is used, since each
        // view reference starts as null.
        introGroup = findViewById(ViewIds.introGroup);
        loadingGroup = findViewById(ViewIds.loadingGroup);
        makeupView = findViewById(ViewIds.makeupView);
        shadeMatchingView = findViewById(ViewIds.makeupShadeMatchingView);
        backButton = findViewById(ViewIds.ivBtnBack);
        leftText = findViewById(ViewIds.tvLeft);
        titleText = findViewById(ViewIds.tvTitle);
        rightText = findViewById(ViewIds.tvRight);
        albumButton = findViewById(ViewIds.ivBtnClose);
        basketCountText = findViewById(ViewIds.tvBasketCount);
        basketLayout = findViewById(ViewIds.rl_basket);
        hintText = findViewById(ViewIds.hintTextView);
        mainButton = findViewById(ViewIds.mainButton);
        introBackground = findViewById(ViewIds.introBackgroundView);
        loadingBackground = findViewById(ViewIds.loadingBackgroundView);
        introText = findViewById(ViewIds.introTextView);
        loadingImage = findViewById(ViewIds.loadingImageView);
        loadingText = findViewById(ViewIds.loadingTextView);
        rootLayout = findViewById(ViewIds.constraintLayout);
    }


    private void finishWithSelectedProducts() {
        List<String> selectedProductCode = new ArrayList<String>();
        ArrayList<MFEMakeupProduct> results = new ArrayList<>();
        // PASS_ARRAY holds the candidate shades. results is built in the same order, so an index
        // into results is also an index into incomingArray.
        ArrayList<ShadeInfo> incomingArray = (ArrayList<ShadeInfo>) getIntent().getSerializableExtra("PASS_ARRAY");
        for (ShadeInfo item : incomingArray) {
            results.add(MakeupUtils.toMakeupProduct(item));
        }

        ArrayList<MFEMakeupShadeMatcher.Result> matchingResults = shadeMatcher.finishShadeMatching(results, -1);
        ArrayList<MFEMakeupProduct> productResults = new ArrayList<>();
        ArrayList<String> selectedProductCodes = new ArrayList<String>();
        for (MFEMakeupShadeMatcher.Result r : matchingResults) {
            // Only matches with DEScore below 50 are kept: scores 12, 50 and 49 keep the first and
            // third.
            if (r.DEScore < 50) {
                productResults.add(r.product);
            }
        }
        // Each kept product is looked up by comparing the five fields with ==, and the first equal
        // candidate wins. A match equal to results.get(2) adds incomingArray.get(2).getName(), and
        // two shades with identical fields both resolve to the earlier one's name.
        for (MFEMakeupProduct p1 : productResults) {
            int i = 0;
            for (MFEMakeupProduct p2 : results) {
                if (p1.glitterColor == p2.glitterColor && p1.color == p2.color && p1.gloss == p2.gloss && p1.skinGlow == p2.skinGlow && p1.amount == p2.amount) {
                    selectedProductCodes.add(incomingArray.get(i).getName());
                    break;
                }

                i++;
            }
        }
        Intent intent = new Intent();

        Bundle bundle = new Bundle();

        // The caller reads the names under selectedProductCode as a serialized ArrayList of
        // strings.
        bundle.putSerializable("selectedProductCode",
                selectedProductCodes);

        intent.putExtras(bundle);

        setResult(RESULT_OK, intent);
        finish();

    }

    private void handleAlbumClick() {
        openGallery();
    }


    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        // The request code is not checked, so any successful result with data is treated as a
        // gallery pick; read permission is checked again before the URI is loaded.
        if (result == RESULT_OK && data != null) {
            if (ContextCompat.checkSelfPermission(ColorPickerActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Uri uri = data.getData();
                if (uri != null) {
                    loadImageFromUri(uri);
                }
            }
        }
        super.onActivityResult(request, result, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_picker);
        // Taken from ViewModelProvider, so the view model and its states outlive a configuration
        // change that recreates this activity.
        viewModel = new ViewModelProvider(this, new ColorPickerViewModelFactory())
                .get(ColorPickerViewModel.class);


        bindViews();
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this::onBackButtonClicked);
        titleText.setVisibility(View.VISIBLE);
        // The intro, loading, hint and title texts all come from intent extras set by the caller.
        introText.setText(getIntent().getStringExtra("tut1"));
        loadingText.setText(getIntent().getStringExtra("tut2"));
        hintText.setText(getIntent().getStringExtra("tut3"));
        titleText.setText(getIntent().getStringExtra("title"));
        albumButton.setImageResource(R.drawable.ic_album_white);
        albumButton.setOnClickListener(this::onAlbumButtonClicked);
        // Order matters: views are bound first, the engine needs makeupView, the matcher needs the
        // engine, and observers come last because the first state they receive may start the
        // camera or processing at once.
        setupMakeupEngine(makeupView);
        setupShadeMatcher();
        observeViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.disposables.dispose();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming the engine with the activity keeps camera and rendering in step
        // with the lifecycle.
        makeupEngine.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        makeupEngine.onResume(this);
    }

    @Override
    public void shadeMatcherDidChangeColor(int dominantColor) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Converts dp to pixels for this screen: at density 2.0, 50 dp gives 100 px for the cursor
        // and 60 dp gives 120 px for the picker circle, with any fraction cut off by the cast.
        int cursorDiameter = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, metrics);
        int pickerViewDiameter = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, metrics);

        // Both circles use the newly sampled dominant colour, paired with white, so the cursor
        // shows the colour under it.
        Drawable cursorImgWithCircle = MFEMakeupShadeMatchingCircleCursor.getDrawable(
                cursorDiameter,
                dominantColor,
                Color.WHITE,
                10,
                pickerViewDiameter,
                dominantColor,
                Color.WHITE,
                10);
        shadeMatchingView.setCursorViewImageDrawable(cursorImgWithCircle);

    }

    // photo states: 0 empty, 1 captured
    private void onPhotoStateChanged(int state) {
        switch (state) {
            case 0:
                // The empty state drops any previous photo before the live camera restarts.
                releaseCapturedBitmap();
                startCamera();
                break;
            case 1:
                Bitmap photo = capturedBitmap;
                // setValue(0) re-enters this method at once, which releases the bitmap and
                // restarts the camera.
                if (photo == null || photo.isRecycled()) {
                    // Safety fallback if bitmap was cleaned up unexpectedly
                    viewModel.photoState.setValue(0);
                    break;
                }

                // The engine calls back when the photo is processed; postValue is used because
                // this code does not fix the callback's thread.
                startPhotoProcessing(photo, result -> {
                    // Move UI to the loading state after processing completes
                    viewModel.viewState.postValue(2);
                    // Attach shade matching layer on top of the photo layer
                    shadeMatcher.addShadeMatchingViewToMakeupView(shadeMatchingView, makeupView);
                });
                break;
        }
    }


    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    private void startPhotoProcessing(Bitmap bitmap, MFEMakeupEngine.MFEMakeupEngineImageProcessedCallback callback) {
        makeupEngine.startRunningWithPhoto(bitmap, true, null, callback);
    }

    private void loadImageFromUri(Uri uri) {


        // Memory and disk caches are skipped, so each pick is decoded afresh. Glide delivers
        // onResourceReady on the main thread, which is why setValue can be used there.
        Glide.with(this)
                .asBitmap()
                .load(uri)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Stored in the same field camera capture uses, so onPhotoStateChanged
                        // handles both sources alike.
                        capturedBitmap = resource;
                        viewModel.photoState.setValue(1);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    private void setupMakeupEngine(MFEMakeupView makeupView) {
        // Called once from onCreate; the engine must exist before setupShadeMatcher, onPause or
        // onResume use it.
        this.makeupEngine = new MFEMakeupEngine(this, MFEMakeupEngine.Region.US);
        this.makeupEngine.loadResources(this, null);
        this.makeupEngine.setMakeupRenderingParameters(new MFEMakeupRenderingParameters(false));
        this.makeupEngine.attachMakeupView(makeupView);
    }

    private void onConfirmButtonClicked(View view) {
        finishWithSelectedProducts();
    }

}

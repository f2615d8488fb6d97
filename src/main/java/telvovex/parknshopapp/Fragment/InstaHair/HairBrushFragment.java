/*
 * Runs a drawing screen where the user paints over a canvas in colors from a requested color list,
 * then looks up products for the chosen color. onCreateView starts the color-list request, wires
 * the tool buttons and binds the swatch strip. onEvent(ColorListEvent) applies the first color and
 * fills the swatch adapter, and swatch taps route through paintClicked to the DrawingView.
 * selectedColorId is the state shared by the swatch adapter, the color-list handler and the finish
 * button. Tapping finish requests products for that id, and onEvent(ProductListViaColorIdEvent)
 * snapshots the canvas and opens a product list with it.
 */
package telvovex.parknshopapp.Fragment.InstaHair;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.UUID;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Product.ProductList.ProductListFragment;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.ProductListViaColorIdEvent;
import telvovex.parknshopapp.Watson.Model.ColorItem;
import telvovex.parknshopapp.Watson.Model.ColorListResponse;
import telvovex.parknshopapp.Watson.rest.event.ColorListEvent;

public class HairBrushFragment extends BaseFragment implements View.OnClickListener {

    //custom drawing view
    private DrawingView drawingView;
    View rootView;
    //buttons
    private ImageButton defaultPaintButton, newButton, saveButton, drawButton, eraseButton, opacityButton;

    /**
     * Read from integer resources in onCreateView and kept as floats for DrawingView.setBrushSize.
     */
    private float smallBrushSize, mediumBrushSize, largeBrushSize;
    /**
     * Public so the creator can hand in a bitmap before onCreateView runs, where it is passed to
     * the drawing view after the bundled background resource.
     */
    public Bitmap backgroundBitmap;
    View finishButton;
    /**
     * Id of the active color in text form, sent with the finish request. It stays null until
     * onEvent(ColorListEvent) finds a color or a swatch is tapped.
     */
    String selectedColorId;

    /**
     * Assigned by the generated ViewBinder when ButterKnife.bind runs in onCreateView.
     */
    @Bind(R.id.horizontal_recycler_view)
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The loading dialog stays up until onEvent(ColorListEvent) hides it. The request goes out
        // before the layout exists, and that handler uses drawingView and recyclerView, which are
        // assigned below.
        showLoadingDialog();
        Navigator.getInstance(getBaseActivity()).requestColorList();
        initHeader();
        initToolbar();
        initBottomBar();
        rootView = getActivity().getLayoutInflater().inflate(R.layout.hair_brush_fragment_layout, container, false);
        finishButton = rootView.findViewById(R.id.finish);
        // Binding must come after inflation so the ViewBinder can find horizontal_recycler_view
        // inside rootView.
        ButterKnife.bind(this, rootView);

        //get drawing view
        drawingView = (DrawingView) rootView.findViewById(R.id.drawing);

        //get the palette and first color button
        LinearLayout paintLayout = (LinearLayout) rootView.findViewById(R.id.paint_colors);
        // The first button of the static palette is shown pressed as the default selection.
        defaultPaintButton = (ImageButton) paintLayout.getChildAt(0);
        defaultPaintButton.setImageDrawable(getResources().getDrawable(R.drawable.paint_pressed));

        //sizes from integer resources
        smallBrushSize = getResources().getInteger(R.integer.small_size);
        mediumBrushSize = getResources().getInteger(R.integer.medium_size);
        largeBrushSize = getResources().getInteger(R.integer.large_size);

        //draw button
        drawButton = (ImageButton) rootView.findViewById(R.id.draw_btn);
        drawButton.setOnClickListener(this);
        // A new drawing starts with the medium brush.
        drawingView.setBrushSize(mediumBrushSize);
        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.drawable.money_back_bg);
        // The background is set twice in order: first this bundled resource, then backgroundBitmap
        // further down.
        drawingView.setBackgroundBitmap(icon);

        //erase button
        eraseButton = (ImageButton) rootView.findViewById(R.id.erase_btn);
        eraseButton.setOnClickListener(this);

        //new button
        newButton = (ImageButton) rootView.findViewById(R.id.new_btn);
        newButton.setOnClickListener(this);

        //save button
        saveButton = (ImageButton) rootView.findViewById(R.id.save_btn);
        saveButton.setOnClickListener(this);

        //opacity button
        opacityButton = (ImageButton) rootView.findViewById(R.id.opacity_btn);
        opacityButton.setOnClickListener(this);

        //background from the bitmap handed to this fragment
        drawingView.setBackgroundBitmap(backgroundBitmap);

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                showLoadingDialog();
                // Sends whatever selectedColorId holds, which is still null if no color has been
                // chosen. The dialog shown here is hidden by onEvent(ProductListViaColorIdEvent).
                Navigator.getInstance(getBaseActivity()).requestProductListByColorId(selectedColorId);
            }
        });
        return rootView;
    }

    /**
     * Handles the product lookup result: gathers product ids in response order, snapshots the
     * canvas and adds a ProductListFragment built from both.
     */
    public void onEvent(ProductListViaColorIdEvent event) {

        hideLoadingDialog();

        ArrayList<String> productIds = new ArrayList<>();
        // A null data list leaves productIds empty, so the product list still opens with the
        // drawing but with no ids.
        if (event.getColorProductListResponse().getData() != null && event.getColorProductListResponse().getData().size() >= 0) {

            for (int i = 0; i < event.getColorProductListResponse().getData().size(); i++) {

                productIds.add(event.getColorProductListResponse().getData().get(i).getProductId());
            }
        }

        drawingView.setDrawingCacheEnabled(true);
        // The cache is copied into a new mutable bitmap because destroyDrawingCache on the next
        // line frees the cached one. The copy keeps the snapshot usable by the new fragment.
        Bitmap bitmap = drawingView.getDrawingCache().copy(drawingView.getDrawingCache().getConfig(), true);
        drawingView.destroyDrawingCache();
        addFragment(ProductListFragment.newInstance(bitmap, productIds));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    //user clicked paint
    public void paintClicked(String colorString) {
        //use chosen color

        drawingView.setErase(false);
        // Picking a color always leaves erase mode and resets opacity to 10 on the dialog's 0–100
        // scale. It also restores the last drawing brush size, which the eraser dialog never
        // overwrites.
        drawingView.setPaintAlpha(10);
        drawingView.setBrushSize(drawingView.getLastBrushSize());

        Log.i("colorString", "colorString" + colorString);

        // Callers pass the colorcode of a ColorItem as is.
        drawingView.setColor(colorString);
    }


    //click listener
    @Override
    public void onClick(View view) {
        // Each branch opens a dialog. Changes reach drawingView only through that dialog's own
        // buttons, so closing a dialog any other way leaves the brush as it was.
        if (view.getId() == R.id.draw_btn) {
            //draw button clicked
            final Dialog brushDialog = new Dialog(getBaseActivity());
            brushDialog.setTitle("Brush size:");
            brushDialog.setContentView(R.layout.brush_chooser);
            ImageButton smallBtn = (ImageButton) brushDialog.findViewById(R.id.small_brush);
            smallBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    drawingView.setErase(false);
                    drawingView.setBrushSize(smallBrushSize);
                    // Recording the last size lets paintClicked bring back this drawing size after
                    // the eraser has been used.
                    drawingView.setLastBrushSize(smallBrushSize);
                    brushDialog.dismiss();
                }
            });

            ImageButton mediumBtn = (ImageButton) brushDialog.findViewById(R.id.medium_brush);
            mediumBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawingView.setErase(false);

                    drawingView.setBrushSize(mediumBrushSize);
                    drawingView.setLastBrushSize(mediumBrushSize);
                    brushDialog.dismiss();
                }
            });

            ImageButton largeBtn = (ImageButton) brushDialog.findViewById(R.id.large_brush);
            largeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawingView.setErase(false);
                    drawingView.setBrushSize(largeBrushSize);
                    drawingView.setLastBrushSize(largeBrushSize);
                    brushDialog.dismiss();
                }
            });
            brushDialog.show();
        } else if (view.getId() == R.id.erase_btn) {
            //switch to erase - choose size
            final Dialog brushDialog = new Dialog(getBaseActivity());
            brushDialog.setTitle("Eraser size:");
            brushDialog.setContentView(R.layout.brush_chooser);
            ImageButton smallBtn = (ImageButton) brushDialog.findViewById(R.id.small_brush);
            smallBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The eraser dialog sets only the current size, not the last size, so the next
                    // color pick returns to the previous drawing brush size.
                    drawingView.setErase(true);
                    drawingView.setBrushSize(smallBrushSize);

                    brushDialog.dismiss();
                }
            });

            ImageButton mediumBtn = (ImageButton) brushDialog.findViewById(R.id.medium_brush);
            mediumBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    drawingView.setErase(true);
                    drawingView.setBrushSize(mediumBrushSize);

                    brushDialog.dismiss();
                }
            });

            ImageButton largeBtn = (ImageButton) brushDialog.findViewById(R.id.large_brush);
            largeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    drawingView.setErase(true);
                    drawingView.setBrushSize(largeBrushSize);

                    brushDialog.dismiss();
                }
            });
            brushDialog.show();
        } else if (view.getId() == R.id.new_btn) {
            //new button
            AlertDialog.Builder newDialog = new AlertDialog.Builder(getBaseActivity());
            newDialog.setTitle("New drawing");
            newDialog.setMessage("Start new drawing (you will lose the current drawing)?");
            newDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The canvas is cleared only on Yes; Cancel keeps the current drawing.
                    drawingView.clearCanvas();
                    dialog.dismiss();
                }
            });
            newDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            newDialog.show();
        } else if (view.getId() == R.id.save_btn) {
            //save drawing
            AlertDialog.Builder saveDialog = new AlertDialog.Builder(getBaseActivity());
            saveDialog.setTitle("Save drawing");
            saveDialog.setMessage("Save drawing to device Gallery?");
            saveDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    //save drawing
                    drawingView.setDrawingCacheEnabled(true);
                    //attempt to save
                    String imgSaved = MediaStore.Images.Media.insertImage(
                            getBaseActivity().getContentResolver(), drawingView.getDrawingCache(),
                            UUID.randomUUID().toString() + ".png", "drawing");
                    //feedback
                    if (imgSaved != null) {
                        // insertImage stores the cached drawing under a random UUID title ending
                        // in .png. It returns the new image's URI string, or null when the insert
                        // fails, and that result picks which toast is shown.
                        Toast savedToast = Toast.makeText(getBaseActivity().getApplicationContext(),
                                "Drawing saved to Gallery!", Toast.LENGTH_SHORT);
                        savedToast.show();
                    } else {
                        Toast unsavedToast = Toast.makeText(getBaseActivity().getApplicationContext(),
                                "Oops! Image could not be saved.", Toast.LENGTH_SHORT);
                        unsavedToast.show();
                    }
                    // The cache enabled for the save is released again whether or not the insert
                    // succeeded.
                    drawingView.destroyDrawingCache();
                }
            });
            saveDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            saveDialog.show();
        } else if (view.getId() == R.id.opacity_btn) {
            //choose opacity
            final Dialog brushDialog = new Dialog(getBaseActivity());
            brushDialog.setTitle("Opacity level:");
            brushDialog.setContentView(R.layout.opacity_chooser);

            final TextView text = (TextView) brushDialog.findViewById(R.id.opq_txt);

            final SeekBar seek = (SeekBar) brushDialog.findViewById(R.id.opacity_seek);

            // The 0–100 range matches the percent label. The slider starts at the current paint
            // alpha, for example 10 right after a color pick.
            seek.setMax(100);

            int currentAlpha = drawingView.getPaintAlpha();

            text.setText(currentAlpha + "%");
            seek.setProgress(currentAlpha);
            seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                    // Only the label follows the slider; the alpha itself changes on OK.
                    text.setText(Integer.toString(progress) + "%");
                }
            });

            Button opqBtn = (Button) brushDialog.findViewById(R.id.opq_ok);
            opqBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Applies the slider value directly as the paint alpha.
                    drawingView.setPaintAlpha(seek.getProgress());
                    brushDialog.dismiss();
                }
            });
            brushDialog.show();
        }
    }

    /**
     * Handles the color list result. On success with a non-empty list, the first color becomes the
     * active paint and the canvas is cleared, then the swatch strip is filled with every color.
     */
    public void onEvent(ColorListEvent event) {

        hideLoadingDialog();

        // A failed request only hides the loading dialog and shows no swatches.
        if (event.getSuccess()) {


            if (event.getColorListResponse() != null && event.getColorListResponse().getData() != null
                    && !event.getColorListResponse().getData().isEmpty()) {

                int paintColor = Color.parseColor(event.getColorListResponse().getData().get(0).getColorcode());
                paintClicked(event.getColorListResponse().getData().get(0).getColorcode());
                paintClicked(event.getColorListResponse().getData().get(0).getColorcode());
                // The canvas is cleared so drawing starts empty with the first color active,
                // matching the adapter, which marks position 0 as selected.
                drawingView.clearCanvas();
                // Stores the id as decimal text, for example 42 becomes "42", ready for
                // requestProductListByColorId.
                selectedColorId = "" + event.getColorListResponse().getData().get(0).getId();
            }
            LinearLayoutManager MyLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false);


            ColorListResponse colorListResponse = event.getColorListResponse();

            // The adapter is built whenever the event reports success, so an empty data list gives
            // an empty strip.
            recyclerView.setLayoutManager(MyLayoutManager);
            ColorAdapter colorAdapter = new ColorAdapter(colorListResponse);
            recyclerView.setAdapter(colorAdapter);
        }
    }

    /**
     * Shows one swatch per ColorItem. selectedFlags runs parallel to items and marks the swatch
     * whose color is active. Position 0 starts as the one true entry, and a tap moves it.
     */
    public class ColorAdapter extends RecyclerView.Adapter {

        private ArrayList<ColorItem> items;
        private ArrayList<Boolean> selectedFlags = new ArrayList<Boolean>();
        private ColorListResponse response;

        public ColorAdapter(ColorListResponse response) {

            this.response = response;
            this.items = response.getData();
            selectedFlags.clear();
            for (int i = 0; i < items.size(); i++) {

                if (i == 0) {


                    selectedFlags.add(true);
                } else {

                    selectedFlags.add(false);
                }
            }
        }

        public class ColorViewHolder extends RecyclerView.ViewHolder {

            public ImageView background;
            public LinearLayout itemContainer;

            public ColorViewHolder(View v) {

                super(v);
                // filter_background carries the tinted swatch; item is the selection marker that
                // bindItem shows or hides.
                background = (ImageView) v.findViewById(R.id.filter_background);
                itemContainer = (LinearLayout) v.findViewById(R.id.item);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {

            bindItem((ColorViewHolder) baseHolder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public ColorViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches item views itself.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_item_view, parent, false);
            final ColorViewHolder viewHolder = new ColorViewHolder(view);
            return viewHolder;
        }

        /**
         * Scales only the alpha channel and rounds it. For 0xFF336699 and 0.8, alpha is 255 × 0.8
         * = 204, giving 0xCC336699.
         */
        public int scaleAlpha(final int color, final float scaleFactor) {
            final int a = Math.round(Color.alpha(color) * scaleFactor);
            final int r = Color.red(color);
            final int g = Color.green(color);
            final int b = Color.blue(color);
            return Color.argb(a, r, g, b);
        }

        public void bindItem(ColorViewHolder itemHolder, final int position) {

            int color = Color.parseColor(items.get(position).getColorcode());
            // Swatches are tinted with their color at 80% of its own alpha.
            itemHolder.background.setColorFilter(scaleAlpha(color, 0.8f));

            // INVISIBLE rather than GONE keeps the marker's space, so every swatch keeps the same
            // layout size.
            if (selectedFlags.get(position)) {

                itemHolder.itemContainer.setVisibility(View.VISIBLE);

            } else {

                itemHolder.itemContainer.setVisibility(View.INVISIBLE);
            }
            itemHolder.background.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Applies the color through paintClicked, which ends erase mode and resets
                    // alpha to 10, then records the color id for the finish request.
                    paintClicked(items.get(position).getColorcode());
                    paintClicked(items.get(position).getColorcode());
                    selectedColorId = "" + items.get(position).getId();
                    // All flags are cleared before the tapped one is set, so exactly one swatch
                    // stays selected. notifyDataSetChanged rebinds every row so the old marker
                    // hides.
                    for (int i = 0; i < selectedFlags.size(); i++) {

                        selectedFlags.set(i, false);
                    }

                    selectedFlags.set(position, true);
                    notifyDataSetChanged();
                }
            });
        }
    }
}

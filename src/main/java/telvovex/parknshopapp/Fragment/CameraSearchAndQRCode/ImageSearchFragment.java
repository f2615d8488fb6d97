/*
 * Opens the system picker for any image, decodes the chosen one and shows it. The bitmap is then
 * uploaded for image search. That upload's answer gives a keyword, which is shown and sent on as a
 * product search. The product answer fills the list, one row per product. The loading indicator
 * stays up across both requests and is hidden when either one fails or the products arrive.
 */
package telvovex.parknshopapp.Fragment.CameraSearchAndQRCode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.Product;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.ImageSearchProductsEvent;
import telvovex.parknshopapp.Rest.event.UploadImageForSearchingEvent;
import telvovex.parknshopapp.Utils.DialogUtils;

/**
 * The image search page: a photo chosen from the gallery goes to the image search, whose keyword
 * then finds the products listed here.
 */
public class ImageSearchFragment extends BaseFragment {
    /**
     * Ties the picker's result to onActivityResult; results for any other request code are ignored
     * there.
     */
    static final int PICK_PHOTO = 7;

    ImageView imgSearchPhoto;
    public TextView txtKeyword;
    public ListView lvResults;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.image_search_fragment_layout, container, false);
        imgSearchPhoto = (ImageView) rootView.findViewById(R.id.imgSearchPhoto);
        txtKeyword = (TextView) rootView.findViewById(R.id.txtKeyword);
        lvResults = (ListView) rootView.findViewById(R.id.lvResults);
        rootView.findViewById(R.id.btnPickPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_PHOTO);
            }
        });
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled pick, or a result with no content URI all end here without a
        // message.
        if (requestCode != PICK_PHOTO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap photo = null;
        // The stream is closed by try-with-resources. decodeStream gives null for data it cannot
        // decode, so a failed read and an undecodable file both reach the same message below.
        try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData())) {
            photo = BitmapFactory.decodeStream(in);
        } catch (IOException ignored) {
            // answered below as a photo that can't be read
        }
        if (photo == null) {
            DialogUtils.showMessage(getActivity(), getString(R.string.image_search_unreadable_photo));
            return;
        }
        imgSearchPhoto.setImageBitmap(photo);
        // Stays shown until the product search answers, or until either request fails.
        showLoading();
        Navigator.getInstance(getActivity()).uploadImageForSearching(photo);
    }

    public void onEvent(UploadImageForSearchingEvent event) {
        if (event.getSuccess()) {
            txtKeyword.setText(event.getUploadImageForSearchingResponse().getData().getKeyword());
            // Loading is not hidden here, because the second request is still running.
            Navigator.getInstance(getActivity()).requestImageSearchProducts(event.getUploadImageForSearchingResponse().getData().getKeyword());
        } else {
            hideLoading();
            DialogUtils.showMessage(getActivity(), event.getMessage());
        }
    }

    public void onEvent(ImageSearchProductsEvent event) {
        hideLoading();
        if (!event.getSuccess()) {
            DialogUtils.showMessage(getActivity(), event.getMessage());
            return;
        }
        ArrayList<String> rows = new ArrayList<>();
        for (Product product : event.getProducts()) {
            // Each row is the name, two spaces, then the price, as "name  price".
            rows.add(product.getName() + "  " + product.getPrice());
        }
        lvResults.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }
}

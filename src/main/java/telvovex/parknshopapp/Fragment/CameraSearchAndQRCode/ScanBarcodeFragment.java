/*
 * Opens the camera when the page resumes, takes a preview frame and decodes it with ZXing. A
 * decoded text is posted on the event bus and sent to Navigator as a product lookup, whose answer
 * comes back to onEvent as a BarcodeProductEvent. CameraManager is a shared singleton: it must be
 * initialised in onCreateView before onResume opens it, and onPause releases it. Each failure
 * shown here (no camera, unreadable code, failed lookup) ends in the same one-button message.
 */
package telvovex.parknshopapp.Fragment.CameraSearchAndQRCode;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.oblenor.android.lorrevo.R;

import java.io.IOException;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.ScanQRCodeFragmentDisplayMessageDialogOnClickEvent;
import telvovex.parknshopapp.EventUpdate.ScanQRCodeFragmentScannedBarcodeEvent;
import telvovex.parknshopapp.Fragment.CameraSearchAndQRCode.QRScanner.camera.CameraManager;
import telvovex.parknshopapp.Fragment.CameraSearchAndQRCode.QRScanner.view.ViewfinderView;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.BarcodeProductEvent;

/**
 * The scanner page: reads the camera's preview frame for a barcode or QR code, looks up the
 * product it names and shows it. A frame with no readable code, or a code of no product, shows a
 * message whose button closes the camera screen.
 */
public class ScanBarcodeFragment extends BaseFragment implements Camera.PreviewCallback {
    SurfaceView previewView;
    ViewfinderView viewfinderView;
    public TextView txtScanResult;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.scan_barcode_fragment_layout, container, false);
        previewView = (SurfaceView) rootView.findViewById(R.id.preview_view);
        viewfinderView = (ViewfinderView) rootView.findViewById(R.id.viewfinder_view);
        txtScanResult = (TextView) rootView.findViewById(R.id.txtScanResult);
        // CameraManager.get() is only used after this init, so it must run before the viewfinder
        // is given the manager and before onResume starts scanning.
        CameraManager.init(getActivity());
        viewfinderView.setCameraManager(CameraManager.get());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        startScanning();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview is stopped first and the driver closed second, the reverse of
        // startScanning's open-then-start order; the next onResume reopens both.
        CameraManager.get().stopPreview();
        CameraManager.get().closeDriver();
    }

    public void startScanning() {
        try {
            // Opening binds the camera to the preview surface; an IOException is treated as no
            // camera, so the message is shown and neither a preview nor a frame request is made.
            CameraManager.get().openDriver(previewView.getHolder());
        } catch (IOException e) {
            showMessage(getString(R.string.scan_require_camera));
            return;
        }
        CameraManager.get().startPreview();
        // Asks for a preview frame with this fragment as the callback, so the frame's bytes arrive
        // in onPreviewFrame.
        CameraManager.get().requestPreviewFrame(this);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = CameraManager.get().getPreviewSize();
        Result result;
        try {
            // The raw bytes are read at the preview's width and height as a luminance image,
            // binarised, and tried against the formats MultiFormatReader tries by default; a
            // ReaderException means no code was found or it did not decode.
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    CameraManager.get().buildLuminanceSource(data, size.width, size.height))));
        } catch (ReaderException e) {
            showMessage(getString(R.string.scan_unreadable_code));
            return;
        }
        // The scanned text is posted before the lookup starts, so listeners get the code whatever
        // the lookup returns.
        ScanQRCodeFragmentScannedBarcodeEvent scanned = new ScanQRCodeFragmentScannedBarcodeEvent();
        scanned.setBarcode(result.getText());
        MyApplication.getInstance().eventBus.post(scanned);
        // The spinner stays up until onEvent gets the lookup's BarcodeProductEvent, which hides it
        // in both outcomes.
        showLoading();
        Navigator.getInstance(getActivity()).requestProductByBarcode(result.getText());
    }

    public void onEvent(BarcodeProductEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            // Name and price on two lines, e.g. a product "Milk" at 12.5 shows "Milk" above
            // "12.5".
            txtScanResult.setText(event.getProduct().getName() + "\n" + event.getProduct().getPrice());
            txtScanResult.setVisibility(View.VISIBLE);
        } else {
            showMessage(event.getMessage());
        }
    }

    /** The message's button closes the camera screen (ImageSearchAndScanBarcodeFragment). */
    void showMessage(String message) {
        SimpleConfirmDialogFragment dial = new SimpleConfirmDialogFragment();
        // With no cancel button and dialPhone off, the confirm action is the only way the dialog
        // acts, and it posts an event rather than touching this fragment.
        dial.dialPhone = false;
        dial.message = message;
        dial.showCancelButton = false;
        dial.confirmAction = new Runnable() {
            @Override
            public void run() {
                MyApplication.getInstance().eventBus.post(new ScanQRCodeFragmentDisplayMessageDialogOnClickEvent());
            }
        };
        dial.show(getDialogFragmentManager(), "scanMessage");
    }
}

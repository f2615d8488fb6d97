/*
 * Carries an image for searching, either as a Bitmap or as a File, plus the upload response. All
 * three fields are set independently and none is required, so receivers must check which ones are
 * non-null.
 */
package telvovex.parknshopapp.Rest.event;

import android.graphics.Bitmap;

import java.io.File;

import telvovex.parknshopapp.Model.UploadImageForSearchingResponse;

public class UploadImageForSearchingEvent extends BaseEvent {

    /**
     * Holds a reference to the caller's Bitmap; this class neither copies nor recycles it.
     */
    Bitmap bitmap;
    File file;
    UploadImageForSearchingResponse uploadImageForSearchingResponse;

    public void setFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public UploadImageForSearchingResponse getUploadImageForSearchingResponse() {
        return uploadImageForSearchingResponse;
    }

    public void setUploadImageForSearchingResponse(UploadImageForSearchingResponse uploadImageForSearchingResponse) {
        this.uploadImageForSearchingResponse = uploadImageForSearchingResponse;
    }
}

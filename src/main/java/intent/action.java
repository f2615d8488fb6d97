package intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.oblenor.android.lorrevo.object.CustomerServiceContentPool;

import java.io.File;

/**
 * The customer-service form's photo actions: set a to take_photo or from_gallery, then call
 * intentHandler. A photo to take gets a file of its own in the first free picture slot of
 * CustomerServiceContentPool (newPhoto), which the camera writes through the app's file provider
 * (request 100); the slot is taken when the camera answers with the photo; the gallery is opened
 * with request 1888. Both are started from the activity, which hands their results to the form.
 */
public class action {

	public static final String take_photo = "take_photo", from_gallery = "from_gallery";

	/** The action intentHandler carries out. */
	public static String a;

	/** The file the camera writes its photo to, which the form reads. */
	public static Uri output;

	public static void intentHandler(Activity activity) {
		if (take_photo.equals(a)) {
			File photo = newPhoto(activity, false);
			if (photo == null) {
				return;
			}
			output = FileProvider.getUriForFile(activity, activity.getPackageName(), photo);
			activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
					.putExtra(MediaStore.EXTRA_OUTPUT, output)
					.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 100);
		} else if (from_gallery.equals(a)) {
			activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1888);
		}
	}

	/**
	 * A file of its own for a new photo, in the first free picture slot of
	 * CustomerServiceContentPool, which holds it from now on if take is set; null once all slots
	 * are taken.
	 */
	public static File newPhoto(Activity activity, boolean take) {
		int slot = CustomerServiceContentPool.registerSystem();
		if (slot < 0) {
			return null;
		}
		File photo = new File(activity.getCacheDir(), "cs_photo_" + slot + ".jpg");
		if (!take) {
			return photo;
		}
		CustomerServiceContentPool.registerSystem(slot);
		CustomerServiceContentPool.FileList.add(photo.getAbsolutePath());
		CustomerServiceContentPool.FileListNo.add(slot);
		return photo;
	}
}

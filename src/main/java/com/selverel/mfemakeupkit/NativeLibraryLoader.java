package com.selverel.mfemakeupkit;

import com.selverel.hairtracker.MFEHairTrackerNCNN;
import com.selverel.hairtracker.api.MFEHairColorHistogram;
import com.selverel.hairtracker.api.MFEHairView;
import com.selverel.hairtracker.tensorflow.MFERenderer;
import com.selverel.hairtracker.tensorflow.camera.AndroidCameraUtils;
import com.selverel.hairtracker.tensorflow.camera.CameraGLThread;
import com.selverel.hairtracker.tensorflow.frame.CameraFrameProducer;
import com.selverel.mfemakeupkit.data.MFETrackingData;
import com.selverel.mfemakeupkit.mfea.NativeFilter;
import com.selverel.mfemakeupkit.mfea.NativeProcessor;
import com.selverel.mfemakeupkit.mfea.NativeRenderer;
import com.selverel.mfemakeupkit.mfea.NativeTracker;
import com.selverel.mfemakeupkit.utils.LibraryUtils;
import com.selverel.mfemakeupkit.utils.MFEGLFramebuffer;
import com.selverel.mfemakeupkit.utils.MFENativeError;
import com.selverel.mfemakeupkit.widgets.MFEMakeupView;

import java.io.File;

/**
 * Utility class that can be used to load all MFEMakeupKit native libraries at once.
 */
public class NativeLibraryLoader {

	/**
	 * TRUE when the native libraries have been loaded.
     */
	private static boolean initialized = false;

	/**
	 * Loads all MFEMakeupKit native libraries from default path.
     */
	public synchronized static void initialize() {
		initializeFromPath(null);
	}

	/**
	 * Loads all MFEMakeupKit native libraries from provided path.
	 *
	 * @param path Path to native libraries folder.
     */
	public synchronized static void initializeFromPath(String path) {

		// Synchronized, so concurrent callers load only once. initialized is set only after every
		// notification succeeds, so a throw leaves it false and a later call retries.
		if( !initialized )
		{
            File native_lib_path = null;
			// A null path means the default library location. A given path must be an existing,
			// non-empty directory; otherwise this throws before anything is loaded.
			if(path != null) {
				native_lib_path = new File(path);

				if (!native_lib_path.exists() || !native_lib_path.isDirectory()) {
					throw new IllegalStateException("path to native libraries folder for MFEMakeupKit does not exist or is not a directory");
				}

				String[] files_in_folder = native_lib_path.list();

				if ((files_in_folder == null) || (files_in_folder.length <= 0)) {
					throw new IllegalStateException("native libraries folder for MFEMakeupKit must not be empty");
				}
			}

			LibraryUtils.loadLibrary(native_lib_path, "MFEMakeupKit");

            // Notify every class that uses the native libraries that they have been loaded

            NativeRenderer.onLibraryLoaded();
            // These notifications run only after the library has loaded, so each class can rely on
            // its native code being present.
            NativeFilter.onLibraryLoaded();
            NativeTracker.onLibraryLoaded();
            NativeProcessor.onLibraryLoaded();
            MFETrackingData.onLibraryLoaded();
            MFEGLFramebuffer.onLibraryLoaded();
            MFENativeError.onLibraryLoaded();
            MFEMakeupView.onLibraryLoaded();

            MFEHairTrackerNCNN.onLibraryLoaded();
            MFEHairColorHistogram.onLibraryLoaded();
            MFEHairView.onLibraryLoaded();
            MFERenderer.onLibraryLoaded();
            CameraFrameProducer.onLibraryLoaded();
            AndroidCameraUtils.onLibraryLoaded();
            CameraGLThread.onLibraryLoaded();

			initialized = true;
		}
	}
}

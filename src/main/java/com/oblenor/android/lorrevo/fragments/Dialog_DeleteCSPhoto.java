/*
 * Asks for confirmation before removing one customer-service photo. The caller sets position
 * before showing the dialog, and the saved state carries it across re-creation. OK removes that
 * index from both of CustomerServiceContentPool's lists, then rebuilds the grid's adapter from the
 * pool.
 */
package com.oblenor.android.lorrevo.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.GridView;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.adapter.GridAdapter_CusomerService;
import com.oblenor.android.lorrevo.object.CustomerServiceContentPool;

import java.io.File;

/**
 * Asks whether to delete the customer-service photo at position; deleting drops it from the pool,
 * frees its picture slot and its file, and refreshes the photo grid.
 */
public class Dialog_DeleteCSPhoto extends DialogFragment {

	/**
	 * Index into both FileList and FileListNo; it must be in range when OK is pressed, or remove
	 * throws.
	 */
	public int position;

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("position", position);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// A re-created dialog starts with a fresh field, so the saved index is read back, with
			// the current value as fallback if the key is absent.
			position = savedInstanceState.getInt("position", position);
		}
		return new AlertDialog.Builder(getActivity()).setMessage(R.string.cs_delete_photo)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// FileList.remove returns the removed path, and the file at that path is
						// deleted.
						new File(CustomerServiceContentPool.FileList.remove(position)).delete();
						// The number at the same index is removed and handed to registerSystem, so
						// the two lists stay aligned.
						CustomerServiceContentPool.registerSystem(CustomerServiceContentPool.FileListNo.remove(position));
						GridView grid = (GridView) getActivity().findViewById(R.id.gv_photo);
						// The grid may be absent from the activity's current layout; in that case
						// only the pool changes.
						if (grid != null) {
							grid.setAdapter(new GridAdapter_CusomerService(getActivity()));
						}
					}
				}).setNegativeButton(android.R.string.cancel, null).create();
	}
}

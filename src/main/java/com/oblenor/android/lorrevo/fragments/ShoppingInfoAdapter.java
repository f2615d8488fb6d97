/*
 * Adapter over the static Member.addr list plus one extra last row: with n addresses, getCount is
 * n + 1 and position n is the add row. Address rows show a radio mark that is filled for
 * fsi.currentposition; a tap moves that selection and redraws. The edit button opens the shared
 * form through openAddressForm, which the add row and LoadAddressTask also use. The form takes the
 * list's place on screen: settingProfileRL is shown and rl_shopping_info is hidden.
 */
package com.oblenor.android.lorrevo.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.Utility;
import com.oblenor.android.lorrevo.object.Address;
import com.oblenor.android.lorrevo.object.Member;

/**
 * The shopping info's address list: one row per Member.addr entry (a tap chooses it for the
 * delivery, its edit button opens it in the form), and a last row that opens the form to add one.
 */
final class ShoppingInfoAdapter extends BaseAdapter {

	private final Fragment_ShoppingInfo fsi;

	ShoppingInfoAdapter(Fragment_ShoppingInfo fsi) {
		this.fsi = fsi;
	}

	@Override
	public int getCount() {
		// A null list still yields the add row: 0 + 1 = 1 row.
		return (Member.addr != null ? Member.addr.size() : 0) + 1;
	}

	@Override
	public Object getItem(int position) {
		return position < Member.addr.size() ? Member.addr.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, so no text or listener from an earlier address
		// carries over.
		View row = fsi.getActivity().getLayoutInflater().inflate(R.layout.cell_shopping_info_address, parent, false);
		TextView radio = (TextView) row.findViewById(R.id.tv_shopping_info_radio);
		TextView name = (TextView) row.findViewById(R.id.tv_shopping_info_name);
		TextView edit = (TextView) row.findViewById(R.id.tv_shopping_info_edit);
		// position == size picks the add row; for example, with 2 addresses it is position 2.
		if (Member.addr == null || position == Member.addr.size()) {
			name.setText(R.string.shopping_info_add);
			edit.setVisibility(View.GONE);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openAddressForm(fsi, fsi.MODE_ADD, -1);
				}
			});
			return row;
		}
		Address a = Member.addr.get(position);
		// A filled circle (U+25C9) marks the chosen address and an empty circle (U+25CB) the
		// others.
		radio.setText(position == fsi.currentposition ? "\u25C9" : "\u25CB");
		name.setText(Utility.noNullText(a.getName()));
		((TextView) row.findViewById(R.id.tv_shopping_info_phone)).setText(Utility.noNullText(a.getTel()));
		((TextView) row.findViewById(R.id.tv_shopping_info_address)).setText(a.getDisplayAddress());
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The selection is only a position; notifyDataSetChanged redraws every row, so the
				// old mark clears.
				fsi.currentposition = position;
				notifyDataSetChanged();
			}
		});
		edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAddressForm(fsi, fsi.MODE_EDIT, position);
			}
		});
		return row;
	}

	/** Shows the address form: empty to add (its left button cancels), or filled with the address to edit (it deletes). */
	static void openAddressForm(Fragment_ShoppingInfo fsi, int mode, int position) {
		// The mode is stored so that SaveAddressListener later either adds the address or edits
		// the one at currentposition.
		fsi.mode = mode;
		// The form is cleared first, then filled only in edit mode, so an add form does not show
		// the last edited address.
		fsi.clearAddressForm();
		if (mode == fsi.MODE_EDIT) {
			// Editing also selects the address, and SaveAddressListener takes its id and default
			// flag from that position.
			fsi.currentposition = position;
			Address a = Member.addr.get(position);
			fsi.receiverName.setText(a.getName());
			fsi.phoneNumber.setText(a.getTel());
			fsi.contactEmail.setText(a.getEmail());
			fsi.Flat.setText(a.getRoom());
			fsi.Floor.setText(a.getFloor());
			fsi.Block.setText(a.getBlock());
			fsi.Build.setText(a.getBuilding());
			fsi.Estate.setText(a.getEstate());
			fsi.Street.setText(a.getStreet());
			fsi.district.setText(a.getDistrict());
			fsi.areatv.setText(a.getRegion());
			fsi.tv_cancel_delete.setText(R.string.shopping_info_delete);
		} else {
			fsi.tv_cancel_delete.setText(R.string.shopping_info_cancel);
		}
		fsi.settingProfileRL.setVisibility(View.VISIBLE);
		fsi.rl_shopping_info.setVisibility(View.GONE);
	}
}

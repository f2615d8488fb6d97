/*
 * Renders review comments as list rows, each with a profile picture over a default background, the
 * subject, the reviewer name after a dash, and star icons for the rating. getView inflates a row
 * or reuses a recycled one. It keeps the row's child views in a CommentViewHolder stored as the
 * view tag, so later binds skip the findViewById lookups. The constructor flag fixes the row count
 * at three instead of the list size.
 */
package com.oblenor.android.lorrevo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.androidquery.AQuery;

import com.oblenor.android.lorrevo.R;
import com.oblenor.android.lorrevo.confs.Link;
import com.oblenor.android.lorrevo.object.Comment_D;

import java.util.ArrayList;

public class Adapter_CommentCells extends BaseAdapter{
	
	private Context context;
	private ArrayList<Comment_D> commentList;
	/**
	 * When true, getCount reports exactly 3 rows whatever the list size, so the list must then
	 * hold at least three comments, since getItem indexes it directly.
	 */
	private boolean forcedToShowThree = false;
	
	public Adapter_CommentCells(Context c, ArrayList<Comment_D> commentList, boolean forcedToShowThree) {
		this.context = c;
		this.commentList = commentList;
		this.forcedToShowThree = forcedToShowThree;
	}
	
	@Override
	public int getCount() {
		if (commentList != null) {
			return forcedToShowThree ? 3 : commentList.size(); 
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return commentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The comment id string is parsed as a long; a non-numeric id throws
		// NumberFormatException.
		return Long.parseLong(commentList.get(position).getCid());
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		CommentViewHolder holder;
		if(convertView == null){
			convertView = vi.inflate(R.layout.cell_comment, null);
			
			// Built once per inflated view; the tag ties it to the view so the else branch can
			// recover it when the view is reused.
			holder = new CommentViewHolder(this);
			holder.profileImage 	= (ImageView)  convertView.findViewById(R.id.profileImage);
			holder.star1 			= (ImageView)  convertView.findViewById(R.id.star1);
			holder.star2 			= (ImageView)  convertView.findViewById(R.id.star2);
			holder.star3 			= (ImageView)  convertView.findViewById(R.id.star3);
			holder.star4 			= (ImageView)  convertView.findViewById(R.id.star4);
			holder.star5 			= (ImageView)  convertView.findViewById(R.id.star5);
			holder.subject 			= (TextView)   convertView.findViewById(R.id.subject);
			holder.name 			= (TextView)   convertView.findViewById(R.id.name);
			
			convertView.setTag(holder);
			
		}else{
			holder = (CommentViewHolder) convertView.getTag();    
		}
		
		Comment_D comment = (Comment_D) getItem(position);
		
		AQuery iq = new AQuery(convertView);
		// The background always loads default.png from the profile-picture location with memory
		// cache off and file cache on. The user's own picture then loads with memory cache on and
		// file cache off.
		iq.id(R.id.profileBG).image(Link.getProfilePicPrefix() + "default.png", false, true, 0, -1);
		iq.id(R.id.profileImage).image(Link.getProfilePicPrefix() + comment.getUserImg(), true, false, 0, -1);
		
		holder.subject.setText(comment.getSubject());
		// A dash and a space are put before the reviewer name.
		holder.name.setText("- "+comment.getName());

		// A rating from 1 to 5 shows that many leading stars and hides the rest with GONE. Each
		// case sets all five views because a recycled row may still show another rating. For
		// example, rating 3 shows star1 to star3 and hides star4 and star5. Any other value, such
		// as 0 or 6, hides all five.
		switch (comment.getRating()) {
        case 1: {
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.GONE);
            holder.star3.setVisibility(View.GONE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);
            break;
        }
        case 2: {
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.GONE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);
            break;
        }
        case 3: {
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.VISIBLE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);
            break;
        }
        case 4: {
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.VISIBLE);
            holder.star4.setVisibility(View.VISIBLE);
            holder.star5.setVisibility(View.GONE);
            break;
        }
        case 5: {
            holder.star1.setVisibility(View.VISIBLE);
            holder.star2.setVisibility(View.VISIBLE);
            holder.star3.setVisibility(View.VISIBLE);
            holder.star4.setVisibility(View.VISIBLE);
            holder.star5.setVisibility(View.VISIBLE);
            break;
        }
        default: {
            holder.star1.setVisibility(View.GONE);
            holder.star2.setVisibility(View.GONE);
            holder.star3.setVisibility(View.GONE);
            holder.star4.setVisibility(View.GONE);
            holder.star5.setVisibility(View.GONE);
            break;
        }
    }
		
		return convertView;
	}
	
}

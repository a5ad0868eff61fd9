/*
 * Turns a list of encoded result strings into list rows, inflating search_list_item when no
 * recycled view is given and showing only the text before the "_=_=" separator. The list is held
 * by reference, so clear also empties the caller's list.
 */
package com.nornedor.gharelunuskhe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SearchAdapter extends BaseAdapter {
	ArrayList<String> list;
	Context context;

	public SearchAdapter(Context context, ArrayList<String> list) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int id) {
		// The row position serves as the item id.
		return id;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertview, ViewGroup parent) {
		if (convertview == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertview = inflater.inflate(R.layout.search_list_item, null);
		}

		TextView tv = convertview
				.findViewById(R.id.searchedItemText);

		// For "Title_=_=7" the row shows "Title".
		tv.setText(list.get(position).split("_=_=")[0]);

		tv.setTextAppearance(context, R.style.btnChapt);

		Typeface font = Typeface.createFromAsset(context.getAssets(),
				"MANGAL.TTF");
		tv.setTypeface(font);

		return convertview;
	}

	public void clear() {
		list.clear();
		notifyDataSetChanged();
	}
}

/*
 * Shows a list of password strings as rows, one row layout per item. getView inflates a row only
 * when no recycled view is passed in. It stores the row's TextView in a ViewHolder attached as the
 * view tag, then rebinds text and colour on each call.
 */
package com.jalnodex.passwordgenerator.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnodex.passwordgenerator.FontProvider;
import com.jalnodex.passwordgenerator.R;

import java.util.List;

public class PasswordAdapter extends BaseAdapter {

	private Context context;
	private List<String> passwords;
	private AssetManager assets;
	
	public PasswordAdapter(Context context, List<String> passwords){
		this.context = context;
		this.passwords = passwords;
		this.assets = context.getAssets();
	}
	
	@Override
	public int getCount() {
		
		// A null list counts as empty, so no rows are requested and getView's unchecked get is not
		// reached.
		return passwords == null ? 0 : passwords.size();
	}

	@Override
	public Object getItem(int position) {
		return passwords == null ? null : passwords.get(position);
		
	}

	@Override
	public long getItemId(int position) {
		// Ids follow position, so one id can name a different password after the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_item, null);
			holder = new ViewHolder();
			holder.password = (TextView) convertView.findViewById(R.id.password);
			// The typeface is set only at inflation because recycled rows keep it.
			holder.password.setTypeface(FontProvider.getRobotoCondensedBoldTypeface(assets));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		String password = passwords.get(position);
		holder.password.setText(password);
		
		// Colour is reset on every bind so recycled rows don't keep the old colour: positions 0,
		// 2, 4 are red, and 1, 3 are grey.
		if(position % 2 == 0){
			holder.password.setTextColor(Color.RED);
		}else{
			holder.password.setTextColor(Color.parseColor(context.getString(R.color.font_grey)));
		}
		return convertView;
	}

	private static class ViewHolder {
		public TextView password;
	}
}

/*
 * List adapter for the sub-hospital choice. Each row shows the hospital name, in black when it has
 * a code and in grey with a suffix when its code is null or empty, plus a mark icon on the row
 * whose code equals hospitalCode. Rows are recycled through a ListItemHolder kept in the view's
 * tag.
 */
package com.talvetor.palmHospital.home;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvetor.common.baseclass.BaseListAdapter;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.entity.SubHospitalEntity;

import java.util.List;

class HospitalListAdapter extends BaseListAdapter<SubHospitalEntity> {
    final HomeActivity activity;
    String hospitalCode;

    public HospitalListAdapter(HomeActivity activity, Activity context, List hospitals, String code) {
        super(context, hospitals);
        this.activity = activity;
        hospitalCode = code;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder;
        // Only a fresh row is inflated and searched for its views; a recycled row reuses the
        // holder from its tag.
        if (convertView == null) {
            holder = new ListItemHolder(this);
            convertView = inflater.inflate(
                    R.layout.hospital_list_item, null);
            holder.titleView = ((TextView) convertView.findViewById(R.id.text1));
            holder.markView = (ImageView) convertView.findViewById(R.id.hospital_mark);
            convertView.setTag(holder);
        } else {
            holder = (ListItemHolder) convertView.getTag();
        }
        String itemCode = items.get(position).getCode();
        if (itemCode != null && !"".equals(itemCode)) {
            holder.titleView.setTextColor(Color.BLACK);
            holder.titleView.setText(items.get(position).getName());
        } else {
            holder.titleView.setTextColor(Color.GRAY);
            holder.titleView.setText(items.get(position).getName() + "(正在建设中)");
        }
        // Visibility is set on both paths because a recycled row keeps the previous item's state;
        // with a null hospitalCode every mark stays hidden.
        if (hospitalCode != null && (hospitalCode.equals(items.get(position).getCode()))) {
            holder.markView.setVisibility(View.VISIBLE);
        } else {
            holder.markView.setVisibility(View.GONE);
        }
        return convertView;
    }

}

/*
 * Renders each FeeMListEntity as an inquiryfee_list_item row showing its name, department name and
 * date time. A row view is inflated only when none is recycled. Its text views are looked up once
 * into a FeeMListHolder kept as the view's tag, and later calls take the holder back from that
 * tag. FeeMListFragment creates this adapter for its loaded list.
 */
package com.talvetor.palmHospital.inquiryFee;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.common.baseclass.BaseListAdapter;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.entity.FeeMListEntity;

import java.util.List;

/**
 * 费用信息列表适配器
 */
public class FeeMListAdapter extends BaseListAdapter<FeeMListEntity> {
    public FeeMListAdapter(Activity activity, List<FeeMListEntity> itemList) {
        super(activity, itemList);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FeeMListHolder holder;
        if (view == null) {
            holder = new FeeMListHolder(this);
            view = inflater.inflate(R.layout.inquiryfee_list_item, null);
            bindViews(view, holder);
            view.setTag(holder);
        } else {
            holder = (FeeMListHolder) view.getTag();
        }
        FeeMListEntity item = items.get(position);
        holder.nameView.setText(item.getName());
        holder.deptView.setText(item.getDeptName());
        holder.dateView.setText(item.getDateTime());
        return view;
    }

    /**
     * Ids name, deptName and dateTime map to the three text fields that getView fills.
     */
    private void bindViews(View view, FeeMListHolder holder) {
        holder.nameView = (TextView) view.findViewById(R.id.name);
        holder.deptView = (TextView) view.findViewById(R.id.deptName);
        holder.dateView = (TextView) view.findViewById(R.id.dateTime);
    }
}

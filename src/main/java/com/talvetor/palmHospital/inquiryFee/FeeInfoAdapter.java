/*
 * Renders each DeptImgsEntity as a fee detail row showing its name and value, which
 * FeeInfoCallback builds from the fee items plus three total rows. getView inflates
 * inquiry_info_item only when no recycled view is given. It looks up the row's views once through
 * bindViews into a FeeInfoHolder and stores that holder as the view's tag, so later calls for the
 * same view reuse it.
 */
package com.talvetor.palmHospital.inquiryFee;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvetor.common.baseclass.BaseListAdapter;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.entity.DeptImgsEntity;

import java.util.List;

/**
 * 费用明细列表适配器
 */
class FeeInfoAdapter extends BaseListAdapter<DeptImgsEntity> {
    final FeeInfoFragment fragment;
    public FeeInfoAdapter(FeeInfoFragment feeInfoFragment, Activity activity, List list) {
        super(activity, list);
        fragment = feeInfoFragment;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FeeInfoHolder holder;
        // A recycled view already carries the holder set as its tag on first inflate, so the
        // findViewById lookups in bindViews run once per row view rather than once per call.
        if (view == null) {
            holder = new FeeInfoHolder(this);
            view = inflater.inflate(R.layout.inquiry_info_item, null);
            bindViews(view, holder);
            view.setTag(holder);
        } else {
            holder = (FeeInfoHolder) view.getTag();
        }
        DeptImgsEntity item = items.get(position);
        // Only even positions (0, 2, 4, …) set the yuan_t_2 background on both side layouts. Odd
        // positions clear it, as a recycled row may carry it.
        if (position%2 == 0||position==0) {
            holder.leftLayout.setBackgroundResource(R.drawable.yuan_t_2);
            holder.rightLayout.setBackgroundResource(R.drawable.yuan_t_2);
        } else {
            holder.leftLayout.setBackgroundResource(0);
            holder.rightLayout.setBackgroundResource(0);
        }
        holder.nameView.setText(item.getName());
        holder.feeView.setText(item.getValue());
        return view;
    }
    /**
     * Ids mingzi and fee give the two texts. Ids re_b_1 and re_b_2 give the side layouts whose
     * backgrounds getView switches by position.
     */
    private void bindViews(View view, FeeInfoHolder holder) {
        holder.nameView = (TextView) view.findViewById(R.id.mingzi);
        holder.feeView = (TextView) view.findViewById(R.id.fee);
        holder.leftLayout = (RelativeLayout) view.findViewById(R.id.re_b_1);
        holder.rightLayout = (RelativeLayout) view.findViewById(R.id.re_b_2);

    }
}

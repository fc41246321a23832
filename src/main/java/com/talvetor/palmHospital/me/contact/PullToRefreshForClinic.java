package com.talvetor.palmHospital.me.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.view.PullToRefreshView2;

/**
 * Pull-to-refresh view whose header shows a clinic count.
 */
public class PullToRefreshForClinic extends PullToRefreshView2 {

    private TextView clinicNumText;


    public PullToRefreshForClinic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshForClinic(Context context) {
        super(context);
    }

    @Override
    protected View getHeaderView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.clinic_list_header_layout, null);
        clinicNumText = (TextView) view.findViewById(R.id.title_clinic_num);
        return view;
    }

    /**
     * clinicNumText exists only after getHeaderView has inflated the header; before that this call
     * does nothing. The size and hite2 fill the clinic_list_title_hite1 format.
     */
    public void setClinicNum(int size, String hite2) {
        if (clinicNumText != null)
            clinicNumText.setText(getContext().getString(R.string.clinic_list_title_hite1, size, hite2));
    }
}

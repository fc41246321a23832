/*
 * One page of the guide. A factory stores an image resource and a background colour resource in
 * the arguments bundle, and once the view exists they are read back and applied to the layout's
 * image and container.
 */
package com.talvetor.palmHospital.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvetor.palm.shanghaidongfang.R;

public class GuidePageFragment extends Fragment {

    public static GuidePageFragment newInstance(int imgRes, int bgColor) {
        GuidePageFragment fragment = new GuidePageFragment();
        Bundle bundle = new Bundle();
        // The keys "img" and "bg_color" must match the reads in onViewCreated; a missing key reads
        // back as 0.
        bundle.putInt("img", imgRes);
        bundle.putInt("bg_color", bgColor);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guide, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int imgRes = getArguments().getInt("img");
        int bgColor = getArguments().getInt("bg_color");
        ImageView imgView = (ImageView) view.findViewById(R.id.img);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
        imgView.setImageResource(imgRes);
        // bgColor is a colour resource id, not a colour value, so it is resolved through
        // getResources before use.
        layout.setBackgroundColor(getResources().getColor(bgColor));
    }
}

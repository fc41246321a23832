package com.talvetor.palmHospital.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.palm.shanghaidongfang.R;

/**
 * The guide of the first launch: its pages one after another, the next button under them; on
 * the last page the button ends the guide, which leads to the home screen.
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {

    private static final int[] IMAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2,
            R.drawable.guide_page_3};
    private static final int[] COLORS = {R.color.home_blue, R.color.home_green, R.color.actionbar_bg};

    private int page;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_guide_activity);
        nextButton = (Button) findViewById(R.id.guide_next);
        nextButton.setOnClickListener(this);
        showPage();
    }

    @Override
    public void onClick(View v) {
        page++;
        showPage();
    }

    private void showPage() {
        getFragmentManager().beginTransaction().replace(R.id.container,
                GuidePageFragment.newInstance(IMAGES[page], COLORS[page])).commit();
        if (page == IMAGES.length - 1) {
            nextButton.setText(R.string.home_guide_start);
            nextButton.setOnClickListener(new FinishClickListener(this));
        }
    }

    /**
     * The welcome screen has finished, so leaving the guide goes on to the home screen.
     */
    @Override
    public void finish() {
        startActivity(new Intent(this, HomeActivity.class));
        super.finish();
    }
}

/*
 * Home screen fragment that switches between a logged-in info panel and a login/register panel,
 * and builds two lists of coloured tiles from in-code tables when its view is created. Each tile
 * gets a numeric id derived from its row and list, and the single onClick handler maps those ids,
 * and the login and register buttons, to screens; three tiles first check mStub.isLoggedIn() and
 * open login instead. The login state is read again on every onStart, so the panel is current
 * after returning from the login screen. As a pager listener it also highlights one indicator in
 * bannerImages.
 */
package com.talvetor.palmHospital.home;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.palmHospital.accountManager.newpg.LoginActivity;
import com.talvetor.palmHospital.accountManager.newpg.RegisterActivity;
import com.talvetor.palmHospital.doctorDepartment.DeptListActivity;
import com.talvetor.palmHospital.doctorDepartment.DoctorDepartmentActivity;
import com.talvetor.palmHospital.intelligentDiagnose.OrganChooseActivity;
import com.talvetor.palmHospital.navigation.HospitalNavigationActivity;
import com.talvetor.palmHospital.personalCenter.PersonalCenterActivity;
import com.talvetor.palmHospital.reports.CheckReporWithTwoTypeActivity;
import com.talvetor.palmHospital.waittingDiagnose.WaitingTwoActivity;
import com.talvetor.server.api.ServerApi;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends com.b.a.a.a.a.b.a implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    private ImageView bannerImage;
    private TextView nameView;
    private RelativeLayout loginLayout;
    private RelativeLayout infoLayout;
    private RelativeLayout bannerLayout;
    private TextView loginButton;
    private TextView registerButton;

    @Inject
    private Application mApplication;
    @Inject
    ServerApi mStub;

    /**
     * Page indicator images; onPageSelected indexes this list by page position, so it needs one
     * entry per pager page.
     */
    List<ImageView> bannerImages = new ArrayList<ImageView>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first: the button fields it sets are used right after, and
        // updateLoginState in onStart relies on the panel fields.
        initViews();
        initButtonLists();

        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    /**
     * Each table row holds a title, a subtitle, an icon drawable id, a size flag ("0" square,
     * otherwise half height) and a colour flag ("0" green, otherwise blue); the last argument of
     * addButtons, 1 or 2, feeds the tile ids and padding.
     */
    private void initButtonLists() {
        //button list 1
        LinearLayout homeButtonList = (LinearLayout) getView().findViewById(R.id.homeButtonList1);
        // 标题 图标
        Object[][] buttons = new Object[][]{
                {"预约挂号", "权威专家为您坐诊", R.drawable.icon_yuyueguahao, "0", "0"},
                {"院外候诊", "专家24小时坐诊", R.drawable.icon_yuanwaihouzhen, "1", "0"},
                {"医院导航", "", R.drawable.icon_yiyuandaohang, "1", "1"},
                {"费用查询", "", R.drawable.icon_fee, "1", "0"}
        };

        addButtons(buttons, homeButtonList, 1);

        //button list2
        homeButtonList = (LinearLayout) getView().findViewById(R.id.homeButtonList2);
        // 标题 图标
        buttons = new Object[][]{
                {"智能分诊", "", R.drawable.icon_zhinengfenzhen, "1", "1"},
                {"取报告单", "", R.drawable.icon_baogao, "0", "1"},
                {"科室医生", "587位专家医生", R.drawable.icon_keshi, "1", "0"},
                {"个人中心", "", R.drawable.icon_geren, "1", "1"}
        };

        addButtons(buttons, homeButtonList, 2);
    }

    /**
     * Adds one padded row to homeButtonList per table row, each holding a RelativeLayout tile
     * built column by column: text views for columns 0 and 1, an icon for 2, the size for 3 and
     * the background for 4. Tile sizes derive from the screen width alone.
     */
    private void addButtons(Object[][] buttons, LinearLayout homeButtonList, int buttonListIndex) {
        //row
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int heigh = dm.heightPixels;

        for (int j = 0; j < buttons.length; j++) {
            LinearLayout linearLayout = new LinearLayout(getActivity());
            // List 1 pads 14 left and 7 right, and list 2 the reverse; only the last row gets 14
            // bottom padding, and the other rows get 14 top padding only.
            if (buttonListIndex == 1) {
                if (j == buttons.length - 1) {
                    linearLayout.setPadding(14, 14, 7, 14);
                } else {
                    linearLayout.setPadding(14, 14, 7, 0);
                }
            } else {
                if (j == buttons.length - 1) {
                    linearLayout.setPadding(7, 14, 14, 14);
                } else {
                    linearLayout.setPadding(7, 14, 14, 0);
                }
            }

            RelativeLayout layoutButton = new RelativeLayout(getActivity());
            // This id is the key onClick uses: row j=2 of list 1 gives 3*100 + 1*10 = 310, which
            // opens hospital navigation; row j=3 of list 2 gives 420, the personal center.
            layoutButton.setId((j + 1) * 100 + buttonListIndex * 10);
            // column
            for (int i = 0; i < buttons[j].length; i++) {
                if (i == 0 || i == 1) {
                    RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    TextView textView = new TextView(getActivity());
                    textView.setText(buttons[j][i].toString());
                    // Text ids are (j+1)*10+i, for example 30 and 31 for row j=2. They repeat
                    // between the two lists, and the BELOW rule on the subtitle refers to its own
                    // title's id inside this tile.
                    textView.setId((j + 1) * 10 + i);
                    textView.setTextColor(getResources().getColor(R.color.white));
                    if (i == 1) {
                        param1.addRule(RelativeLayout.BELOW, (j + 1) * 10 + i - 1);
                        textView.setTextSize(12);
                        textView.setPadding(10, 5, 10, 0);
                    } else {
                        textView.setTextSize(16);
                        textView.setPadding(10, 10, 10, 0);
                        param1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    }
                    layoutButton.addView(textView, param1);
                }
                if (i == 2) {
                    ImageView imageIcon = new ImageView(getActivity());
                    // Column 2 holds a boxed drawable id, so toString and parseInt recover the
                    // int.
                    imageIcon.setImageResource(Integer.parseInt(buttons[j][i].toString()));
                    imageIcon.setPadding(0, 0, 20, 20);
                    RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    param2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    param2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutButton.addView(imageIcon, param2);
                }

                if (i == 3) {
                    if (buttons[j][i].equals("0")) {
                        // With a 1080 px width, a square tile is 526 by 526 and a half tile is 526
                        // by 256; two half tiles plus the 14 px top padding of the second row also
                        // add up to 526.
                        layoutButton.setLayoutParams(new LinearLayout.LayoutParams(width / 2 - 14, width / 2 - 14));
                    } else {
                        layoutButton.setLayoutParams(new LinearLayout.LayoutParams(width / 2 - 14, (width / 2 - 14) / 2 - 7));
                    }
                }

                if (i == 4) {
                    // As in column 3, only the exact string "0" selects the first option; any
                    // other value falls to the else branch.
                    if (buttons[j][i].equals("0")) {
                        layoutButton.setBackgroundResource(R.color.home_green);
                    } else {
                        layoutButton.setBackgroundResource(R.color.home_blue);
                    }
                }
            }
            // Every tile and both buttons share onClick, which tells them apart by view id.
            layoutButton.setOnClickListener(this);
            linearLayout.addView(layoutButton);
            homeButtonList.addView(linearLayout);
        }
    }

    private void initViews() {
        infoLayout = (RelativeLayout) getView().findViewById(R.id.info_layout);
        loginLayout = (RelativeLayout) getView().findViewById(R.id.login_layout);
        loginButton = (TextView) getView().findViewById(R.id.login);
        registerButton = (TextView) getView().findViewById(R.id.register);
        bannerImage = (ImageView) getView().findViewById(R.id.imgBanner);
        bannerLayout = (RelativeLayout) getView().findViewById(R.id.banner_layout);
        nameView = (TextView) getView().findViewById(R.id.name);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read again on each start, so the panel follows a login made in another screen.
        updateLoginState(mStub.isLoggedIn());
    }

    /**
     * When logged in, shows the info panel with the hospital name, otherwise the login panel; a
     * missing name uses the format string that has no name.
     */
    void updateLoginState(boolean isLogin) {
        if (isLogin) {
            infoLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            String hospitalName = getHospitalName();
            if (hospitalName != null) {
                nameView.setText(getString(R.string.home_name_fmt, new Object[]{hospitalName}));
            } else {
                nameView.setText(getString(R.string.home_name_fmt_no_name));
            }
        } else {
            infoLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // Each tile id from addButtons appears in one test below; 410 only shows a toast message
        // and opens no screen.
        int id = v.getId();

        if (id == R.id.register) {
            openRegister();
        }

        if (id == R.id.login) {
            openLogin();
        }

        // Row j=0 of list 1 is 110; the tiles of list 2 end in 20 (120, 220, 320, 420).
        if (id == 110) {
            openDeptList();
        }

        if (id == 210) {
            // Tiles 210, 420 and 220 need a login; without one they open the login screen instead
            // of their target.
            if (mStub.isLoggedIn()) {
                openWaitingList();
            } else {
                openLogin();
            }
        }

        if (id == 310) {
            openHospitalNavigation();
        }

        if (id == 410) {
            ToastUtil.show(getActivity(), "功能维护中。");
        } else if (id == 420) {
            //  跳转至个人中心页面
            if (mStub.isLoggedIn()) {
                openPersonalCenter();
            } else {
                openLogin();
            }
        }

        if (id == 120) {
            openOrganChoose();
        }

        if (id == 220) {
            if (mStub.isLoggedIn()) {
                openCheckReports();
            } else {
                openLogin();
            }
        }

        if (id == 320) {
            openDoctorDepartment();
        }

    }

    private void openRegister() {
        Intent intent = RegisterActivity.createIntent(getActivity());
        startActivity(intent);
    }

    private void openLogin() {
        Intent intent = LoginActivity.createIntent(getActivity());
        startActivity(intent);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Resets every indicator to the unselected drawable, then marks the one for the selected
        // page; position must be within the list.
        for (ImageView image : bannerImages) {
            image.setImageResource(R.drawable.banner_select);
        }

        bannerImages.get(position).setImageResource(R.drawable.banner_selected);
    }

    private String getHospitalName() {
        // Assumes the hosting application is a PalmHospitalApplication; a null or empty name
        // becomes null, so updateLoginState picks the text with no name.
        String name = ((PalmHospitalApplication) getActivity().getApplication()).getHospitalInfo().getName();
        if (name == null || name.length() == 0)
            return null;
        return name;
    }

    private void openOrganChoose() {
        Intent intent = new Intent(getActivity(), OrganChooseActivity.class);
        startActivity(intent);
    }

    private void openDeptList() {
        Intent i = DeptListActivity.createIntent(getActivity(),false);
        startActivity(i);
    }

    private void openWaitingList() {
        Intent i = new Intent(getActivity(), WaitingTwoActivity.class);
        startActivity(i);
    }

    private void openDoctorDepartment() {
        Intent i = new Intent(getActivity(), DoctorDepartmentActivity.class);
        startActivity(i);
    }

    private void openHospitalNavigation() {
        Intent i = new Intent(getActivity(), HospitalNavigationActivity.class);
        startActivity(i);
    }

    private void openCheckReports() {
        Intent i = new Intent(getActivity(), CheckReporWithTwoTypeActivity.class);
        startActivity(i);
    }

    private void openPersonalCenter() {
        Intent i = new Intent(getActivity(), PersonalCenterActivity.class);
        startActivity(i);
    }
}

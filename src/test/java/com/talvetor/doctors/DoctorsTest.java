/*
 * Tests the department and doctor screens: the two home tiles that open the department browser,
 * the paged doctor list with its optional department header, the order-type filter, tapping a
 * doctor, the doctor's page and the lead-expert panel. The doctors() helper opens a department by
 * its row in the browser and chooses whether the list gets the header through the isShowFlag
 * extra. ids() reads the doctor ids the list holds, skipping header and other rows. Tests that
 * change server.db do so under its lock, and some also hold that lock while they check a list. The
 * ids asserted come from the server's data, such as the twelve cardiology doctors in CARDIOLOGY.
 */
package com.talvetor.doctors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvetor.AppTestCase;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.doctorDepartment.DeptListActivity;
import com.talvetor.palmHospital.doctorDepartment.DoctorDepartmentActivity;
import com.talvetor.palmHospital.doctors.DoctHomeActivity;
import com.talvetor.palmHospital.doctors.DoctListActivity2;
import com.talvetor.palmHospital.home.HomeActivity;
import com.talvetor.server.entity.Department;
import com.talvetor.server.entity.DoctorBriefEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class DoctorsTest extends AppTestCase {
    /**
     * The doctors of the department at browser row 1, in the order the server pages them out.
     * Pages hold 10, so these make one full page and a second page of two.
     */
    private static final List<String> CARDIOLOGY = Arrays.asList("1001", "1002", "1003", "1004", "1005", "1006", "1007",
            "1008", "1009", "1010", "1011", "1012");

    @Test
    public void bothTilesListTheDepartmentsAndAPickOpensItsDoctors() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        // Tile 110 opens the plain department browser and tile 320 the DoctorDepartmentActivity
        // subclass. Both are checked with the same steps.
        for (int tile : new int[] {110, 320}) {
            home.findViewById(tile).performClick();
            Class<? extends DeptListActivity> type = tile == 110 ? DeptListActivity.class : DoctorDepartmentActivity.class;
            DeptListActivity depts = next(home, type);
            ExpandableListView tree = depts.findViewById(R.id.dept_list);
            // With every group expanded the tree has 8 rows, groups and departments together.
            waitFor(() -> tree.getCount() == 8);
            assertEquals("内科\n外科\n儿科\n", texts(depts.findViewById(R.id.dept_general_list)));
            assertTrue(screen(depts).contains("心内科\n消化内科\n外科\n普外科\n骨科\n"));
            ListView general = depts.findViewById(R.id.dept_general_list);
            // Picking general row 1 highlights it: its text background turns white once the
            // selection is drawn.
            shadowOf(general).performItemClick(1);
            waitFor(() -> ((ColorDrawable) general.getChildAt(1).findViewById(android.R.id.text1).getBackground())
                    .getColor() == depts.getColor(R.color.white));
            // The pinned header shows the group at the top of the tree.
            assertEquals("内科\n", texts(depts.findViewById(R.id.dept_pinned_header)));
            // Clicking the pinned header collapses that group and clicking it again expands it.
            // The row count drops from 8 to 6 and back, so that group has two departments.
            click(depts, R.id.dept_pinned_header);
            waitFor(() -> tree.getCount() == 6);
            click(depts, R.id.dept_pinned_header);
            waitFor(() -> tree.getCount() == 8);
            // With all groups expanded, position 5 is 骨科, which opens the doctor list with
            // department 202 in its intent.
            shadowOf(tree).performItemClick(5);
            DoctListActivity2 doctors = next(depts, DoctListActivity2.class);
            assertEquals("202", department(doctors).getId());
            assertTrue(screen(doctors).contains("骨科"));
        }
    }

    @Test
    public void theDoctorListPagesItsDepartmentsDoctorsUnderTheDepartmentHeader() throws Exception {
        DoctListActivity2 doctors = doctors(true, 1);
        ListView list = doctors.findViewById(android.R.id.list);
        // With the header on, the list holds one header view and the first page of 10 doctors.
        waitFor(() -> list.getHeaderViewsCount() == 1 && ids(list).size() == 10);
        assertEquals(CARDIOLOGY.subList(0, 10), ids(list));
        // textCount shows the department's total of 12, not the 10 loaded so far.
        assertEquals("12", ((TextView) doctors.findViewById(R.id.textCount)).getText().toString());
        // Position 0 of the adapter is the header view.
        View header = list.getAdapter().getView(0, null, list);
        // The header's description is cut short with "..."; its last child, 查看详情, opens the full
        // text in a dialog.
        assertEquals("特色科室:\n心内科\n心内科是上海东方医院的重点科室，开设专家门诊和普通门...\n查看详情\n", texts(header));
        list.setSelection(0);
        // Waits until the header's image has loaded before the header is used.
        waitFor(() -> ((ImageView) header.findViewById(152)).getDrawable() != null);
        ViewGroup box = (ViewGroup) ((ViewGroup) ((ViewGroup) header).getChildAt(0)).getChildAt(0);
        box.getChildAt(box.getChildCount() - 1).performClick();
        assertEquals("心内科是上海东方医院的重点科室，开设专家门诊和普通门诊。",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Scrolling to position 10 reaches the end of the first page and loads the second, giving
        // all 12 doctors in order.
        list.setSelection(10);
        waitFor(() -> ids(list).size() == 12);
        assertEquals(CARDIOLOGY, ids(list));
        // The last page is loaded: scrolling to the end again asks for no page 3, though one would now exist.
        synchronized (server.db) {
            for (int i = 0; i < 10; i++) {
                server.db.getJSONArray("doctors").put(server.db.getJSONArray("doctors").getJSONObject(0));
            }
        }
        list.setSelection(12);
        // Waits for the scroll to settle at the end of the list.
        waitFor(() -> list.getLastVisiblePosition() == 13);
        assertFalse(screen(doctors).contains(doctors.getString(R.string.loading_more)));
        assertEquals(12, ids(list).size());

        // Row 5 is a department with no doctors: the empty view shows no_doctors and the count is
        // 0.
        DoctListActivity2 none = doctors(true, 5);
        waitFor(() -> ((TextView) none.findViewById(android.R.id.empty)).isShown());
        assertEquals(none.getString(R.string.no_doctors), ((TextView) none.findViewById(android.R.id.empty)).getText());
        assertEquals("0", ((TextView) none.findViewById(R.id.textCount)).getText().toString());
    }

    @Test
    public void theOrderTypesFilterTheDoctorsOnTheServer() throws Exception {
        DoctListActivity2 all = doctors(false, 1);
        // Order type 1 returns six of the twelve cardiology doctors and type 2 three. The lists
        // differ, so the filter is applied by the server.
        String[][] expected = {{"1001", "1003", "1005", "1007", "1009", "1011"}, {"1002", "1006", "1010"}};
        for (int type = 1; type <= 2; type++) {
            // The list made anew from its saved state, as after a rotation, keeps its department and order type.
            DoctListActivity2 doctors = recreate(start(DoctListActivity2.class, DoctListActivity2.createIntent(all, department(all), type)));
            ListView list = doctors.findViewById(android.R.id.list);
            List<String> ids = Arrays.asList(expected[type - 1]);
            waitFor(() -> ids.equals(ids(list)));
            assertEquals(String.valueOf(ids.size()), ((TextView) doctors.findViewById(R.id.textCount)).getText().toString());
        }
    }

    @Test
    public void tappingADoctorOpensThatDoctorWithOrWithoutTheHeader() throws Exception {
        for (boolean header : new boolean[] {true, false}) {
            DoctListActivity2 doctors = doctors(header, 1);
            ListView list = doctors.findViewById(android.R.id.list);
            waitFor(() -> ids(list).size() == 10 && list.getHeaderViewsCount() == (header ? 1 : 0));
            // Adding the header count makes the same tap hit the third doctor, 1003, whether or
            // not there is a header.
            shadowOf(list).performItemClick(list.getHeaderViewsCount() + 2);
            // getNextStartedActivity removes the intent it returns. The next check therefore sees
            // only what the following tap starts.
            assertEquals("1003", shadowOf(doctors).getNextStartedActivity().getStringExtra("expertId"));
            shadowOf(list).performItemClick(0);
            // Position 0 is the header when there is one, and tapping it starts nothing; without a
            // header it is doctor 1001.
            assertEquals(header ? null : "1001", expertId(doctors));
        }
    }

    @Test
    public void tapsFollowTheHeaderThatTheListHolds() throws Exception {
        // Without the department's images there is no header, and row 0 is the first doctor.
        Object images;
        synchronized (server.db) {
            // Removing the department images makes their fetch fail with a toast, and the list is
            // then built with no header. The images are kept so they can be put back.
            images = server.db.remove("deptImages");
        }
        DoctListActivity2 plain = doctors(true, 1);
        ListView plainList = plain.findViewById(android.R.id.list);
        waitFor(() -> "获取科室图片失败".equals(toast()) && ids(plainList).size() == 10);
        assertEquals(0, plainList.getHeaderViewsCount());
        shadowOf(plainList).performItemClick(0);
        assertEquals("1001", expertId(plain));
        // While the next page loads, the header stays where it is.
        synchronized (server.db) {
            server.db.put("deptImages", images);
        }
        DoctListActivity2 doctors = doctors(true, 1);
        ListView list = doctors.findViewById(android.R.id.list);
        waitFor(() -> list.getHeaderViewsCount() == 1 && ids(list).size() == 10);
        // Holding the db's lock across the scroll and the taps keeps any other code that
        // synchronizes on server.db waiting until the checks end.
        synchronized (server.db) {
            list.setSelection(10);
            // The loading row shows that the second page has been requested and has not arrived
            // yet.
            waitFor(() -> screen(doctors).contains(doctors.getString(R.string.loading_more)));
            shadowOf(list).performItemClick(0);
            assertNull(expertId(doctors));
            // Position 10 is still the tenth doctor, 1010, because the header still takes position
            // 0 while the page loads.
            shadowOf(list).performItemClick(10);
            assertEquals("1010", expertId(doctors));
        }
    }

    @Test
    public void theDoctorPageShowsTheDoctorsDetailAndSchedule() throws Exception {
        DoctListActivity2 doctors = doctors(false, 1);
        ListView list = doctors.findViewById(android.R.id.list);
        waitFor(() -> ids(list).size() == 10);
        // Rows 0 and 2 without a header are doctors 1001 and 1003. The first has two shifts and
        // the second none.
        for (int row : new int[] {0, 2}) {
            shadowOf(list).performItemClick(row);
            DoctHomeActivity home = next(doctors, DoctHomeActivity.class);
            // The page fills its name and shift list from separate results, so the wait is for
            // both.
            waitFor(() -> ((TextView) home.findViewById(R.id.doctor_info_shifts)).length() > 0
                    && ((TextView) home.findViewById(R.id.doctor_info_name)).length() > 0);
            String[] doctor = row == 0
                    ? new String[] {"王建国\n主任医师\n教授\n上海东方医院\n心内科\n", "2025-06-02 上午 ￥14.00 余号5\n2025-06-04 下午 ￥14.00 余号0"}
                    : new String[] {"张华\n主治医师\n讲师\n上海东方医院\n心内科\n", home.getString(R.string.doctors_no_shift)};
            String screen = screen(home);
            assertTrue(screen, screen.startsWith(doctor[0] + "擅长\n心内科常见病、疑难病的诊治\n医生简介\n"));
            assertEquals(doctor[1], ((TextView) home.findViewById(R.id.doctor_info_shifts)).getText().toString());
        }
    }

    @Test
    public void theLeadExpertShowsAboveTheDoctorsAndHidesWhenThereIsNone() throws Exception {
        DoctListActivity2 cardiology = doctors(false, 1);
        waitFor(() -> screen(cardiology).contains("王建国"));
        // Above its doctors, cardiology shows the lead expert's panel with name, title, hospital,
        // department and introduction.
        assertTrue(screen(cardiology).startsWith("科室专家\n王建国\n主任医师\n上海东方医院\n心内科\n王建国，心内科学科带头人。\n"));
        DoctListActivity2 surgery = doctors(false, 4);
        // Row 4's department has one doctor and no lead expert, so the panel is hidden and its
        // label never shows.
        waitFor(() -> !surgery.findViewById(R.id.doctor_dept_name).isShown() && ids(surgery.findViewById(android.R.id.list)).size() == 1);
        assertFalse(screen(surgery).contains(surgery.getString(R.string.doctors_dept_expert)));
    }

    /** Opens the department at the given row of the department browser, with or without the header. */
    private DoctListActivity2 doctors(boolean header, int row) throws Exception {
        // isShowFlag is the opposite of header: the list shows the department header when the flag
        // is false.
        DeptListActivity depts = start(DeptListActivity.class,
                new Intent(app(), DeptListActivity.class).putExtra("isShowFlag", !header));
        ExpandableListView tree = depts.findViewById(R.id.dept_list);
        // Rows are counted with all groups expanded. Row 1 is cardiology, row 4 the one-doctor
        // department and row 5 the one without doctors.
        waitFor(() -> tree.getCount() == 8);
        shadowOf(tree).performItemClick(row);
        return next(depts, DoctListActivity2.class);
    }

    private static Department department(Activity doctors) {
        // The browser passes the chosen Department as a serializable extra under "department".
        return (Department) doctors.getIntent().getSerializableExtra("department");
    }

    private static String expertId(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Returns null when the last tap started nothing, such as a tap on the header.
        return intent == null ? null : intent.getStringExtra("expertId");
    }

    private static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Keeps only doctor items, so header and loading rows do not count toward the sizes
            // checked.
            if (list.getItemAtPosition(i) instanceof DoctorBriefEntity) {
                ids.add(((DoctorBriefEntity) list.getItemAtPosition(i)).getId());
            }
        }
        return ids;
    }
}

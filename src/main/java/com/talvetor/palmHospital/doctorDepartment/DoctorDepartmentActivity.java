package com.talvetor.palmHospital.doctorDepartment;

import com.talvetor.palm.shanghaidongfang.R;

import roboguice.inject.ContentView;

/**
 * The department browser of the home screen's "科室医生" tile: DeptListActivity's screen, opened
 * without extras, so the doctor lists keep their default isShowFlag.
 */
@ContentView(R.layout.doctors_activity_dept_list)
public class DoctorDepartmentActivity extends DeptListActivity {
}

/*
 * True only when the hospital_header_id string resource equals "Shanghai_ShiYuan".
 */
package com.talvetor.common.util;

import android.content.Context;

import com.talvetor.palm.shanghaidongfang.R;

public class HospitalUtil {
	
	public static boolean isTargetHospital(Context context) {
		return "Shanghai_ShiYuan".equals(context.getString(R.string.hospital_header_id));
	}
}

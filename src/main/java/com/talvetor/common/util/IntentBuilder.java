/*
 * Wraps one Intent and adds extras to it under fixed key strings, each put method returning this
 * so calls chain before getIntent. The receiving side must read the same key strings, spelled
 * exactly as here. The booleans and the map type int are boxed and stored through the Serializable
 * putExtra overload.
 */
package com.talvetor.common.util;

import android.app.Activity;
import android.content.Intent;

import com.talvetor.server.entity.AppointmentOrder;
import com.talvetor.server.entity.ContactEntity;
import com.talvetor.server.entity.ShiftTable;

import java.io.Serializable;

public class IntentBuilder {
	private final Intent intent;

	public IntentBuilder() {
		intent = new Intent();
	}

	public IntentBuilder(Activity from, Class<?> to) {
		intent = new Intent(from, to);
	}

	public IntentBuilder putContact(ContactEntity contact) {
		return putSerializable(
				"com.talvetor.palm.generalhospital.extra.CONTACT_ENTITY",
				contact);
	}

	public IntentBuilder putMobile(String mobile) {
		return putString("com.talvetor.palm.generalhospital.extra.MOBILE",
				mobile);
	}

	public IntentBuilder putCheckCode(String checkCode) {
		return putString("com.talvetor.palm.generalhospital.extra.CHECK_CODE",
				checkCode);
	}

	public IntentBuilder putOrder(AppointmentOrder order) {
		return putSerializable(
				"com.talvetor.palm.generalhospital.extra.ORDER_ENTITY", order);
	}

	public IntentBuilder putShiftTable(ShiftTable st) {
		return putSerializable(
				"com.talvetor.palm.generalhospital.extra.SHIFT_TABLE", st);
	}

	public IntentBuilder putChoosePatient(boolean isChoose) {
		return putSerializable(
				"com.talvetor.palm.generalhospital.extra.IS_CHOOSE_PATIENT",
				isChoose);
	}

	public IntentBuilder putDownloadLink(String link) {
		return putString(
				"com.talvetor.palm.generalhospital.extra.DOWNLOAD_LINK", link);
	}
	
	
	public IntentBuilder putMapLoadType(int type) {
		return putSerializable(
				"com.talvetor.palm.generalhospital.extra.MAP_LAOD_TYPE", type);
	}

	public IntentBuilder putGuhaoImmediate(boolean immediate) {
		return putSerializable(
				"com.talvetor.palm.generalhospital.extra.GUHAO_IMMEDIATE",
				immediate);
	}

	private IntentBuilder putString(String name, String value) {
		intent.putExtra(name, value);
		return this;
	}

	private IntentBuilder putSerializable(String name, Serializable object) {
		intent.putExtra(name, object);
		return this;
	}

	/**
	 * Returns the builder's own Intent, so puts made after this call still change it.
	 */
	public Intent getIntent() {
		return intent;
	}
}

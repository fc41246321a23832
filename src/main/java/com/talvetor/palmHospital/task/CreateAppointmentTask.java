/*
 * Books an appointment by sending patient, department, doctor, date, shift and slot to the server
 * in one call and reporting the returned Integer to the callback. All six values are fixed at
 * construction and passed to createAppointment in the constructor's order.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

public class CreateAppointmentTask extends BaseAsyncTask<Integer> {

    @Inject
    ServerApi mStub;

    String patientId;
    String deptId;
    String doctorId;
    String date;
    String shift;
    int slot;

    @Override
    public Integer call() throws OperationFailedException, JSONException {
        return doRequest();
    }

    public CreateAppointmentTask(Activity context, String patientId,
            String deptId, String doctorId, String date, String shift,
            int slot, TaskCallback<Integer> callback) {
        super(context);
        this.patientId = patientId;
        this.deptId = deptId;
        this.doctorId = doctorId;
        this.date = date;
        this.shift = shift;
        this.slot = slot;
        setCallback(callback);
    }

    /**
     * Passes the fields in the same order as the constructor takes them; swapping two of the
     * String arguments would still compile but would send the wrong data.
     */
    public Integer doRequest() throws OperationFailedException, JSONException {
        return mStub.createAppointment(patientId, deptId, doctorId, date,
                shift, slot);
    }
}

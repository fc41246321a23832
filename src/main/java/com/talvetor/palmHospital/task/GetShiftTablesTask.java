/*
 * Sends a department id, a doctor id and an int shift type to getShiftTables and delivers the
 * returned List of ShiftTable to a TaskCallback. The three values are fixed at construction, and
 * call is a thin wrapper over doRequest; success goes through deliver before the base onSuccess,
 * and failures go to the base onException unchanged.
 */
package com.talvetor.palmHospital.task;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.ShiftTable;
import com.talvetor.server.exception.OperationFailedException;

import java.text.ParseException;
import java.util.List;

import org.json.JSONException;

/**
 * Fetches a doctor's shift tables in one department for one shift type.
 */
public class GetShiftTablesTask extends BaseAsyncTask<List<ShiftTable>> {

    @Inject
    ServerApi mStub;

    private String deptId;
    private String doctorId;
    /**
     * Passed as is; nothing here checks its range, so any int reaches the server.
     */
    private int shiftType;

    /**
     * Also declares ParseException because doRequest does; nothing here parses, so only the stub
     * call can raise it.
     */
    @Override
    public List<ShiftTable> call() throws OperationFailedException,
    ParseException, JSONException {
        return doRequest();
    }

    @Override
    protected void onSuccess(List<ShiftTable> t) throws NameNotFoundException {
        deliver(t);
    }

    public GetShiftTablesTask(Activity context, String deptId, String doctorId,
            int shiftType, TaskCallback<List<ShiftTable>> callback) {
        super(context);
        this.deptId = deptId;
        this.doctorId = doctorId;
        this.shiftType = shiftType;
        setCallback(callback);
    }

    /**
     * Holds the only server call; call and doRequest must keep matching throws clauses because
     * call just returns this result.
     */
    public List<ShiftTable> doRequest() throws OperationFailedException,
    ParseException, JSONException {
        return mStub.getShiftTables(deptId, doctorId, shiftType);
    }

    /**
     * Hook between onSuccess and the base class; an override must keep the super call for the base
     * handling to run.
     */
    protected void deliver(List<ShiftTable> t) throws NameNotFoundException {
        super.onSuccess(t);
    }

    @Override
    protected void onException(Exception exception) {
        super.onException(exception);
    }

}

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
 * Fetches a doctor's shift tables for one date and shift type.
 */
public class GetShiftTablesTask extends BaseAsyncTask<List<ShiftTable>> {

    @Inject
    ServerApi mStub;

    private String doctorId;
    private String date;
    private int shiftType;

    /**
     * Also declares ParseException because doRequest does; the date string is passed on unparsed,
     * so only the stub call can raise it.
     */
    @Override
    public List<ShiftTable> call() throws OperationFailedException,
    ParseException, JSONException {
        return doRequest();
    }

    @Override
    protected void onSuccess(List<ShiftTable> t) throws NameNotFoundException {
        // Success goes through deliver, so subclasses hook there rather than in onSuccess.
        deliver(t);
    }

    public GetShiftTablesTask(Activity context, String doctorId, String date,
            int shiftType, TaskCallback<List<ShiftTable>> ss) {
        super(context);
        this.doctorId = doctorId;
        this.date = date;
        this.shiftType = shiftType;
        setCallback(ss);
    }

    public List<ShiftTable> doRequest() throws OperationFailedException,
    ParseException, JSONException {
        // A null or empty list from the stub is handed on unchecked.
        return mStub.getShiftTables(doctorId, date, shiftType);
    }

    protected void deliver(List<ShiftTable> t) throws NameNotFoundException {
        super.onSuccess(t);
    }

    @Override
    protected void onException(Exception exception) {
        super.onException(exception);
    }

}

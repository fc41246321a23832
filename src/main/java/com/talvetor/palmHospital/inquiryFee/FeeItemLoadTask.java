/*
 * Runs the fee item query for FeeInfoFragment. call returns queryItems, which asks the fragment's
 * injected ServerApi for the items that match the card and hospitalization numbers stored at
 * construction.
 */
package com.talvetor.palmHospital.inquiryFee;

import android.app.Activity;

import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.server.entity.FeeZItemEntity;
import com.talvetor.server.exception.OperationFailedException;

import java.util.List;

import org.json.JSONException;

/**
 * Fetches fee items for the stored card and hospitalization numbers in the background. The
 * result goes to the callback set in the constructor.
 */
class FeeItemLoadTask extends BaseAsyncTask {

    final FeeInfoFragment fragment;

    private String cardNo;
    private String hospitalizedNumber;

    /**
     * The callback goes to BaseAsyncTask through setCallback. The two numbers are held in this
     * task, so a later reassignment of the fragment's fields does not change this query.
     */
    protected FeeItemLoadTask(FeeInfoFragment feeInfoFragment, Activity activity,String cardNo,String hospitalizedNumber, ResultCallback callback) {
        super(activity);
        fragment = feeInfoFragment;
        this.hospitalizedNumber = hospitalizedNumber;
        this.cardNo=cardNo;
        setCallback(callback);
    }

    @Override
    public Object call() throws OperationFailedException, JSONException {
        return queryItems();
    }

    public List<FeeZItemEntity> queryItems() throws OperationFailedException, JSONException {
        // Reads mStub at run time, so it must be injected before execute. OperationFailedException
        // and JSONException from getFeeItemDetails propagate out of call.
        return fragment.mStub.getFeeItemDetails(cardNo,hospitalizedNumber);
    }

}

/*
 * Turns a load or request exception into the text shown to the user, using the application
 * instance for string resources.
 */
package com.talvetor.common.util;

import android.content.Context;

import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.server.exception.OperationFailedException;

import java.io.IOException;
import java.text.ParseException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

public class ExceptionUtil {
	@SuppressWarnings("unused")
	public static String getErrorMessage(Exception exception){
		String errorMessage = "";
		Context context = PalmHospitalApplication.getInstance();
		if(exception instanceof OperationFailedException){
			// Server failures and IllegalStateException show their own message, which may be null.
			errorMessage = exception.getMessage();
		} else if (exception instanceof JSONException){
			errorMessage = context.getString(R.string.util_exception_json);
		} else if (exception instanceof ClientProtocolException){
			errorMessage = context.getString(R.string.util_exception_client);
		} else if (exception instanceof IOException){
			errorMessage = context.getString(R.string.util_exception_io);
		} else if (exception instanceof ParseException){
			errorMessage = context.getString(R.string.util_exception_parse);
		} else if (exception instanceof IllegalStateException){
			errorMessage = exception.getMessage();
		} else {
			// exception must be non-null here; a message containing "invalid apiKey" gets its own
			// string, anything else the unknown-error string.
			String msg = exception.getMessage();
			if (msg!=null && msg.contains("invalid apiKey")){
				errorMessage = context.getString(R.string.invalid_apikey);
			}else{
				errorMessage = context.getString(R.string.util_exception_unknown);
			}
		}
		return errorMessage;
	}
}

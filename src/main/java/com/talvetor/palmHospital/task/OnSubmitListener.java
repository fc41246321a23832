package com.talvetor.palmHospital.task;

/**
 * Told when a SubmitCommentTask has submitted.
 */
public interface OnSubmitListener {
	void onSubmitted();
}

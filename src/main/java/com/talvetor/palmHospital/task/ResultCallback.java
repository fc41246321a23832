/*
 * Single-method callback that receives a result of type E.
 */
package com.talvetor.palmHospital.task;

public interface ResultCallback<E> {
	void onResult(E o);
}

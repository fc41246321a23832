/*
 * Single-method listener that receives a result of type E; ListenerTask uses it.
 */
package com.talvetor.palmHospital.task;

public interface ResultListener<E> {
	void onResult(E o);
}

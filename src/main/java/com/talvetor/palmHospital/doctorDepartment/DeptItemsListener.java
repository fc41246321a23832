/*
 * Callback contract that delivers a loaded list of items together with a position.
 */
package com.talvetor.palmHospital.doctorDepartment;

import java.util.List;

public interface DeptItemsListener<E> {

    public void onItemsLoaded(List<E> items, int position);
}

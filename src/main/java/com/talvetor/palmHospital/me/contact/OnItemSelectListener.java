package com.talvetor.palmHospital.me.contact;

import java.util.List;

/**
 * Told which item of a list was picked.
 */
public interface OnItemSelectListener<E> {
    void onItemSelected(List<E> items, int position);
}

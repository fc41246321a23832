package com.talvetor.palmHospital.me.contact;

import android.content.Intent;

/**
 * The contact list of ContactsManageActivity: opens AddContactActivity and reloads the list
 * after a change.
 */
public class ContactChooseFragment extends ContactListFragment {

    public void addContact() {
        getActivity().startActivityForResult(new Intent(getActivity(), AddContactActivity.class), 2);
    }

    public void reloadContacts() {
        getLoaderManager().restartLoader(0, null, this);
    }
}

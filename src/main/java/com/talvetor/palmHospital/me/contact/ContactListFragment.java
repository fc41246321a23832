/*
 * Shows the contact list and either opens the contact editor or, in select mode, hands a chosen
 * contact to a listener. A contact can only be picked once its info is complete. An incomplete
 * contact opens the editor if it is editable and otherwise shows an error toast. Loading and view
 * setup are left to BaseContactListFragment.
 */
package com.talvetor.palmHospital.me.contact;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ListView;

import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.personalCenter.BaseContactListFragment;
import com.talvetor.server.entity.ContactEntity;

import java.util.List;

public class ContactListFragment extends BaseContactListFragment {

    private OnItemSelectListener<ContactEntity> selectListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the host activity's options menu.
        setHasOptionsMenu(true);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onListItemClick(ListView parent, View view, int position, long id) {
        super.onListItemClick(parent, view, position, id);
        // Outside select mode, every tap opens the editor, whatever state the contact is in.
        if (!isSelectMode()) {
            openContactEdit();
        } else {
            // position is used as an index into contacts, so it must line up with the loaded list.
            ContactEntity contact = contacts.get(position);
            if (!contact.isInfoComplete()) {
                if(contact.isEditable()){
                    openContactEdit();
                }else {
                    String error = getResources().getString(R.string.person_center_contact_contectinfo_uncompletion);
                    ToastUtil.show(getActivity(), error);
                }
            } else {
                if (selectListener != null) {
                    // The whole list and the position are passed, not just the contact.
                    selectListener.onItemSelected(contacts, position);
                }
            }
        }

    }

    /**
     * If no listener is set, a select-mode tap on a complete contact does nothing.
     */
    public void setSelectListener(OnItemSelectListener<ContactEntity> selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onLoadFinished(Loader<List<ContactEntity>> loader, List<ContactEntity> contactEntities) {
        super.onLoadFinished(loader, contactEntities);
    }
}

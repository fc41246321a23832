/*
 * Shows the account's contacts in a plain list. Loader 0 fetches them on a background thread, and
 * onLoadFinished replaces the list field and rebuilds one text row per contact. A tap only records
 * the contact at that position. openContactEdit later reads that record, picks a standby id from
 * the other contacts, and starts either the update screen or the completion screen for result with
 * request code 1. The contacts list is the state these steps share, and its order must match the
 * row order for taps to resolve correctly.
 */
package com.talvetor.palmHospital.personalCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseListLoader;
import com.talvetor.common.util.ExceptionUtil;
import com.talvetor.common.util.ThrowableLoader;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.me.contact.PerfectContactActivity;
import com.talvetor.palmHospital.me.contact.UpdateContactActivity;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.ContactEntity;
import com.talvetor.server.exception.OperationFailedException;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the account's contacts (ServerApi.getContacts through loader 0), the default one marked.
 * openContactEdit opens the tapped contact: its detail when complete, the completion form
 * otherwise. Both are started from the activity, whose onActivityResult sees their result.
 */
public class BaseContactListFragment extends com.b.a.a.a.a.b.a implements
        LoaderManager.LoaderCallbacks<List<ContactEntity>>, AdapterView.OnItemClickListener {

    @Inject
    private ServerApi mStub;
    /**
     * Starts empty so a tap or openContactEdit before the first load finds no contacts instead of
     * null. Its index order is the row order shown.
     */
    protected List<ContactEntity> contacts = new ArrayList<ContactEntity>();
    /**
     * Null until a row is tapped, and openContactEdit dereferences it, so a tap must come first.
     */
    private ContactEntity clickedContact;
    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.contact_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(android.R.id.list);
        // The empty view shows whenever the adapter has no rows, including before the first load
        // completes.
        listView.setEmptyView(view.findViewById(android.R.id.empty));
        listView.setOnItemClickListener(this);
        // initLoader reuses loader 0 if it already exists, for example after a configuration
        // change, and calls onCreateLoader only the first time.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Delegates so that subclasses can override onListItemClick alone.
        onListItemClick((ListView) parent, view, position, id);
    }

    /**
     * Keeps the tapped contact for openContactEdit.
     */
    public void onListItemClick(ListView parent, View view, int position, long id) {
        // The position equals the index in contacts because rows are built in the same order. For
        // example, a tap on row 1 of [A, B] stores B.
        clickedContact = contacts.get(position);
    }

    /**
     * True when the fragment was given the argument "select_mode" to pick a contact.
     */
    public boolean isSelectMode() {
        return getArguments() != null && getArguments().getBoolean("select_mode");
    }

    /**
     * The detail screen gets the first other contact as the standby to make default should the
     * tapped default contact be deleted.
     */
    protected void openContactEdit() {
        // Takes the first contact that is not the tapped object; later matches are ignored once
        // standbyId is set. With [A, B, C], tapping A gives B and tapping B gives A. With a single
        // contact the standby id is null.
        String standbyId = null;
        for (ContactEntity contact : contacts) {
            if (standbyId == null && contact != clickedContact) {
                standbyId = contact.getId();
            }
        }
        // isInfoComplete picks the screen. A complete contact goes to UpdateContactActivity with
        // the standby id, and an incomplete one goes to PerfectContactActivity without it.
        Intent intent = clickedContact.isInfoComplete()
                ? UpdateContactActivity.newIntent(getActivity(), clickedContact, standbyId)
                : PerfectContactActivity.newIntent(getActivity(), clickedContact);
        getActivity().startActivityForResult(intent, 1);
    }

    @Override
    public Loader<List<ContactEntity>> onCreateLoader(int id, Bundle args) {
        // The loader's work runs on a background thread, so the blocking getContacts call stays
        // off the UI thread.
        return new BaseListLoader<ContactEntity>(getActivity(), contacts) {
            @Override
            public List<ContactEntity> loadInBackground() throws OperationFailedException, JSONException {
                return mStub.getContacts();
            }
        };
    }

    /**
     * A failed load shows its error and keeps the contacts shown before.
     */
    @Override
    public void onLoadFinished(Loader<List<ContactEntity>> loader, List<ContactEntity> data) {
        // The cast requires that the loader made in onCreateLoader is a ThrowableLoader.
        Exception exception = ((ThrowableLoader) loader).getException();
        if (exception != null) {
            ToastUtil.show(getActivity(), ExceptionUtil.getErrorMessage(exception));
        }
        // Replaces the shared list, so later taps index into this data.
        contacts = data;
        List<String> rows = new ArrayList<String>();
        for (ContactEntity contact : contacts) {
            // A default contact's name is formatted through contact_default_fmt, and others show
            // the bare name. For example, [A (default), B] becomes [formatted A, B].
            rows.add(contact.isDefault() ? getString(R.string.contact_default_fmt, contact.getName())
                    : contact.getName());
        }
        // A new adapter is set on each load rather than updating the old one.
        listView.setAdapter(new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onLoaderReset(Loader<List<ContactEntity>> loader) {
    }
}

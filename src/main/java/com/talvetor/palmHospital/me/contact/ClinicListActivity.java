/*
 * Shows a contact's clinic cards. RoboGuice injects the contact, the optional card list and
 * selected id, and the two views. onCreate either draws the given cards or loads them by the
 * contact's id. Pull-to-refresh goes through ClinicListRefreshListener and listLoader.reload. The
 * load callbacks receive this activity, and the cards field is the state shared between loading
 * and drawing.
 */
package com.talvetor.palmHospital.me.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.task.ClinicCardListTask;
import com.talvetor.server.entity.ContactEntity;
import com.talvetor.server.entity.JiuZhenKaEntity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * A contact's clinic cards, the selected one marked. Without the cards given, they are loaded;
 * pulling the list down reloads them.
 */
@ContentView(R.layout.clinic_list_activity)
public class ClinicListActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.refresh_view)
    private PullToRefreshForClinic refreshView;
    @InjectView(android.R.id.list)
    private ListView listView;
    @InjectExtra("contact")
    private ContactEntity contact;
    @Nullable
    @InjectExtra(optional = true, value = "cards")
    ArrayList<JiuZhenKaEntity> cards;
    @Nullable
    @InjectExtra(optional = true, value = "selected_clinic_id")
    private String selectedClinicId;
    /**
     * An inner class, so reload can call this activity's private load method.
     */
    final ListLoader listLoader = new ListLoader();

    public static Intent newIntent(Context context, ContactEntity contact,
                                   ArrayList<JiuZhenKaEntity> cards, String selectedClinicId) {
        return new Intent(context, ClinicListActivity.class).putExtra("contact", contact)
                .putExtra("cards", cards).putExtra("selected_clinic_id", selectedClinicId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarUtil.setBackTitleRes(this, getActionBar(), R.string.clinic_list_title);
        refreshView.setOnRefreshListener(new ClinicListRefreshListener(this));
        // A non-null list, even an empty one, skips loading.
        if (cards == null) {
            load(new ClinicListLoadCallback(this));
        } else {
            showCards();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionbar_home_btn) {
            finish();
        }
    }

    private void load(ResultCallback<List<JiuZhenKaEntity>> callback) {
        // The contact's string id is parsed to a long, so a non-numeric id throws
        // NumberFormatException; the second argument is passed as null.
        new ClinicCardListTask(this, null, Long.parseLong(contact.getId()), callback).execute();
    }

    /**
     * Keeps loaded cards in the intent, so a recreated screen shows them without loading again.
     */
    void cacheCards(List<JiuZhenKaEntity> data) {
        // Copied into an ArrayList because putExtra needs a Serializable type; the copy also keeps
        // the extra apart from the caller's list.
        getIntent().putExtra("cards", new ArrayList<JiuZhenKaEntity>(data));
    }

    /**
     * Shows cards (none when null) and their count, and ends a pull's refresh.
     */
    void showCards() {
        // Called first, so a pull's refresh indicator stops even when nothing changes.
        refreshView.onRefreshComplete();
        List<String> rows = new ArrayList<String>();
        if (cards != null) {
            for (JiuZhenKaEntity card : cards) {
                // TextUtils.equals treats two nulls as equal, so with no selection given, a card
                // with a null id is shown as selected.
                rows.add(getString(TextUtils.equals(card.getId(), selectedClinicId)
                        ? R.string.clinic_row_selected : R.string.clinic_row,
                        card.getCardType(), card.getCardNo()));
            }
        }
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        // The count is rows.size(), so null cards report 0.
        refreshView.setClinicNum(rows.size(), getString(R.string.clinic_list_title_hite2));
    }

    /**
     * Reloads the cards from the server into the list.
     */
    final class ListLoader {
        void reload() {
            load(new ClinicListReloadCallback(ClinicListActivity.this));
        }
    }
}

/*
 * Opens an alert dialog for the fragment's department, with its name as the title, its detail as
 * the message, and an ImageView handed with the fragment's imageUrl to the call below. The
 * fragment's fields are read at click time, so the dialog shows whatever department the fragment
 * holds then.
 */
package com.talvetor.common.baseclass;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

/**
 * The "查看详情" link of the department header: shows the department's whole detail with its
 * image.
 */
class DepartmentDetailClickListener implements View.OnClickListener {
    final PagedListFragment<?> fragment;

    DepartmentDetailClickListener(PagedListFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ImageView imageView = new ImageView(fragment.getActivity());
        // This keeps the image's aspect ratio when it is scaled to fit the dialog.
        imageView.setAdjustViewBounds(true);
        com.a.a.f.a(fragment.getActivity()).b(fragment.imageUrl, imageView);
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(fragment.department.getName())
                .setMessage(fragment.department.getDetail()).setView(imageView)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}

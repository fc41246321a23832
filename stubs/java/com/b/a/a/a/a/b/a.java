/*
 * Stand-in for the shrunk support Fragment base with RoboGuice injection: @Inject members are
 * filled when the fragment is created.
 */
package com.b.a.a.a.a.b;

import android.os.Bundle;

import roboguice.RoboGuice;

public class a extends android.support.v4.app.Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoboGuice.getInjector(getActivity()).injectMembersWithoutViews(this);
    }
}

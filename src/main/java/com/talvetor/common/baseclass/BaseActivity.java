package com.talvetor.common.baseclass;

import roboguice.activity.RoboActivity;

/**
 * The RoboGuice activity that the app's screens extend.
 */
public class BaseActivity extends RoboActivity {
}

package com.talvetor.palmHospital.me;

import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.server.entity.PersonalInfo;

/**
 * Receives the personal info that PersonalInfoLoadTask loads.
 */
public interface PersonalInfoCallback extends ResultCallback<PersonalInfo> {
}

package com.talvetor.palmHospital.me.contact;

import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.server.entity.ContactEntity;

/**
 * Receives a contact that ContactLoadTask loaded.
 */
interface ContactEntityCallback extends TaskCallback<ContactEntity> {
}

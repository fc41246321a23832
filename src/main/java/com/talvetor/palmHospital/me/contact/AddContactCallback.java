package com.talvetor.palmHospital.me.contact;

import com.talvetor.common.baseclass.TaskCallback;

/**
 * Receives the id of a contact that AddContactTask saved.
 */
interface AddContactCallback extends TaskCallback<Long> {
}

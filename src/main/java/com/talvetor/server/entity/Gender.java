/*
 * Maps the integer codes 1 and 2 to the two sexes with fixed labels.
 */
package com.talvetor.server.entity;

import android.content.Context;

public enum Gender {
    /**
     * Each constant pairs its code with the label it returns.
     */
    MALE(1, "男"), FEMALE(2, "女");

    private final int value;
    private final String label;

    Gender(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * 1 is male, 2 female; any other value is none.
     */
    public static Gender fromValue(int value) {
        // Walks values() and returns the first constant whose code matches. For example, 2 gives
        // FEMALE and 0 gives null.
        for (Gender gender : values()) {
            if (gender.value == value) {
                return gender;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    /**
     * The context is not used, so this returns the fixed label, the same as getDisplayName.
     */
    public String getLabel(Context context) {
        return label;
    }

    public String getDisplayName(Context context) {
        return label;
    }
}

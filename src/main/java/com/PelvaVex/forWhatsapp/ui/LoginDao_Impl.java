package com.PelvaVex.forWhatsapp.ui;

import java.util.Collections;
import java.util.List;

/** Implements LoginDao. */
public final class LoginDao_Impl implements LoginDao {

    /** The type converters LoginDao needs: none, login_table has no column that needs one. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

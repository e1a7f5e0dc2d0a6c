package com.PelvaVex.forWhatsapp.ui;

import java.util.Collections;
import java.util.List;

/** Implements DownloadDao. */
public final class DownloadDao_Impl implements DownloadDao {

    /** The type converters DownloadDao needs: none, downloads_table has no column that needs one. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

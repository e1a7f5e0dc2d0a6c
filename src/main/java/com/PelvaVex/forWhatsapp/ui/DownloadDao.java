package com.PelvaVex.forWhatsapp.ui;

/** Access to downloads_table. */
public interface DownloadDao {
}

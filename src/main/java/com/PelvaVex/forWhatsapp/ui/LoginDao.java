package com.PelvaVex.forWhatsapp.ui;

/** Access to login_table. */
public interface LoginDao {
}

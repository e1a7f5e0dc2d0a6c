package com.PelvaVex.forWhatsapp.ui;

import androidx.room.RoomDatabase;

/**
 * The app's store of logins (login_table) and downloads (downloads_table). Room.databaseBuilder
 * finds its implementation, LoginsDatabase_Impl, by name.
 */
public abstract class LoginsDatabase extends RoomDatabase {
}

/*
 * Opens LoginsDatabase on files in a temporary folder and checks that Room creates both tables,
 * reports changes and keeps rows across a reopen. A second test breaks one file's schema to see
 * Room refuse it. It then marks another file as newer to trigger the destructive fallback on
 * downgrade, and empties both tables with clearAllTables. Rows go in through raw SQL on the open
 * helper, so the tests need no DAO methods.
 */
package com.PelvaVex.forWhatsapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.File;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginsDatabaseTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static RoomDatabase.Builder<LoginsDatabase> builder(File file) {
        // Room otherwise refuses queries on the main thread, where these tests run.
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), LoginsDatabase.class, file.getPath())
                .allowMainThreadQueries();
    }

    private static void insertBoth(LoginsDatabase db) {
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // Both inserts commit together in one transaction.
        db.runInTransaction(() -> {
            sql.execSQL("INSERT INTO login_table (user_id, user_name, media, followed_by, follows, session_id, cooki, csrf)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{"7", "ann", 3, 4, 5, "s", "c", "t"});
            sql.execSQL("INSERT INTO downloads_table (path, filename, type) VALUES (?, ?, ?)", new Object[]{"/d", "a.jpg", 1});
        });
    }

    private static String first(LoginsDatabase db, String query) {
        try (Cursor c = db.query(query, null)) {
            // Returns column 0 of the first row as a string, or null when there are no rows;
            // counts come back as strings such as "0".
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void createsKeepsAndReportsRows() throws Exception {
        File file = new File(folder.getRoot(), "logins.db");
        LoginsDatabase db = builder(file).build();
        // Room stores the schema's identity hash in room_master_table, so any change to the
        // entities makes this line fail.
        assertEquals("2a7c2ccb9be9394c6a3c3b138c15d376", first(db, "SELECT identity_hash FROM room_master_table WHERE id = 42"));
        // Room reports invalidation asynchronously, so the test waits up to five seconds for the
        // login_table observer.
        CountDownLatch changed = new CountDownLatch(1);
        db.getInvalidationTracker().addObserver(new InvalidationTracker.Observer("login_table") {
            @Override
            public void onInvalidated(Set<String> tables) {
                changed.countDown();
            }
        });
        insertBoth(db);
        assertTrue(changed.await(5, TimeUnit.SECONDS));
        db.close();

        // Reopening the same file reads back the rows written before close.
        db = builder(file).build();
        assertEquals("ann", first(db, "SELECT user_name FROM login_table WHERE user_id = '7'"));
        assertEquals("a.jpg", first(db, "SELECT filename FROM downloads_table"));
        db.close();
    }

    @Test
    public void refusesOtherSchemaFallsBackAndClears() throws Exception {
        File file = new File(folder.getRoot(), "other.db");
        builder(file).build().getOpenHelper().getWritableDatabase().close();
        // Without room_master_table Room cannot compare hashes and checks each table instead;
        // downloads_table is rebuilt with only an id column.
        try (SQLiteDatabase raw = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            raw.execSQL("DROP TABLE room_master_table");
            raw.execSQL("DROP TABLE downloads_table");
            raw.execSQL("CREATE TABLE downloads_table (id INTEGER PRIMARY KEY)");
        }
        try {
            builder(file).build().getOpenHelper().getWritableDatabase();
            throw new AssertionError("schema accepted");
        } catch (IllegalStateException e) {
            // The message names downloads_table as the table that failed.
            assertTrue(e.getMessage(), e.getMessage().contains("downloads_table("));
        }

        File newer = new File(folder.getRoot(), "newer.db");
        LoginsDatabase db = builder(newer).build();
        insertBoth(db);
        db.close();
        try (SQLiteDatabase raw = SQLiteDatabase.openDatabase(newer.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            // Version 2 is ahead of this schema, so opening the file is a downgrade.
            raw.setVersion(2);
        }
        boolean[] dropped = {false};
        // With the downgrade fallback, Room drops and recreates the tables instead of failing and
        // calls onDestructiveMigration, so the earlier rows are gone.
        db = builder(newer).fallbackToDestructiveMigrationOnDowngrade().addCallback(new RoomDatabase.Callback() {
            @Override
            public void onDestructiveMigration(SupportSQLiteDatabase db) {
                dropped[0] = true;
            }
        }).build();
        assertEquals("0", first(db, "SELECT COUNT(*) FROM login_table"));
        assertEquals("0", first(db, "SELECT COUNT(*) FROM downloads_table"));
        assertTrue(dropped[0]);

        insertBoth(db);
        // clearAllTables empties both tables, so the summed count is 0.
        db.clearAllTables();
        assertEquals("0", first(db, "SELECT (SELECT COUNT(*) FROM login_table) + (SELECT COUNT(*) FROM downloads_table)"));
        db.close();
    }
}

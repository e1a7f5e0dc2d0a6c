/*
 * Drives IOSDialogView under Robolectric through DialogConfig.show, then builds the activity from
 * the intent that show started. It checks what each config puts on screen and what taps, back and
 * dismiss do. Actions are method references that record their argument in performed, so a test can
 * tell which action ran and with what. Animated dialogs close only after the main looper is idled
 * past their fade; unanimated ones finish at once.
 */
package com.PelvaVex.forWhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welvolia.iosdialogs4android.DialogConfig;
import com.welvolia.iosdialogs4android.DialogItem;
import com.welvolia.iosdialogs4android.IOSDialogView;
import com.welvolia.iosdialogs4android.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IOSDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Grows across the dialogs one test shows, so later checks compare against the running count.
     */
    private final List<Object> performed = new ArrayList<>();

    /** Shows the dialog through the public entry and launches the activity with the intent it sent. */
    private IOSDialogView show(DialogConfig config) {
        config.show(app);
        // show only sends an intent from the application, so the activity is built from that
        // intent here, and dialogView must then point at it.
        IOSDialogView view = Robolectric.buildActivity(IOSDialogView.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertSame(view, DialogConfig.dialogView);
        return view;
    }

    private static TextView text(IOSDialogView view, int id) {
        return view.findViewById(id);
    }

    @Test
    public void alertShowsTextAndRunsButtons() {
        DialogConfig config = new DialogConfig().setTitle("Delete?").setMessage("It goes for good.")
                .setPositiveText("Delete").setNegativeText("Keep").setPositiveAction(performed::add);
        IOSDialogView view = show(config);
        assertEquals("Delete?", text(view, R.id.title_view).getText().toString());
        assertEquals("It goes for good.", text(view, R.id.message_view).getText().toString());
        assertEquals("Keep", text(view, R.id.secondary_button).getText().toString());
        // The negative text is set, so the divider between the buttons shows.
        assertEquals(View.VISIBLE, view.findViewById(R.id.button_divider).getVisibility());
        // The positive action receives the config itself, and the dialog stays open because the
        // action does not dismiss it.
        text(view, R.id.primary_button).performClick();
        assertEquals(Arrays.asList(config), performed);
        assertFalse(view.isFinishing());

        // With nothing set there is no title, the primary button reads Ok, the secondary button is
        // empty and there is no divider. The secondary tap has no action, and with animation off
        // it finishes the dialog at once.
        view = show(new DialogConfig().setAnimated(false));
        assertEquals(View.GONE, text(view, R.id.title_view).getVisibility());
        assertEquals("Ok", text(view, R.id.primary_button).getText().toString());
        assertEquals("", text(view, R.id.secondary_button).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.button_divider).getVisibility());
        text(view, R.id.secondary_button).performClick();
        assertTrue(view.isFinishing());
    }

    @Test
    public void listShowsRowsAndRunsItemAction() {
        // Style 2 gives the danger colour, and bold true gives a bold typeface.
        DialogItem save = new DialogItem("Save", 0, true), delete = new DialogItem("Delete", 2, false);
        DialogConfig config = new DialogConfig().setList(true).setItems(Arrays.asList(save, delete))
                .setItemAction((c, item) -> performed.add(item));
        IOSDialogView view = show(config);
        LinearLayout items = view.findViewById(R.id.item_layout);
        assertEquals(View.GONE, view.findViewById(R.id.button_layout).getVisibility());
        // Two items make four children, a divider before each row; the divider height is the
        // density rounded to whole pixels, that is one dp.
        assertEquals(4, items.getChildCount());
        assertEquals(Math.round(view.getResources().getDisplayMetrics().density), items.getChildAt(0).getLayoutParams().height);
        TextView saveRow = (TextView) items.getChildAt(1), deleteRow = (TextView) items.getChildAt(3);
        assertEquals("Save", saveRow.getText().toString());
        assertEquals(Typeface.BOLD, saveRow.getTypeface().getStyle());
        assertEquals(ContextCompat.getColor(app, R.color.item_text), saveRow.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(app, R.color.item_text_danger), deleteRow.getCurrentTextColor());
        deleteRow.performClick();
        assertEquals(Arrays.asList(delete), performed);

        // A row tap with no item action closes the dialog, here at once because animation is off.
        view = show(new DialogConfig().setList(true).setAnimated(false).setItems(Arrays.asList(save)));
        ((LinearLayout) view.findViewById(R.id.item_layout)).getChildAt(1).performClick();
        assertTrue(view.isFinishing());

        view = show(new DialogConfig().setList(true));
        assertEquals(View.VISIBLE, view.findViewById(R.id.item_layout).getVisibility());
        assertEquals(0, ((LinearLayout) view.findViewById(R.id.item_layout)).getChildCount());
    }

    @Test
    public void outsideTapBackAndDismissClose() {
        // With cancelable set, an outside tap runs the action and starts the fade. After a second
        // of looper time the backdrop alpha is zero and the activity is finishing.
        IOSDialogView view = show(new DialogConfig().setCancelable(true).setOutsideAction(performed::add));
        View backdrop = view.findViewById(R.id.backdrop);
        backdrop.performClick();
        assertEquals(1, performed.size());
        assertFalse(view.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0F, backdrop.getAlpha(), 0F);
        assertTrue(view.isFinishing());

        // Not cancelable: the outside tap runs nothing, so performed keeps only the entry from
        // above, yet back still fades the dialog out and closes it.
        view = show(new DialogConfig().setOutsideAction(performed::add));
        view.findViewById(R.id.backdrop).performClick();
        assertEquals(1, performed.size());
        view.onBackPressed();
        assertFalse(view.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.isFinishing());

        view = show(new DialogConfig().setAnimated(false));
        view.dismiss();
        assertTrue(view.isFinishing());
    }

    @Test
    public void recreatedInNewProcessCloses() throws Exception {
        // A new process starts with no static config, as when Android restores the dialog.
        Field config = IOSDialogView.class.getDeclaredField("config");
        // Clearing the static config by reflection mimics a fresh process, and the activity, built
        // with no intent, closes itself on creation.
        config.setAccessible(true);
        config.set(null, null);
        assertTrue(Robolectric.buildActivity(IOSDialogView.class).setup().get().isFinishing());
    }
}

/*
 * Holds the settings of one iOS-style dialog in a chained builder and passes itself to
 * IOSDialogView, which reads them back through the getters. The list flag picks the layout. The
 * alert layout has a title, a message and two buttons; the list layout turns items into rows and
 * hides the buttons. Actions are called with this config and reach the open dialog through the
 * static dialogView.
 */
package com.welvolia.iosdialogs4android;

import android.content.Context;

import java.util.List;

/**
 * What an iOS-style dialog shows and does: an alert with two buttons, or a list of items.
 * Set it up, then call show.
 */
public class DialogConfig {

    /** The dialog that is open, set by IOSDialogView, for example for an action to dismiss it. */
    public static IOSDialogView dialogView;

    /**
     * A null title hides the title view. A null positive text shows Ok on the primary button, and
     * a null negative text leaves the secondary button empty and hides the divider between the
     * buttons.
     */
    private String title, message, positiveText, negativeText;
    /**
     * Each item becomes a row with a divider one dp tall before it, so two items give four
     * children; null items leave the list area shown but empty.
     */
    private List<DialogItem> items;
    /**
     * With cancelable true, an outside tap runs outsideAction and fades the dialog out; with it
     * false, an outside tap does nothing, though back still closes the dialog.
     */
    private boolean list, cancelable;
    /**
     * When false, closing finishes the dialog at once instead of after its fade.
     */
    private boolean animated = true;
    private DialogAction positiveAction, negativeAction, outsideAction;
    private DialogItemAction itemAction;

    /** Opens the dialog; context may be an activity or the application. */
    public void show(Context context) {
        // IOSDialogView keeps this config in a static field for the activity it starts, so a
        // dialog recreated in a new process finds none and closes.
        IOSDialogView.show(context, this);
    }

    public String getTitle() {
        return title;
    }

    public DialogConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public DialogConfig setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public DialogConfig setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public DialogConfig setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public List<DialogItem> getItems() {
        return items;
    }

    public DialogConfig setItems(List<DialogItem> items) {
        this.items = items;
        return this;
    }

    public boolean isList() {
        return list;
    }

    public DialogConfig setList(boolean list) {
        this.list = list;
        return this;
    }

    public boolean isAnimated() {
        return animated;
    }

    public DialogConfig setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public DialogConfig setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogAction getPositiveAction() {
        return positiveAction;
    }

    public DialogConfig setPositiveAction(DialogAction positiveAction) {
        this.positiveAction = positiveAction;
        return this;
    }

    public DialogAction getNegativeAction() {
        return negativeAction;
    }

    public DialogConfig setNegativeAction(DialogAction negativeAction) {
        this.negativeAction = negativeAction;
        return this;
    }

    public DialogAction getOutsideAction() {
        return outsideAction;
    }

    public DialogConfig setOutsideAction(DialogAction outsideAction) {
        this.outsideAction = outsideAction;
        return this;
    }

    public DialogItemAction getItemAction() {
        return itemAction;
    }

    public DialogConfig setItemAction(DialogItemAction itemAction) {
        this.itemAction = itemAction;
        return this;
    }
}

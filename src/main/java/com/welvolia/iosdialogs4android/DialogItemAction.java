package com.welvolia.iosdialogs4android;

/** What a tap on a list row does, given the tapped item. */
public interface DialogItemAction {
    void perform(DialogConfig config, DialogItem item);
}

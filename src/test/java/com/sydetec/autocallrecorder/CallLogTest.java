/*
 * Robolectric tests that drive CallLog against real files in external storage. Before each test,
 * one folder under "callrecorder" is filled with three zero-byte-filled recordings of 2000, 593
 * and 1000 bytes. The tests tap, long-press and drag the list returned by list(). They then check
 * which screen started, which files still exist and what the list and the imageno placeholder
 * show. Folder rows and file rows are told apart only by the path strings the list holds.
 */
package com.sydetec.autocallrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CallLogTest {

    private File root;
    private File folder;

    @Before
    public void makeRecordings() throws IOException {
        root = new File(Environment.getExternalStorageDirectory(), "callrecorder");
        folder = new File(root, "2026-12-01");
        folder.mkdirs();
        // The tests expect CallLog to treat this 593-byte file as empty, deleting it when tapped,
        // and to open the other two files.
        write("big.amr", 2000);
        write("tiny.amr", 593);
        write("other.amr", 1000);
    }

    private File write(String name, int size) throws IOException {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The contents are zeros; only the file sizes matter to the tests.
            out.write(new byte[size]);
        }
        return file;
    }

    private static ListView list(CallLog log) {
        return (ListView) log.findViewById(R.id.play_file_list);
    }

    /**
     * Items are absolute path strings. It returns -1 when the file is not listed, which is how
     * tests check that a row is gone.
     */
    private static int indexOf(ListView list, File file) {
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).equals(file.getAbsolutePath())) {
                return i;
            }
        }
        return -1;
    }

    /** Opens the recordings screen and taps the folder, so that its files are listed. */
    private CallLog openFolder() {
        CallLog log = Robolectric.buildActivity(CallLog.class).setup().get();
        list(log).performItemClick(null, 0, 0);
        // Lets work that the click posted to the main looper run before the tests look at the
        // list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return log;
    }

    @Test
    public void listsFoldersThenFilesAndOpensOrDeletesTheTappedFile() {
        CallLog log = Robolectric.buildActivity(CallLog.class).setup().get();
        ListView list = list(log);
        // The top level lists only the folder, and the placeholder stays hidden because something
        // is listed.
        assertEquals(1, list.getCount());
        assertEquals(folder.getPath(), list.getItemAtPosition(0));
        assertEquals(View.GONE, log.findViewById(R.id.imageno).getVisibility());

        list.performItemClick(null, 0, 0);
        assertEquals(3, list.getCount());

        // Tapping a normal file starts AudioPlayer with the file's URI as its data.
        list.performItemClick(null, indexOf(list, new File(folder, "big.amr")), 0);
        Intent play = shadowOf(log).getNextStartedActivity();
        assertEquals(AudioPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(folder, "big.amr")), play.getData());

        File tiny = new File(folder, "tiny.amr");
        list.performItemClick(null, indexOf(list, tiny), 0);
        assertFalse(tiny.exists());
        // Tapping a file whose size CallLog treats as empty deletes it, so the count drops from 3
        // to 2.
        assertEquals(2, list.getCount());
        assertEquals("Zero Length File Deleted....!!!",
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Back from the recordings screen opens CallRecorderMain.
        log.onBackPressed();
        assertEquals(CallRecorderMain.class.getName(),
                shadowOf(log).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void placeholderShowsWhenThereIsNoRecordingFolder() {
        // The files go first, because File.delete fails on a directory that is not empty.
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
        CallLog empty = Robolectric.buildActivity(CallLog.class).setup().get();
        // The placeholder shows both when the root folder is empty and, below, when it is missing.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.imageno).getVisibility());

        root.delete();
        CallLog missing = Robolectric.buildActivity(CallLog.class).setup().get();
        assertEquals(View.VISIBLE, missing.findViewById(R.id.imageno).getVisibility());
    }

    @Test
    public void contextMenuSharesAndDeletesTheLongPressedFile() {
        CallLog log = openFolder();
        ListView list = list(log);
        File other = new File(folder, "other.amr");
        int position = indexOf(list, other);
        // The long press picks the row that the context menu then acts on. ContextMenuBuilder lets
        // the test fill the menu directly.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);

        ContextMenuBuilder menu = new ContextMenuBuilder(log);
        log.onCreateContextMenu(menu, list, null);
        // As exercised below: option1 shares the file, option2 deletes it, and option3 deletes the
        // open folder.
        assertEquals(3, menu.size());

        log.onContextItemSelected(menu.findItem(R.id.option1));
        Intent chooser = shadowOf(log).getNextStartedActivity();
        // The share goes through a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(other), share.getParcelableExtra(Intent.EXTRA_STREAM));

        log.onContextItemSelected(menu.findItem(R.id.option2));
        assertFalse(other.exists());
        assertEquals(-1, indexOf(list, other));
    }

    @Test
    public void deleteFolderRemovesTheOpenFolderAndItsRecordings() {
        // With tiny.amr gone, the folder holds exactly two rows.
        new File(folder, "tiny.amr").delete();
        CallLog log = openFolder();
        ListView list = list(log);
        assertEquals(2, list.getCount());
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);

        ContextMenuBuilder menu = new ContextMenuBuilder(log);
        log.onCreateContextMenu(menu, list, null);
        log.onContextItemSelected(menu.findItem(R.id.option3));
        // Deleting the open folder removes it and its files, empties the list and brings back the
        // placeholder.
        assertFalse(folder.exists());
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, log.findViewById(R.id.imageno).getVisibility());
    }

    /** Drags from the middle of the row at position by dx pixels over the given time. */
    private static void drag(ListView list, int position, float dx, long millis) {
        // getChildAt takes an index among the visible children, so the first visible position is
        // subtracted.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float y = row.getTop() + row.getHeight() / 2f;
        // Starting 10 px from the left edge leaves room for a drag of three quarters of the width.
        float x = 10;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // With dx 300 and millis 1000, the moves fall at 200, 400, 600 and 800 ms and reach 75,
        // 150, 225 and 300 px. ACTION_UP lands at 1000 ms and 300 px.
        for (int step = 1; step <= 4; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + millis * step / 5,
                    MotionEvent.ACTION_MOVE, x + dx * step / 4, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP,
                x + dx, y, 0));
        // Lets the slide-out animation and its end action run before anything is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void swipingARowAwayDeletesItsFile() {
        CallLog log = openFolder();
        ListView list = list(log);
        File big = new File(folder, "big.amr");
        // Three quarters of the width is past half, so the distance rule dismisses the row, and
        // CallLog deletes the file.
        drag(list, indexOf(list, big), list.getWidth() * 0.75f, 1000);
        assertFalse(big.exists());
        assertEquals(2, list.getCount());
        assertEquals(-1, indexOf(list, big));
    }

    @Test
    public void swipingAFolderThatHoldsRecordingsKeepsItsRow() {
        CallLog log = Robolectric.buildActivity(CallLog.class).setup().get();
        ListView list = list(log);
        shadowOf(Looper.getMainLooper()).idle();
        // The only row is the folder that holds the recordings. The swipe must leave both the
        // folder and its row.
        drag(list, 0, list.getWidth() * 0.75f, 1000);
        assertTrue(folder.exists());
        assertEquals(1, list.getCount());
    }

    @Test
    public void shortDragPutsRowBackFlingDismissesAndScrollingBlocksSwipes() {
        CallLog log = openFolder();
        ListView list = list(log);
        File other = new File(folder, "other.amr");

        // A quarter of the width over a second is neither past half nor a fast fling, so the row
        // slides back to translation 0.
        drag(list, indexOf(list, other), list.getWidth() * 0.25f, 1000);
        assertTrue(other.exists());
        assertEquals(3, list.getCount());
        assertEquals(0f, list.getChildAt(indexOf(list, other)).getTranslationX(), 0f);

        // The scroll listener is read by reflection from ListView's private mOnScrollListener
        // field.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // While the touch-scroll state holds, even a drag past half the width does nothing.
        drag(list, indexOf(list, other), list.getWidth() * 0.75f, 1000);
        assertTrue(other.exists());
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);

        // 0.4 of the width is under half, but doing it in 40 ms makes a fling. On a 480 px list
        // that is 192 px in 40 ms, about 4800 px/s.
        drag(list, indexOf(list, other), list.getWidth() * 0.4f, 40);
        assertFalse(other.exists());
        assertEquals(2, list.getCount());
    }
}

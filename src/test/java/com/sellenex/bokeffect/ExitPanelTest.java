/*
 * Tests the exit panel that Back on the Seeds menu opens. The panel is a bitter fragment with
 * closeDialog visible, and it holds a grid filled from the Cocoa database's two app tables. btnYes
 * finishes Seeds, a tap on a grid item starts a store link for that app, and btnNo and
 * imgButtonAdd both return to the caloriesss menu.
 */
package com.sellenex.bokeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sellenex.bokeffect.Sesame.bitter;
import com.sellenex.bokeffect.Sesame.caloriesss;
import com.sellenex.bokeffect.Soy.Seeds;
import com.sellenex.bokeffect.Vegetables.Cocoa;

import org.junit.Test;

public class ExitPanelTest extends AppTest {

    /**
     * Each call starts a fresh Seeds and presses Back once, so every test begins on the exit
     * panel.
     */
    private static Seeds backOnTheMenu() {
        Seeds seeds = startSeeds();
        seeds.onBackPressed();
        idle(100);
        return seeds;
    }

    /**
     * The package name is built from the given name, so the store link that a grid item opens can
     * be predicted from that name alone.
     */
    private static void addApp(SQLiteDatabase db, String table, String name) {
        ContentValues values = new ContentValues();
        values.put(Cocoa.COLUMN_APP_NAME, name);
        values.put(Cocoa.COLUMN_PACKAGE_NAME, "com.example." + name);
        db.insert(table, null, values);
    }

    @Test
    public void backOnTheMenuShowsTheExitPanelAndYesFinishes() {
        Seeds seeds = backOnTheMenu();
        assertTrue(shown(seeds) instanceof bitter);
        assertEquals(View.VISIBLE, seeds.findViewById(R.id.closeDialog).getVisibility());
        seeds.findViewById(R.id.btnYes).performClick();
        assertTrue(seeds.isFinishing());
    }

    @Test
    public void gridListsAllAppsReversedThenTodaysReversedAndOpensTheStore() {
        // Rows go in before Seeds starts, so they are already present when the exit panel builds
        // its grid.
        SQLiteDatabase db = new Cocoa(org.robolectric.RuntimeEnvironment.getApplication()).getWritableDatabase();
        addApp(db, Cocoa.TABLE_TODAY_APPS, "a");
        addApp(db, Cocoa.TABLE_TODAY_APPS, "b");
        addApp(db, Cocoa.TABLE_APPS, "c");
        addApp(db, Cocoa.TABLE_APPS, "d");
        Seeds seeds = backOnTheMenu();
        RecyclerView grid = seeds.findViewById(R.id.AppAddRecyclerView);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.append(((TextView) grid.getChildAt(i)).getText());
        }
        // Rows c and d of TABLE_APPS come back as "dc", and then rows a and b of TABLE_TODAY_APPS
        // come back as "ba", which gives "dcba".
        assertEquals("dcba", names.toString());
        grid.getChildAt(0).performClick();
        // The first child is d, so its link carries the package built for d.
        assertEquals("market://details?id=com.example.d", shadowOf(seeds).getNextStartedActivity().getDataString());
    }

    @Test
    public void emptyDatabaseGivesAnEmptyGrid() {
        Seeds seeds = backOnTheMenu();
        // The count is read from the adapter, so it is 0 only when both tables are empty, whatever
        // has been laid out.
        assertEquals(0, ((RecyclerView) seeds.findViewById(R.id.AppAddRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void noAndTheAddButtonReturnToTheMenu() {
        // A new Seeds is started for each button, so the second button is not tested on a panel
        // that the first one has already closed.
        for (int button : new int[]{R.id.btnNo, R.id.imgButtonAdd}) {
            Seeds seeds = backOnTheMenu();
            seeds.findViewById(button).performClick();
            idle(100);
            assertTrue(shown(seeds) instanceof caloriesss);
        }
    }
}

/*
 * Checks that an Excel sheet exported from the order list's save menu appears in the Excel-file
 * screen's list, and that tapping it starts a view intent for a file-provider URI with read access
 * granted. The test signs a seller in against StandInBackend, grants storage permission and resets
 * FreshFileProvider before launching MainActivity through MainActivityDriver. It then drives the
 * drawer and menu, waits for the file on disk, and checks the list and the intent that follows the
 * tap.
 */
package com.belrirex.app.ajkerdealseller.dealsfeed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.testing.FreshFileProvider;
import com.belrirex.app.ajkerdealseller.testing.MainActivityDriver;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6: the saved Excel files (here one the order list exports) listed; tapping one hands it to a
 * spreadsheet app through the app's file provider.
 */
@RunWith(RobolectricTestRunner.class)
public class ExcelFileJobTest {

    @Rule
    public final StandInBackend backend = new StandInBackend();

    @Test
    public void listsTheExportedFileAndOpensIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SignedInSeller.store(context, backend);
        // Granted before MainActivity is launched and before the save item is picked, so the
        // export runs with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FreshFileProvider.reset();
        MainActivityDriver main = MainActivityDriver.launch();
        MainActivity activity = main.activity;

        // an Excel sheet of the orders, saved from the order list's menu
        main.pickDrawerItem(R.id.nav_order_management);
        File folder = new File(Environment.getExternalStorageDirectory(), "ShopSeller/Excel");
        main.pickMenuItem(R.id.action_save);
        // Polls until the folder exists (list() is non-null) and holds exactly one entry. That
        // single name is then taken as the exported file, so an entry left from an earlier export
        // would stop the wait from passing.
        MainActivityDriver.await(() -> folder.list() != null && folder.list().length == 1);
        String saved = folder.list()[0];

        main.pickDrawerItem(R.id.nav_excel_sheet);
        // The screen is found by ExcelFileFragment's tag. The empty-list text must be hidden, and
        // the one adapter item must equal the bare file name that folder.list() returned.
        View screen = activity.getSupportFragmentManager().findFragmentByTag(ExcelFileFragment.getFragmentTag()).getView();
        ListView list = screen.findViewById(R.id.list);
        assertEquals(View.GONE, screen.findViewById(R.id.emptyListTv).getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(saved, list.getAdapter().getItem(0));

        shadowOf(list).performItemClick(0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The tap can start other activities before the view intent, so started intents are
        // drained until one has ACTION_VIEW. If none does, open ends up null and the type check
        // below fails with a NullPointerException.
        while (open != null && !Intent.ACTION_VIEW.equals(open.getAction())) {
            open = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("application/vnd.ms-excel", open.getType());
        assertEquals("content", open.getData().getScheme());
        assertEquals(context.getString(R.string.file_provider_authority), open.getData().getAuthority());
        assertTrue(open.getData().getPath().endsWith(saved));
        // Tests the read-grant bit by masking, so other flags set on the intent do not matter.
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}

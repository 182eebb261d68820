package com.belrirex.app.ajkerdealseller.dealsfeed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.testing.MainScreen;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6: the saved Excel files, as the exporters record them, listed newest first; tapping one
 * hands it to a spreadsheet app through the app's file provider.
 */
@RunWith(RobolectricTestRunner.class)
public class ExcelFileJobTest {

    @Rule
    public final StandInBackend backend = new StandInBackend();

    @Test
    public void listsSavedFilesAndOpensOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SignedInSeller.store(context, backend);
        File older = saved(context, "orders_1.xls");
        saved(context, "orders_2.xls");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainActivity activity = MainScreen.launch();
        MainScreen.openDrawerItem(activity, R.id.nav_excel_sheet);
        View screen = activity.getSupportFragmentManager().findFragmentByTag(ExcelFileFragment.getFragmentTag()).getView();

        ListView list = screen.findViewById(R.id.list);
        assertEquals(View.GONE, screen.findViewById(R.id.emptyListTv).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("orders_2.xls", list.getAdapter().getItem(0));
        assertEquals("orders_1.xls", list.getAdapter().getItem(1));

        shadowOf(list).performItemClick(1);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/vnd.ms-excel", open.getType());
        assertEquals("content", open.getData().getScheme());
        assertEquals(context.getString(R.string.file_provider_authority), open.getData().getAuthority());
        assertTrue(open.getData().getPath().endsWith(older.getName()));
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** Writes a file and records it the way the order exporters do. */
    private static File saved(Context context, String name) throws Exception {
        File file = new File(context.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        Realm.init(context);
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        realm.beginTransaction();
        FExcelFile record = realm.createObject(FExcelFile.class);
        record.setFileName(file.getName());
        record.setFilePath(file.getAbsolutePath());
        realm.commitTransaction();
        return file;
    }
}

/*
 * Lists spreadsheet files whose names and paths are stored as FExcelFile records in the default
 * Realm, in reverse of the query order, and opens a tapped one in an external viewer. onCreateView
 * makes the fragment's toolbar the host activity's action bar, opens a Realm, reads every record
 * into two parallel lists (records and names), and shows either the list or an empty-state label.
 * A tap first checks the storage permission, then shares the file through a FileProvider URI with
 * read access granted to whichever app handles the Excel MIME type. The Realm opened for the view
 * is closed in onDestroy.
 */
package com.belrirex.app.ajkerdealseller.dealsfeed;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ExcelFileFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ExcelFileFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Records in display order; index i here matches row i of mFileList and of the list view.
     */
    private List<FExcelFile> mSaveFile;
    private ListAdapter listAdapter;
    private ListView mListexcel;
    /**
     * Names backing the ArrayAdapter rows, kept parallel to mSaveFile.
     */
    private List<String> mFileList;
    private String mFileilename;
    private File file;
    private TextView emptyListTv;
    /**
     * Opened in onCreateView and closed in onDestroy; an instance still open from an earlier view
     * is closed before a new one is taken.
     */
    public Realm realm;
    /**
     * Requested when a row is tapped on API 23 and above.
     */
    private static String[] PERMISSIONS_REQUIRED = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Identifies this fragment's storage request when the permission result comes back.
     */
    private final int REQUEST_CODE_PERMISSION_STORAGE = 1755;

    public ExcelFileFragment() {
        // Required empty public constructor
    }

    public static ExcelFileFragment newInstance() {
        return new ExcelFileFragment();
    }

    public static String getFragmentTag() {
        return ExcelFileFragment.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_excel_file, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        emptyListTv = view.findViewById(R.id.emptyListTv);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        mListexcel = view.findViewById(R.id.list);
        mSaveFile = new ArrayList<>();
        mFileList = new ArrayList<>();
        // Without this close, a view recreated within the same fragment instance would leave the
        // previous Realm open.
        try {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
            Realm.init(getActivity());
            // The configuration deletes the stored data instead of migrating when the schema no
            // longer matches, so saved file entries are lost in that case.
            realm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
            realm.beginTransaction();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        RealmResults<FExcelFile> result = this.realm.where(FExcelFile.class).findAll();
        // Walks backwards so the last record in the result is shown first; with records at indices
        // 0, 1, 2 the rows come out as 2, 1, 0.
        for (int i = result.size() - 1; i >= 0; i--) {
            mSaveFile.add(result.get(i));
            mFileList.add(result.get(i).getFileName());
        }
        realm.commitTransaction();
        listAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, mFileList);
        // An empty result hides the list and shows the empty-state text, and no click listener is
        // attached.
        if (!mSaveFile.isEmpty()) {
            mListexcel.setVisibility(View.VISIBLE);
            emptyListTv.setVisibility(View.GONE);
            mListexcel.setAdapter(listAdapter);
            mListexcel.setOnItemClickListener(this);
        } else {
            mListexcel.setVisibility(View.GONE);
            emptyListTv.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without the permission the tap returns without opening anything; on API 23 and above the
        // system request has already been started.
        if (!isStoragePermissionGranted()) return;
        if (isAdded()) {
            Toast.makeText(getContext(), "ফাইল লোড হচ্ছে, অপেক্ষা করুন...", Toast.LENGTH_SHORT).show();
        }
        mFileilename = mSaveFile.get(position).toString();
        String path = mSaveFile.get(position).getFilePath();
        file = new File(path);
        // A record whose file no longer exists is ignored silently, after the loading toast has
        // already shown.
        if (file.exists()) {
            // The authority comes from a string resource and must match the FileProvider declared
            // for the app, with the file inside its configured paths, or getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(getActivity(), getString(R.string.file_provider_authority), file);
            Intent excelIntent = new Intent(Intent.ACTION_VIEW);
            excelIntent.setDataAndType(uri, "application/vnd.ms-excel");
            // Grants the receiving app temporary read access to the content URI; without it the
            // viewer could not read the file.
            excelIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(excelIntent);
            } catch (ActivityNotFoundException e) {
                // When no installed app handles the MIME type, a snackbar offers an action that
                // opens a store page for an office app.
                Snackbar.make(getView(), "\u098f\u0995\u09cd\u09b8\u09c7\u09b2 \u09ab\u09be\u0987\u09b2 \u0993\u09aa\u09c7\u09a8 \u0995\u09b0\u09a4\u09c7 \u0995\u09cb\u09a8\u09cb \u0985\u09ab\u09bf\u09b8 \u098f\u09aa \u0987\u09a8\u09b8\u09cd\u099f\u09b2 \u0995\u09b0\u09c1\u09a8", Snackbar.LENGTH_LONG).setAction("\u0987\u09a8\u09cd\u09b8\u099f\u09b2 \u0995\u09b0\u09c1\u09a8", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=cn.wps.moffice_eng&hl=en")));
                    }
                }).show();
            }
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreateView; the records held in mSaveFile are managed
        // objects and cannot be read after this.
        realm.close();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // A screen underneath (order management) may have cleared the menu: no switch to hide.
        MenuItem item = menu.findItem(R.id.myswitch);
        if (item != null) {
            item.setVisible(false);
        }
    }

    /**
     * Below API 23 permissions are granted at install, so it returns true; on newer versions it
     * returns true only when already granted, and otherwise starts the system request and returns
     * false.
     */
    private boolean isStoragePermissionGranted() {

        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermissions(PERMISSIONS_REQUIRED, REQUEST_CODE_PERMISSION_STORAGE);
                } else {
                    requestPermissions(PERMISSIONS_REQUIRED, REQUEST_CODE_PERMISSION_STORAGE);
                }

                return false;
            }
        } else {
            return true;
        }

    }


}

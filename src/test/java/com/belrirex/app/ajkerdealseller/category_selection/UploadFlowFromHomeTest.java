/*
 * Drives the home screen's upload button through the ChooseDealUpload dialog into two flows under
 * Robolectric. The category flow waits for category lists served from the backend's store rows and
 * checks that the chosen sub-sub-category reaches DealUploadActivity as intent extras. The drafts
 * flow seeds two SaveUploadDeal objects in Realm, then copies, deletes, edits and uploads them
 * through the list's action dialog, checking Realm, the count label and the deal row the backend
 * stores. RecyclerViews are measured and laid out by hand so rows exist to click, and nextForm
 * waits for the next DealUploadActivity start while dropping any other.
 */
package com.belrirex.app.ajkerdealseller.category_selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.backend.BackendStore;
import com.belrirex.app.ajkerdealseller.database.model.RealmImageList;
import com.belrirex.app.ajkerdealseller.database.model.SaveUploadDeal;
import com.belrirex.app.ajkerdealseller.deal_upload.DealUploadActivity;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Date;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The upload chooser of the home screen: pick a category and a sub-sub-category for the deal form;
 * the saved drafts list and its copy, delete and upload actions.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadFlowFromHomeTest {

    /**
     * Signs the seller in through setUp and keeps the rows the app sends, read back with
     * store().rows.
     */
    @Rule
    public final StandInBackend server = new StandInBackend();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SignedInSeller.store(app, server);
        // Points external storage at the parent of the public Pictures directory and marks it
        // mounted, so code that reads or writes pictures finds storage available.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Measured at exactly 1080 px wide and at most 1920 high, then laid out, so RecyclerView
     * creates holders; findViewHolderForAdapterPosition returns null for positions outside that
     * height.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Home, the upload button, then one of the chooser's three buttons. */
    private MainActivity chooser(int button) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // main_content_fab is the upload button; the chooser dialog is then found by its tag.
        main.findViewById(R.id.main_content_fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment chooser = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ChooseDealUpload");
        // The button picks the flow: dealUpload for categories, saveDeals for drafts.
        chooser.getDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void categoryThenSubSubCategoryOpensTheDealFormForIt() {
        MainActivity main = chooser(R.id.dealUpload);
        RecyclerView categories = main.findViewById(R.id.endlessCategoryRecycler);
        // Waits until the category adapter has items from the backend.
        server.idleUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
        // One row per stored category.
        assertEquals(server.store().rows("categories").size(), categories.getAdapter().getItemCount());
        assertEquals("পুরুষদের ফ্যাশন", ((TextView) row(categories, 0).findViewById(R.id.textViewCategory)).getText().toString());

        row(categories, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView subs = main.findViewById(R.id.subAndsubSubCatRecylerView);
        server.idleUntil(() -> subs.getAdapter() != null && subs.getAdapter().getItemCount() > 0);
        assertEquals("পুরুষদের ফ্যাশন", ((TextView) main.findViewById(R.id.categoryName)).getText().toString());
        // Sub-sub-categories sit in a list nested in the first sub-category row; its row 1 is
        // clicked.
        RecyclerView subSubs = row(subs, 0).findViewById(R.id.subSubRecylerView);
        row(subSubs, 1).performClick();

        // The extras name category 1, sub-category 11 and sub-sub-category 112.
        Intent form = nextForm(main);
        assertEquals(DealUploadActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(1, form.getIntExtra("catID", 0));
        assertEquals(11, form.getIntExtra("subCatID", 0));
        assertEquals(112, form.getIntExtra("subSubCatID", 0));
        // The form resolves those ids to the sub-category and sub-sub-category names.
        DealUploadActivity upload = Robolectric.buildActivity(DealUploadActivity.class, form).setup().get();
        assertEquals("পাঞ্জাবি", ((TextView) upload.findViewById(R.id.TV_subCatName)).getText().toString());
        assertEquals("সিল্ক পাঞ্জাবি", ((TextView) upload.findViewById(R.id.TV_subSubCatName)).getText().toString());
    }

    /**
     * Must run inside an open Realm transaction, since createObject needs one; each draft gets one
     * image path and a Date from millis that sets list order.
     */
    private static SaveUploadDeal draft(Realm realm, int id, String title, String titleEng, long date, File image) {
        SaveUploadDeal draft = realm.createObject(SaveUploadDeal.class);
        draft.setId(id);
        draft.setDealTitle(title);
        draft.setDealTitleEng(titleEng);
        draft.setBulletDescription("বিবরণ");
        draft.setDealPrice("900");
        draft.setRegularPrice("900");
        draft.setDealQtn("4");
        draft.setCategoryId("1");
        draft.setSubCategoryId("12");
        draft.setSubSubCategoryId("0");
        draft.setProfileID("1");
        draft.setUserId("1");
        draft.setSizes("");
        draft.setDate(new Date(date));
        RealmImageList path = realm.createObject(RealmImageList.class);
        path.setmSingleImageInRealm(image.getAbsolutePath());
        draft.getRealmImageList().add(path);
        return draft;
    }

    @Test
    public void draftsAreListedNewestFirstAndCanBeCopiedDeletedAndUploaded() throws Exception {
        File image = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shirt.jpg");
        // Writes an 800x800 JPEG with the JVM's ImageIO so the drafts' image file exists.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(800, 800, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", image);
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        realm.beginTransaction();
        // Draft 0 is dated 1000 ms and draft 1 2000 ms; draft 1 is also given product color "12".
        draft(realm, 0, "পুরোনো শার্ট", "Old Shirt Draft", 1000L, image);
        draft(realm, 1, "নতুন শার্ট", "New Shirt Draft", 2000L, image).setProductColor("12");
        realm.commitTransaction();

        MainActivity main = chooser(R.id.saveDeals);
        RecyclerView list = main.findViewById(R.id.realm_recylerView);
        // The count label reflects the two drafts.
        assertEquals("২", ((TextView) main.findViewById(R.id.total_save_deal)).getText().toString());
        // Newest date first: draft 1, then draft 0.
        assertEquals("নতুন শার্ট", ((TextView) row(list, 0).findViewById(R.id.dealName)).getText().toString());
        assertEquals("পুরোনো শার্ট", ((TextView) row(list, 1).findViewById(R.id.dealName)).getText().toString());

        // copy: the form opens with the draft, to be saved as a new one
        row(list, 0).performClick();
        // Tapping a row opens the action dialog with copy, delete, edit and upload buttons.
        android.app.Dialog actions = actions(main);
        actions.findViewById(R.id.retrive_deal_copy).performClick();
        Intent copy = nextForm(main);
        assertEquals(1, copy.getIntExtra("comesFromEdit", 0));
        // comesFromEdit 1 and dataBaseId 1, the id of the tapped newer draft.
        assertEquals(1, copy.getIntExtra("dataBaseId", -1));

        // delete the older one
        row(list, 1).performClick();
        // Delete asks in an AlertDialog; its positive button removes the draft, leaving one in
        // Realm and the count label at one.
        actions(main).findViewById(R.id.retrive_deal_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, realm.where(SaveUploadDeal.class).findAll().size());
        assertEquals("১", ((TextView) main.findViewById(R.id.total_save_deal)).getText().toString());

        // edit the other: a new price and sub-sub-category overwrite it
        row(list, 0).performClick();
        // Edit opens the form for the remaining draft, id 1, whose price is then set to 850.
        actions(main).findViewById(R.id.retrive_deal_edit).performClick();
        DealUploadActivity form = Robolectric.buildActivity(DealUploadActivity.class, nextForm(main)).setup().get();
        ((android.widget.EditText) form.findViewById(R.id.totalProductPrice)).setText("850");
        // Opens the category dialog; row 0 and then row 1 of its list, looked up again after the
        // first click, set the sub-category and sub-sub-category that the upload later sends as 11
        // and 112.
        form.findViewById(R.id.TV_subCatName).performClick();
        row(actions(form).findViewById(R.id.recyler_color), 0).performClick();
        row(actions(form).findViewById(R.id.recyler_color), 1).performClick();
        // Kept so the wait below ends only when a newer dialog appears after saving.
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.saveDealUpload).performClick();
        server.idleUntil(() -> ShadowDialog.getLatestDialog() != confirm);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the save closes the form.
        assertTrue(form.isFinishing());

        // upload it: the stand-in gets it and the draft goes
        int before = server.store().rows("deals").size();
        // before is the index the uploaded deal is expected at in the deals rows.
        row(list, 0).performClick();
        actions(main).findViewById(R.id.retrive_deal_live).performClick();
        // Waits until the upload has removed the draft from Realm.
        server.idleUntil(() -> realm.where(SaveUploadDeal.class).findAll().isEmpty());
        JsonObject deal = server.store().rows("deals").get(before);
        // The title comes from the English title, prices and categories from the edit, color from
        // the draft, and the one image is sent as smallimage1.
        assertEquals("New Shirt Draft", BackendStore.str(deal, "AccountsTitle"));
        assertEquals(11, BackendStore.num(deal, "SubCategoryId"));
        assertEquals(112, BackendStore.num(deal, "SubSubCategoryID"));
        assertEquals(850, BackendStore.num(deal, "RegularPrice"));
        assertEquals(850, BackendStore.num(deal, "DealPrice"));
        assertEquals("12", BackendStore.str(deal, "ProductColor"));
        assertEquals(1, BackendStore.num(deal, "ImageCount"));
        assertTrue(deal.getAsJsonObject("Images").has("smallimage1"));
        // The drafts list is empty once its last draft is uploaded.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The screen's framework dialog fragment: the draft actions, or the form's category lists. */
    private static android.app.Dialog actions(android.app.Activity screen) {
        // executePendingTransactions commits the pending show so the fragment tagged "dialog" can
        // be found.
        shadowOf(Looper.getMainLooper()).idle();
        screen.getFragmentManager().executePendingTransactions();
        return ((android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag("dialog")).getDialog();
    }

    /** The next deal form the screen starts (other screens it may start are passed over). */
    private Intent nextForm(MainActivity main) {
        // Each pass peeks at the next started intent: a start of any other screen, or one with no
        // component, is popped and the wait goes on; the wait ends when a DealUploadActivity start
        // is at the head.
        server.idleUntil(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            if (next != null && (next.getComponent() == null
                    || !next.getComponent().getClassName().equals(DealUploadActivity.class.getName()))) {
                shadowOf(main).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        // Pops that form intent so it is not seen again.
        return shadowOf(main).getNextStartedActivity();
    }
}

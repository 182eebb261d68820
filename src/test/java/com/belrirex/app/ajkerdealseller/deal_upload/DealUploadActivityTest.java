/*
 * Robolectric tests drive the deal upload form end to end. Each test builds DealUploadActivity
 * from the extras a category screen would send and fills its fields and pickers through real
 * views. Results are checked in the server rule's store, in the started upload service, or in the
 * Realm drafts. Photos are real JPEG files written into the shadowed public Pictures folder; the
 * gallery and camera flows are replayed by running AlbumsActivity or by answering the capture
 * intent, and the result is handed back with receiveResult. Waits for network work go through
 * waitFor, while plain main-looper work is flushed by idling the main looper after each tap.
 */
package com.belrirex.app.ajkerdealseller.deal_upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.SubAndSubSubModel;
import com.belrirex.app.ajkerdealseller.backend.BackendStore;
import com.belrirex.app.ajkerdealseller.database.model.RealmImageList;
import com.belrirex.app.ajkerdealseller.database.model.SaveUploadDeal;
import com.belrirex.app.ajkerdealseller.database.model.SizeRealmlist;
import com.belrirex.app.ajkerdealseller.deal_upload.service.DealUploadService;
import com.belrirex.app.ajkerdealseller.image_selection.AlbumsActivity;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Robolectric runs the activities, services and dialogs on the JVM with shadowed Android classes,
 * which is also why java.awt and ImageIO can write the test photos here.
 */
@RunWith(RobolectricTestRunner.class)
public class DealUploadActivityTest {

    /**
     * The rule answers the HTTP calls made by the form and the service; tests read its store rows
     * and its request log, and every wait polls through it.
     */
    @Rule
    public final StandInBackend server = new StandInBackend();
    /**
     * Set anew in setUp for each test; intents, SharedPreferences and application shadows in every
     * test go through it.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SignedInSeller.store(app, server);
        // a device's shared storage, with the public Pictures folder inside it
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Created first so that its parent exists and can be handed to ShadowEnvironment as the
        // external storage root; photo and takePhoto write into this same folder.
        pictures.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        // Without a mounted state, Environment.getExternalStorageState would report the shadowed
        // storage as unavailable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Granted on the application shadow, so permission checks for these two pass in every
        // activity built later.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // the marketplace's image sizes, read by the form from Firebase
        java.util.Map<String, Object> sizes = new java.util.HashMap<>();
        sizes.put("bigImageHeight", 910);
        sizes.put("bigImageWidth", 1024);
        sizes.put("smallImageHeight", 319);
        sizes.put("smallImageWidth", 360);
        // The path root is the app_name string resource rather than a literal, so this write
        // follows that resource.
        FirebaseDatabase.getInstance().getReference(app.getString(R.string.app_name))
                .child("SellerAppFirebaseData").child("DealImageSize").setValue(sizes);
    }

    @After
    public void tearDown() {
        // the form's statics outlive it, as in the app: leave them as a fresh start has them
        DealUploadActivity.refreshCount = 0;
        DealUploadActivity.mColors = "0";
        DealUploadActivity.colorName = "";
    }

    /**
     * Every wait in these tests hands its condition to the rule's idleUntil instead of idling the
     * looper once, because the awaited state depends on server answers.
     */
    private void waitFor(BooleanSupplier done) {
        server.idleUntil(done);
    }

    /** The extras the sub-category screen puts on the form when a sub-sub-category is tapped. */
    private Intent formIntent() {
        JsonObject category = server.store().require("categories", "CategoryId", 1);
        // The TypeToken carries the generic ArrayList type past erasure, so Gson builds
        // SubAndSubSubModel objects rather than maps.
        ArrayList<SubAndSubSubModel> subs = new Gson().fromJson(category.getAsJsonArray("SubCategories"),
                new TypeToken<ArrayList<SubAndSubSubModel>>() { }.getType());
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("sud_subSub", subs);
        // The ids 1, 11 and 111 are fixed, while the two names are read from element 0 of the list
        // and element 0 of its sub-sub-categories; the service test expects 111 back in the
        // notification's intent.
        bundle.putInt("catID", 1);
        bundle.putInt("subCatID", 11);
        bundle.putInt("subSubCatID", 111);
        bundle.putString("subCatName", subs.get(0).getSubcategory());
        bundle.putString("subSubCatName", subs.get(0).getSubSubCategory().get(0).getSubSubcategory());
        return new Intent(app, DealUploadActivity.class).putExtras(bundle);
    }

    private static File photo(String name, int width, int height) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        // A new BufferedImage is all black; only its pixel size matters to the tests, where
        // 500x500 is refused and 700x700, 900x800 and 1200x900 are kept.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "jpg", file);
        return file;
    }

    /**
     * setText fires the EditText's text watchers, just as typing would.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void newDealIsCheckedAndUploadedByTheServiceWithItsPhotos() throws Exception {
        File big = photo("panjabi.jpg", 900, 800);
        // setup() runs create, start, postCreate, resume and visible, so the form's views are
        // attached and can be clicked.
        ActivityController<DealUploadActivity> form = Robolectric.buildActivity(DealUploadActivity.class, formIntent()).setup();
        DealUploadActivity activity = form.get();
        // Flushes the work the form queued on the main looper during startup before any field is
        // filled.
        shadowOf(Looper.getMainLooper()).idle();

        type(activity, R.id.ProductTitle, "সুতি পাঞ্জাবি");
        type(activity, R.id.ProductQuantity, "5");
        type(activity, R.id.totalProductPrice, "1200");
        type(activity, R.id.ProductDescription, "নরম সুতি");
        type(activity, R.id.product_title_Eng, "Blue Cotton Panjabi");

        // a colour, and a size chart row measured in cm
        activity.findViewById(R.id.relativeColorSelect).performClick();
        // Row 2 of the colour list is the pick that the deal later carries as ProductColor "12".
        tapRow(frameworkDialog(activity), R.id.recyler_color, 2);
        activity.findViewById(R.id.size_chart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The size chart is a support-library DialogFragment tagged "dialog", unlike the colour
        // and category lists, which are framework DialogFragments reached through frameworkDialog.
        android.view.View chart = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        // Position 1 is the row these tests fill; the list has to be laid out first, or no view
        // holder exists for it.
        android.view.View row = laidOut(chart.findViewById(R.id.size_recyler)).findViewHolderForAdapterPosition(1).itemView;
        ((EditText) row.findViewById(R.id.size_et)).setText("M");
        ((EditText) row.findViewById(R.id.chest_et)).setText("38");
        ((android.widget.Spinner) chart.findViewById(R.id.spinner_diameter)).setSelection(1);
        chart.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Taps grid position 0 once, so exactly one image is expected back.
        pickFromGallery(form, 0);
        assertEquals(1, activity.imageList.size());

        activity.findViewById(R.id.submitDealUpload).performClick();
        // The service starts only after network work, so the test polls for it; peek leaves the
        // intent queued for getNextStartedService.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent upload = shadowOf(app).getNextStartedService();
        assertNotNull("the upload service is started", upload);
        // One submit makes exactly one title check.
        assertEquals(1, server.requests("POST", "/DealEntry/CheckEnglishDealTitle").size());

        int before = server.store().rows("deals").size();
        // The service is driven by hand with the captured intent: startCommand(0, 1) passes no
        // flags and start id 1.
        DealUploadService service = Robolectric.buildService(DealUploadService.class, upload).create().startCommand(0, 1).get();
        // the upload notification reopens the form for the same category
        Intent reopen = shadowOf(shadowOf(service).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertEquals(111, reopen.getIntExtra("subSubCatID", 0));
        assertNotNull(reopen.getParcelableArrayListExtra("sud_subSub"));
        // stopSelf marks the end of the upload, so the deal rows are read only after it.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        // The newest row at the end of the deals list is taken as the one this upload created.
        JsonObject deal = server.store().rows("deals").get(server.store().rows("deals").size() - 1);
        assertEquals("Blue Cotton Panjabi", BackendStore.str(deal, "AccountsTitle"));
        assertEquals("সুতি পাঞ্জাবি", BackendStore.str(deal, "DealTitle"));
        assertEquals(111, BackendStore.num(deal, "SubSubCategoryID"));
        assertEquals(1200, BackendStore.num(deal, "DealPrice"));
        assertEquals("12", BackendStore.str(deal, "ProductColor"));
        assertEquals("cm", BackendStore.str(deal.getAsJsonArray("SizeChart").get(0).getAsJsonObject(), "MeasurementSC"));
        // The first photo arrives under three keys: smallimage1, miniimage1 and a plain "1".
        assertTrue(deal.getAsJsonObject("Images").has("smallimage1"));
        assertTrue(deal.getAsJsonObject("Images").has("miniimage1"));
        assertTrue(deal.getAsJsonObject("Images").has("1"));
    }

    @Test
    public void editedDealIsSavedOnTheServerAndTheFormCloses() throws Exception {
        // Set here too because the assertion below counts from zero: saving an edit adds exactly
        // one to this static.
        DealUploadActivity.refreshCount = 0;
        // The edit intent comes from the edit button of the card with this title on the all-deals
        // tab, so it carries whatever the deal management screen puts on it.
        ActivityController<DealUploadActivity> form = Robolectric.buildActivity(DealUploadActivity.class, editFromDealManagement("ফরমাল শার্ট", false)).setup();
        DealUploadActivity activity = form.get();
        shadowOf(Looper.getMainLooper()).idle();
        // An edit intent switches the form to its edit layout and loads the deal's three stored
        // photos into imageList.
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.layout_Edit_Upload).getVisibility());
        assertEquals(3, activity.imageList.size());

        type(activity, R.id.totalProductPrice, "1300");
        type(activity, R.id.product_title_Eng, "Slim Fit Formal Shirt");
        type(activity, R.id.product_des_eng, "Slim fit");
        activity.findViewById(R.id.submitEditUploadedDeal).performClick();
        // Saving an edit finishes the form once the server answers, so the wait polls for
        // isFinishing.
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(1, DealUploadActivity.refreshCount);
        // DealId 104 is the row behind the picked card; its price, English title and English
        // description take the new values, while its single size chart row stays.
        JsonObject deal = server.store().require("deals", "DealId", 104);
        assertEquals(1300, BackendStore.num(deal, "DealPrice"));
        assertEquals("Slim Fit Formal Shirt", BackendStore.str(deal, "AccountsTitle"));
        assertEquals("Slim fit", BackendStore.str(deal, "BulletDescriptionEng"));
        assertEquals(1, deal.getAsJsonArray("SizeChart").size());
    }

    @Test
    public void liveDealChangesOnlyItsPriceAndKeepsItsPhotos() throws Exception {
        ActivityController<DealUploadActivity> form = Robolectric.buildActivity(DealUploadActivity.class, editFromDealManagement("সুতি পাঞ্জাবি", true)).setup();
        DealUploadActivity activity = form.get();
        shadowOf(Looper.getMainLooper()).idle();

        // A live deal refuses new photos, and tapping add photo shows the edit_permission toast
        // instead.
        activity.findViewById(R.id.deal_upload_add_photo).performClick();
        assertEquals(app.getString(R.string.edit_permission), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The Bangla title is changed on purpose: the server row below keeps its old DealTitle
        // while the price changes.
        type(activity, R.id.ProductTitle, "অন্য নাম");
        type(activity, R.id.totalProductPrice, "1400");
        type(activity, R.id.product_title_Eng, "Cotton Panjabi White");
        activity.findViewById(R.id.submitEditUploadedDeal).performClick();
        waitFor(activity::isFinishing);

        JsonObject deal = server.store().require("deals", "DealId", 101);
        assertEquals(1400, BackendStore.num(deal, "DealPrice"));
        assertEquals("সুতি পাঞ্জাবি", BackendStore.str(deal, "DealTitle"));
        assertEquals("live", BackendStore.str(deal, "Status"));
        assertEquals(3, BackendStore.num(deal, "ImageCount"));
    }

    /** Add photo, gallery, tap the photos at these grid positions, done. */
    private void pickFromGallery(ActivityController<DealUploadActivity> form, int... positions) {
        DealUploadActivity activity = form.get();
        // The photo source dialog opened here is read as the latest dialog, and its gallery entry
        // starts AlbumsActivity for a result.
        activity.findViewById(R.id.imageView5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.l_fromGallery).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AlbumsActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is told how many more photos fit, 5 minus those already chosen: an empty form
        // allows 5, and a form holding 4 allows 1.
        assertEquals(5 - activity.imageList.size(), pick.getIntExtra("selectionLimit", 0));
        // The form is paused while the picker is in front and resumed only after the result is
        // handed back, so the result arrives while it is paused, as on a device.
        form.pause();
        // AlbumsActivity is built from the very intent the form sent, so it reads the same
        // selectionLimit.
        ActivityController<AlbumsActivity> albums = Robolectric.buildActivity(AlbumsActivity.class, pick).setup();
        RecyclerView grid = laidOut(albums.get().findViewById(R.id.albums_recycler));
        for (int position : positions) {
            // The grid is laid out again before each tap so that a holder exists at that position;
            // positions follow the grid's own order.
            laidOut(grid).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.photo_img).performClick();
        }
        albums.get().findViewById(R.id.albums_done).performClick();
        // Robolectric does not pass results between two separately built controllers, so the
        // picker's result code and data are copied back to the form by hand.
        shadowOf(activity).receiveResult(pick, shadowOf(albums.get()).getResultCode(), shadowOf(albums.get()).getResultIntent());
        form.resume();
    }

    /** Save as draft: the title check, then yes in the confirmation dialog. */
    /** A camera app that answers the form's capture intent. */
    private void installCamera() {
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Registers a handler for ACTION_IMAGE_CAPTURE with the shadowed package manager, so that
        // a lookup for the form's capture intent finds an activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    private void saveDraft(DealUploadActivity activity) {
        // The dialog open before the click is remembered so that the wait ends only when a
        // different dialog object becomes the latest.
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.saveDealUpload).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != before);
        confirm();
    }

    private void confirm() {
        // Idles first so the confirmation is shown and its buttons exist, then again after the
        // click so the work posted by the positive button runs before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Realm realm() {
        // Opens the default Realm; deleteRealmIfMigrationNeeded deletes and recreates the file
        // when the stored schema differs from the models, instead of failing with a migration
        // error.
        return Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
    }

    @Test
    public void draftIsSavedThenOverwrittenAndOtherDraftsKeepTheirSizes() throws Exception {
        File photo = photo("saree.jpg", 800, 800);
        // an earlier draft with a size chart row
        Realm realm = realm();
        // The earlier draft has id 0, an epoch date, one photo and one size row; the last
        // assertion checks that this size row survives when the other draft is overwritten.
        realm.beginTransaction();
        SaveUploadDeal earlier = realm.createObject(SaveUploadDeal.class);
        earlier.setId(0);
        earlier.setDealTitle("আগের ড্রাফট");
        earlier.setCategoryId("1");
        earlier.setDate(new java.util.Date(0));
        RealmImageList image = realm.createObject(RealmImageList.class);
        image.setmSingleImageInRealm(photo.getAbsolutePath());
        earlier.getRealmImageList().add(image);
        SizeRealmlist size = realm.createObject(SizeRealmlist.class);
        size.setSize("m");
        earlier.getSizeRealmlists().add(size);
        realm.commitTransaction();
        // The "id" counter is the next draft id: set to 1 here, the new draft gets id 1 and the
        // counter becomes 2. commit writes synchronously, so the form reads 1.
        app.getSharedPreferences("realmDatabase", Context.MODE_PRIVATE).edit().putInt("id", 1).commit();

        ActivityController<DealUploadActivity> form = Robolectric.buildActivity(DealUploadActivity.class, formIntent()).setup();
        DealUploadActivity activity = form.get();
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.ProductTitle, "জামদানি শাড়ি");
        type(activity, R.id.ProductQuantity, "2");
        type(activity, R.id.totalProductPrice, "5000");
        // The commission value is checked again once the draft is reopened.
        type(activity, R.id.totalProductPriceComission, "12");
        type(activity, R.id.ProductDescription, "হাতে বোনা");
        type(activity, R.id.product_title_Eng, "Handloom Jamdani");
        pickFromGallery(form, 0);
        saveDraft(activity);

        assertEquals(2, realm.where(SaveUploadDeal.class).findAll().size());
        SaveUploadDeal draft = realm.where(SaveUploadDeal.class).equalTo("id", 1).findFirst();
        assertEquals("Handloom Jamdani", draft.getDealTitleEng());
        assertEquals("5000", draft.getDealPrice());
        assertEquals(photo.getAbsolutePath(), draft.getRealmImageList().get(0).getmSingleImageInRealm());
        assertEquals(2, app.getSharedPreferences("realmDatabase", Context.MODE_PRIVATE).getInt("id", 0));

        // the drafts list's edit: the form opens filled with the draft, and saving overwrites it
        Intent edit = formIntent().putExtra("comesFromEdit", 2).putExtra("dataBaseId", 1);
        ActivityController<DealUploadActivity> again = Robolectric.buildActivity(DealUploadActivity.class, edit).setup();
        DealUploadActivity editing = again.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("জামদানি শাড়ি", ((EditText) editing.findViewById(R.id.ProductTitle)).getText().toString());
        assertEquals("12", ((EditText) editing.findViewById(R.id.totalProductPriceComission)).getText().toString());
        assertEquals(1, editing.imageList.size());
        type(editing, R.id.totalProductPrice, "4500");
        saveDraft(editing);

        // Saving an opened draft closes the form.
        assertTrue(editing.isFinishing());
        assertEquals(2, realm.where(SaveUploadDeal.class).findAll().size());
        assertEquals("4500", realm.where(SaveUploadDeal.class).equalTo("id", 1).findFirst().getDealPrice());
        assertEquals(1, realm.where(SaveUploadDeal.class).equalTo("id", 0).findFirst().getSizeRealmlists().size());
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Width is fixed at 1080 and height capped at 1920 pixels. Without measure and layout a
        // RecyclerView binds no rows, and findViewHolderForAdapterPosition returns null; rows that
        // fall outside 1920 pixels get no holder either.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static void tapRow(android.app.Dialog dialog, int listId, int position) {
        laidOut(dialog.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling after the click lets the dialog's follow-up, such as showing a sub-sub-category
        // list, happen before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.app.Dialog frameworkDialog(Activity activity) {
        // show() on a framework DialogFragment only queues a transaction; executing it attaches
        // the fragment tagged "dialog" so that its dialog can be found.
        activity.getFragmentManager().executePendingTransactions();
        return ((android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog")).getDialog();
    }

    @Test
    public void formPickersFillCategoryColourSizesBrandAndPhotos() throws Exception {
        // The pick below taps positions 0 and 1, and only the 1200x900 photo is expected to be
        // kept.
        photo("a_small.jpg", 500, 500);
        photo("b_big.jpg", 1200, 900);
        ActivityController<DealUploadActivity> form = Robolectric.buildActivity(DealUploadActivity.class, formIntent()).setup();
        DealUploadActivity activity = form.get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView sub = activity.findViewById(R.id.TV_subCatName);
        android.widget.TextView subSub = activity.findViewById(R.id.TV_subSubCatName);

        // another sub-category, then one of its sub-sub-categories
        sub.performClick();
        // The category and colour pickers share the recyler_color list id; row 1 here is
        // sub-category 12.
        tapRow(frameworkDialog(activity), R.id.recyler_color, 1);
        assertEquals("শার্ট", sub.getText().toString());
        assertEquals(12, DealUploadActivity.mSubCatId);
        sub.performClick();
        // Row 0 picks sub-category 11; the list then shown holds its sub-sub-categories, where row
        // 1 is id 112.
        tapRow(frameworkDialog(activity), R.id.recyler_color, 0);
        tapRow(frameworkDialog(activity), R.id.recyler_color, 1);
        assertEquals("সিল্ক পাঞ্জাবি", subSub.getText().toString());
        assertEquals(11, DealUploadActivity.mSubCatId);
        assertEquals(112, DealUploadActivity.mSubSubCatId);

        // colour
        activity.findViewById(R.id.relativeColorSelect).performClick();
        tapRow(frameworkDialog(activity), R.id.recyler_color, 2);
        assertEquals("লাল রঙ নির্বাচন করেছেন", ((android.widget.TextView) activity.findViewById(R.id.colorText)).getText().toString());
        assertEquals("12", DealUploadActivity.mColors);

        // size text
        activity.findViewById(R.id.relativeSize).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog sizeText = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        ((EditText) sizeText.findViewById(R.id.editTextSize)).setText("M,L");
        sizeText.findViewById(R.id.buttonApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("M,L সাইজ নির্বাচন করেছেন", ((android.widget.TextView) activity.findViewById(R.id.sizeTextDealUpload)).getText().toString());

        // size chart: one row, the unit of the spinner
        activity.findViewById(R.id.size_chart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment chart = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        android.view.View row = laidOut(chart.getView().findViewById(R.id.size_recyler)).findViewHolderForAdapterPosition(1).itemView;
        ((EditText) row.findViewById(R.id.size_et)).setText("M");
        ((EditText) row.findViewById(R.id.chest_et)).setText("38");
        // a length typed, then cleared again
        ((EditText) row.findViewById(R.id.length_et)).setText("40");
        ((EditText) row.findViewById(R.id.length_et)).setText("");
        // The spinner is left at its default here, so this row is saved as "inch".
        chart.getView().findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // brand: the first page, then a search
        activity.findViewById(R.id.brand_selection).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment brands = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(com.belrirex.app.android.brand_selection.BrandSelectionFragment.tag);
        RecyclerView brandList = brands.getDialog().findViewById(R.id.rvSelectDistrict);
        // The first brand page loads from the server, so the wait polls until more than one row
        // shows.
        waitFor(() -> brandList.getAdapter().getItemCount() > 1);
        assertTrue(brandList.getAdapter().getItemCount() > 1);
        // a search that finds nothing shows no brand
        ((EditText) brands.getDialog().findViewById(R.id.etDistrictSearch)).setText("no such brand");
        // Advances the main looper clock by 600 ms so that search work posted with a delay after
        // the text change can run; the wait then covers the server's answer.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        waitFor(() -> brandList.getAdapter().getItemCount() == 0);
        ((EditText) brands.getDialog().findViewById(R.id.etDistrictSearch)).setText("yel");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        waitFor(() -> brandList.getAdapter().getItemCount() == 1);
        android.view.View brandRow = laidOut(brandList).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Yellow", ((android.widget.TextView) brandRow.findViewById(R.id.item_view_brand_selection_title)).getText().toString());
        brandRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // photos: a 500x500 one is refused, a large one kept
        pickFromGallery(form, 0, 1);
        assertEquals(1, activity.imageList.size());
        assertTrue(activity.imageList.get(0).endsWith("b_big.jpg"));

        // everything lands in the saved draft
        type(activity, R.id.ProductTitle, "সিল্ক পাঞ্জাবি");
        type(activity, R.id.ProductQuantity, "3");
        type(activity, R.id.totalProductPrice, "2500");
        type(activity, R.id.ProductDescription, "সিল্ক");
        type(activity, R.id.product_title_Eng, "Red Silk Panjabi");
        saveDraft(activity);
        // The draft is read back from Realm to check that the value of each picker landed in it.
        SaveUploadDeal draft = realm().where(SaveUploadDeal.class).findFirst();
        assertEquals("112", draft.getSubSubCategoryId());
        assertEquals("12", draft.getProductColor());
        assertEquals("M,L", draft.getSizes());
        assertEquals(2, draft.getBrandId());
        assertEquals(1, draft.getSizeRealmlists().size());
        assertEquals("inch", draft.getSizeRealmlists().get(0).getMeasurementSC());
        assertEquals(38f, draft.getSizeRealmlists().get(0).getChest(), 0f);
        assertEquals(0f, draft.getSizeRealmlists().get(0).getLength(), 0f);

        // the screen turns while the sub-category list is open: the list is built again and picks
        activity.findViewById(R.id.TV_subCatName).performClick();
        // Called only to run pending transactions so the dialog exists before recreate; the
        // returned dialog is not used.
        frameworkDialog(activity);
        form.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        tapRow(frameworkDialog(form.get()), R.id.recyler_color, 1);
        assertEquals("শার্ট", ((android.widget.TextView) form.get().findViewById(R.id.TV_subCatName)).getText().toString());
    }

    /** The camera app answers the capture request by writing its photo into the form's file. */
    private void takePhoto(DealUploadActivity activity, int extraBytes) throws Exception {
        activity.findViewById(R.id.deal_upload_add_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.l_take_photo).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        android.net.Uri output = capture.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The photo is written to the file named by the last segment of EXTRA_OUTPUT inside
        // Pictures, so it sits where the form expects to read it.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1000, 1000, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        // Append mode adds extraBytes zero bytes after the JPEG data, so the file grows and the
        // picture stays the same: 2 * 1024 * 1024 adds 2,097,152 bytes, which pushes the file past
        // 2 MiB.
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(new byte[extraBytes]);
        }
        // RESULT_OK with null data, as camera apps return when EXTRA_OUTPUT is given, so the form
        // has to find the photo through its own stored path.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void cameraPhotosOver2MbAreRefusedAndAtMostFivePhotosAreTaken() throws Exception {
        // Four 700x700 photos fill four of the five slots, leaving one for the camera.
        for (int i = 0; i < 4; i++) {
            photo("p" + i + ".jpg", 700, 700);
        }
        installCamera();
        ActivityController<DealUploadActivity> form = Robolectric.buildActivity(DealUploadActivity.class, formIntent()).setup();
        DealUploadActivity activity = form.get();
        shadowOf(Looper.getMainLooper()).idle();

        pickFromGallery(form, 0, 1, 2, 3);
        assertEquals(4, activity.imageList.size());
        // The file is over 2 MiB, so it is refused with a toast and the count stays at 4.
        takePhoto(activity, 2 * 1024 * 1024);
        assertEquals(4, activity.imageList.size());
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("এই ছবির সাইজ ২ মেগাবাইটের বেশি"));
        // A 1000x1000 JPEG with nothing appended is accepted as the fifth photo.
        takePhoto(activity, 0);
        assertEquals(5, activity.imageList.size());

        activity.findViewById(R.id.deal_upload_add_photo).performClick();
        assertEquals("আপনি ইতোমধ্যে ৫টি ছবি সিলেক্ট করেছেন", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadIsRefusedForATakenEnglishTitleAndWithoutPhotos() throws Exception {
        ActivityController<DealUploadActivity> form = Robolectric.buildActivity(DealUploadActivity.class, formIntent()).setup();
        DealUploadActivity activity = form.get();
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.ProductTitle, "সুতি পাঞ্জাবি");
        type(activity, R.id.ProductQuantity, "5");
        type(activity, R.id.totalProductPrice, "1200");
        type(activity, R.id.ProductDescription, "নরম সুতি");

        // Bangla in the English title never reaches the server
        type(activity, R.id.product_title_Eng, "সুতি");
        activity.findViewById(R.id.submitDealUpload).performClick();
        assertEquals("পণ্যের নাম লিখুন (ইংরেজীতে)", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("POST", "/DealEntry/CheckEnglishDealTitle").isEmpty());

        // a title another deal has
        type(activity, R.id.product_title_Eng, "Cotton Panjabi");
        // The store already has a deal with this English title; the server's answer arrives
        // asynchronously, so the wait polls for the toast.
        activity.findViewById(R.id.submitDealUpload).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("এই ইংরেজি টাইটেল"));

        // a free title, but no photo yet
        type(activity, R.id.product_title_Eng, "Cotton Panjabi Kids");
        // The title check passes, and the missing photo then stops the upload before any service
        // starts.
        activity.findViewById(R.id.submitDealUpload).performClick();
        waitFor(() -> "পণ্যের ছবি নির্বাচন করুন".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(app).peekNextStartedService());
        // Two checks in all, because the Bangla title was refused locally before any request.
        assertEquals(2, server.requests("POST", "/DealEntry/CheckEnglishDealTitle").size());
    }

    @Test
    public void sellerLoggedOutElsewhereLeavesTheForm() throws Exception {
        ActivityController<DealUploadActivity> form = Robolectric.buildActivity(DealUploadActivity.class, formIntent()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The logout path starts from a literal root key rather than the app_name resource used in
        // setUp, with the seller's profile id as a child; loginStatus 0 makes the open form finish
        // and ends the session.
        FirebaseDatabase.getInstance().getReference("Belrirex Seller").child("SellerAppFirebaseData")
                .child("SellerLoginLogout").child(String.valueOf(SignedInSeller.PROFILE_ID)).child("loginStatus").setValue(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.get().isFinishing());
        assertTrue(!new com.belrirex.app.ajkerdealseller.utilities.SessionManager(app).isLoggedIn());
    }

    /**
     * Home, the upload chooser's deal management button, the live tab when asked, then the edit
     * button of the deal's card.
     */
    private Intent editFromDealManagement(String dealTitle, boolean liveTab) {
        com.belrirex.app.ajkerdealseller.ui.home.MainActivity main =
                Robolectric.buildActivity(com.belrirex.app.ajkerdealseller.ui.home.MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.main_content_fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ChooseDealUpload"))
                .getDialog().findViewById(R.id.deal_upload_dialog_deal_management_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView deals = main.findViewById(R.id.deal_management_Recyclerview);
        // The deal list loads from the server, so the wait needs an adapter holding more than one
        // item.
        waitFor(() -> deals.getAdapter() != null && deals.getAdapter().getItemCount() > 1);
        if (liveTab) {
            // The current adapter is kept so the wait can tell when the live tab has replaced it
            // with a different, non-empty one.
            RecyclerView.Adapter<?> all = deals.getAdapter();
            main.findViewById(R.id.id_live).performClick();
            waitFor(() -> deals.getAdapter() != all && deals.getAdapter().getItemCount() > 0);
        }
        for (int i = 0; i < deals.getAdapter().getItemCount(); i++) {
            android.view.View card = laidOut(deals).findViewHolderForAdapterPosition(i).itemView;
            // A card matches when it has an edit button and any text in its view tree contains the
            // title.
            if (card.findViewById(R.id.deal_edit) != null && String.valueOf(texts(card)).contains(dealTitle)) {
                card.findViewById(R.id.deal_edit).performClick();
                // Started intents that do not target DealUploadActivity, including ones with no
                // component, are taken off the queue and the wait goes on.
                waitFor(() -> {
                    Intent next = shadowOf(main).peekNextStartedActivity();
                    if (next != null && (next.getComponent() == null
                            || !next.getComponent().getClassName().equals(DealUploadActivity.class.getName()))) {
                        shadowOf(main).getNextStartedActivity();
                        return false;
                    }
                    return next != null;
                });
                // getNext removes the matched intent from the queue, where peek above left it.
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no card for " + dealTitle);
    }

    private static StringBuilder texts(android.view.View view) {
        // Depth-first: a TextView's text, including EditText and Button as subclasses, followed by
        // '|', then the texts of all children in order.
        StringBuilder out = new StringBuilder();
        if (view instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) view).getText()).append('|');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void dimensionChartRowsAreSavedWithTheirUnit() throws Exception {
        photo("box.jpg", 700, 700);
        ActivityController<DealUploadActivity> form = Robolectric.buildActivity(DealUploadActivity.class, formIntent()).setup();
        DealUploadActivity activity = form.get();
        shadowOf(Looper.getMainLooper()).idle();

        // The dimension chart is a framework DialogFragment tagged "dialog", so it is looked up in
        // getFragmentManager after frameworkDialog has run the pending transactions.
        activity.findViewById(R.id.dimension_chart).performClick();
        frameworkDialog(activity);
        android.app.DialogFragment chart = (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
        android.view.View row = laidOut(chart.getView().findViewById(R.id.size_recyler)).findViewHolderForAdapterPosition(1).itemView;
        ((EditText) row.findViewById(R.id.height_et)).setText("10");
        ((EditText) row.findViewById(R.id.width_et)).setText("20");
        ((EditText) row.findViewById(R.id.length_et)).setText("30");
        ((android.widget.Spinner) chart.getView().findViewById(R.id.spinner_diameter)).setSelection(1);
        chart.getView().findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        pickFromGallery(form, 0);
        type(activity, R.id.ProductTitle, "বাক্স");
        type(activity, R.id.ProductQuantity, "9");
        type(activity, R.id.totalProductPrice, "300");
        type(activity, R.id.ProductDescription, "কাঠের");
        type(activity, R.id.product_title_Eng, "Wooden Box");
        saveDraft(activity);
        // The dimension values land in the Dc fields of the draft's first size row.
        SizeRealmlist saved = realm().where(SaveUploadDeal.class).findFirst().getSizeRealmlists().get(0);
        assertEquals(10f, saved.getDcHeight(), 0f);
        assertEquals(20f, saved.getDcWidth(), 0f);
        assertEquals(30f, saved.getDcLength(), 0f);
        assertEquals("cm", saved.getMeasurementDC());
    }

    @Test
    public void photoTakenWhileTheFormWasRecreatedIsAdded() throws Exception {
        installCamera();
        ActivityController<DealUploadActivity> form = Robolectric.buildActivity(DealUploadActivity.class, formIntent()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        form.get().findViewById(R.id.deal_upload_add_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.l_take_photo).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(form.get()).getNextStartedActivityForResult();
        android.net.Uri output = capture.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1000, 1000, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg",
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()));

        // the system recreates the form while the camera app is in front
        form.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(form.get()).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(1, form.get().imageList.size());
    }
}

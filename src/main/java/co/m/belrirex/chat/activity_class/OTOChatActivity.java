/*
 * One-to-one live chat with a customer. onCreate copies selected intent extras into a new bundle
 * for ChatFragment2, shown in root_layout, and titles the bar "Live chat with <customerName>".
 * When the options menu is created, a Firebase listener is attached to
 * <app_name>/activeCustomerListIndividually/<merchantID>/<customerId>. It switches the chat_status
 * icon to online while that node exists and to offline otherwise. The listener and its reference
 * are kept in fields so a re-registration or onDestroy can detach them. customerID and merchantID
 * must be set in onCreate before the menu callback uses them.
 */
package co.m.belrirex.chat.activity_class;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.fragment_class.ChatFragment2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class OTOChatActivity extends AppCompatActivity {

    Toolbar mainToolBar;
    LinearLayout rootLayout;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    private static final String chatFragment2 = "chatFragment2";
    ActionBar actionBar;

    FirebaseDatabase database;
    DatabaseReference firebaseAppRef,activeCustomerListDBref;
    String customerID,merchantID;
    Menu menu_2;
    private DatabaseReference statusRef;
    private ValueEventListener statusListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otochat);

        mainToolBar = (Toolbar)findViewById(R.id.main_toolbar);
        rootLayout = (LinearLayout)findViewById(R.id.root_layout);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        //get the intent
        Bundle bundle = getIntent().getExtras();


        setSupportActionBar(mainToolBar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Defaults to an empty name, so a missing extra gives the title "Live chat with ".
        setActionBarTitle(bundle.getString("customerName",""));

        Bundle bundle1 = new Bundle();
        // Stored in a field because onCreateOptionsMenu parses it later to pick the status node.
        customerID = bundle.getString("customerProId");
        bundle1.putString("customerProId",customerID);
        merchantID = bundle.getString("currentMerchantId");
        // Extras are copied key by key. Any key absent from the intent arrives in the fragment as
        // null.
        bundle1.putString("customerName",bundle.getString("customerName"));
        bundle1.putString("roomName",bundle.getString("roomName"));
        bundle1.putString("position",bundle.getString("position"));
        bundle1.putString("currentMerchantId",merchantID);
        bundle1.putString("currentMerchantName",bundle.getString("currentMerchantName"));
        bundle1.putString("currentMerchantEmail",bundle.getString("currentMerchantEmail"));
        bundle1.putString("historyKey",bundle.getString("historyKey"));



        fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment2 = new ChatFragment2();
        fragment2.setArguments(bundle1);
        fragmentTransaction.replace(R.id.root_layout, fragment2,chatFragment2);
        fragmentTransaction.commit();
        fragmentTransaction.addToBackStack(chatFragment2);
    }

    @Override
    public void onBackPressed() {
        // super pops the ChatFragment2 back stack entry, then finish ends the activity anyway, so
        // one Back press leaves the screen rather than showing an empty container.
        super.onBackPressed();
        finish();
    }

    //setOnClick for toolbar menu item
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.oto_menu, menu);
        // Kept so the Firebase callback can change the status icon long after this method returns.
        menu_2 = menu;
        try {
            // The customer id must be numeric. For example, "42" becomes 42. A null or non-numeric
            // id throws NumberFormatException, which is caught and printed, so no status listener
            // is attached and the icon stays as inflated.
            watchCustomerActiveStatus(Integer.parseInt(customerID));
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return super.onCreateOptionsMenu(menu);
    }

    public void setActionBarTitle(String title){
        actionBar.setTitle("Live chat with " + title);
    }

    // watch the customer's online status in firebase and update the menu icon
    public void watchCustomerActiveStatus(int customerId) throws Exception {

        database = FirebaseDatabase.getInstance();
        firebaseAppRef = database.getReference(getResources()
                .getString(R.string.app_name));
        activeCustomerListDBref = firebaseAppRef.child("activeCustomerListIndividually");

        // Detaches any earlier listener before attaching a new one, so a recreated menu does not
        // leave two listeners updating the icon.
        if (statusRef != null && statusListener != null) {
            statusRef.removeEventListener(statusListener);
        }
        // The int goes back to text for the path, which drops leading zeros: an extra of "042"
        // watches the child "42". merchantID comes from the intent in onCreate.
        statusRef = activeCustomerListDBref.child(merchantID).child(""+customerId);
        // addValueEventListener returns the same listener. It fires once with the current value
        // and again on every change at that node.
        statusListener = statusRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // Only the node's presence matters, not its contents. Any value at the path
                    // counts as online.
                    if (dataSnapshot.exists()){
                        menu_2.findItem(R.id.chat_status).setIcon(R.drawable.presence_online);
                    }
                    else {
                        menu_2.findItem(R.id.chat_status).setIcon(R.drawable.presence_offline);
                    }
                }
                catch (Exception ex){

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onStop() {
        try {
            super.onStop();

        } catch (Exception e) {
            super.onStop();

        }

    }

    @Override
    protected void onDestroy() {
        // Detaching here stops Firebase from calling back into the menu of a destroyed activity.
        // The fields are then nulled so the check in watchCustomerActiveStatus sees no listener.
        if (statusRef != null && statusListener != null) {
            statusRef.removeEventListener(statusListener);
        }
        statusRef = null;
        statusListener = null;
        super.onDestroy();
    }
}

/*
 * Dialog-style activity that shows a customer's name and message taken from the "cus_name" and
 * "cus_msg" extras. Close just finishes it. The Open button and a tap on the card both start
 * HomeActivityChat and then finish, so this screen is not left behind on the back stack.
 */
package co.m.belrirex.chat.activity_class;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import co.m.belrirex.chat.R;

public class NotificationActivity extends AppCompatActivity {
    TextView cusName,cusMsg;
    Button btnOpen,btnClose;
    CardView chatCardView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        btnClose = findViewById(R.id.notify_cus_btn_close);
        btnOpen = findViewById(R.id.notify_cus_btn_open);
        cusMsg = findViewById(R.id.notify_cus_msg);
        cusName =findViewById(R.id.notify_cus_name);
        chatCardView = findViewById(R.id.card_view_chat);

        // when clicked outside the dialog will be closed
        this.setFinishOnTouchOutside(true);

        // retrieve intent value
        Bundle extras = getIntent().getExtras();
            // Without extras, both text views keep their layout defaults. A single missing key
            // yields a null string and therefore an empty text.
            if( extras != null){

                cusName.setText(extras.getString("cus_name"));
                cusMsg.setText(extras.getString("cus_msg"));
            }


        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Finishing after the start means Back from the chat home skips this notification.
                startActivity(new Intent(NotificationActivity.this,HomeActivityChat.class));
                finish();


            }
        });

        chatCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NotificationActivity.this,HomeActivityChat.class));
                finish();
            }
        });

    }
}

/*
 * Lists customers' chat history in an AdapterView, with a text avatar, name, last message, a time
 * piece and a seen marker on each row. Once the list holds 20 or more entries, one extra load-more
 * row is added at the end. getCount stores the list size in chatMsgSize, and getView uses that
 * stored value to tell whether a position is the extra row. getCount must therefore run for the
 * current data before getView.
 */
package co.m.belrirex.chat.adapter_class;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.model_class.CustomerChatHistoryModel;
import co.m.belrirex.chat.others_classes.Storage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CustomerHistoryMsgAdapter extends BaseAdapter {

    /**
     * Written by getCount and read by getView.
     */
    int chatMsgSize=0;
    ArrayList<CustomerChatHistoryModel>customerChatHistory;
    LayoutInflater layoutInflater;
    TextView name,lastMsg,date,seenStatus,txtImg;
    CircleImageView iv, historySeenStatusIv;
    String []time=new String[0];
    Context context;
    RequestOptions options;

    public CustomerHistoryMsgAdapter(ArrayList<CustomerChatHistoryModel> customerChatHistory,Context context) {
        this.customerChatHistory=customerChatHistory;
        layoutInflater=LayoutInflater.from(context);
        this.context = context;
        // The placeholder shows while an image loads, and the error drawable replaces it if
        // loading fails.
        options =  new RequestOptions()
                .placeholder(R.drawable.merchant_logo)
                .error(R.drawable.wow)
                .fitCenter()
                .centerCrop();
    }


    @Override
    public int getCount() {


        this.chatMsgSize=customerChatHistory.size();
        // one extra row for the "load more" item
        if (chatMsgSize>=20)
        {
            // With 20 entries this returns 21 and position 20 is the load-more row; with 19
            // entries it returns 19 and no extra row is added.
            return chatMsgSize+1;
        }
        else
        {
            return chatMsgSize;
        }

    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // i can only reach chatMsgSize at the extra position counted by getCount.
        if ((i>=chatMsgSize)&&(chatMsgSize>=20))
        {
            view=layoutInflater.inflate(R.layout.chat_load_more,viewGroup,false);
        }
        else
        {
            // Each history row is inflated fresh, so bold or unseen styling from another row never
            // carries over.
            view=layoutInflater.inflate(R.layout.customer_chat_history_lay,viewGroup,false);

            iv=(CircleImageView) view.findViewById(R.id.chat_auth_user_list_iv);
            name=(TextView) view.findViewById(R.id.chat_auth_user_list_name);
            lastMsg=(TextView)view.findViewById(R.id.chat_auth_user_list_last_msg);
            date=(TextView)view.findViewById(R.id.history_date);
            seenStatus=(TextView)view.findViewById(R.id.history_seen_status);
            txtImg=(TextView)view.findViewById(R.id.txt_img);
            historySeenStatusIv=(CircleImageView)view.findViewById(R.id.history_seen_status_iv);

            // getCustomerName() must not be null here because toString() is called on it.
            txtImg.setText(Storage.getNameForCustomer(customerChatHistory.get(i).getCustomerName().toString()+""));
            name.setText(customerChatHistory.get(i).getCustomerName()+"");
            lastMsg.setText(customerChatHistory.get(i).getLastMsg()+"");

            // The time string is split on '-' and the first piece, trimmed, is shown; "x - y"
            // displays "x".
            time=customerChatHistory.get(i).getTime().toString().split("-");
            date.setText(time[0].toString().trim());

            // getSeenStatus() must not be null. "wow" shows the seen image, loaded from the
            // customer image URL. "notDone" sets the unseen background and makes the last message
            // bold and black. Any other value keeps the layout defaults.
            if (customerChatHistory.get(i).getSeenStatus().toString().equals("wow")){
                historySeenStatusIv.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(""+customerChatHistory.get(i).getCustomerImgUrl())
                        .apply(options)
                        .into(historySeenStatusIv);
            }else if (customerChatHistory.get(i).getSeenStatus().toString().equals("notDone")){
                seenStatus.setBackgroundResource(R.drawable.msg_unseen);
                lastMsg.setTypeface(null, Typeface.BOLD);
                lastMsg.setTextColor(Color.BLACK);
            }




        }
        return view;
    }
}

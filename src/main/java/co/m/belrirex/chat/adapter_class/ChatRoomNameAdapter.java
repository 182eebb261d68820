/*
 * Fills an AdapterView list with chat room names and, when last-message data exists, shows each
 * room's last message and a piece of its date string. getGroupLastMsg is read at the same index as
 * roomNameList, so the two lists are expected to line up entry for entry.
 */
package co.m.belrirex.chat.adapter_class;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.m.belrirex.chat.R;
import co.m.belrirex.chat.model_class.ChatModel2;

import java.util.ArrayList;

public class ChatRoomNameAdapter extends BaseAdapter {
    ArrayList<String> roomNameList;
    ArrayList<ChatModel2> getGroupLastMsg=new ArrayList<>();
    Context context;
    LayoutInflater layoutInflater;
    /**
     * These view fields are overwritten on every getView call, so they only ever hold the row
     * built most recently.
     */
    TextView name,date,lastMsg;
    LinearLayout historyLay;
    String[] formattedDate;
    ImageView nameIv;

    public ChatRoomNameAdapter(ArrayList<String> roomNameList,Context context,ArrayList<ChatModel2> getGroupLastMsg) {
        this.context=context;
        this.roomNameList=roomNameList;
        layoutInflater=LayoutInflater.from(context);
        this.getGroupLastMsg=getGroupLastMsg;
    }

    @Override
    public int getCount() {
        return roomNameList.size();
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
        // A new row is inflated on each call and the recycled view is ignored, so no state from
        // another room carries over.
        view=layoutInflater.inflate(R.layout.item_chat_name,viewGroup,false);
        name=(TextView)view.findViewById(R.id.chat_name_tv);
        nameIv=(ImageView)view.findViewById(R.id.chat_name_iv);
        date=(TextView)view.findViewById(R.id.last_msg_date);
        lastMsg=(TextView)view.findViewById(R.id.last_msg);
        historyLay=(LinearLayout) view.findViewById(R.id.history_lay);

       name.setText(roomNameList.get(i));

        // The history section is shown only when any last-message data exists; otherwise it keeps
        // its layout default.
        if (getGroupLastMsg.size()>0)

        {
            // Any exception is swallowed, for example when there are fewer last-message entries
            // than rooms or a date has no '-'. The section is already visible by then, so a
            // failing row keeps whatever text was set before the failure.
            try {
                historyLay.setVisibility(View.VISIBLE);
                // The date string is split on '-' and the second piece is shown; "a-b-c" becomes
                // ["a","b","c"] and "b" is displayed.
                formattedDate= getGroupLastMsg.get(i).getDate().toString().split("-");
                date.setText(""+formattedDate[1]);
                lastMsg.setText(getGroupLastMsg.get(i).getName()+": "+getGroupLastMsg.get(i).getMessage());
            }catch (Exception e){

            }

        }

        return view;
    }
}

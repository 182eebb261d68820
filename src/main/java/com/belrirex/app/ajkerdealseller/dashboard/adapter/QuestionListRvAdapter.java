/*
 * Lists customer questions with an inline answer box per row. Binding fills the product image,
 * question, customer name, deal id and date. It then switches the row between a pending state,
 * where the answer is editable and the send button shows, and a responded state, where the stored
 * answer is locked in. Pressing send passes the question id, the text and the row position to
 * AnswerSubmitInterface. Tapping the image passes the position to GoDealDetailsInterface. Both
 * must be set, through setAnsSubmitEvent and ivClickListener, before the matching view is tapped.
 */
package com.belrirex.app.ajkerdealseller.dashboard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.QANotificationResponseModel;
import com.belrirex.app.ajkerdealseller.utilities.DigitConverter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class QuestionListRvAdapter extends RecyclerView.Adapter<QuestionListRvAdapter.MyHolder> {

    private Context context;
    private List<QANotificationResponseModel> qaNotificationResponseModels;
    /**
     * Set only inside the send click. It holds the stored answer of the tapped row, used to
     * compare against the typed text.
     */
    private String ans;
    AnswerSubmitInterface answerSubmitInterface;
    private String[] formattedDate;
    private int merchantId;

    public interface AnswerSubmitInterface{
        void submitAns(int id, String ans, int pos);
    }

    public void setAnsSubmitEvent(AnswerSubmitInterface answerSubmitInterface){
        this.answerSubmitInterface = answerSubmitInterface;
    }

    /**
     * Built once in the constructor and reused for every image load, so all rows share the same
     * placeholder.
     */
    private RequestOptions options;

    GoDealDetailsInterface goDealDetailsInterface;

    public interface GoDealDetailsInterface{
        void setClickEvent(int position);
    }

    public QuestionListRvAdapter(Context context, List<QANotificationResponseModel> qaNotificationResponseModels, int merchantId) {
        this.context = context;
        this.qaNotificationResponseModels = qaNotificationResponseModels;
        options = new RequestOptions()
                .placeholder(R.drawable.ic_ad_placeholder);
        this.merchantId = merchantId;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_view_question_ans_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Two requests target the same ImageView. Glide clears the earlier request on a target
        // when a new one starts, so the getImageUrlLink load is the one that stays on the view.
        Glide.with(context)
                .load(qaNotificationResponseModels.get(position).getImageLink())
                .apply(options)
                .into(holder.productImage);
        Glide.with(context)
                .load(""+qaNotificationResponseModels.get(position).getImageUrlLink())
                .apply(options)
                .into(holder.productImage);
        holder.cusQuestion.setText(qaNotificationResponseModels.get(position).getQuestion());
        holder.cus_name.setText(qaNotificationResponseModels.get(position).getCName());
        holder.dealID.setText(DigitConverter.toBanglaDigit(""+qaNotificationResponseModels.get(position).getDealId()));
        // The inserted date is concatenated with an empty string before formatting, so a null date
        // reaches DigitConverter.toFormattedBanglaDate as the text "null".
        holder.ques_date.setText(DigitConverter.toFormattedBanglaDate(""+qaNotificationResponseModels.get(position).getInsertedDate()));

        // Pending rows clear any text left in a recycled EditText, show the send button and enable
        // editing. This undoes what a responded row may have set on the same view.
        if(!qaNotificationResponseModels.get(position).isAnswer()){
            holder.tvStatus.setBackgroundResource(R.drawable.bg_qa_pending);
            holder.tvStatus.setText("পেন্ডিং");
            holder.tvStatus.setTextColor(Color.parseColor("#B5A65B"));
            holder.editAnswer.setText("");
            holder.postAnswer.setVisibility(View.VISIBLE);
            holder.editAnswer.setEnabled(true);
        }else {
            holder.tvStatus.setBackgroundResource(R.drawable.bg_qa_pending_responsed);
            holder.tvStatus.setText("রেস্পন্সড");
            holder.tvStatus.setTextColor(Color.parseColor("#6BB859"));
            // A responded row with a stored answer shows it, swaps the box background, hides send
            // and disables editing. With a null answer, only the text is cleared. Send visibility
            // and the enabled state then stay as the view's previous bind left them.
            if(qaNotificationResponseModels.get(position).getAnswer()!=null) {
                holder.editAnswer.setText("" + qaNotificationResponseModels.get(position).getAnswer());
                holder.editAnswer.setBackgroundResource(R.drawable.bg_question_ans_done);
                holder.postAnswer.setVisibility(View.GONE);
                holder.editAnswer.setEnabled(false);
            }else {
                holder.editAnswer.setText("");
            }
        }


        // Both listeners read the row's position when it is tapped, so a row that moved up after
        // another was answered acts on its own question.
        holder.postAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!holder.editAnswer.getText().toString().isEmpty()){
                    // Concatenation turns a null stored answer into "null". Any other non-empty
                    // text then counts as different and is submitted.
                    ans = ""+qaNotificationResponseModels.get(holder.getAdapterPosition()).getAnswer();
                    // only submit when the text differs from the stored answer
                    if(!ans.equals(holder.editAnswer.getText().toString())){
                        // Sends the question id, the typed text and the row's current position, so
                        // the caller can update that row.
                        answerSubmitInterface.submitAns(qaNotificationResponseModels.get(holder.getAdapterPosition()).getId(),
                                holder.editAnswer.getText().toString(), holder.getAdapterPosition());
                    }
                }else {
                    Toast.makeText(context, "প্রশ্নের উত্তর দিন ।", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Replaced on every bind, so each holder's image listener always belongs to the item it
        // currently shows.
        holder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goDealDetailsInterface.setClickEvent(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null check: the list given to the constructor must not be null.
        return qaNotificationResponseModels.size();
    }

   class MyHolder extends RecyclerView.ViewHolder{

        ImageView productImage;
        TextView cusQuestion, cus_name,  tvStatus, dealID, ques_date;
        EditText editAnswer;
        ImageView postAnswer;

       public MyHolder(@NonNull View itemView) {
            super(itemView);

            productImage = itemView.findViewById(R.id.product_image);
            cusQuestion = itemView.findViewById(R.id.cus_question);
            editAnswer = itemView.findViewById(R.id.edit_answer);
            postAnswer = itemView.findViewById(R.id.post_answer);
            ques_date = itemView.findViewById(R.id.ques_date);
            cus_name = itemView.findViewById(R.id.cus_name);
            dealID = itemView.findViewById(R.id.deal_id);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * Must be called before any product image is tapped, since the image click uses this field
     * without checking it.
     */
    public void ivClickListener(GoDealDetailsInterface goDealDetailsInterface){
        this.goDealDetailsInterface = goDealDetailsInterface;
    }
}

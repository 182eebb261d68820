/*
 * Binds a list of category models to cards that show each category's name and an image fetched
 * with Glide, and forwards taps to a listener. The listener is set through recyclerClickEvent and
 * must be registered before any card is tapped, because onClick calls it without a null check. It
 * receives the adapter position and the tapped view.
 */
package com.belrirex.app.ajkerdealseller.category_selection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.models.CategoryModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CategorySelectionAdapter extends RecyclerView.Adapter<CategorySelectionAdapter.CategorySelectionViewHolder> {

    private RecyclerClick recyclerClick;
    private List<CategoryModel> categoryModelList;

    private RequestOptions options;

    public CategorySelectionAdapter(List<CategoryModel> categoryModelList) {
        this.categoryModelList = categoryModelList;

        // Built once and reused for every bind. It shows a loading animation while the image loads
        // and a fallback drawable if the load fails, and it resizes the decoded image to 300 by
        // 200 pixels.
        options = new RequestOptions()
                .placeholder(R.drawable.progress_animation)
                .error(R.drawable.ad_placeholder_220)
                .override(300, 200);
    }

    @NonNull
    @Override
    public CategorySelectionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_wise_cardview, viewGroup, false);
        return new CategorySelectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategorySelectionViewHolder categorySelectionViewHolder, int i) {

        categorySelectionViewHolder.categoryName.setText(categoryModelList.get(i).getCategory());
        // The image address is a fixed path followed by the category id and a .png suffix, so id
        // 12 loads the file named 12.png.
        String url = "https://static.shop.example/images/appimages/homecategorylogovs1p4/" + String.valueOf(categoryModelList.get(i).getCategoryId()) + ".png";
        // Glide is tied to the item view's context and first shows a copy at a tenth of the size
        // while the full image loads.
        Glide.with(categorySelectionViewHolder.itemView.getContext())
                .load(url)
                .apply(options)
                .thumbnail(0.1f)
                .into(categorySelectionViewHolder.categoryImage);

    }

    @Override
    public int getItemCount() {
        return categoryModelList.size();
    }

    public class CategorySelectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView categoryName;
        ImageView categoryImage;

        public CategorySelectionViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryImage = itemView.findViewById(R.id.imageCategory);
            categoryName = itemView.findViewById(R.id.textViewCategory);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item was removed
            // before the layout updated, and that value is passed on unchanged.
            recyclerClick.onRecSingleClick(getAdapterPosition(), v);
        }
    }

    public interface RecyclerClick {
        void onRecSingleClick(int position, View view);
    }

    public void recyclerClickEvent(RecyclerClick recyclerClick) {
        this.recyclerClick = recyclerClick;
    }
}

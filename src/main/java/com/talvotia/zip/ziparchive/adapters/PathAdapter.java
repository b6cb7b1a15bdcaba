/*
 * Draws a row of path segment names, such as a folder breadcrumb, and reports a tapped segment's
 * index through PathClick.onFolderClick. Every segment but the first gets a divider. Text and
 * divider are tinted with one colour resource that changeTheme can replace, after which all rows
 * are rebound with it.
 */
package com.talvotia.zip.ziparchive.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotia.zip.ziparchive.R;
import com.talvotia.zip.ziparchive.databinding.ItemPathBinding;
import com.talvotia.zip.ziparchive.inter.PathClick;

import java.util.ArrayList;

public class PathAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<String> nameList;
    PathClick pathClick;
    /**
     * Holds only the binding inflated most recently; each holder keeps its own binding.
     */
    ItemPathBinding pathBinding;
    /**
     * A colour resource id, not a colour value; it is resolved through ContextCompat at bind time.
     */
    int color =R.color.black;

    public PathAdapter(Context context, ArrayList<String> nameList, PathClick pathClick) {
        this.context=context;
        this.nameList=nameList;
        this.pathClick=pathClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        pathBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_path, parent, false);
        return new PathHolder(pathBinding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The first segment has nothing before it, so its divider is hidden; setting both cases
        // also resets recycled holders.
        if (position==0)
            ((PathHolder)holder).pathBinding.dividerImage.setVisibility(View.GONE);
        else ((PathHolder)holder).pathBinding.dividerImage.setVisibility(View.VISIBLE);

        ((PathHolder)holder).pathBinding.fileName.setText(nameList.get(position));

        ((PathHolder)holder).pathBinding.fileName.setTextColor(ContextCompat.getColor(context,color));
        ((PathHolder)holder).pathBinding.dividerImage.setColorFilter(context.getResources().getColor(color), PorterDuff.Mode.SRC_IN);

        ((PathHolder)holder).pathBinding.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pathClick!=null){
                    // The index passed back matches nameList, so the caller can cut the path at
                    // the tapped segment.
                    pathClick.onFolderClick(position);
                }
            }
        });
    }

    /**
     * Expects a colour resource id. The most recently inflated row is tinted at once, and
     * notifyDataSetChanged rebinds the rest with the new colour.
     */
    public void changeTheme(int color) {
        this.color=color;
        pathBinding.fileName.setTextColor(ContextCompat.getColor(context,color));
        pathBinding.dividerImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context,color)));
        notifyDataSetChanged();
    }

    public class PathHolder extends RecyclerView.ViewHolder {

        ItemPathBinding pathBinding;
        public PathHolder(ItemPathBinding pathBinding) {
            super(pathBinding.getRoot());
            this.pathBinding=pathBinding;
            // Applies the binding's pending values right away so the view is complete before its
            // first bind.
            pathBinding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return nameList.size();
    }
}

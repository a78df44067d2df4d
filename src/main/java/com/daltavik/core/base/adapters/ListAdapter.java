/*
 * RecyclerView adapter base that requires each position's item and a string for it.
 */
package com.daltavik.core.base.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

	public abstract Object getItem(int position);

	public abstract String getItemString(int position);
}

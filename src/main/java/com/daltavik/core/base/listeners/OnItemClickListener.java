package com.daltavik.core.base.listeners;

/**
 * Callback receiving the position of the clicked list item.
 */
public interface OnItemClickListener {

    void onClick(int position);
}

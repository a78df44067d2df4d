package com.daltavik.core.base.listeners;

/**
 * Callbacks to open, remove or make default the payment source at a position.
 */
public interface OnPaymentSourceItemClickListener {
    void onClick(int position);

    void onRemove(int position);

    void onSetDefault(int position);
}

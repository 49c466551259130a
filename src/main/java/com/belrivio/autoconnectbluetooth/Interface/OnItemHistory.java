package com.belrivio.autoconnectbluetooth.Interface;

/**
 * Receives the index of the history row whose delete control was tapped.
 */
public interface OnItemHistory {
    void onItemDelete(int position);
}

/*
 * Holds one Bluetooth device entry as mutable data for a device list: its name, its address as the
 * id, a paired flag and the BluetoothDevice itself, plus a type and an image id set after
 * construction. Callers build it with the constructor and may replace the name, id or device later
 * through the setters.
 */
package com.belrivio.autoconnectbluetooth.Model;

import android.bluetooth.BluetoothDevice;

/**
 * One Bluetooth device row: its address as the id, its name and the device itself.
 */
public class PairedListModel {
    private String deviceName;
    private String deviceId;
    private boolean isPaired;
    private BluetoothDevice device;
    private String deviceType;
    private int images;

    /**
     * The constructor leaves deviceType null and images 0 until setDeviceType and setImages run.
     */
    public PairedListModel(String deviceName, String deviceId, boolean isPaired, BluetoothDevice device) {
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.isPaired = isPaired;
        this.device = device;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setImages(int images) {
        this.images = images;
    }
}

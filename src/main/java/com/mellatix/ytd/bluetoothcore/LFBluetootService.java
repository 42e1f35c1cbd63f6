/*
 * Keeps a single process-wide Bluetooth LE GATT link. connect opens it with the application
 * context, and the callback drives the rest in order: it starts service discovery on connect, then
 * picks the serial characteristic, turns on its notifications and writes its client configuration
 * descriptor. sendString writes text to that characteristic only after discovery has set it, and a
 * disconnect clears it again. Every link event and each notified value goes out as a broadcast on
 * the saved context, so connect must run before any callback can broadcast.
 */
package com.mellatix.ytd.bluetoothcore;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * The one Bluetooth LE link to the device. It talks to the serial characteristic ffe1 of service
 * ffe0 and reports the link as the "LFBluetootService.ACTION_..." broadcasts, with received bytes
 * under "LFBluetootService.EXTRA_DATA".
 */
public class LFBluetootService {
    private static final UUID SERIAL_SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID SERIAL_CHARACTERISTIC = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final LFBluetootService instance = new LFBluetootService();
    /**
     * This is the application context taken in connect, so the link keeps no reference to the
     * calling activity.
     */
    private Context context;
    private BluetoothGatt gatt;
    /**
     * Set in onServicesDiscovered and cleared on disconnect; while it is null, sendString drops
     * its text.
     */
    private BluetoothGattCharacteristic serial;

    public static LFBluetootService getInstent() {
        return instance;
    }

    public void connect(Context context, String address) {
        this.context = context.getApplicationContext();
        // autoConnect is false, so this is a direct connection attempt, and each call replaces the
        // gatt field with a new connection.
        gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                .connectGatt(this.context, false, callback);
    }

    public void sendString(String text) {
        // Nothing to write to until the serial characteristic has been discovered.
        if (serial == null) {
            return;
        }
        // getBytes uses the platform default charset; for example "SC+123456" goes out as nine
        // bytes in one write.
        serial.setValue(text.getBytes());
        gatt.writeCharacteristic(serial);
    }

    private void broadcast(String action, byte[] data) {
        // For the state actions data is null, so receivers find no bytes under EXTRA_DATA for
        // them.
        context.sendBroadcast(new Intent(action).putExtra("LFBluetootService.EXTRA_DATA", data));
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcast("LFBluetootService.ACTION_GATT_CONNECTED", null);
                // Services are looked up only once the link is connected, and onServicesDiscovered
                // carries on from here.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                serial = null;
                broadcast("LFBluetootService.ACTION_GATT_DISCONNECTED", null);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(SERIAL_SERVICE);
            if (service != null) {
                serial = service.getCharacteristic(SERIAL_CHARACTERISTIC);
                gatt.setCharacteristicNotification(serial, true);
                // The device only notifies once its client configuration descriptor says so.
                BluetoothGattDescriptor config = serial.getDescriptor(CLIENT_CONFIG);
                if (config != null) {
                    config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(config);
                }
            }
            // This is broadcast even when the serial service is missing, so listeners learn that
            // discovery finished whether or not writes will work.
            broadcast("LFBluetootService.ACTION_GATT_SERVICES_DISCOVERED", null);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            broadcast("LFBluetootService.ACTION_DATA_AVAILABLE", characteristic.getValue());
        }
    };
}

/*
 * Shows a tap-to-link list of Bluetooth devices. On creation it lists the bonded devices, then
 * starts discovery and adds each device that the ACTION_FOUND receiver reports. Both sources go
 * through addDevice, which keeps mAddresses and the visible adapter in step, so a row's position
 * also indexes its address. Tapping a row stops discovery, hands that address to the shared
 * LFBluetootService, reports RESULT_OK and finishes. onDestroy stops discovery and unregisters the
 * receiver, so the receiver must stay registered until then.
 */
package com.mellatix.ytd.bluetoothcore;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mellatix.ytd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the bonded devices and those that discovery finds. Tapping one links it through
 * LFBluetootService and closes the list.
 */
public class DiscoverActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private BluetoothAdapter mBluetoothAdapter;
    private ArrayAdapter<String> mDevices;
    /**
     * Addresses in row order, parallel to mDevices, so index i here is the device shown in row i.
     */
    private final List<String> mAddresses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover);
        ((TextView) findViewById(R.id.top_title)).setText(getText(R.string.discover_title));
        findViewById(R.id.top_back).setOnClickListener(this);
        mDevices = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = (ListView) findViewById(R.id.discover_list);
        list.setAdapter(mDevices);
        list.setOnItemClickListener(this);
        // The receiver is registered before discovery starts, so no ACTION_FOUND result can arrive
        // before it listens; onDestroy unregisters it.
        registerReceiver(mReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        for (BluetoothDevice device : mBluetoothAdapter.getBondedDevices()) {
            addDevice(device);
        }
        mBluetoothAdapter.startDiscovery();
    }

    private void addDevice(BluetoothDevice device) {
        // A device whose address is already listed is skipped, so a bonded device that discovery
        // also reports appears only once.
        if (!mAddresses.contains(device.getAddress())) {
            mAddresses.add(device.getAddress());
            mDevices.add(device.getName() + "\n" + device.getAddress());
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            addDevice((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mBluetoothAdapter.cancelDiscovery();
        // The position indexes mAddresses directly, which holds only because addDevice always adds
        // to both lists together.
        LFBluetootService.getInstent().connect(this, mAddresses.get(position));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBluetoothAdapter.cancelDiscovery();
        unregisterReceiver(mReceiver);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
        }
    }
}

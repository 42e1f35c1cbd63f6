/*
 * Tests the device password change. One test runs the whole path from the account screen through
 * device discovery and the GATT link to the frame written to the device. The other steps the
 * change form through its validation messages. fill types the three fields and presses save, so
 * each call is one attempt.
 */
package com.mellatix.ytd.bluetoothcore;

import static com.mellatix.ytd.Screens.start;
import static com.mellatix.ytd.Screens.store;
import static com.mellatix.ytd.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.mellatix.ytd.R;
import com.mellatix.ytd.ui.AccountActivity;
import com.mellatix.ytd.ui.ChangePasswordActivity;
import com.mellatix.ytd.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class DeviceLinkTest {

    private static void fill(ChangePasswordActivity screen, String old, String password, String confirm) {
        ((EditText) screen.findViewById(R.id.enter_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.enter_new_password)).setText(password);
        ((EditText) screen.findViewById(R.id.confirm_new_password)).setText(confirm);
        // Save is pressed at once, so each call checks the form exactly as filled, and the tests
        // then read the latest toast.
        screen.findViewById(R.id.change_password_save).performClick();
    }

    @Test
    public void linkedDeviceGetsTheNewPassword() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:AA:BB:CC");
        // This bonded device is listed first by the discovery screen, so tapping row 0 links it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
        AccountActivity account = start(AccountActivity.class);
        account.findViewById(R.id.account_pwd).performClick();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();

        // Opening the change screen shows a dialog, and its connect button is what starts the
        // discovery list for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_connect).performClick();
        Intent discover = shadowOf(change).getNextStartedActivityForResult().intent;
        assertEquals(DiscoverActivity.class.getName(), discover.getComponent().getClassName());
        DiscoverActivity list = Robolectric.buildActivity(DiscoverActivity.class, discover).setup().get();
        // A second device arrives as a discovery broadcast; idling the main looper delivers it,
        // which gives two rows.
        list.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE,
                BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:DD:EE:FF")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ListView) list.findViewById(R.id.discover_list)).getCount());
        // Row 0 is the bonded device, so the link goes to the device whose shadow GATT is read
        // below.
        shadowOf((ListView) list.findViewById(R.id.discover_list)).performItemClick(0);
        assertTrue(list.isFinishing());

        // The device: a serial service that is found, connects and sends one frame.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        // The service and characteristic use the same serial UUIDs that the link looks up, so
        // discovery finds the characteristic.
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic serial = new BluetoothGattCharacteristic(
                UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(serial);
        shadowOf(gatt).addDiscoverableService(service);
        // Reporting the connection runs the connect callback, which asks for service discovery;
        // the write checked later needs the serial characteristic that discovery sets.
        shadowOf(gatt).notifyConnection(device.getAddress());
        // One six-byte frame is notified, and after the looper runs the test expects isConnect to
        // be stored as true.
        serial.setValue(new byte[] {(byte) 0xAA, 0x11, 0, 0, 0, (byte) 0xBB});
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, serial);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MyApplication.preferences.getBoolean("isConnect", false));

        // With the device linked, every rule passes, and the new password goes out as "SC+"
        // followed by it.
        fill(change, "000000", "123456", "123456");
        assertEquals("SC+123456", new String(shadowOf(gatt).getLatestWrittenBytes()));
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachRuleShowsItsOwnMessage() {
        // changeStyle "car" is the value the account row stores; here it is set without going
        // through that screen.
        store("changeStyle", "car");
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        // No log line written while the screen starts may contain "000000", the old password that
        // the other test accepts.
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            assertFalse(line.msg, line.msg.contains("000000"));
        }
        // Each row gives old, new and confirm, then the expected toast; each row breaks one rule,
        // and the last passes every field rule but has no linked device.
        String[][] cases = {
                {"", "123456", "123456", "Please fill in every field"},
                {"111111", "123456", "123456", "The old password is wrong"},
                {"000000", "12345", "12345", "The new password needs at least 6 characters"},
                {"000000", "123456", "654321", "The passwords do not match"},
                {"000000", "123456", "123456", "The device is not connected"}};
        for (String[] rule : cases) {
            fill(change, rule[0], rule[1], rule[2]);
            assertEquals(rule[3], ShadowToast.getTextOfLatestToast());
        }
    }
}

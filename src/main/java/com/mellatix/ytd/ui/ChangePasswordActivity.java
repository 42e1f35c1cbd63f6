/*
 * Lets the user set a new password for the connected Bluetooth device. A receiver registered in
 * onCreate and removed in onDestroy follows connection broadcasts and keeps the "isConnect" flag
 * in the shared preferences. onResume rereads that flag, the stored password and "changeStyle",
 * and offers device discovery when no link is up. Pressing save runs ChangeBluetoothPwd, which
 * checks the fields and the old password before handing the new one to changePassword; that method
 * validates it and, with a link up, sends it through LFBluetootService.
 */
package com.mellatix.ytd.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mellatix.ytd.R;
import com.mellatix.ytd.bluetoothcore.DiscoverActivity;
import com.mellatix.ytd.bluetoothcore.LFBluetootService;
import com.mellatix.ytd.utils.MyApplication;

public class ChangePasswordActivity extends Activity implements View.OnClickListener{
    private static final String TAG = "ChangePasswordActivity";
    /**
     * Switches the debug logs in the receiver on or off.
     */
    private static final boolean D = true;
    /**
     * Request code passed to startActivityForResult when discovery is opened from the disconnect
     * dialog.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private String storedPassword;
    private boolean isConnect;
    private EditText mOldPwd;
    private EditText mNewPwd;
    private EditText mConfirmPwd;
    private String oldPwd;
    private String newPwd;
    private String confirmPwd;
    private String changeStyle;
    private SharedPreferences preference;
    private SharedPreferences.Editor mEditor;
    private Dialog dialogDisconnect;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction("LFBluetootService.ACTION_GATT_CONNECTED");
        filter.addAction("LFBluetootService.ACTION_GATT_DISCONNECTED");
        filter.addAction("LFBluetootService.ACTION_GATT_SERVICES_DISCOVERED");
        filter.addAction("LFBluetootService.ACTION_DATA_AVAILABLE");
        // Registered in onCreate, so broadcasts arrive for as long as the activity exists,
        // including while it is paused; onDestroy unregisters it, and the two calls must stay
        // paired.
        registerReceiver(mReceiver,filter);
        initView();
        initEvent();
    }

    private void initView() {
        ((TextView) findViewById(R.id.top_title)).setText(getText(R.string.change_password_title));
        mOldPwd = (EditText) findViewById(R.id.enter_old_password);
        mNewPwd = (EditText) findViewById(R.id.enter_new_password);
        mConfirmPwd = (EditText) findViewById(R.id.confirm_new_password);
    }

    private void initEvent() {
        // Preferences and editor come from MyApplication, the same store AccountActivity writes
        // "changeStyle" into.
        preference = MyApplication.preferences;
        mEditor = preference.edit();
        findViewById(R.id.top_back).setOnClickListener(this);
        findViewById(R.id.change_password_save).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three values are reread on each resume, so a style written by AccountActivity, or a
        // link made during discovery, takes effect on return. A missing "changeStyle" reads as
        // "user", and a missing password falls back to a built-in default.
        changeStyle = MyApplication.preferences.getString("changeStyle","user");
        storedPassword = MyApplication.preferences.getString("blue_password","000000");
        Log.i(TAG, "stored password read");
        isConnect = MyApplication.preferences.getBoolean("isConnect", false);
        // If discovery returns without a link, this resume shows the dialog again; the guard in
        // showDisconnectDialog keeps a second copy from stacking.
        if (!isConnect) {
            showDisconnectDialog();
        }

    }

    /**
     * Offers to open device discovery. Only its two buttons close it, since outside touches are
     * ignored. While it shows, a second call leaves it as it is.
     */
    private void showDisconnectDialog() {
        if (dialogDisconnect != null && dialogDisconnect.isShowing()) return;
        dialogDisconnect = new Dialog(this,R.style.dialog_warn);
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.dialog_disconnect,null);
        dialogDisconnect.setContentView(contentView);
        dialogDisconnect.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDisconnect.dismiss();
            }
        });
        dialogDisconnect.findViewById(R.id.dialog_connect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Discovery starts for a result under REQUEST_CONNECT_DEVICE, and the dialog is
                // dismissed after the launch.
                Intent serverIntent = new Intent(ChangePasswordActivity.this, DiscoverActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
                dialogDisconnect.dismiss();
            }
        });
        dialogDisconnect.setCanceledOnTouchOutside(false);
        dialogDisconnect.show();
    }
    /**
     * Tracks bond state changes and connection events from the Bluetooth service
     */

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @SuppressLint("NewApi")
        @Override
        public void onReceive(Context context, Intent intent) {


            final String action = intent.getAction();
            /**Broadcast Action: to indicate the bond state of a remote device has changed*/
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                // A missing extra yields -1, which matches no case, so nothing is logged.
                final int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                switch (state) {
                    case BluetoothDevice.BOND_BONDED:
                        Log.e(TAG ,"BluetoothDevice bonded");
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        Log.e(TAG ,"BluetoothDevice bonding");
                        break;
                    case BluetoothDevice.BOND_NONE:
                        Log.e(TAG ,"BluetoothDevice not bonded");
                        break;
                }
            }
            if ("LFBluetootService.ACTION_GATT_CONNECTED".equals(action)) {
                if ( D ) Log.d(TAG, "LFBluetootService.ACTION_GATT_CONNECTED");
            } else if ("LFBluetootService.ACTION_GATT_DISCONNECTED".equals(action)) {
                if ( D ) Log.d(TAG, "LFBluetootService.ACTION_GATT_DISCONNECTED");
                // The dialog is shown and the flag is cleared and committed, so a later onResume
                // here or on another screen also sees the link as down.
                showDisconnectDialog();
                isConnect = false;
                mEditor.putBoolean("isConnect", isConnect);
                mEditor.commit();
            } else if ("LFBluetootService.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                if ( D ) Log.d(TAG, "LFBluetootService.ACTION_GATT_SERVICES_DISCOVERED");

            } else if ("LFBluetootService.ACTION_DATA_AVAILABLE".equals(action)) {
                if ( D ) Log.d(TAG, "LFBluetootService.ACTION_DATA_AVAILABLE");
                // Any incoming data marks the link as up and stores that, whether or not the frame
                // below is well formed.
                isConnect = true;
                mEditor.putBoolean("isConnect", isConnect);
                mEditor.commit();
                Log.d( TAG, "LFBluetootService.ACTION_DATA_AVAILABLE");
                Log.d( "LFBluetootService.DATA=", "LFBluetootService.ACTION_DATA_AVAILABLE");
                byte[] rawValue= intent.getByteArrayExtra("LFBluetootService.EXTRA_DATA");
                Log.d( "LFBluetooth_rawValue=",String.valueOf(rawValue));

                // Frame: 6 bytes, starting with 0xAA and ending with 0xBB
                if (6==rawValue.length&&0xAA==(rawValue[0]&0xFF)&&0xbb==(rawValue[5]&0xFF)) {
                    isConnect = true;
                    // Byte 1 holds the state code and bytes 2 and 3 hold two values, each masked
                    // to the range 0 to 255.
                    int state = rawValue[1]&0xFF;
                    int value1 = rawValue[2]&0xFF;
                    int value2 = rawValue[3]&0xFF;
                    String value3 = Integer.toHexString(value1);
                    // Integer.toHexString adds no leading zero, so a value of 5 gives "5", which
                    // is padded to "05".
                    if (value3.length() < 2) {
                        value3 = "0" + value3;
                    }
                    value3 = Integer.toHexString(value2);
                    if (value3.length() < 2) {
                        value3 = "0" + value3;
                    }
                    Log.d("value1=", String.valueOf(android.R.attr.value));
                    switch (state) {
                        case 0x11:
                            break;
                    }
                }
            }



        }
    };
    @Override
    public void onDestroy( ){
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate, so no broadcast reaches this activity
        // once it is destroyed.
        unregisterReceiver(mReceiver);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.change_password_save:
                ChangeBluetoothPwd();
                break;
        }
    }

    /**
     * Checks run in this order: all three fields non-empty, then the old password equal to the
     * stored one, then changePassword, which is called only when the style is not "user".
     */
    private void ChangeBluetoothPwd() {
        // Each field is trimmed, so input of spaces alone counts as empty and surrounding spaces
        // never reach the device.
        oldPwd = mOldPwd.getText().toString().trim();
         newPwd = mNewPwd.getText().toString().trim();
        confirmPwd = mConfirmPwd.getText().toString().trim();
        if (oldPwd.isEmpty()||newPwd.isEmpty()||confirmPwd.isEmpty()) {
            Toast.makeText(this, R.string.label_isempty, Toast.LENGTH_SHORT).show();
            return;
        } else {
            if(oldPwd.equals(storedPassword)){
               if(!changeStyle.equals("user")){
                changePassword(newPwd,confirmPwd);
                }
            } else {
                Toast.makeText(this, R.string.validation_error_old_password, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Checks run in order: non-empty, at least six characters, equal to the confirmation; the
     * first failure shows its message and stops. For example "abc12" has five characters and gets
     * the too-short message. isSuccess becomes true once these checks pass, even when no link is
     * up and nothing is sent.
     */
    private boolean changePassword(String password,String confirmPassword) {
        boolean isSuccess = false;
        if (password.isEmpty()) {
            Toast.makeText(this, R.string.validation_error_password_empty, Toast.LENGTH_SHORT).show();
        } else if (password.length() < 6) {
            Toast.makeText(this, R.string.validation_error_password_too_short, Toast.LENGTH_SHORT).show();
        } else if (!password.equals(confirmPassword)) {
            Toast.makeText(this, R.string.validation_error_password_not_match, Toast.LENGTH_SHORT).show();

        } else {
            isSuccess = true;
           if(changeStyle.equals("user")){
               postChangePwd();
           }else {
               // isConnect is the value read in onResume or last set by the receiver; without a
               // link only a message appears and the screen stays open.
               if(isConnect){
                   // The new password goes to the device as one string prefixed with "SC+", for
                   // example "SC+abcdef", and the screen closes right after sending, without
                   // waiting for a reply.
                   LFBluetootService.getInstent().sendString("SC+"+password);
                   Toast.makeText(this, R.string.validation_password_successed, Toast.LENGTH_SHORT).show();
                   finish();
               }else {
                   Toast.makeText(this, R.string.change_no_connect, Toast.LENGTH_SHORT).show();
               }
           }
        }
        return isSuccess;
    }
    /**
     * Confirms and closes the screen without contacting the device.
     */
    private void postChangePwd(){
        Toast.makeText(this, R.string.validation_password_successed, Toast.LENGTH_SHORT).show();
        finish();
    }
}

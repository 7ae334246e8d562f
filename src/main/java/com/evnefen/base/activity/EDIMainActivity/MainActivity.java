/*
 * Home screen that shows a grid of feature tiles and opens the matching screen for each tap.
 * onCreate copies the server and update addresses from default preferences into the shared
 * application object, records the device IPv4 address when the network flag is 1, then wires the
 * grid. Tiles 0, 1 and 16 need a session: without one they open the login screen, otherwise a
 * worker thread checks the session through AuthorityService and posts a code to myHandle, which
 * opens the login screen for code 0 or the requested screen otherwise. Every other tile opens its
 * screen directly.
 */
package com.evnefen.base.activity.EDIMainActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.evnefen.R;
import com.evnefen.base.activity.BaseActivity;
import com.evnefen.base.activity.LoginActivityNew;
import com.evnefen.base.service.AuthorityService;
import com.evnefen.base.util.LogUtil;
import com.evnefen.base.util.MsharedUtil;
import com.evnefen.ediapp.activity.EDICiqInfoActivity;
import com.evnefen.ediapp.activity.EDIContainerlogActivity;
import com.evnefen.ediapp.activity.EDICusMovActivity;
import com.evnefen.ediapp.activity.EDICusPassActivity;
import com.evnefen.ediapp.activity.EDICustCmdActivity;
import com.evnefen.ediapp.activity.EDIScoarriActivity;
import com.evnefen.ediapp.activity.EDIScodecoActivity;
import com.evnefen.ediapp.activity.EDITraceEActivity;
import com.evnefen.ediapp.activity.EDITraceIActivity;
import com.evnefen.ediapp.activity.EDITruckPunishActivity;
import com.evnefen.ediapp.activity.EDIVesselCodeActivity;
import com.evnefen.ediapp.activity.EDIVoyagePortsActivity;
import com.evnefen.ediapp.activity.EDIVsldnmcplanActivity;
import com.evnefen.ediapp.activity.EDIVslhstrinfoActivity;
import com.evnefen.ediapp.activity.EDIYardEmptyActivity;
import com.evnefen.ediapp.activity.GpsTraceActivity;
import com.evnefen.ediapp.activity.VideoHKSearchActivity;
import com.evnefen.ediapp.model.EdiAppSM;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity {
    /**
     * Set in initView; it measures to its full height so the grid scrolls with its parent.
     */
    private EDIMainGridView gridview;

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there even
     * when getResultBySessionid posts from a worker; what 0 opens login with request code 0, 1 to
     * 3 open the gated screens with request code 1000, and any other value is ignored.
     */
    private Handler myHandle=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Intent loginIntent=new Intent();
                    loginIntent.setClass(MainActivity.this, LoginActivityNew.class);
                    MainActivity.this.startActivityForResult(loginIntent, 0);
                    break;
                case 1:
                    Intent scodecoIntent=new Intent();
                    scodecoIntent.setClass(MainActivity.this, EDIScodecoActivity.class);
                    MainActivity.this.startActivityForResult(scodecoIntent, 1000);
                    break;
                case 2:
                    Intent scoarriIntent=new Intent();
                    scoarriIntent.setClass(MainActivity.this, EDIScoarriActivity.class);
                    MainActivity.this.startActivityForResult(scoarriIntent, 1000);
                    break;
                case 3:
                    Intent videoIntent=new Intent();
                    videoIntent.setClass(MainActivity.this, VideoHKSearchActivity.class);
                    MainActivity.this.startActivityForResult(videoIntent, 1000);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the @ContentView layout; it must run before initView calls findViewById, or the
        // grid lookup returns null.
        ViewUtils.inject(this);

        // Empty defaults mean an unset address reads back from app as just "/" once SysApplication
        // appends its slash.
        String urlAddress = PreferenceManager.getDefaultSharedPreferences(this).getString("serverAddress", "");
        String updateAddress = PreferenceManager.getDefaultSharedPreferences(this).getString("UpdateServerAddress","");
        Boolean check = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
                "UpdateServerCheck", false);
        app.setUrlAddress(urlAddress);
        app.setUpdateAddress(updateAddress);
        // Runs only when UpdateServerCheck is true, and after both addresses are already stored on
        // app.
        if(check){
            this.checkToUpdate("hideUpdate");
        }

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The IP is recorded only when netFlag is 1; any other value leaves app's ip as it was
        // (empty by default) and shows a "network not connected" toast.
        if(app.getNetFlag()==1) {
            if(wifiManager.isWifiEnabled()) {
                WifiInfo wifiinfo= wifiManager.getConnectionInfo();
                app.setIp(intToIp(wifiinfo.getIpAddress()));
            }else{
                app.setIp(getLocalIpAddress());
            }
        }else{
            Toast.makeText(this, "网络未连接", Toast.LENGTH_LONG).show();
        }

        initView();
    }

    private void initView() {

        gridview = (EDIMainGridView) findViewById(R.id.edi_main_gridview);
        gridview.setAdapter(new EDIMainGridAdapter(this));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                Intent intent = new Intent();
                // Case numbers are grid positions, so they must stay in step with the item order
                // of EDIMainGridAdapter.
                switch (position){
                    case 0:
                        // A null session id means no login yet, so go straight to the login screen
                        // with request code 0 instead of querying.
                        if(app.getSessionId()==null){
                            intent.setClass(MainActivity.this, LoginActivityNew.class);
                            MainActivity.this.startActivityForResult(intent, 0);
                        }else{
                            // The session check runs off the main thread; each tap starts its own
                            // thread, so two quick taps post two messages and can open the screen
                            // twice.
                            new Thread( new Runnable() {
                                @Override
                                public void run() {
                                    getResultBySessionid(app.getSessionId(),1);
                                }
                            }).start();
                        }
                        break;
                    case 1:
                        if(app.getSessionId()==null){
                            intent.setClass(MainActivity.this, LoginActivityNew.class);
                            MainActivity.this.startActivityForResult(intent, 0);
                        }else{
                            new Thread( new Runnable() {
                                @Override
                                public void run() {
                                    getResultBySessionid(app.getSessionId(),2);
                                }
                            }).start();
                        }
                        break;
                    case 2:
                        // Positions 2 to 15 open their screens with no session check, all with
                        // request code 0.
                        intent.setClass(MainActivity.this, EDIContainerlogActivity.class);
                        MainActivity.this.startActivityForResult(intent, 0);
                        break;
                    case 3:
                        intent.setClass(MainActivity.this, EDIVoyagePortsActivity.class);
                        MainActivity.this.startActivityForResult(intent, 0);
                        break;
                    case 4:
                        intent.setClass(MainActivity.this, EDIVsldnmcplanActivity.class);
                        MainActivity.this.startActivityForResult(intent, 0);
                        break;
                    case 5:
                        intent.setClass(MainActivity.this, EDIVslhstrinfoActivity.class);
                        MainActivity.this.startActivityForResult(intent, 0);
                        break;
                    case 6:
                        intent.setClass(MainActivity.this, EDICusMovActivity.class);
                        MainActivity.this.startActivityForResult(intent, 0);
                        break;
                    case 7:
                        intent.setClass(MainActivity.this, EDICusPassActivity.class);
                        MainActivity.this.startActivityForResult(intent, 0);
                        break;
                    case 8:
                        intent.setClass(MainActivity.this, EDICustCmdActivity.class);
                        MainActivity.this.startActivityForResult(intent, 0);
                        break;
                    case 9:
                        intent.setClass(MainActivity.this, EDITraceEActivity.class);
                        MainActivity.this.startActivityForResult(intent, 0);
                        break;
                    case 10:
                        intent.setClass(MainActivity.this, EDITraceIActivity.class);
                        MainActivity.this.startActivityForResult(intent, 0);
                        break;
                    case 11:
                        intent.setClass(MainActivity.this, EDICiqInfoActivity.class);
                        MainActivity.this.startActivityForResult(intent, 0);
                        break;
                    case 12:
                        intent.setClass(MainActivity.this, GpsTraceActivity.class);
                        MainActivity.this.startActivityForResult(intent, 0);
                        break;
                    case 13:
                        intent.setClass(MainActivity.this, EDIYardEmptyActivity.class);
                        MainActivity.this.startActivityForResult(intent, 0);
                        break;
                    case 14:
                        intent.setClass(MainActivity.this, EDIVesselCodeActivity.class);
                        MainActivity.this.startActivityForResult(intent, 0);
                        break;
                    case 15:
                        intent.setClass(MainActivity.this, EDITruckPunishActivity.class);
                        MainActivity.this.startActivityForResult(intent, 0);
                        break;
                    case 16:
                        if(app.getSessionId()==null){
                            intent.setClass(MainActivity.this, LoginActivityNew.class);
                            MainActivity.this.startActivityForResult(intent, 0);
                        }else{
                            // Video search needs both a session and the HKVideoSearch flag stored
                            // under MsharedUtil.fileName; only the exact string "1" passes, and a
                            // missing key reads as "" and shows the no-permission toast.
                            SharedPreferences sessionPrefs = MainActivity.this.getSharedPreferences(MsharedUtil.fileName, Context.MODE_PRIVATE);
                            String isHaveAuth = sessionPrefs.getString("HKVideoSearch","");

                            if (isHaveAuth.equals("1")) {
                                new Thread( new Runnable() {
                                    @Override
                                    public void run() {
                                        getResultBySessionid(app.getSessionId(),3);
                                    }
                                }).start();
                            } else {
                                Toast.makeText(getApplicationContext(), "对不起,您没有访问该功能的权限~", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                }
            }});
    }
    /**
     * WifiInfo packs the first octet in the lowest byte, so bytes are read low to high: 0x0100A8C0
     * gives 192.168.0.1.
     */
    private String intToIp(int ipInt) {
        return new StringBuilder().append(((ipInt >> 0) & 0xFF)).append(".")
                .append(((ipInt >> 8) & 0xFF)).append(".")
                .append(((ipInt >> 16) & 0xFF)).append(".")
                .append(((ipInt >> 24) & 0xFF)).toString();
    }
    /**
     * Walks interfaces and their addresses in enumeration order and returns the text form of the
     * first non-loopback IPv4, skipping IPv6. Returns null when none is found or when listing
     * interfaces throws SocketException, which is only logged.
     */
    public  String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            LogUtil.e("WifiPreferenceIpAddress", ex.toString());
        }
        return null;
    }

    /**
     * Runs on a worker thread. A record whose status is exactly "1" sends code 0, which opens
     * login, while a null record or any other status sends the caller's code. Example: what 2 with
     * status "0" posts 2 and opens the scoarri screen; status "1" posts 0.
     */
    private void getResultBySessionid(String sessionId,int what){
        AuthorityService authorityService=new AuthorityService(app);
        EdiAppSM edi =  authorityService.searchSMBySessionid(sessionId);
        int show = 0;
        if(edi != null && edi.getSmStatus().equals("1")){
            show = 0;
        }else{
            show = what;
        }
        // sendToTarget queues the message on myHandle, so the activity is started from the main
        // thread.
        myHandle.obtainMessage(show).sendToTarget();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The default key handling still runs, but its result is dropped and false is always
        // returned, so the event is reported as unhandled.
        super.onKeyDown(keyCode, event);
        return false;
    }
}

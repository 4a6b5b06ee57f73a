/*
 * Quick Settings tile that toggles FennevoVpnService and shows whether a VPN is up. onClick and
 * onStartListening both read the service's shared state flow and also ask the system, through
 * isVpnNetworkActive, whether any VPN-transport network exists. updateTile then draws the icon,
 * label, subtitle and active state from that answer. A tap sends STOP when active, opens
 * MainActivity when VPN permission is missing, and otherwise starts the service in the foreground.
 */
package ru.fennevo.vpn.quicksettings;

import app.net.ConnectedEvent;
import app.net.Connecting;
import app.net.Preparing;
import app.net.VpnState;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.VpnService;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import ru.fennevo.vpn.R;
import ru.fennevo.vpn.MainActivity;
import ru.fennevo.vpn.core.vpn.FennevoVpnService;

/**
 * Quick Settings tile that starts and stops FennevoVpnService and shows whether a VPN is up.
 */
public final class FennevoVpnTileService extends TileService {
    /**
     * Returns true when any network ConnectivityManager knows of has VPN transport, whichever app
     * runs it; networks with null capabilities are skipped.
     */
    public final boolean isVpnNetworkActive() {
        ConnectivityManager cm = getSystemService(ConnectivityManager.class);
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing while getQsTile returns null; the subtitle is set only on Android Q and later,
     * where setSubtitle exists.
     */
    public final void updateTile(boolean connected) {
        Tile qsTile = getQsTile();
        if (qsTile != null) {
            qsTile.setIcon(Icon.createWithResource(this, R.drawable.logo_24x24));
            qsTile.setLabel(getString(R.string.quick_tile_label));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                qsTile.setSubtitle(getString(connected ? R.string.quick_tile_connected_subtitle : R.string.quick_tile_disconnected_subtitle));
            }
            qsTile.setState(connected ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
            // Pushes the changed fields to the system UI; the edits above are not shown until this
            // call.
            qsTile.updateTile();
        }
    }

    @Override
    public final void onClick() {
        super.onClick();
        // The state is read once here, so later changes during this tap are not seen.
        VpnState vpnState = FennevoVpnService.vpnStateFlow.getValue();
        boolean isActive = true;
        // Connecting and preparing count as active, so a tap during either transition sends
        // STOP.
        if (!(vpnState instanceof ConnectedEvent) && !Intrinsics.areEqual(vpnState, Connecting.INSTANCE) && !Intrinsics.areEqual(vpnState, Preparing.INSTANCE)) {
            isActive = false;
        }
        // A system VPN network also sends STOP, even when the service state is neither connected,
        // connecting nor preparing.
        if (isActive || isVpnNetworkActive()) {
            Intent stopIntent = new Intent(this, FennevoVpnService.class).setAction("ru.fennevo.vpn.core.vpn.action.STOP");
            startService(stopIntent);
            // The tile shows disconnected at once, without waiting for the service to report.
            updateTile(false);
            return;
        }
        // VPN permission has not been granted yet, so open the app to ask for it
        if (VpnService.prepare(this) != null) {
            Toast.makeText(this, R.string.quick_tile_open_app_toast, Toast.LENGTH_SHORT).show();
            // NEW_TASK is needed to start an activity from a service context.
            Intent launchIntent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Android 14 and later get a PendingIntent wrapping the launch intent; older versions
            // take the Intent directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startActivityAndCollapse(PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            } else {
                startActivityAndCollapse(launchIntent);
            }
            updateTile(false);
            return;
        }
        // Permission is already granted, so the service starts in the foreground with no action
        // and the tile shows connected before the service reports.
        startForegroundService(new Intent(this, FennevoVpnService.class));
        updateTile(true);
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        VpnState vpnState = FennevoVpnService.vpnStateFlow.getValue();
        // Refreshes the tile each time it becomes visible, using the same active test as onClick.
        updateTile(vpnState instanceof ConnectedEvent || Intrinsics.areEqual(vpnState, Connecting.INSTANCE) || Intrinsics.areEqual(vpnState, Preparing.INSTANCE) || isVpnNetworkActive());
    }
}

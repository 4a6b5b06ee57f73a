// Stand-in for io.nekohasekai.libbox.BoxService of sing-box's libbox AAR (not served here). It moves
// no traffic: it checks the configuration, asks the platform for what sing-box asks it for at
// start (the interfaces, the DNS transport, the TUN) and lets the TUN go on close; see README,
// "Stand-ins".
package io.nekohasekai.libbox;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BoxService {
    private final JSONObject config;
    private final PlatformInterface platform;
    private final List<String> interfaceNames = new ArrayList<>();
    private int tunFd = -1;
    private boolean started;
    private boolean paused;

    /**
     * Checks only that outbounds is a non-empty array; libbox's newService decodes the whole
     * configuration and fails on any option it cannot read.
     */
    BoxService(JSONObject config, PlatformInterface platform) throws Exception {
        JSONArray outbounds = config.optJSONArray("outbounds");
        if (outbounds == null || outbounds.length() == 0) {
            throw new Exception("decode config: missing outbounds");
        }
        this.config = config;
        this.platform = platform;
    }

    /**
     * Lists the platform's interfaces when the route detects the default interface, resolves
     * outbound server names through the platform's DNS transport when the config brings no DNS
     * servers, then opens the TUN of the tun inbound through the platform.
     */
    public void start() throws Exception {
        if (started) {
            throw new Exception("service is already started");
        }
        JSONObject route = config.optJSONObject("route");
        if (route != null && route.optBoolean("auto_detect_interface")) {
            NetworkInterfaceIterator interfaces = platform.getInterfaces();
            while (interfaces.hasNext()) {
                NetworkInterface networkInterface = interfaces.next();
                if (networkInterface != null) {
                    interfaceNames.add(networkInterface.getName());
                }
            }
        }
        JSONObject dns = config.optJSONObject("dns");
        if (dns == null || dns.optJSONArray("servers") == null) {
            resolveServers(platform.localDNSTransport());
        }
        JSONArray inbounds = config.optJSONArray("inbounds");
        for (int i = 0; inbounds != null && i < inbounds.length(); i++) {
            JSONObject inbound = inbounds.optJSONObject(i);
            if (inbound != null && "tun".equals(inbound.optString("type"))) {
                tunFd = platform.openTun(new TunOptions(inbound));
                if (tunFd < 0) {
                    throw new Exception("start inbound/tun: platform did not open the TUN");
                }
            }
        }
        started = true;
        platform.writeLog("sing-box started, interfaces " + interfaceNames + ", tun fd " + tunFd);
    }

    private void resolveServers(LocalDNSTransport transport) throws Exception {
        JSONArray outbounds = config.getJSONArray("outbounds");
        for (int i = 0; i < outbounds.length(); i++) {
            JSONObject outbound = outbounds.optJSONObject(i);
            String server = outbound == null ? "" : outbound.optString("server");
            if (server.isEmpty() || server.matches("[0-9.]+|.*:.*")) {
                continue;
            }
            ExchangeContext context = new ExchangeContext();
            transport.lookup(context, "ip4", server);
            if (context.addresses != null) {
                // Writes the first IPv4 answer into the configuration once, at start; sing-box
                // keeps the server name and resolves it when it dials.
                outbound.put("server", context.addresses.split("\n")[0]);
            } else {
                platform.writeLog("outbound " + outbound.optString("tag") + ": lookup " + server + ": error code " + context.errorCode);
            }
        }
    }

    /**
     * Only sets a flag that nothing reads; libbox's pause puts the running box to sleep until it
     * is woken.
     */
    public void pause() {
        paused = true;
    }

    /** The TUN descriptor belongs to the platform, which closes it; the box only lets go of it. */
    public void close() {
        tunFd = -1;
        started = false;
        paused = false;
    }
}

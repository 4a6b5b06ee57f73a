/*
 * Lets the UI hand a bound method of MainActivity or MainViewModel to code that takes a
 * one-argument Kotlin function. Each instance is built with a receiver and a kind number. invoke
 * switches on that number, casts the receiver and argument, and calls the method. It returns Unit
 * for every kind except the link-opening one, which returns the method's Boolean.
 */
package app.ui.focus;

import app.vpn.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ru.fennevo.vpn.MainActivity;
import ru.fennevo.vpn.core.model.ForceUpdateDecision;
import ru.fennevo.vpn.core.model.SplitTunnelMode;
import ru.fennevo.vpn.core.model.VpnProtocol;

/**
 * The one-argument sibling of ActionRunner: a bound method reference whose call is chosen by kind.
 * The receiver and the argument are cast to what that kind's method takes.
 */
public final class FunctionReferenceAdapter extends FunctionReferenceImpl implements Function1 {
    /**
     * The kind is read only by invoke. The other constructor values describe the referenced method
     * to FunctionReferenceImpl.
     */
    public final int kind;

    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        // The bound receiver stored by the superclass. A kind whose case expects a different
        // receiver class fails on the cast.
        Object receiver = this.receiver;
        switch (this.kind) {
            case 3:
                ((MainActivity) receiver).startUpdateDownload((ForceUpdateDecision) argument);
                return unit;
            case 4:
                ((MainViewModel) receiver).selectNode((String) argument);
                return unit;
            case 5:
                ((MainViewModel) receiver).selectVpnProtocol((VpnProtocol) argument);
                return unit;
            case 6:
                ((MainViewModel) receiver).setSplitTunnelMode((SplitTunnelMode) argument);
                return unit;
            case 7:
                ((MainViewModel) receiver).toggleSplitTunnelPackage((String) argument);
                return unit;
            case 8:
                ((MainViewModel) receiver).updateSplitTunnelSearch((String) argument);
                return unit;
            case 9:
                ((MainViewModel) receiver).setAutoConnectWifiEnabled(((Boolean) argument).booleanValue());
                return unit;
            case 10:
                ((MainViewModel) receiver).setSupportChatOpen(((Boolean) argument).booleanValue());
                return unit;
            case 11:
                ((MainViewModel) receiver).openSupportTicket((String) argument);
                return unit;
            case 12:
                ((MainViewModel) receiver).redeemPromoCode((String) argument);
                return unit;
            // Every kind other than 3 to 12 reaches this branch. It is the only branch whose
            // result is a boxed Boolean rather than Unit.
            default:
                // 13: MainActivity.openExternalLink, which tells whether a handler took the link.
                return Boolean.valueOf(((MainActivity) receiver).openExternalLink((String) argument));
        }
    }
}

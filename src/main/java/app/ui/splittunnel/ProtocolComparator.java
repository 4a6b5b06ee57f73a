package app.ui.splittunnel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import ru.fennevo.vpn.core.model.VpnModelsKt;
import ru.fennevo.vpn.core.model.VpnProtocol;

public final class ProtocolComparator implements Comparator {
    // Protocols available in release sort before the others.
    @Override
    public final int compare(Object first, Object second) {
        // second is passed before first, reversing the order compareValues gives for the two flags.
        return ComparisonsKt.compareValues(VpnModelsKt.isReleaseAvailable((VpnProtocol) second),
                VpnModelsKt.isReleaseAvailable((VpnProtocol) first));
    }
}

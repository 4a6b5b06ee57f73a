/*
 * Builds two ordinal-to-case-number tables, one for ConnectionState (cases 1 to 5) and one for
 * TrafficQuotaMilestone (cases 1 and 2). It also fills a local table for TrialDuration. Every
 * store sits in its own try that swallows NoSuchFieldError, so a constant that cannot be resolved
 * only leaves its slot at 0.
 */
package app.vpn;

import ru.fennevo.vpn.core.model.ConnectionState;
import ru.fennevo.vpn.core.model.TrafficQuotaMilestone;

public abstract class StateSwitchMaps {
    /**
     * Same ordering as ConnectionStateMap: Connected 1, Connecting 2, Disconnecting 3,
     * Disconnected 4, Error 5; 0 means unassigned.
     */
    public static final int[] $SwitchMap$ru$fennevo$vpn$core$model$ConnectionState;
    /**
     * TwoGigabytes maps to 1 and Exhausted to 2; any other milestone keeps 0.
     */
    public static final int[] $SwitchMap$ru$fennevo$vpn$core$model$TrafficQuotaMilestone;

    static {
        int[] connectionStates = new int[ConnectionState.values().length];
        try {
            connectionStates[ConnectionState.Connected.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            connectionStates[ConnectionState.Connecting.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            connectionStates[ConnectionState.Disconnecting.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            connectionStates[ConnectionState.Disconnected.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            connectionStates[ConnectionState.Error.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ru$fennevo$vpn$core$model$ConnectionState = connectionStates;
        // Sized from values().length, so every milestone has a slot even when it gets no case
        // number.
        int[] milestones = new int[TrafficQuotaMilestone.values().length];
        try {
            milestones[TrafficQuotaMilestone.TwoGigabytes.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            milestones[TrafficQuotaMilestone.Exhausted.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ru$fennevo$vpn$core$model$TrafficQuotaMilestone = milestones;
        // the TrialDuration mapping is built but not stored
        int[] durations = new int[TrialDuration.values().length];
        try {
            // These two stores use fixed indices 0 and 1 rather than ordinal().
            durations[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            TrialDuration threeDays = TrialDuration.ThreeDays;
            durations[1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}

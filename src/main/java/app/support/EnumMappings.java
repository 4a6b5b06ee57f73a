/*
 * Builds integer lookup tables, one per enum, each sized to that enum's values() length, in a
 * static initializer that runs once when the class is initialized. Five tables are filled by fixed
 * position, writing 1, 2, 3 and so on into slots 0, 1, 2 in turn. The traffic quota milestone
 * table is instead filled through each named constant's ordinal. Every slot that is not written
 * stays 0, and each write sits in its own try block that swallows NoSuchFieldError, so a constant
 * missing at run time leaves its slot 0 without stopping the other writes.
 */
package app.support;

import app.preferences.NotificationTemplate;
import app.preferences.NotificationSource;
import app.vpn.UiNotice;
import app.vpn.TrialDuration;
import app.update.UpdateStatus;
import app.update.UpdateError;

import ru.fennevo.vpn.core.model.TrafficQuotaMilestone;

// Ordinal lookup tables for switches over enums
public abstract class EnumMappings {
    /**
     * Indexed by TrafficQuotaMilestone.ordinal(): it holds 1 for TwoGigabytes, 2 for Exhausted and
     * 0 for every other constant, so a lookup for an unlisted constant yields 0.
     */
    public static final int[] trafficQuotaMilestoneMapping;

    static {
        // Sized from UpdateStatus.values().length, so each slot lines up with one ordinal; if the
        // enum has more than six constants, the extra slots stay 0.
        int[] downloadStatuses = new int[UpdateStatus.values().length];
        // Only NoSuchFieldError is caught. A fixed index past the array end throws
        // ArrayIndexOutOfBoundsException, which escapes the static block and fails class
        // initialization. UpdateStatus therefore needs at least six constants.
        try {
            // The first write in each table has no probe and so cannot raise NoSuchFieldError.
            // Whenever initialization succeeds, slot 0 holds 1.
            downloadStatuses[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Reading UpdateStatus.Idle is the probe. If that field is absent at run time, the
            // read throws NoSuchFieldError, the catch swallows it, and the slot on the next line
            // stays 0. The same constant guards every later write, so one missing Idle zeroes
            // slots 1 to 5 together.
            UpdateStatus probe = UpdateStatus.Idle;
            downloadStatuses[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            UpdateStatus probe = UpdateStatus.Idle;
            downloadStatuses[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            UpdateStatus probe = UpdateStatus.Idle;
            downloadStatuses[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            UpdateStatus probe = UpdateStatus.Idle;
            downloadStatuses[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            UpdateStatus probe = UpdateStatus.Idle;
            downloadStatuses[5] = 6;
        } catch (NoSuchFieldError e) {}
        // Fixed indices 0 to 6 require at least seven UpdateError constants. The numbers
        // follow declaration order, so reordering constants changes which constant gets which
        // number.
        int[] updateErrors = new int[UpdateError.values().length];
        // Example: with exactly seven UpdateError constants, this table ends as 1, 2, 3, 4, 5, 6,
        // 7 for ordinals 0 to 6.
        try {
            updateErrors[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // UpdateError.Unavailable guards slots 1 to 6. If it is missing, all six stay 0 while
            // slot 0 still holds 1.
            UpdateError probe = UpdateError.Unavailable;
            updateErrors[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            UpdateError probe = UpdateError.Unavailable;
            updateErrors[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            UpdateError probe = UpdateError.Unavailable;
            updateErrors[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            UpdateError probe = UpdateError.Unavailable;
            updateErrors[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            UpdateError probe = UpdateError.Unavailable;
            updateErrors[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            UpdateError probe = UpdateError.Unavailable;
            updateErrors[6] = 7;
        } catch (NoSuchFieldError e) {}
        // Indices 0 to 7 require at least eight NotificationTemplate constants.
        int[] announcementKinds = new int[NotificationTemplate.values().length];
        try {
            announcementKinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // NotificationTemplate.ServiceAnnouncement guards slots 1 to 7, so if it is absent the
            // table reads 1, 0, 0, 0, 0, 0, 0, 0.
            NotificationTemplate probe = NotificationTemplate.ServiceAnnouncement;
            announcementKinds[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            NotificationTemplate probe = NotificationTemplate.ServiceAnnouncement;
            announcementKinds[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            NotificationTemplate probe = NotificationTemplate.ServiceAnnouncement;
            announcementKinds[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            NotificationTemplate probe = NotificationTemplate.ServiceAnnouncement;
            announcementKinds[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            NotificationTemplate probe = NotificationTemplate.ServiceAnnouncement;
            announcementKinds[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            NotificationTemplate probe = NotificationTemplate.ServiceAnnouncement;
            announcementKinds[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            NotificationTemplate probe = NotificationTemplate.ServiceAnnouncement;
            announcementKinds[7] = 8;
        } catch (NoSuchFieldError e) {}
        // Indices 0 to 5 require at least six NotificationSource constants.
        int[] notificationKinds = new int[NotificationSource.values().length];
        try {
            notificationKinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // NotificationSource.Service guards slots 1 to 5 in the same way; if it is absent,
            // only slot 0 is non-zero.
            NotificationSource probe = NotificationSource.Service;
            notificationKinds[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            NotificationSource probe = NotificationSource.Service;
            notificationKinds[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            NotificationSource probe = NotificationSource.Service;
            notificationKinds[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            NotificationSource probe = NotificationSource.Service;
            notificationKinds[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            NotificationSource probe = NotificationSource.Service;
            notificationKinds[5] = 6;
        } catch (NoSuchFieldError e) {}
        // Indices 0 and 1 require at least two TrialDuration constants.
        int[] periodOptions = new int[TrialDuration.values().length];
        try {
            periodOptions[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // TrialDuration.ThreeDays guards slot 1; with exactly two constants the table ends as
            // {1, 2}.
            TrialDuration probe = TrialDuration.ThreeDays;
            periodOptions[1] = 2;
        } catch (NoSuchFieldError e) {}
        // Unlike the tables above, the index here comes from each named constant's ordinal() at
        // run time. Reordering or adding TrafficQuotaMilestone constants therefore still puts 1
        // and 2 in the right slots; for example, if Exhausted is declared third, milestones[2]
        // becomes 2.
        int[] milestones = new int[TrafficQuotaMilestone.values().length];
        try {
            // The constant read doubles as the index. If TwoGigabytes is missing, the catch skips
            // this write and the Exhausted lookup below still runs.
            milestones[TrafficQuotaMilestone.TwoGigabytes.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            milestones[TrafficQuotaMilestone.Exhausted.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Assigned only after both writes, so the field receives the finished table.
        trafficQuotaMilestoneMapping = milestones;
        // Indices 0 to 35 require at least thirty-six UiNotice constants. For example,
        // with thirty-five constants, writing index 35 throws and the class fails to initialize.
        int[] accountErrors = new int[UiNotice.values().length];
        try {
            accountErrors[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // UiNotice.Offline guards slots 1 to 35. If Offline is missing, slot 0 keeps 1 and
            // every other slot stays 0.
            UiNotice probe = UiNotice.Offline;
            accountErrors[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[12] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[13] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[14] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[15] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[16] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[17] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[18] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[19] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[20] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[21] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[22] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[23] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[24] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[25] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[26] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[27] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[28] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[29] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[30] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[31] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[32] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[33] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[34] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            UiNotice probe = UiNotice.Offline;
            accountErrors[35] = 36;
        } catch (NoSuchFieldError e) {}
    }
}

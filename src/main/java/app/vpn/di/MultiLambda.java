/*
 * Packs thirty unrelated single-argument functions (indices 0 to 28 plus a default) into one
 * Function1. The integer given at construction fixes which branch invoke runs on every call. Most
 * branches are small selectors or converters: they cast the argument, null-check it under a
 * parameter name, and return one field, a trimmed string, an iterator, a flag or Unit. Two
 * branches fill Koin modules with root-scope singleton definitions whose instances are later built
 * by DefinitionDispatcher objects, and a private helper creates and indexes each singleton
 * factory. The default branch turns a notification history item into one delimited string.
 */
package app.vpn.di;

import kotlin.jvm.functions.Function1;

import ru.fennevo.vpn.core.model.VpnModelsKt;
import ru.fennevo.vpn.core.network.VpnNodeResponse;

/**
 * One invoke body serves many single-argument lambdas. caseIndex picks the case, that is,
 * which behaviour this instance runs, so each instance must be built with the index its caller
 * relies on. Indices 6, 11 and 12 behave the same, but callers are bound to the number, so none
 * can be merged or renumbered without updating them.
 */
public final class MultiLambda implements Function1 {
    /**
     * Read on every invoke call; being final, it keeps one behaviour for the instance's whole
     * lifetime.
     */
    public final int caseIndex;

    /**
     * The index is stored without any range check. A value outside 0 to 28, negatives included, is
     * not rejected here and makes invoke run the default branch, which expects a
     * NotificationHistoryItem.
     */
    public MultiLambda(int i) {
        this.caseIndex = i;
    }
    
   @Override
   public final Object invoke(Object obj) {
      // Only case 26 assigns this local and breaks out of the switch; every other branch returns
      // directly.
      Object invoke;
      // In the branches that cast, the cast runs before the null check. A Java cast of null
      // succeeds, so a null argument reaches Intrinsics.checkNotNullParameter and fails there with
      // the quoted parameter name. A non-null argument of the wrong type fails earlier with
      // ClassCastException.
      switch (caseIndex) {
         case 0:
            // Body of Koin's fragment-factory module: one root-scope FragmentFactory singleton,
            // built by DefinitionDispatcher(1).
            kotlin.reflect.KClass fragmentFactoryType = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(androidx.fragment.app.FragmentFactory.class);
            // The definition is keyed in the root scope with no qualifier, and its instance comes
            // from DefinitionDispatcher(1). bind then registers FragmentFactory as an extra lookup
            // type of the same factory. Unlike case 7, this path neither calls createSingleFactory
            // nor consults the module's createdAtStart flag.
            org.koin.dsl.DefinitionBindingKt.bind(new org.koin.core.definition.KoinDefinition((org.koin.core.module.Module) obj, new org.koin.core.instance.SingleInstanceFactory(new org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier(), fragmentFactoryType, null, new app.signin.DefinitionDispatcher(1), org.koin.core.definition.Kind.Singleton, kotlin.collections.CollectionsKt.emptyList()))), fragmentFactoryType);
            return kotlin.Unit.INSTANCE;
         case 1:
            // Delegates to Koin's KClass extension, so the result is the class's full name as a
            // String, the same text Koin uses when building definition keys.
            return org.koin.ext.KClassExtKt.getFullName((kotlin.reflect.KClass) obj);
         case 2:
            app.preferences.NotificationHistoryItem item = (app.preferences.NotificationHistoryItem) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            // The item's id and creation time fill the first two constructor arguments, and the
            // two nulls and the trailing 12 are passed exactly as given. The history item itself
            // travels along as the fifth argument, so its other fields stay reachable from the new
            // inbox entry.
            app.support.InboxNotificationItem inboxNotificationItem = new app.support.InboxNotificationItem(item.id, item.createdAtEpochMillis, null, null, item, 12);
            return inboxNotificationItem;
         case 3:
            app.support.InboxNotificationItem item2 = (app.support.InboxNotificationItem) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item2, "item");
            // Returns the entry's id unchanged, so two entries with the same id produce equal
            // results when this serves as a key selector.
            return item2.id;
         case 4:
            VpnNodeResponse node = (VpnNodeResponse) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(node, "it");
            // Only the health field is used; the other fields of the node record do not affect the result.
            return VpnModelsKt.toHealthState(node.getHealthState());
            
         case 5:
            String entry = (String) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "line");
            // Kotlin's trim removes leading and trailing characters for which isWhitespace is true
            // and keeps inner spaces. For example, "  a b \n" becomes "a b", and a blank line
            // becomes the empty string rather than being dropped.
            return kotlin.text.StringsKt.trim((CharSequence) entry).toString();
            
         case 6:
            ru.fennevo.vpn.core.model.SplitTunnelApp app1 = (ru.fennevo.vpn.core.model.SplitTunnelApp) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(app1, "it");
            // Only the package name is returned, so two SplitTunnelApp values with the same
            // package map to the same string.
            return app1.getPackageName();
            
         case 7:
            // Registers twenty root-scope singletons, each paired with its own
            // DefinitionDispatcher index: 14, then 6 to 13, then 15 to 23, then 4 and 5. Koin
            // calls a dispatcher only when its instance is first needed, unless the module is
            // created at start. The order here therefore fixes registration order, not
            // construction order. The number given to each dispatcher decides what it builds and
            // must stay with its class.
            org.koin.core.module.Module module = (org.koin.core.module.Module) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            app.signin.DefinitionDispatcher dispatcher0 = new app.signin.DefinitionDispatcher(14);
            org.koin.core.registry.ScopeRegistry.Companion companion = org.koin.core.registry.ScopeRegistry.Companion;
            org.koin.core.qualifier.StringQualifier rootScopeQualifier = companion.getRootScopeQualifier();
            // One Kind value and one empty secondary-type list are shared by all twenty
            // definitions, so none of them is bound to extra lookup types.
            org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Singleton;
            java.util.List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
            // createSingleFactory indexes the factory under its class before the eager-start check
            // below, so the module already knows the factory if it gets queued.
            org.koin.core.instance.SingleInstanceFactory factory = createSingleFactory(new org.koin.core.definition.BeanDefinition(rootScopeQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.preferences.UserPreferences.class), null, dispatcher0, kind, secondaryTypes), module);
            // When the module was declared with createdAtStart, the factory is also queued so Koin
            // builds the instance eagerly at start instead of on first lookup. The same check
            // follows every registration in this branch.
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory);
            }
            new org.koin.core.definition.KoinDefinition(module, factory);
            app.signin.DefinitionDispatcher dispatcher = new app.signin.DefinitionDispatcher(6);
            org.koin.core.qualifier.StringQualifier qualifier2 = companion.getRootScopeQualifier();
            org.koin.core.instance.SingleInstanceFactory factory2 = createSingleFactory(new org.koin.core.definition.BeanDefinition(qualifier2, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ru.fennevo.vpn.core.network.FennevoApiService.class), null, dispatcher, kind, secondaryTypes), module);
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory2);
            }
            new org.koin.core.definition.KoinDefinition(module, factory2);
            app.signin.DefinitionDispatcher dispatcher2 = new app.signin.DefinitionDispatcher(7);
            org.koin.core.qualifier.StringQualifier qualifier3 = companion.getRootScopeQualifier();
            org.koin.core.instance.SingleInstanceFactory factory3 = createSingleFactory(new org.koin.core.definition.BeanDefinition(qualifier3, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ru.fennevo.vpn.core.network.FennevoClientRepository.class), null, dispatcher2, kind, secondaryTypes), module);
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory3);
            }
            new org.koin.core.definition.KoinDefinition(module, factory3);
            app.signin.DefinitionDispatcher dispatcher3 = new app.signin.DefinitionDispatcher(8);
            org.koin.core.qualifier.StringQualifier qualifier4 = companion.getRootScopeQualifier();
            org.koin.core.instance.SingleInstanceFactory factory4 = createSingleFactory(new org.koin.core.definition.BeanDefinition(qualifier4, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.device.DeviceIdentityProvider.class), null, dispatcher3, kind, secondaryTypes), module);
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory4);
            }
            new org.koin.core.definition.KoinDefinition(module, factory4);
            app.signin.DefinitionDispatcher dispatcher4 = new app.signin.DefinitionDispatcher(9);
            org.koin.core.qualifier.StringQualifier qualifier5 = companion.getRootScopeQualifier();
            org.koin.core.instance.SingleInstanceFactory factory5 = createSingleFactory(new org.koin.core.definition.BeanDefinition(qualifier5, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.device.InstalledAppsProvider.class), null, dispatcher4, kind, secondaryTypes), module);
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory5);
            }
            new org.koin.core.definition.KoinDefinition(module, factory5);
            app.signin.DefinitionDispatcher dispatcher5 = new app.signin.DefinitionDispatcher(10);
            org.koin.core.qualifier.StringQualifier qualifier6 = companion.getRootScopeQualifier();
            org.koin.core.instance.SingleInstanceFactory factory6 = createSingleFactory(new org.koin.core.definition.BeanDefinition(qualifier6, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.device.NetworkEnvironmentProbe.class), null, dispatcher5, kind, secondaryTypes), module);
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory6);
            }
            new org.koin.core.definition.KoinDefinition(module, factory6);
            app.signin.DefinitionDispatcher dispatcher6 = new app.signin.DefinitionDispatcher(11);
            org.koin.core.qualifier.StringQualifier qualifier7 = companion.getRootScopeQualifier();
            org.koin.core.instance.SingleInstanceFactory factory7 = createSingleFactory(new org.koin.core.definition.BeanDefinition(qualifier7, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.diagnostics.DiagnosticLogBuffer.class), null, dispatcher6, kind, secondaryTypes), module);
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory7);
            }
            new org.koin.core.definition.KoinDefinition(module, factory7);
            app.signin.DefinitionDispatcher dispatcher7 = new app.signin.DefinitionDispatcher(12);
            org.koin.core.qualifier.StringQualifier qualifier8 = companion.getRootScopeQualifier();
            org.koin.core.instance.SingleInstanceFactory factory8 = createSingleFactory(new org.koin.core.definition.BeanDefinition(qualifier8, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.nodes.NodeLatencyProbe.class), null, dispatcher7, kind, secondaryTypes), module);
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory8);
            }
            new org.koin.core.definition.KoinDefinition(module, factory8);
            app.signin.DefinitionDispatcher dispatcher8 = new app.signin.DefinitionDispatcher(13);
            org.koin.core.qualifier.StringQualifier qualifier9 = companion.getRootScopeQualifier();
            org.koin.core.instance.SingleInstanceFactory factory9 = createSingleFactory(new org.koin.core.definition.BeanDefinition(qualifier9, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.notifications.AnnouncementNotifier.class), null, dispatcher8, kind, secondaryTypes), module);
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory9);
            }
            new org.koin.core.definition.KoinDefinition(module, factory9);
            app.signin.DefinitionDispatcher dispatcher9 = new app.signin.DefinitionDispatcher(15);
            org.koin.core.qualifier.StringQualifier qualifier10 = companion.getRootScopeQualifier();
            org.koin.core.instance.SingleInstanceFactory factory10 = createSingleFactory(new org.koin.core.definition.BeanDefinition(qualifier10, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.notifications.PaymentSuccessNotifier.class), null, dispatcher9, kind, secondaryTypes), module);
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory10);
            }
            new org.koin.core.definition.KoinDefinition(module, factory10);
            app.signin.DefinitionDispatcher dispatcher10 = new app.signin.DefinitionDispatcher(16);
            org.koin.core.qualifier.StringQualifier qualifier11 = companion.getRootScopeQualifier();
            org.koin.core.instance.SingleInstanceFactory factory11 = createSingleFactory(new org.koin.core.definition.BeanDefinition(qualifier11, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.notifications.ReferralFriendNotifier.class), null, dispatcher10, kind, secondaryTypes), module);
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory11);
            }
            new org.koin.core.definition.KoinDefinition(module, factory11);
            app.signin.DefinitionDispatcher dispatcher11 = new app.signin.DefinitionDispatcher(17);
            org.koin.core.qualifier.StringQualifier qualifier12 = companion.getRootScopeQualifier();
            org.koin.core.instance.SingleInstanceFactory factory12 = createSingleFactory(new org.koin.core.definition.BeanDefinition(qualifier12, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.notifications.SupportNotifier.class), null, dispatcher11, kind, secondaryTypes), module);
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory12);
            }
            new org.koin.core.definition.KoinDefinition(module, factory12);
            app.signin.DefinitionDispatcher dispatcher12 = new app.signin.DefinitionDispatcher(18);
            org.koin.core.qualifier.StringQualifier qualifier13 = companion.getRootScopeQualifier();
            org.koin.core.instance.SingleInstanceFactory factory13 = createSingleFactory(new org.koin.core.definition.BeanDefinition(qualifier13, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.notifications.SubscriptionExpiryNotifier.class), null, dispatcher12, kind, secondaryTypes), module);
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory13);
            }
            new org.koin.core.definition.KoinDefinition(module, factory13);
            app.signin.DefinitionDispatcher dispatcher13 = new app.signin.DefinitionDispatcher(19);
            org.koin.core.qualifier.StringQualifier qualifier14 = companion.getRootScopeQualifier();
            org.koin.core.instance.SingleInstanceFactory factory14 = createSingleFactory(new org.koin.core.definition.BeanDefinition(qualifier14, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.notifications.TrafficNotifier.class), null, dispatcher13, kind, secondaryTypes), module);
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory14);
            }
            new org.koin.core.definition.KoinDefinition(module, factory14);
            app.signin.DefinitionDispatcher dispatcher14 = new app.signin.DefinitionDispatcher(20);
            org.koin.core.qualifier.StringQualifier qualifier15 = companion.getRootScopeQualifier();
            org.koin.core.instance.SingleInstanceFactory factory15 = createSingleFactory(new org.koin.core.definition.BeanDefinition(qualifier15, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ru.fennevo.vpn.core.model.EmailValidator.class), null, dispatcher14, kind, secondaryTypes), module);
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory15);
            }
            new org.koin.core.definition.KoinDefinition(module, factory15);
            app.signin.DefinitionDispatcher dispatcher15 = new app.signin.DefinitionDispatcher(21);
            org.koin.core.qualifier.StringQualifier qualifier16 = companion.getRootScopeQualifier();
            org.koin.core.instance.SingleInstanceFactory factory16 = createSingleFactory(new org.koin.core.definition.BeanDefinition(qualifier16, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ru.fennevo.vpn.core.model.ForceUpdatePolicy.class), null, dispatcher15, kind, secondaryTypes), module);
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory16);
            }
            new org.koin.core.definition.KoinDefinition(module, factory16);
            app.signin.DefinitionDispatcher dispatcher16 = new app.signin.DefinitionDispatcher(22);
            org.koin.core.qualifier.StringQualifier qualifier17 = companion.getRootScopeQualifier();
            org.koin.core.instance.SingleInstanceFactory factory17 = createSingleFactory(new org.koin.core.definition.BeanDefinition(qualifier17, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ru.fennevo.vpn.core.model.SmartConnectScorer.class), null, dispatcher16, kind, secondaryTypes), module);
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory17);
            }
            new org.koin.core.definition.KoinDefinition(module, factory17);
            app.signin.DefinitionDispatcher dispatcher17 = new app.signin.DefinitionDispatcher(23);
            org.koin.core.qualifier.StringQualifier qualifier18 = companion.getRootScopeQualifier();
            org.koin.core.instance.SingleInstanceFactory factory18 = createSingleFactory(new org.koin.core.definition.BeanDefinition(qualifier18, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.net.VpnController.class), null, dispatcher17, kind, secondaryTypes), module);
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory18);
            }
            new org.koin.core.definition.KoinDefinition(module, factory18);
            app.signin.DefinitionDispatcher dispatcher18 = new app.signin.DefinitionDispatcher(4);
            org.koin.core.qualifier.StringQualifier qualifier19 = companion.getRootScopeQualifier();
            org.koin.core.instance.SingleInstanceFactory factory19 = createSingleFactory(new org.koin.core.definition.BeanDefinition(qualifier19, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.net.VpnConnector.class), null, dispatcher18, kind, secondaryTypes), module);
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory19);
            }
            new org.koin.core.definition.KoinDefinition(module, factory19);
            app.signin.DefinitionDispatcher dispatcher19 = new app.signin.DefinitionDispatcher(5);
            org.koin.core.qualifier.StringQualifier qualifier20 = companion.getRootScopeQualifier();
            org.koin.core.instance.SingleInstanceFactory factory20 = createSingleFactory(new org.koin.core.definition.BeanDefinition(qualifier20, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(app.vpn.MainViewModel.class), null, dispatcher19, kind, secondaryTypes), module);
            if (module.get_createdAtStart()) {
               module.prepareForCreationAtStart(factory20);
            }
            new org.koin.core.definition.KoinDefinition(module, factory20);
            // Returns Unit, as a module-declaration lambda does; the module argument has been
            // filled in place.
            return kotlin.Unit.INSTANCE;
            
         case 8:
            // The argument is cast and passed to checkNotNullParameter, then dropped; the result
            // never depends on it. Indices 10, 14 to 18, 21 and 22 follow the same pattern with
            // other argument types.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) obj, "it");
            return kotlin.Unit.INSTANCE;
            
         case 9:
            ru.fennevo.vpn.core.model.VpnNode node2 = (ru.fennevo.vpn.core.model.VpnNode) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(node2, "it");
            // Returns the node's code alone; any other fields of the node have no effect on the
            // result.
            return node2.getCode();
            
         case 10:
            // Unlike case 8, no cast comes before the check, so any non-null value of any type
            // passes and the result is Unit.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
            return kotlin.Unit.INSTANCE;
            
         case 11:
            ru.fennevo.vpn.core.model.SplitTunnelApp app2 = (ru.fennevo.vpn.core.model.SplitTunnelApp) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(app2, "it");
            return app2.getPackageName();
            
         case 12:
            ru.fennevo.vpn.core.model.SplitTunnelApp app3 = (ru.fennevo.vpn.core.model.SplitTunnelApp) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(app3, "it");
            return app3.getPackageName();
            
         // Casting to Boolean and calling getClass acts as the null check here. A null argument
         // throws NullPointerException and a non-Boolean throws ClassCastException, while true and
         // false both return Unit.
         case 13:
            ((Boolean) obj).getClass();
            return kotlin.Unit.INSTANCE;
            
         case 14:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ru.fennevo.vpn.core.model.VpnProtocol) obj, "it");
            return kotlin.Unit.INSTANCE;
            
         case 15:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) obj, "it");
            return kotlin.Unit.INSTANCE;
            
         case 16:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) obj, "it");
            return kotlin.Unit.INSTANCE;
            
         case 17:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ru.fennevo.vpn.core.model.SplitTunnelMode) obj, "it");
            return kotlin.Unit.INSTANCE;
            
         case 18:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) obj, "it");
            return kotlin.Unit.INSTANCE;
            
         // Like cases 9, 20 and 23, this maps a snapshot to one identifying field and ignores the
         // rest.
         case 19:
            ru.fennevo.vpn.core.model.PlanSnapshot plan = (ru.fennevo.vpn.core.model.PlanSnapshot) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(plan, "it");
            return plan.getCode();
            
         case 20:
            ru.fennevo.vpn.core.model.SupportMessageSnapshot message = (ru.fennevo.vpn.core.model.SupportMessageSnapshot) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
            // Returns the message id, so equal ids compare equal whatever the message content.
            return message.getId();
            
         case 21:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) obj, "it");
            return kotlin.Unit.INSTANCE;
            
         case 22:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ru.fennevo.vpn.core.model.SupportAttachmentSnapshot) obj, "it");
            return kotlin.Unit.INSTANCE;
            
         case 23:
            ru.fennevo.vpn.core.model.SupportTicketSnapshot ticket = (ru.fennevo.vpn.core.model.SupportTicketSnapshot) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ticket, "ticket");
            // Returns the ticket id; two snapshots of the same ticket with different contents
            // yield the same value.
            return ticket.getId();
            
         case 24:
            // nextInt(2147418112) yields 0 to 2147418111, and adding 65536 gives 65536 to
            // 2147483647, which is Integer.MAX_VALUE, so the sum never overflows. Each call draws
            // anew, so two calls can, rarely, return the same code.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
            // The result is a fresh random request code (65536 and up) alone; obj only goes
            // through Intrinsics.checkNotNullParameter first.
            return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
            
         case 25:
            kotlin.sequences.Sequence sequence = (kotlin.sequences.Sequence) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sequence, "it");
            // Each invoke calls iterator() again. A sequence restricted to one pass, such as one
            // made by constrainOnce, throws on the second call.
            return sequence.iterator();
            
         case 26:
            // Identity: the argument, null included, is handed back unchanged through the shared
            // return at the end of the method.
            invoke = obj;
            break;
         case 27:
            // Returns a boxed Boolean. No cast is done, so an argument of any type is accepted and
            // only null gives true.
            return obj == null;
            
         case 28:
            kotlin.coroutines.CoroutineContext.Element delegate = (kotlin.coroutines.CoroutineContext.Element) obj;
            // instanceof is false for null, so a null input and any delegate of another type both
            // yield null. A non-null argument that is not an Element still throws at the cast.
            return delegate instanceof kotlinx.coroutines.CoroutineDispatcher ? (kotlinx.coroutines.CoroutineDispatcher) delegate : null;
            
         default:
            // Reached for index 29 and every other unlisted value, negatives included.
            app.preferences.NotificationHistoryItem item3 = (app.preferences.NotificationHistoryItem) obj;
            // The seven parts are, in order: the encoded id, the encoded accountId, the source and
            // template enum constant names, createdAtEpochMillis in decimal, the encoded detail
            // and the encoded message. Seven parts give six separators; a createdAtEpochMillis of
            // 42 appears as the text 42 between the fourth and fifth separators. With limit -1
            // nothing is truncated, so the "..." marker never appears, and the empty prefix and
            // postfix add nothing.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item3, "item");
            // fields joined with the unit separator character
            return kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.listOf(new String[]{app.preferences.UserPreferencesStoreKt.encodeField(item3.id), app.preferences.UserPreferencesStoreKt.encodeField(item3.accountId), item3.source.name(), item3.template.name(), String.valueOf(item3.createdAtEpochMillis), app.preferences.UserPreferencesStoreKt.encodeField(item3.detail), app.preferences.UserPreferencesStoreKt.encodeField(item3.message)}), "\u001f", "", "", -1, "...", null);
      }
      // Only case 26 arrives here, so invoke holds the unmodified argument at this point.
      return invoke;
   }

    /** What Koin's single {} does for a definition: its factory, indexed in the module under the definition's class. */
    private static org.koin.core.instance.SingleInstanceFactory createSingleFactory(org.koin.core.definition.BeanDefinition definition, org.koin.core.module.Module module) {
        // A single-instance factory builds its instance once, through the definition's dispatcher,
        // and returns that same instance on every later lookup.
        org.koin.core.instance.SingleInstanceFactory factory = new org.koin.core.instance.SingleInstanceFactory(definition);
        // Indexing is what makes the factory findable by its class through this module. Koin
        // builds the key from the class, the qualifier (null in case 7) and the scope qualifier.
        module.indexPrimaryType(factory);
        // Returned so case 7 can queue it for eager creation and wrap it in a KoinDefinition.
        return factory;
    }
}

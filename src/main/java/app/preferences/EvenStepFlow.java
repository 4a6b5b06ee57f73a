/*
 * Wraps an upstream Flow so that collecting it runs upstream into a SettingsMapper built around
 * the downstream collector. The kind fixed at construction picks the mapper's mode, and each
 * collect call builds a new mapper.
 */
package app.preferences;

import app.settings.SettingsMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class EvenStepFlow implements Flow {

    /**
     * Source flow; it is collected only inside collect, never at construction.
     */
    public final Flow upstream;

    public EvenStepFlow(Flow upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    public final int kind;

    // Collects upstream through a SettingsMapper whose mode depends on kind.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object collect;
        // Mapping: kind 0 gives mode 2, 1 gives 4, 2 gives 6, and every other value, negative ones
        // included, gives 8; for example kind 5 uses mode 8.
        switch (kind) {
            case 0: {
                SettingsMapper mapper = new SettingsMapper(flowCollector, 2);
                collect = upstream.collect(mapper, continuation);
                // If upstream suspended, the COROUTINE_SUSPENDED marker is returned as is so the
                // caller suspends too; otherwise collection finished and Unit is returned.
                if (collect == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            }

            case 1: {
                SettingsMapper mapper = new SettingsMapper(flowCollector, 4);
                collect = upstream.collect(mapper, continuation);
                if (collect == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            }

            case 2: {
                SettingsMapper mapper = new SettingsMapper(flowCollector, 6);
                collect = upstream.collect(mapper, continuation);
                if (collect == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            }

            default: {
                SettingsMapper mapper = new SettingsMapper(flowCollector, 8);
                collect = upstream.collect(mapper, continuation);
                if (collect == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        return Unit.INSTANCE;
    }
}

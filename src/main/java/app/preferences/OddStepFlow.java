/*
 * Wraps an upstream Flow so that collecting it runs upstream into a SettingsMapper built around
 * the downstream collector, with the mapper's mode chosen by the kind fixed at construction. It
 * has five branches where EvenStepFlow has four, and uses the odd modes 1 to 9 where EvenStepFlow
 * uses 2 to 8. Each collect call builds its own mapper.
 */
package app.preferences;

import app.settings.SettingsMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class OddStepFlow implements Flow {

    public final Flow upstream;

    public OddStepFlow(Flow upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    public final int kind;

    // Collects upstream through a SettingsMapper whose mode depends on kind.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object collect;
        // Mapping: kind 0 gives mode 1, 1 gives 3, 2 gives 5, 3 gives 7, and any other value,
        // negative included, gives 9; kind -1 and kind 4 both use mode 9.
        switch (kind) {
            case 0: {
                SettingsMapper mapper = new SettingsMapper(flowCollector, 1);
                collect = upstream.collect(mapper, continuation);
                // COROUTINE_SUSPENDED from upstream is passed straight back so the caller
                // suspends; any other result means collection ended and Unit is returned.
                if (collect == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            }
            case 1: {
                SettingsMapper mapper = new SettingsMapper(flowCollector, 3);
                collect = upstream.collect(mapper, continuation);
                if (collect == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            }
            case 2: {
                SettingsMapper mapper = new SettingsMapper(flowCollector, 5);
                collect = upstream.collect(mapper, continuation);
                if (collect == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            }
            case 3: {
                SettingsMapper mapper = new SettingsMapper(flowCollector, 7);
                collect = upstream.collect(mapper, continuation);
                if (collect == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            }
            default: {
                SettingsMapper mapper = new SettingsMapper(flowCollector, 9);
                collect = upstream.collect(mapper, continuation);
                if (collect == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Holds the app's single Koin module, built once when the class loads.
 */
package app.di;

import app.vpn.di.MultiLambda;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/**
 * The app's Koin module, loaded by startKoin at process start: the root-scope singletons that
 * MultiLambda kind 7 registers.
 */
public final class AppModule {
    /**
     * false leaves the definitions lazy rather than creating them at start.
     */
    public static final Module MODULE = ModuleDSLKt.module(false, new MultiLambda(7));
}

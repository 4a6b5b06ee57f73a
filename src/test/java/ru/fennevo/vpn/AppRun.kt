/*
 * Launches the whole app under Robolectric against a BackendServer started in this JVM, and
 * reports its first screen. The base-URL system property is set before AppScreen.launch, so the
 * app created during launch can read it. The test waits until any non-blank text is on screen,
 * prints every text and writes a PNG of the window.
 */
package ru.fennevo.vpn

import backend.BackendServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn -B test -Dtest=AppRun`; surefire's default run leaves it out):
 * starts the backend stand-in, points the app at it, launches the app under Robolectric as Android
 * would (FennevoApplication, then MainActivity), prints the texts of the first screen and saves it
 * as target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    @Test
    fun start() {
        val server = BackendServer.start(0)
        // The property has to be set before launch, because the app is created inside
        // AppScreen.launch.
        System.setProperty("fennevo.api.baseUrl", server.baseUrl)
        try {
            val screen = AppScreen.launch()
            // Any non-blank text counts as the first screen having rendered; waitUntil fails after
            // its default 20 seconds.
            screen.waitUntil { screen.texts().isNotEmpty() }
            println("The first screen shows:")
            screen.texts().forEach { println("  $it") }
            val png = File("target/app-start.png")
            screen.savePng(png)
            println("Saved ${png.absolutePath}")
        } finally {
            // The finally block stops the server even when the launch, the wait or the file write
            // throws.
            server.stop()
        }
    }
}

package app.support

import app.vpn.MainViewModel
import ru.fennevo.vpn.MainActivity

/** The suspend blocks here reach the view model by its getter's name, as the Java callers do. */
internal fun MainActivity.getMainViewModel(): MainViewModel = mainViewModel

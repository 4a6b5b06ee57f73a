package app.net

import java.io.File

/** Byte counters of the device's tun interfaces. */
internal class TrafficSnapshotter {
    class Sample(val rxBytes: Long, val txBytes: Long)

    /** Summed from /proc/net/dev; null where that cannot be read or lists no tun interface. */
    fun read(): Sample? = runCatching {
        val lines = File("/proc/net/dev").readLines().filter { it.substringBefore(':').trim().startsWith("tun") }
        if (lines.isEmpty()) return@runCatching null
        // After "name:" come 8 receive columns, then the transmit ones; bytes lead each group.
        val fields = lines.map { it.substringAfter(':').trim().split(Regex("\\s+")) }
        Sample(fields.sumOf { it[0].toLong() }, fields.sumOf { it[8].toLong() })
    }.getOrNull()
}

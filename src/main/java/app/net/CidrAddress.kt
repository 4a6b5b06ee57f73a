package app.net

/** An address with its prefix length, e.g. 172.19.0.1 and 30. */
data class CidrAddress(val address: String, val prefix: Int)

/*
 * Provides a KioskApi with no backend, where each overridden call throws a NETWORK ApiException
 * before any I/O, so callers see the same error as a lost connection. It is a stateless singleton.
 */
package be.zallelin.kiosk.data

/**
 * [KioskApi] zonder backend: de overschreven aanroepen gooien altijd een netwerk-[ApiException].
 */
object OfflineKioskApi : KioskApi {
    /**
     * Its Nothing return type lets one helper satisfy every override's return type in the
     * expression bodies below.
     */
    fun failNetwork(): Nothing = throw ApiException(ErrorCode.NETWORK)

    /**
     * Only the abstract members are overridden. Calls with a default in KioskApi (getServerTime,
     * stripeConnectionToken) still throw the unsupported error rather than NETWORK.
     */
    override suspend fun fetchConfig(etag: String?): EventMarker = failNetwork()
    override suspend fun createQuote(request: QuoteRequest): Quote = failNetwork()
    override suspend fun createBooking(request: BookingRequest): Booking = failNetwork()
    override suspend fun createPayment(request: PaymentRequest): Payment = failNetwork()
    override suspend fun getBooking(bookingId: String): Booking = failNetwork()
    override suspend fun getPayment(paymentId: String): Payment = failNetwork()
    override suspend fun cancelPayment(paymentId: String): Payment = failNetwork()
    override suspend fun lookupBooking(code: String): Booking = failNetwork()
    override suspend fun cancelBooking(bookingId: String): Booking = failNetwork()
    override suspend fun sendHeartbeat(request: HeartbeatRequest): HeartbeatResponse = failNetwork()

    override suspend fun reportTapResult(paymentId: String, request: TapResultRequest): Payment =
        failNetwork()

    override suspend fun getAvailability(): AvailabilityInfo = failNetwork()
    override suspend fun searchAddresses(query: String): List<AddressResult> = failNetwork()

    override suspend fun searchSetupAddresses(query: String, adminPin: String): List<AddressResult> =
        failNetwork()

    /**
     * Both setup calls fail before the admin PIN is looked at, so a right or wrong PIN gives the
     * same NETWORK error offline.
     */
    override suspend fun putSetup(update: SetupUpdate, adminPin: String): KioskConfig = failNetwork()
    override suspend fun getSetup(adminPin: String): SetupResponse = failNetwork()
    /**
     * This throws instead of returning an empty list, so "offline" and "no active bookings" can
     * only be told apart by catching.
     */
    override suspend fun activeBookings(): List<Booking> = failNetwork()
}

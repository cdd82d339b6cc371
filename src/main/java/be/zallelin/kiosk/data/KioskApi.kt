package be.zallelin.kiosk.data

/**
 * Backend-API van de kiosk. Methoden met een standaardimplementatie gooien een
 * [ApiException] zolang een implementatie ze niet overschrijft.
 */
interface KioskApi {
    /**
     * Returns [NotModified] when [etag] still matches, else a [ConfigUpdated] with the new ETag.
     */
    @Throws(ApiException::class)
    suspend fun fetchConfig(etag: String?): EventMarker
    /**
     * Defaults throw ApiErrors.unknownError() (unsupported) rather than returning null, so an
     * implementation without the call must be detected by catching.
     */
    suspend fun getServerTime(): ServerTime = throw ApiErrors.unknownError()
    @Throws(ApiException::class)
    suspend fun createQuote(request: QuoteRequest): Quote
    @Throws(ApiException::class)
    suspend fun createBooking(request: BookingRequest): Booking
    @Throws(ApiException::class)
    suspend fun createPayment(request: PaymentRequest): Payment
    @Throws(ApiException::class)
    suspend fun getBooking(bookingId: String): Booking
    @Throws(ApiException::class)
    suspend fun getPayment(paymentId: String): Payment
    @Throws(ApiException::class)
    suspend fun cancelPayment(paymentId: String): Payment
    @Throws(ApiException::class)
    suspend fun lookupBooking(code: String): Booking
    @Throws(ApiException::class)
    suspend fun cancelBooking(bookingId: String): Booking
    @Throws(ApiException::class)
    suspend fun sendHeartbeat(request: HeartbeatRequest): HeartbeatResponse
    @Throws(ApiException::class)
    suspend fun reportTapResult(paymentId: String, request: TapResultRequest): Payment
    @Throws(ApiException::class)
    suspend fun stripeConnectionToken(): String = throw ApiErrors.unknownError()
    @Throws(ApiException::class)
    suspend fun getAvailability(): AvailabilityInfo
    @Throws(ApiException::class)
    suspend fun searchAddresses(query: String): List<AddressResult>
    @Throws(ApiException::class)
    suspend fun searchSetupAddresses(query: String, adminPin: String): List<AddressResult>
    @Throws(ApiException::class)
    suspend fun putSetup(update: SetupUpdate, adminPin: String): KioskConfig
    @Throws(ApiException::class)
    suspend fun getSetup(adminPin: String): SetupResponse
    @Throws(ApiException::class)
    suspend fun activeBookings(): List<Booking>
}

package be.zallelin.kiosk.data

/**
 * Backend-API van de kiosk. Methoden met een standaardimplementatie gooien een
 * [ApiException] zolang een implementatie ze niet overschrijft.
 */
interface KioskApi {
    @Throws(ApiException::class)
    suspend fun fetchConfig(): KioskConfig
    /**
     * Defaults throw ApiException.unsupported() rather than returning null, so an implementation
     * without the call must be detected by catching.
     */
    suspend fun getServerTime(): ServerTime = throw ApiException.unsupported()
    @Throws(ApiException::class)
    suspend fun getQuote(body: QuoteRequest): QuoteResponse
    @Throws(ApiException::class)
    suspend fun createBooking(body: BookingRequest): BookingResponse
    @Throws(ApiException::class)
    suspend fun getRide(rideId: String): RidePublic
    @Throws(ApiException::class)
    suspend fun cancelBooking(rideId: String): SuccessResponse
    @Throws(ApiException::class)
    suspend fun pay(body: PaymentRequest): PaymentStartResponse
    @Throws(ApiException::class)
    suspend fun getPaymentStatus(paymentId: String): KioskPaymentState
    @Throws(ApiException::class)
    suspend fun sendHeartbeat(body: HeartbeatRequest): ConfigStatus

    /**
     * Result is nullable, and the call can also throw. Callers handle a null return and an
     * ApiException as separate outcomes.
     */
    @Throws(ApiException::class)
    suspend fun fetchRideDetails(rideId: String): ChauffeurRide?
    @Throws(ApiException::class)
    suspend fun updateRide(action: String, body: String): Boolean = throw ApiException.unsupported()
    @Throws(ApiException::class)
    suspend fun deleteRide(rideId: String): Boolean = throw ApiException.unsupported()

    @Throws(ApiException::class)
    suspend fun getBookingStatus(rideId: String): BookingStatus?
    @Throws(ApiException::class)
    suspend fun getAvailability(locationId: String?): Availability?
    @Throws(ApiException::class)
    suspend fun submitTapResult(uid: String, body: TapResultRequest): TapResultResponse
    /**
     * bookingToken may be null and is passed on unchanged.
     */
    @Throws(ApiException::class)
    suspend fun fetchLayout(bookingToken: String?): LayoutDto?
    @Throws(ApiException::class)
    suspend fun updateSetup(update: SetupUpdate?, bookingToken: String?): Boolean = throw ApiException.unsupported()
    suspend fun fetchSetup(): Any? = throw ApiException.unsupported()
}

package be.zallelin.kiosk.data

/**
 * [KioskApi] zonder backend: de overschreven aanroepen gooien altijd een netwerk-[ApiException].
 */
object OfflineKioskApi : KioskApi {
    /**
     * Returning Nothing lets every override below satisfy its declared return type.
     */
    fun failNetwork(): Nothing = throw ApiException(ErrorCode.NETWORK)

    /**
     * Only the abstract members are overridden. Calls with a default in KioskApi (getServerTime,
     * updateRide, deleteRide, updateSetup, fetchSetup) still throw ApiException.unsupported()
     * rather than NETWORK.
     */
    override suspend fun fetchConfig(): KioskConfig = failNetwork()
    override suspend fun getQuote(body: QuoteRequest): QuoteResponse = failNetwork()
    override suspend fun createBooking(body: BookingRequest): BookingResponse =
        failNetwork()

    override suspend fun getRide(rideId: String): RidePublic = failNetwork()
    override suspend fun cancelBooking(rideId: String): SuccessResponse =
        failNetwork()

    override suspend fun pay(
        body: PaymentRequest,
    ): PaymentStartResponse = failNetwork()

    override suspend fun getPaymentStatus(paymentId: String): KioskPaymentState =
        failNetwork()

    override suspend fun getBookingStatus(rideId: String): BookingStatus? = failNetwork()

    override suspend fun sendHeartbeat(body: HeartbeatRequest): ConfigStatus = failNetwork()

    override suspend fun fetchRideDetails(rideId: String): ChauffeurRide? = failNetwork()

    override suspend fun getAvailability(locationId: String?): Availability? = failNetwork()

    override suspend fun submitTapResult(uid: String, body: TapResultRequest): TapResultResponse =
        failNetwork()

    override suspend fun fetchLayout(bookingToken: String?): LayoutDto? = failNetwork()
}
